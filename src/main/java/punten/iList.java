/*
 * Maps an action to an IntPunten method by the code fixed at construction: 0 calls sluiten, 1
 * reset, 2 invullen(10) and 3 invullen(-10); any other code does nothing.
 */
package punten;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class iList implements ActionListener {
    IntPunten intPunten;
    int       actie    =  0;

    public iList( Frame frame, int actieIn) {
        // The cast fails with ClassCastException unless the Frame passed in is an IntPunten.
        intPunten = ( IntPunten) frame;
        actie     = actieIn;
    }

    public void actionPerformed( ActionEvent e) {
        if ( actie == 0 ) {
            intPunten.sluiten();
        }
        if ( actie == 1 ) {
           intPunten.reset( );
        }
        if ( actie == 2 ) {
            intPunten.invullen( 10);
        }
        if ( actie == 3 ) {
           intPunten.invullen( -10);
        }
    }
}
