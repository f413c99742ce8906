/*
 * Relays the add button's click to InterPanel.butAction. The constructor casts its Panel argument,
 * so any other kind of Panel throws ClassCastException.
 */
package punten;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class butListener implements ActionListener {

    InterPanel   panel;

    public butListener( Panel panelIn) {
        panel = (InterPanel) panelIn;
    }

    public void actionPerformed( ActionEvent e) {
        panel.butAction( );
    }
}
