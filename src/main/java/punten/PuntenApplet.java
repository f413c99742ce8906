/*
 * Applet wrapper: init builds an interApplet frame without showing it, and showFrame, which must
 * come after init, makes it visible.
 */
package punten;

import javax.swing.JApplet;

public class PuntenApplet extends JApplet {

    interApplet  applet;
    
    public void init() {
        applet = new interApplet();
    }
    
    public void showFrame() {
        applet.setVisible(true);
    }
}
