/*
 * Stands in for the applet host of a browser: it does the host's part for punten.PuntenApplet
 * and no more. Run it after the build with
 *     java -cp target/classes examples/PuntenAppletHost.java
 */
public class PuntenAppletHost {
    /**
     * Calls init before showFrame, the order a browser host and its page would use.
     */
    public static void main(String[] arg) {
        punten.PuntenApplet applet = new punten.PuntenApplet();
        applet.init();          // what the host calls when it loads the applet
        applet.showFrame();     // what the page calls to show the window
    }
}
