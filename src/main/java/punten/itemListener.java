/*
 * Dispatches a menu item's action to interApplet using the code fixed at construction: 0 hides and
 * disposes the frame, 1 calls reset, 2 naar_punten and 4 openen, and any other code does nothing.
 * Closing this way skips the tests in processWindowEvent.
 */
package punten;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class itemListener implements ActionListener {
    interApplet   applet;
    int           actie = 0;

    public itemListener( Frame frame, int actieIn) {
        applet = ( interApplet) frame;
        actie  = actieIn;
    }

    public void actionPerformed( ActionEvent e) {
        if ( actie == 0) {
            applet.setVisible(false);
            applet.dispose();
        }
        if ( actie == 1) {
            applet.reset();
        }
        if ( actie == 2) {
           applet.naar_punten();
        }
        if ( actie == 4) {
           applet.openen();
        }
    }
}
