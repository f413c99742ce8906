/*
 * Turns presses and releases on the plot into interApplet actions. A press records which point, if
 * any, is near the cursor, and a release adds a point at the cursor unless verplaatsen marks a
 * drag. Both are ignored while puntenwijzigen is set.
 */
package punten;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class mouseListener implements MouseListener {

    interApplet  applet;

    public mouseListener( Frame frame) {
        applet = ( interApplet) frame;
    }

    public void mouseClicked( MouseEvent e) {}
    public void mouseEntered( MouseEvent e) {}
    public void mouseExited ( MouseEvent e) {}

    public void mousePressed( MouseEvent e) {
        if ( ! applet.puntenwijzigen) {
            applet.start_verplaatsen(e.getX(), e.getY());
        }
    }

    public void mouseReleased( MouseEvent e) {
    // Een punt plaatsen, veelterm opnieuw uitrekenen, tekenen.
        if ( ! applet.puntenwijzigen) {
            if (! applet.verplaatsen) {
                applet.nieuw_punt(e.getX(),e.getY());
            }
            // Cleared on every release so that a drag suppresses point creation for that single
            // release only.
            applet.verplaatsen = false;
        }
    }
}
