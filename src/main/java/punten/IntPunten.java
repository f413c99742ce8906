/*
 * Edits a list of up to 50 points in a window that shows ten x/y text fields at a time. The rows
 * display a page of the punten array starting at index start. bewaren parses the visible rows back
 * into that array, and invullen saves the current page, moves start and refills the rows. reset
 * saves the page and checks that no two points share an x value. If the check passes, the points
 * go to the applet; if not, the clashing rows are marked yellow. Closing clears the applet's
 * puntenwijzigen flag.
 */
package punten;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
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
import java.awt.Panel;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.event.WindowEvent;

import parser.Parser;

public class IntPunten extends Frame {
    /**
     * Holds 50 preallocated points. bewaren writes x and y into the existing objects, so every
     * slot must be non-null even beyond aantal_punten.
     */
    PlotPoints[] punten;
    int aantal_punten;

    interApplet applet;
    /**
     * Capacity of punten. It also bounds paging: onder stays enabled while start + 10 is below it.
     */
    int aantal = 50;
    TextField[] cox = new TextField[10];
    TextField[] coy = new TextField[10];
    Label[] nummers = new Label[10];
    int laatste = 0;
    Label label = new Label("De punten");
    Menu menuWindow;
    MenuItem sluiten;
    Menu menuWijzig;
    MenuItem wijzigen;
    MenuBar menuBar;
    ScrollPane scroll;
    Panel panel;
    /**
     * Index in punten of the point shown in row 0.
     */
    int start = 0;
    /**
     * geel1 and geel2 are the indices of the pair of points with equal x found by controleren; -1
     * means none. invullen and reset paint the matching x fields yellow.
     */
    int geel1 = -1;
    int geel2 = -1;
    Button onder;
    Button boven;

    public IntPunten(interApplet appletIn, int aantal_puntenIn, PlotPoints[] puntenIn) {
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        applet = appletIn;

        setLayout(new BorderLayout());

        Panel panel = new Panel();
        GridBagLayout grid = new GridBagLayout();
        panel.setLayout(grid);

        int einde = 10;

        for (int i = 0; i < einde; i++) {
            nummers[i] = new Label(String.valueOf(i + 1));
            cox[i] = new TextField(6);
            coy[i] = new TextField(6);
            cox[i].setEditable(true);
            coy[i].setEditable(true);
            panel.add(nummers[i], new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
            panel.add(cox[i], new GridBagConstraints(1, i, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 0, 0), 0, 0));
            panel.add(coy[i], new GridBagConstraints(2, i, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 5, 0, 0), 0, 0));
        }

        add("Center", panel);

        onder = new Button("Volgende 10 punten");
        boven = new Button("Vorige 10 punten");

        onder.addActionListener(new iList(this, 2));
        boven.addActionListener(new iList(this, 3));
        onder.setEnabled(true);
        // At the start start is 0, so there is no earlier page to go back to.
        boven.setEnabled(false);
        add("North", boven);
        add("South", onder);

        //de menubar

        menuWindow = new Menu("Venster");
        sluiten = new MenuItem("Sluiten");
        sluiten.addActionListener(new iList(this, 0));
        menuWindow.add(sluiten);

        menuWijzig = new Menu("Punten");
        wijzigen = new MenuItem("Wijzigen");
        wijzigen.addActionListener(new iList(this, 1));
        menuWijzig.add(wijzigen);

        menuBar = new MenuBar();
        menuBar.add(menuWindow);
        menuBar.add(menuWijzig);
        setMenuBar(menuBar);

        this.setTitle("Wijzigen");
        // Allocation must come before reset_intPunten, which fills these slots.
        punten = new PlotPoints[aantal];
        for (int i = 0; i < aantal; i++)
            punten[i] = new PlotPoints();

