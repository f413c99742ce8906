/*
 * Draws, on a white canvas, a curve given as sampled points and a set of marker points, together
 * with axes and labelled ticks. set supplies the arrays, colour, counts and bounds, and paint
 * reads them on every repaint. Each paint builds a PlotCoord from the bounds and the current
 * canvas size, draws the axes and ticks, and joins consecutive curve samples with lines clipped to
 * the y range. It then draws in-range markers as dots and records their pixel x values in
 * plotpunten.
 */
package punten;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

public class InterCalc extends Canvas {
    PlotPoints[] veelterm;
    PlotPoints[] punten;
    Color kleur_veelterm;
    int aantal = 0;
    int aantal_punten = 0;
    public double maxx;
    public double maxy;
    public double minx;
    public double miny;
    public double yaxisPosx;
    public double xaxisPosy;
    int tickHalfLen = 2;

    public PlotCoord pc;

    public double bgrensx = 0;
    public double ogrensx = 0;
    public double bgrensy = 0;
    public double ogrensy = 0;
    /**
     * Pixel x of each marker from the last paint, filled for all aantal_punten markers, including
     * those not drawn.
     */
    public int[] plotpunten = new int[50];

    public InterCalc(double ogrensx, double bgrensx, double ogrensy, double bgrensy) {
        setBackground(Color.white);
        minx = ogrensx;
        maxx = bgrensx;
        maxy = bgrensy;
        miny = ogrensy;

        // A canvas that is not yet laid out has size 0 by 0, so paint builds a fresh PlotCoord.
        Dimension d = getSize();

        pc = new PlotCoord(maxx, maxy, minx, miny, d.width, d.height, 20);

    }

    public void paint(Graphics g) {

        // Bounds come from the fields set by set, not from the constructor arguments, so set must
        // be called before a meaningful paint.
        minx = ogrensx;
        maxx = bgrensx;
        maxy = bgrensy;
        miny = ogrensy;

        Dimension d = getSize();
        pc = new PlotCoord(maxx, maxy, minx, miny, d.width, d.height, 20);

        XenY(g);

        if (aantal > 0) {
            boolean teken = true;

            // vorigv is the previous sample's real y; clipping decisions compare real values, not
            // pixels.
            double vorigv = veelterm[0].y;

            int prevx = pc.xcoord(veelterm[0].x);
            int prevyv = pc.ycoord(veelterm[0].y);

            int comax = pc.ycoord(maxy);
            int comin = pc.ycoord(miny);

            for (int i = 1; i < aantal; i++) {
                int cox = pc.xcoord(veelterm[i].x);

                int coyv = pc.ycoord(veelterm[i].y);

                int coy = coyv;
                int prevy = prevyv;

                teken = true;

                // A segment crossing the top is cut at the top edge's pixel row, keeping the
                // sample's x. For example, with maxy 2, a previous y of 0.5 and a current y of 3,
                // the line ends at comax. It is skipped when both samples are above.
                if (veelterm[i].y > maxy)
                    if (vorigv < maxy)
                        coy = comax;
                    else
                        teken = false;

                // A segment coming down from above the range starts at the top edge instead of at
                // the previous sample's pixel.
                if (veelterm[i].y < maxy && vorigv > maxy)
                    prevy = comax;

                // The bottom edge is handled the same way. A segment that jumps from above maxy to
                // below miny is drawn as a vertical span from comax to comin.
                if (veelterm[i].y < miny)
                    if (vorigv > miny)
                        coy = comin;
                    else
                        teken = false;

                if (veelterm[i].y > miny && vorigv < miny)
                    prevy = comin;

                if (teken) {
                    g.setColor(kleur_veelterm);
                    g.drawLine(prevx, prevy, cox, coy);
                }

                prevx = cox;
                // The unclipped pixel is kept, so the next segment's start is clipped again from
                // the true position.
                prevyv = coyv;
                vorigv = veelterm[i].y;
            }
        }

        for (int i = 0; i < aantal_punten; i++) {
            int mx = pc.xcoord(punten[i].x);

            plotpunten[i] = mx;
            // Markers outside the y range are skipped; the x range is not checked.
            if (!(punten[i].y > maxy || punten[i].y < miny)) {
                int my = pc.ycoord(punten[i].y);

                circle(g, mx, my, kleur_veelterm, 3);
            }
        }
        g.setColor(Color.black);
        g.drawRect(0, 0, d.width - 1, d.height - 1);
    }

    public void set(PlotPoints[] veeltermIn, PlotPoints[] puntenIn, Color kleur_veeltermIn, int aantalIn, int aantal_puntenIn, double ogrensxIn, double bgrensxIn, double ogrensyIn, double bgrensyIn) {
        // Stores the references as given; nothing is drawn until the next paint.
        veelterm = veeltermIn;
        punten = puntenIn;
        kleur_veelterm = kleur_veeltermIn;
        aantal = aantalIn;
        aantal_punten = aantal_puntenIn;
        bgrensx = bgrensxIn;
        bgrensy = bgrensyIn;
        ogrensy = ogrensyIn;
        ogrensx = ogrensxIn;
    }

    public void circle(Graphics g, int x, int y, Color c, int straal) {
        g.setColor(c);
        int cox = x - straal;
        int coy = y - straal;
        // Fills a full circle of diameter 2 * straal centred on x, y.
        g.fillArc(cox, coy, 2 * straal, 2 * straal, 0, 360);
    }

