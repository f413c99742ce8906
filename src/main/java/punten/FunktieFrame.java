/*
 * Shows a small window for editing the plot's x and y interval, with four text fields pre-filled
 * from the applet's stored strings. Pressing the button runs parameters, which evaluates each
 * field as an expression, passes both the raw texts and the numbers to the applet, and then closes
 * the window. Every way of closing goes through sluiten: the menu item, the window's close box, or
 * a finished apply. sluiten updates the applet's flags and menus before disposing the frame.
 */
package punten;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.WindowEvent;

import parser.Parser;

class FunktieFrame extends Frame {
    Label lab2 = new Label("Interval x: van ");
    Label lab3 = new Label("Interval y: van ");
    Label lab4 = new Label("  tot");
    Label lab5 = new Label("  tot");
    TextField startx;
    TextField endx;
    TextField starty;
    TextField endy;
    Button but = new Button("Wijzigen");
    interApplet interapplet;
    Menu menu;
    MenuItem menuItem;
    MenuBar menuBar;

    /**
     * Both ButAction listeners hold this frame, so the button and the menu item act on the same
     * fields. The fields start from str1 to str4, so they show the texts the applet last kept.
     */
    public FunktieFrame(double startxIn, double endxIn, double startyIn, double endyIn, interApplet interappletIn) {
        setSize(350, 150);

        // Window events are only delivered to processWindowEvent when this mask is enabled,
        // because no WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        interapplet = interappletIn;
        but.addActionListener(new ButAction(this, 0));

        startx = new TextField(interapplet.str1);
        endx = new TextField(interapplet.str2);
        starty = new TextField(interapplet.str3);
        endy = new TextField(interapplet.str4);

        GridBagLayout grid = new GridBagLayout();
        this.setLayout(grid);

        this.add(lab2, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 30), 0, 0));
        // The negative left inset of -30 pulls the field back over the label's 30-pixel right
        // inset.
        this.add(startx, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, -30, 2, 0), 0, 0));
        this.add(lab4, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 0), 0, 0));
        this.add(endx, new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 10), 10, 0));

        this.add(lab3, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 30), 0, 0));
        this.add(starty, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, -30, 2, 0), 0, 0));
        this.add(lab5, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 0), 0, 0));
        this.add(endy, new GridBagConstraints(4, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 2, 10), 0, 0));

        this.add(but, new GridBagConstraints(5, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 0, 0));

        //Menubar
        menu = new Menu("Venster");
        menuItem = new MenuItem("sluiten");
        // Action 1 closes the window without reading the fields.
        menuItem.addActionListener(new ButAction(this, 1));
        menu.add(menuItem);

        menuBar = new MenuBar();
        menuBar.add(menu);
        this.setMenuBar(menuBar);

        this.setBackground(Color.lightGray);
        this.setTitle("Interval wijzigen");
    }

    public void parameters() {
        double startx2;
        double endx2;
        double starty2;
        double endy2;

        // Each "PI" is replaced by the decimal text of Math.PI until none is left, so "2*PI"
        // becomes "2*3.141592653589793". The loop ends because the inserted digits contain no
        // "PI".
        String hulp = startx.getText().trim();
        int pos = (hulp.indexOf("PI"));
        while (pos > -1) {
            hulp = hulp.substring(0, pos) + String.valueOf(Math.PI) + hulp.substring(pos + 2);
            pos = (hulp.indexOf("PI"));
        }
        // The expression is evaluated with 0.0 as the argument to doFun; the same steps repeat for
        // the other three fields.
        Parser p = new Parser(hulp);
        startx2 = p.doFun(0.0);

        hulp = endx.getText().trim();
        pos = (hulp.indexOf("PI"));
        while (pos > -1) {
            hulp = hulp.substring(0, pos) + String.valueOf(Math.PI) + hulp.substring(pos + 2);
            pos = (hulp.indexOf("PI"));
        }
        p = new Parser(hulp);
        endx2 = p.doFun(0.0);

        hulp = starty.getText().trim();
        pos = (hulp.indexOf("PI"));
        while (pos > -1) {
            hulp = hulp.substring(0, pos) + String.valueOf(Math.PI) + hulp.substring(pos + 2);
            pos = (hulp.indexOf("PI"));
        }
        p = new Parser(hulp);
        starty2 = p.doFun(0.0);

        hulp = endy.getText().trim();
        pos = (hulp.indexOf("PI"));
        while (pos > -1) {
            hulp = hulp.substring(0, pos) + String.valueOf(Math.PI) + hulp.substring(pos + 2);
            pos = (hulp.indexOf("PI"));
        }
        p = new Parser(hulp);
        endy2 = p.doFun(0.0);

        // bewaren receives the untouched field texts, not the evaluated numbers, and wijzigen
        // receives the four doubles. The window is closed only after both calls.
        interapplet.bewaren(startx.getText(), endx.getText(), starty.getText(), endy.getText());
        interapplet.wijzigen(startx2, endx2, starty2, endy2);
        this.sluiten();
    }

    /**
     * Sets the applet's sluiten flag and re-enables its interval menu item. The applet's menu is
     * re-enabled only when puntenwijzigen is false, and IntPunten.sluiten clears that flag.
     */
    void sluiten() {
        interapplet.sluiten = true;
        interapplet.menuInterval.setEnabled(true);
        if (!interapplet.puntenwijzigen)
            interapplet.menu.setEnabled(true);
        setVisible(false);
        dispose();
    }

    /**
     * The superclass handles the event first; a closing request then runs sluiten, so the applet's
     * menus are restored here as well.
     */
    protected void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            sluiten();
        }
    }
}
