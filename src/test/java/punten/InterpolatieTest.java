/*
 * Each test gets a fresh visible interApplet from openen, and sluiten disposes every window
 * afterwards. Every step goes through op, which waits for the step to finish, so an assert after a
 * step sees its result. An exception thrown inside a step reaches the test wrapped in
 * InvocationTargetException. Mouse events are built from plot values through interCalc.pc, which
 * is why klik paints before it presses. doorDePunten is the shared check that the text line and
 * the polynomial fit the current points.
 */
package punten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs of the program, driven as a user drives them: mouse events on the plot and actions
 * on the real buttons and menu items, each handled on the event thread.
 */
public class InterpolatieTest {

    /**
     * The window under test. openen assigns it before each test, and vensterSluiten assigns it
     * again when it reopens.
     */
    interApplet ia;

    @Before
    public void openen() throws Exception {
        op(() -> {
            ia = new interApplet();
            ia.setVisible(true);
        });
        // waitForIdle waits until the event queue has drained, so the window is laid out before a
        // test reads sizes or isShowing.
        new Robot().waitForIdle();
    }

    @After
    public void sluiten() throws Exception {
        op(() -> {
            // Also disposes the point and interval frames a test opened, so no window carries over
            // into the next test.
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }

    static void op(Runnable r) throws Exception {
        // invokeAndWait blocks until r has run on the event thread. An exception from r comes back
        // wrapped in InvocationTargetException, and bijvoegenRekentUit depends on this.
        EventQueue.invokeAndWait(r);
    }

    static void druk(Button b) throws Exception {
        // Dispatching ACTION_PERFORMED delivers the event to the button's action listeners without
        // any real mouse input.
        op(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
    }

    static void druk(MenuItem m) throws Exception {
        op(() -> m.dispatchEvent(new ActionEvent(m, ActionEvent.ACTION_PERFORMED, m.getLabel())));
    }

    /** Paints the plot as the window does, so that pc and plotpunten follow its size. */
    BufferedImage geschilderd() throws Exception {
        // A one-element array lets the lambda, which runs on the event thread, hand the image back
        // to the caller.
        BufferedImage[] beeld = new BufferedImage[1];
        op(() -> {
            Dimension d = ia.interCalc.getSize();
            beeld[0] = new BufferedImage(d.width, d.height, BufferedImage.TYPE_INT_RGB);
            ia.interCalc.paint(beeld[0].getGraphics());
        });
        return beeld[0];
    }

    void muis(int id, double x, double y) throws Exception {
        // Plot values become pixels through the current pc. The event only lands on the intended
        // value if pc already matches the canvas size.
        op(() -> ia.interCalc.dispatchEvent(new MouseEvent(ia.interCalc, id,
            System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, ia.interCalc.pc.xcoord(x),
            ia.interCalc.pc.ycoord(y), 1, false, MouseEvent.BUTTON1)));
    }

    void klik(double x, double y) throws Exception {
        geschilderd();
        // A press and a release on the same pixel, with no drag in between, is the click these
        // tests use to add a point.
        muis(MouseEvent.MOUSE_PRESSED, x, y);
        muis(MouseEvent.MOUSE_RELEASED, x, y);
    }

    /** Checks that the polynomial in the text line runs through every point. */
    void doorDePunten() {
        // The text line must equal the polynomial's string form, and the polynomial must hit every
        // stored point within 1e-6.
        assertEquals(ia.poly.toString(), ia.textPanel.veelterm);
        for (int i = 0; i < ia.aantal_punten; i++)
            assertEquals(ia.punten[i].y, ia.poly.evaluateIn(ia.punten[i].x), 1e-6);
    }

    @Test
    public void start() throws Exception {
        assertEquals("Interpolatie", ia.getTitle());
        BufferedImage beeld = geschilderd();
        InterCalc ic = ia.interCalc;
        // At start the plot range is -3 to 3 across and -2 to 2 up.
        assertEquals(-3, ic.minx, 0);
        assertEquals(3, ic.maxx, 0);
        assertEquals(-2, ic.miny, 0);
        assertEquals(2, ic.maxy, 0);
        int zwart = Color.black.getRGB();
        // These are three sample pixels that must be black at start: x = -2.5 on the row of y = 0,
        // y = 1.5 on the column of x = 0, and two rows below y = 0 at x = 1.
        assertEquals(zwart, beeld.getRGB(ic.pc.xcoord(-2.5), ic.pc.ycoord(0)));
        assertEquals(zwart, beeld.getRGB(ic.pc.xcoord(0), ic.pc.ycoord(1.5)));
        assertEquals(zwart, beeld.getRGB(ic.pc.xcoord(1), ic.pc.ycoord(0) + 2));
        assertTrue(ia.textPanel.isShowing());
        assertEquals("Nieuw punt ", ((Label) ia.interPanel.getComponent(0)).getText());
        assertTrue(ia.interPanel.bijvoegen.isShowing());
    }

    @Test
    public void klikVoegtPuntToe() throws Exception {
        klik(1, 0.5);
        klik(-1, -0.5);
        assertEquals(2, ia.aantal_punten);
        // A click lands on a whole pixel, so the stored point is only expected within 0.02 of the
        // requested value.
        assertEquals(1, ia.punten[0].x, 0.02);
        assertEquals(0.5, ia.punten[0].y, 0.02);
        assertEquals(500, ia.interCalc.aantal);
        doorDePunten();
        // Na vijftig punten voegen bijvoegen en een klik niets meer toe.
        for (int i = 0; i < 49; i++) {
            // x runs 1.5, 1.51 up to 1.98, clear of the clicked 1 and -1, so only the limit can
            // block a point. Two clicks plus 49 additions would make 51 points, and the click at
            // -2 would make 52, yet 50 is expected.
            ia.interPanel.cox.setText(String.valueOf(1.5 + i * 0.01));
            ia.interPanel.coy.setText("0");
            druk(ia.interPanel.bijvoegen);
        }
        klik(-2, 1);
        assertEquals(50, ia.aantal_punten);
    }

    @Test
    public void slepenVerplaatstPunt() throws Exception {
        klik(1, 0.5);
        klik(-1, -0.5);
        // Repaint before the press so that the pixel of (1, 0.5) matches the stored point.
        geschilderd();
        muis(MouseEvent.MOUSE_PRESSED, 1, 0.5);
        // The point is dragged in two steps and released at the same value. It keeps x = 1 and
        // takes the last y, 1.5.
        muis(MouseEvent.MOUSE_DRAGGED, 1, 1);
        muis(MouseEvent.MOUSE_DRAGGED, 1, 1.5);
        muis(MouseEvent.MOUSE_RELEASED, 1, 1.5);
        assertEquals(2, ia.aantal_punten);
        assertEquals(1, ia.punten[0].x, 0.02);
        assertEquals(1.5, ia.punten[0].y, 0.02);
        doorDePunten();
        // Op de x van een ander punt blijft het punt staan.
        geschilderd();
        muis(MouseEvent.MOUSE_PRESSED, 1, 1.5);
        // Only x is checked after this drag toward -1. The y of the held point is left unchecked,
        // but the polynomial must still fit all the points.
        muis(MouseEvent.MOUSE_DRAGGED, -1, 1);
        muis(MouseEvent.MOUSE_RELEASED, -1, 1);
        assertEquals(1, ia.punten[0].x, 0.02);
        doorDePunten();
    }

    @Test
    public void bijvoegenRekentUit() throws Exception {
        // The x field takes an expression, and the stored x must be exactly Math.PI / 2.
        ia.interPanel.cox.setText("PI/2");
        ia.interPanel.coy.setText("-1.5");
        druk(ia.interPanel.bijvoegen);
        assertEquals(1, ia.aantal_punten);
        assertEquals(Math.PI / 2, ia.punten[0].x, 0);
        assertEquals(-1.5, ia.punten[0].y, 0);
        // Dezelfde x wordt genegeerd, een foute tekst voegt niets toe.
        ia.interPanel.coy.setText("1");
        druk(ia.interPanel.bijvoegen);
        ia.interPanel.cox.setText("2+");
        // The bad text "2+" may throw out of the listener, and invokeAndWait would then wrap the
        // IllegalArgumentException. Either outcome passes, as long as no point was added and the
        // first point keeps y = -1.5.
        try {
            druk(ia.interPanel.bijvoegen);
        } catch (InvocationTargetException e) {
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
        assertEquals(1, ia.aantal_punten);
        assertEquals(-1.5, ia.punten[0].y, 0);
    }

    @Test
    public void scrollen() throws Exception {
        // x goes from -2.5 in steps of 0.7 and y follows 1.5 sin i, so all eight x values differ
        // and each click adds a point.
        for (int i = 0; i < 8; i++)
            klik(-2.5 + 0.7 * i, 1.5 * Math.sin(i));
        TextPanel tp = ia.textPanel;
        // The text panel is painted once, into an image as wide as the panel and 25 pixels tall,
        // before but2 is checked as enabled.
        op(() -> tp.paint(new BufferedImage(tp.getWidth(), 25,
            BufferedImage.TYPE_INT_RGB).getGraphics()));
        assertTrue(tp.but2.isEnabled());
        druk(tp.but2);
        druk(tp.but2);
        // Two presses of but2 reach start 10 and one press of but1 goes back to 5, so each press
        // moves start by 5.
        assertEquals(10, tp.start);
        druk(tp.but1);
        assertEquals(5, tp.start);
    }

    @Test
    public void puntenWissen() throws Exception {
        klik(1, 0.5);
        klik(-1, -0.5);
        druk(ia.menuReset);
        assertEquals(0, ia.aantal_punten);
        assertEquals(" ", ia.textPanel.veelterm);
        assertEquals(0, ia.interCalc.aantal);
    }

    @Test
    public void puntenWijzigen() throws Exception {
        klik(1, 0.5);
        klik(-1, -0.5);
        druk(ia.menuWijzig);
        IntPunten ip = ia.intPunten;
        assertTrue(ip.isShowing());
        // Row i of the edit window shows the x of point i as String.valueOf writes it.
        assertEquals(String.valueOf(ia.punten[1].x), ip.cox[1].getText());
        // With two points, row 2 is empty. Filling it with an expression makes wijzigen add a
        // third point at x = 1.5.
        ip.cox[2].setText("3*0.5");
        ip.coy[2].setText("1");
        druk(ip.wijzigen);
        assertEquals(3, ia.aantal_punten);
        assertEquals(1.5, ia.punten[2].x, 0);
        doorDePunten();
        // After sluiten, puntenwijzigen must be false and menuWijzig enabled again, so the window
        // can be reopened.
        druk(ip.sluiten);
        assertFalse(ip.isDisplayable());
        assertFalse(ia.puntenwijzigen);
        assertTrue(ia.menuWijzig.isEnabled());
    }

    @Test
    public void intervallenWijzigen() throws Exception {
        druk(ia.menuInterval);
        FunktieFrame ff = ia.funktieframe;
        assertTrue(ff.isShowing());
        // menuItem on the interval frame closes it without applying anything. The next opening is
        // read again from ia.funktieframe.
        druk(ff.menuItem);
        assertFalse(ff.isDisplayable());
        druk(ia.menuInterval);
        ff = ia.funktieframe;
        ff.startx.setText("-PI");
        ff.endx.setText("PI");
        ff.starty.setText("-1");
        ff.endy.setText("2*0.5");
        // The range fields accept expressions: 2*0.5 gives maxy 1. The new range is read only
        // after a repaint.
        druk(ff.but);
        assertFalse(ff.isDisplayable());
        assertTrue(ia.menu.isEnabled());
        geschilderd();
        assertEquals(-Math.PI, ia.interCalc.minx, 0);
        assertEquals(Math.PI, ia.interCalc.maxx, 0);
        assertEquals(-1, ia.interCalc.miny, 0);
        assertEquals(1, ia.interCalc.maxy, 0);
        // str1 keeps the start text exactly as typed, not its value.
        assertEquals("-PI", ia.str1);
    }

    @Test
    public void vensterSluiten() throws Exception {
        druk(ia.menuWijzig);
        // Closing the main window is refused while the point window is open, and likewise while
        // the interval frame is open. Only with neither open does it close.
        op(() -> ia.dispatchEvent(new WindowEvent(ia, WindowEvent.WINDOW_CLOSING)));
        assertTrue(ia.isShowing());
        druk(ia.intPunten.sluiten);
        druk(ia.menuInterval);
        op(() -> ia.dispatchEvent(new WindowEvent(ia, WindowEvent.WINDOW_CLOSING)));
        assertTrue(ia.isShowing());
        druk(ia.funktieframe.menuItem);
        op(() -> ia.dispatchEvent(new WindowEvent(ia, WindowEvent.WINDOW_CLOSING)));
        assertFalse(ia.isDisplayable());

        // A fresh window is opened so its own menuItem can be tried as a second way to close.
        openen();
        druk(ia.menuItem);
        assertFalse(ia.isDisplayable());
    }

    @Test
    public void applet() throws Exception {
        PuntenApplet pa = new PuntenApplet();
        op(pa::init);
        // init leaves the window hidden, and only showFrame shows it, as the host page would.
        assertFalse(pa.applet.isVisible());
        op(pa::showFrame);
        assertTrue(pa.applet.isShowing());
        assertEquals("Interpolatie", pa.applet.getTitle());
    }

    @Test
    public void interpoleren() throws Exception {
        double[][] drie = {{-1, 2}, {0.5, -1}, {2, 3}};
        for (double[] p : drie)
            ia.nieuw_punt_double(p[0], p[1]);
        Polynomial poly = ia.interpolate();
        for (double[] p : drie)
            assertEquals(p[1], poly.evaluateIn(p[0]), 1e-9);

        op(ia::reset);
        ia.nieuw_punt_double(0, 1);
        ia.nieuw_punt_double(2, 5);
        poly = ia.interpolate();
        assertEquals(1, poly.evaluateIn(0.0), 1e-9);
        assertEquals(5, poly.evaluateIn(2.0), 1e-9);
        // Through (0, 1) and (2, 5) the line is 1 + 2x, so coef[1], the x coefficient, is 2.
        assertEquals(2, poly.coef[1], 1e-9);
    }

    @Test
    public void veeltermAlsTekst() {
        Polynomial p = new Polynomial(3);
        p.coef[3] = -2;
        p.coef[2] = 0;
        p.coef[1] = 0.5;
        p.coef[0] = 25;
        // Terms run from the highest power down, and the zero x^2 term is left out. 0.5 and 25
        // appear in E form, the constant has no x^0, and -2.0 stays plain.
        assertEquals("-2.0 x^3 + 5.0E-1 x^1 + 2.5E1", p.toString());
    }

    @Test
    public void gelijkeXWordtGeel() throws Exception {
        klik(1, 0.5);
        klik(-1, -0.5);
        String tekst = ia.textPanel.veelterm;
        double x = ia.punten[1].x;
        druk(ia.menuWijzig);
        IntPunten ip = ia.intPunten;
        // Copying row 0's x into row 1 makes two equal x values. Both fields turn yellow, and
        // neither the points nor the text line change.
        ip.cox[1].setText(ip.cox[0].getText());
        druk(ip.wijzigen);
        assertEquals(Color.yellow, ip.cox[0].getBackground());
        assertEquals(Color.yellow, ip.cox[1].getBackground());
        assertEquals(2, ia.aantal_punten);
        assertEquals(tekst, ia.textPanel.veelterm);
        assertEquals(x, ia.punten[1].x, 0);
        // Ook na rijen die wel zijn toegepast, laat een botsing de punten van het venster staan.
        ip.cox[1].setText("2");
        druk(ip.wijzigen);
        ip.cox[1].setText(ip.cox[0].getText());
        druk(ip.wijzigen);
        assertEquals(2, ia.punten[1].x, 0);
    }

    @Test
    public void bewarenStoptBijLegeRij() throws Exception {
        ia.nieuw_punt_double(0, 0);
        ia.nieuw_punt_double(1, 1);
        ia.nieuw_punt_double(2, 0);
        druk(ia.menuWijzig);
        IntPunten ip = ia.intPunten;
        ip.coy[0].setText("2");
        // Clearing row 1 stops the save at that row. Row 0's new y of 2 is applied, row 2's y of 3
        // is not, and all three points stay.
        ip.cox[1].setText("");
        ip.coy[2].setText("3");
        druk(ip.wijzigen);
        assertEquals(3, ia.aantal_punten);
        assertEquals(2, ia.punten[0].y, 0);
        assertEquals(0, ia.punten[2].y, 0);
    }

    @Test
    public void bladerenBewaartPunten() throws Exception {
        druk(ia.menuWijzig);
        IntPunten ip = ia.intPunten;
        for (int i = 0; i < 9; i++) {
            ip.cox[i].setText(String.valueOf(i));
            ip.coy[i].setText("1");
        }
        // Een halfvolle bladzijde blijft staan.
        druk(ip.onder);
        assertEquals(0, ip.start);
        ip.cox[9].setText("9");
        ip.coy[9].setText("1");
        druk(ip.onder);
        assertEquals(10, ip.start);
        assertEquals("11", ip.nummers[0].getText());
        assertEquals("", ip.cox[0].getText().trim());
        // boven returns to the first page with all ten typed rows kept; row 9 now shows 9.0.
        druk(ip.boven);
        assertEquals(0, ip.start);
        assertEquals(10, ip.aantal_punten);
        assertEquals("9.0", ip.cox[9].getText());
        // Terug van een volle tweede bladzijde houdt de punten daarna.
        druk(ip.sluiten);
        // x from 0 to 2.9 in steps of 0.1 gives 30 distinct points. The count of exactly 30 also
        // shows that the ten rows typed before sluiten were not added.
        for (int i = 0; i < 30; i++)
            ia.nieuw_punt_double(i / 10.0, 0);
        druk(ia.menuWijzig);
        ip = ia.intPunten;
        druk(ip.onder);
        druk(ip.boven);
        druk(ip.wijzigen);
        assertEquals(30, ia.aantal_punten);
    }
}