    public void XenY(Graphics g) {
        Color prevColor = g.getColor();
        g.setColor(Color.black);
        double xaxisStart = maxx;
        double xaxisEnd = minx;
        double yaxisStart = maxy;
        double yaxisEnd = miny;

        // An axis passes through 0 when the range spans 0, and otherwise lies on the lower bound.
        // With minx 1 and maxx 5, the y-axis is drawn at x = 1.
        if (minx < 0 && maxx > 0)
            yaxisPosx = 0;
        else
            yaxisPosx = minx;

        if (miny < 0 && maxy > 0)
            xaxisPosy = 0;
        else
            xaxisPosy = miny;

        g.drawLine(pc.xcoord(xaxisStart), pc.ycoord(xaxisPosy),
                pc.xcoord(xaxisEnd), pc.ycoord(xaxisPosy));

        g.drawLine(pc.xcoord(yaxisPosx), pc.ycoord(yaxisStart),
                pc.xcoord(yaxisPosx), pc.ycoord(yaxisEnd));

        Font f = new Font("Dialog", Font.PLAIN, 10);
        g.setFont(f);
        this.drawAllTicks(g);
        g.setColor(prevColor);
    }

    /**
     * Major spacing is 10 raised to floor(log10(range)), and minor spacing is a fifth of that. For
     * minx -3 and maxx 7: mult 10 and multPart 2, lwrMiniticks ceil(-1.5)*2 = -2, lwr 0. That
     * gives a minor tick at -2, a major tick at 0 and minor ticks at 2, 4 and 6. The next major
     * tick, 10, lies past 7.
     */
    public void drawAllTicks(Graphics g) {
        double logNum = 0.0;
        double curTick;
        int i = 0;
        double mult;
        double lwr;

        double dif = maxx - minx;

        try {
            logNum = (java.lang.Math.log(dif) / java.lang.Math.log(10.0));
        } catch (ArithmeticException e) {
            System.out.println("Got an arithmetic exception in ticks");
        }

        logNum = Math.floor(logNum);
        mult = Math.pow(10.0, logNum);
        double multPart = mult / 5.0;
        double lwrMiniticks = minx / multPart;
        lwrMiniticks = Math.ceil(lwrMiniticks);
        lwrMiniticks *= multPart;
        lwr = minx / mult;
        lwr = Math.ceil(lwr);
        lwr *= mult;

        // Minor ticks before the first major tick.
        for (curTick = lwrMiniticks; curTick < lwr; curTick += multPart) {
            drawXMiniTick(curTick, g);
        }

        for (curTick = lwr; curTick <= maxx; curTick += mult) {
            drawXTick(curTick, g);
            // Four minor ticks follow each major tick, each kept only while it stays within maxx.
            for (i = 1; i < 5; i++)
                if ((curTick + i * multPart) <= maxx)
                    drawXMiniTick(curTick + i * multPart, g);
        }

        dif = maxy - miny;

        try {
            logNum = (java.lang.Math.log(dif) / java.lang.Math.log(10.0));
        } catch (ArithmeticException e) {
            System.out.println("Got an arithmetic exception in ticks");
        }

        logNum = Math.floor(logNum);
        mult = Math.pow(10.0, logNum);
        multPart = mult / 5.0;
        lwrMiniticks = miny / multPart;
        lwrMiniticks = Math.ceil(lwrMiniticks);
        lwrMiniticks *= multPart;
        lwr = miny / mult;
        lwr = Math.ceil(lwr);
        lwr *= mult;

        for (curTick = lwrMiniticks; curTick < lwr; curTick += multPart) {
            drawYMiniTick(curTick, g);
        }

        for (curTick = lwr; curTick <= maxy; curTick += mult) {
            drawYTick(curTick, g);
            for (i = 1; i < 5; i++)
                if ((curTick + i * multPart) <= maxy)
                    drawYMiniTick(curTick + i * multPart, g);
        }
    }

    public void drawYTick(double y, Graphics g) {

        int offset;
        int ycoord = pc.ycoord(y);
        int xcoord = pc.xcoord(yaxisPosx);

        // The label at y = 0 is placed 10 pixels below the tick instead of 5.
        if (y == 0)
            offset = 10;
        else
            offset = 5;
        // Major ticks extend tickHalfLen (2 pixels) on each side of the axis; minor ticks extend
        // tickHalfLen / 2, which is 1 pixel in integer division.
        g.drawLine(xcoord + tickHalfLen, ycoord, xcoord - tickHalfLen, ycoord);
        g.drawString((new Float(y)).toString(), xcoord + 5,
                ycoord + offset);
    }

    public void drawYMiniTick(double y, Graphics g) {
        int ycoord = pc.ycoord(y);
        int xcoord = pc.xcoord(yaxisPosx);
        g.drawLine(xcoord + tickHalfLen / 2, ycoord, xcoord - tickHalfLen / 2, ycoord);
    }


    public void drawXTick(double x, Graphics g) {

        int xcoord = pc.xcoord(x);
        int ycoord = pc.ycoord(xaxisPosy);
        g.drawLine(xcoord, ycoord + tickHalfLen, xcoord, ycoord - tickHalfLen);
        g.drawString((new Float(x)).toString(), xcoord, ycoord + 15);
    }

    public void drawXMiniTick(double x, Graphics g) {
        int xcoord = pc.xcoord(x);
        int ycoord = pc.ycoord(xaxisPosy);
        g.drawLine(xcoord, ycoord + tickHalfLen / 2, xcoord, ycoord - tickHalfLen / 2);
    }
}
