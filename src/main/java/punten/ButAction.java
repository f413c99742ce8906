package punten;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButAction implements ActionListener {
    FunktieFrame frame;
    int actie = 0;

    public ButAction(Frame frameIn, int actieIn) {
        actie = actieIn;
        frame = (FunktieFrame) frameIn;
    }

    /**
     * Action 0 reads the fields and applies the interval, and parameters then closes the window
     * through sluiten. Action 1 closes it unchanged.
     */
    public void actionPerformed(ActionEvent e) {
        if (actie == 0)
            frame.parameters();
        if (actie == 1)
            frame.sluiten();
    }
}