        reset_intPunten(aantal_puntenIn, puntenIn);
        this.setBackground(Color.lightGray);
        this.setSize(220, 400);
        this.setVisible(true);
    }

    /**
     * Each field is set to a single space. Trimmed, that text is empty, so bewaren treats every
     * row as empty and stops at row 0.
     */
    public void leeg() {
        for (int i = 0; i < 10; i++) {
            cox[i].setText(" ");
            coy[i].setText(" ");
            nummers[i].setText(String.valueOf(i + 1));
        }

        aantal_punten = 0;

        boven.setEnabled(false);
        onder.setEnabled(true);

        start = 0;
    }

    public void reset_intPunten(int aantal_puntenIn, PlotPoints[] puntenIn) {
        aantal_punten = aantal_puntenIn;
        // Copies the points, so rows that are not applied leave the caller's points as they are.
        // aantal_puntenIn must not exceed 50.
        for (int i = 0; i < aantal_punten; i++) {
            punten[i] = new PlotPoints(puntenIn[i]);
        }

        // Only the first page is written, with at most ten rows. When there are fewer points, the
        // remaining rows keep their old text.
        int einde = 10;
        if (aantal_punten < einde)
            einde = aantal_punten;

        for (int i = 0; i < einde; i++) {
            cox[i].setText(String.valueOf(punten[i].x));
            coy[i].setText(String.valueOf(punten[i].y));
        }
        geel1 = -1;
        geel2 = -1;
    }

    /**
     * Saves the visible page with bewaren(getal) and only moves on if all ten rows were filled, or
     * if getal is negative. A forward move therefore needs a full page, while a backward move is
     * always allowed.
     */
    public void invullen(int getal) {

        boolean verder = this.bewaren(getal);
        if (!verder && getal < 0)
            verder = true;

        if (verder) {

            // For example, with start 10 and getal -10, start becomes 0; with getal -20 it would
            // be -20 and is clamped to 0.
            start = start + getal;

            if (start < 0)
                start = 0;
            // Rows from einde on are blanked. With aantal_punten 13 and start 10, rows 0 to 2 show
            // points 11 to 13 and rows 3 to 9 are cleared.
            int einde = start + 10;
            if (einde > aantal_punten)
                einde = aantal_punten;

            int teller = 0;
            for (int i = 0; i < 10; i++) {
                teller = i + start;
                if (teller < einde) {
                    cox[i].setText(String.valueOf(punten[teller].x));
                    coy[i].setText(String.valueOf(punten[teller].y));
                } else {
                    cox[i].setText("  ");
                    coy[i].setText("  ");
                }
                // Only the x field is coloured, matching the absolute index against the duplicate
                // pair.
                if (teller == geel1 || teller == geel2)
                    cox[i].setBackground(Color.yellow);
                else
                    cox[i].setBackground(Color.white);

                nummers[i].setText(String.valueOf(teller + 1));
            }

            if (start > 0)
                boven.setEnabled(true);
            else
                boven.setEnabled(false);

            // Compared with the capacity aantal, not aantal_punten, so the next page stays
            // reachable while there is room for more points.
            if ((start + 10) < aantal)
                onder.setEnabled(true);
            else
                onder.setEnabled(false);
        }
    }

    protected void processWindowEvent(WindowEvent e) {
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            this.sluiten();
        }
    }

    public void reset() {
        // getal 0 stores the visible rows and can only raise aantal_punten, never cut it.
        this.bewaren(0);

        // Only a point list without repeated x values is handed to the applet; otherwise the
        // duplicate pair is shown if it lies on the current page.
        if (this.controleren()) {
            applet.nieuwe_punten(aantal_punten, punten);
            for (int i = 0; i < 10; i++)
                cox[i].setBackground(Color.white);
        } else {
            for (int i = 0; i < 10; i++) {
                int index = start + i;
                if (index == geel1 || index == geel2)
                    cox[i].setBackground(Color.yellow);
                else
                    cox[i].setBackground(Color.white);
            }
        }
    }

    public boolean controleren() {
        geel1 = -1;
        geel2 = -1;
        // Compares each point with every earlier one and stops at the first match. For x values 1,
        // 2, 1 it finds i = 2, j = 0, so geel1 = 2 and geel2 = 0.
        for (int i = 0; i < aantal_punten; i++)
            for (int j = 0; j < i; j++)
                if (punten[i].x == punten[j].x) {
                    geel1 = i;
                    geel2 = j;
                    return false;
                }
        return true;
    }

    /**
     * Clears the applet's puntenwijzigen flag and calls veranderen(true) before hiding and
     * disposing the window.
     */
    public void sluiten() {
        applet.puntenwijzigen = false;
        applet.veranderen(true);
        setVisible(false);
        dispose();
    }

    /**
     * Parses the ten visible rows into punten from index start onward, stopping at the first row
     * with an empty x or y. With getal below 0 the point count is cut at that empty row. With
     * getal 0, or when all ten rows were filled, it only grows. Returns true only if all ten rows
     * were filled.
     */
    public boolean bewaren(int getal) {
        // Absolute index in punten for the current row; it advances by one for each fully parsed
        // row.
        int teller = start;

        double puntx;
        double punty;
        String str;
        boolean verkeerd = false;

        for (int i = 0; i < 10; i++) {
            str = cox[i].getText();
            str = str.trim();
            // A trimmed empty x ends the scan; the rows parsed before it have already been stored.
            if (!verkeerd && !str.equals("")) {
                int pos = (str.indexOf("PI"));
                while (pos > -1) {
                    str = str.substring(0, pos) + String.valueOf(Math.PI) + str.substring(pos + 2);
                    pos = (str.indexOf("PI"));
                }
                Parser p = new Parser(str);
                puntx = p.doFun(0.0);
                verkeerd = false;
            } else {
                // With getal negative the count becomes the index of the empty row. With start 0
                // and an empty row 3, aantal_punten becomes 3 even if it was larger.
                if (getal < 0)
                    aantal_punten = teller;
                if (getal == 0)
                    if (teller > aantal_punten)
                        aantal_punten = teller;

                return false;
            }

            str = coy[i].getText();
            str = str.trim();

            if (!verkeerd && !str.equals("")) {
                verkeerd = false;
                int pos = (str.indexOf("PI"));
                while (pos > -1) {
                    str = str.substring(0, pos) + String.valueOf(Math.PI) + str.substring(pos + 2);
                    pos = (str.indexOf("PI"));
                }
                Parser p = new Parser(str);
                punty = p.doFun(0.0);
            } else {
                if (getal < 0)
                    aantal_punten = teller;
                if (getal == 0)
                    if (teller > aantal_punten)
                        aantal_punten = teller;

                return false;
            }
            // A point is stored only after both of its coordinates parse, so a row with only x
            // filled leaves the old point at that index.
            punten[teller].x = puntx;
            punten[teller].y = punty;

            teller++;
        }

        // For a positive getal a full page leaves aantal_punten unchanged.
        if (getal <= 0)
            if (teller > aantal_punten)
                aantal_punten = teller;

        return true;
    }
}
