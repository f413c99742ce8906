/*
 * Relays a button click to TextPanel.veranderen with a fixed type: 0 shifts the shown text back
 * five characters, 1 shifts it forward five.
 */
package punten;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class action implements ActionListener {
    TextPanel   panel;
    int         type;

    public action( TextPanel panelIn, int typeIn) {
        panel = panelIn;
        type  = typeIn;
    }

    public void actionPerformed( ActionEvent e) {
        panel.veranderen( type);
    }
}
