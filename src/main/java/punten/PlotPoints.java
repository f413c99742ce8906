/*
 * A mutable (x, y) pair, used for curve samples and interpolation points; the copy constructor
 * duplicates both values.
 */
package punten;

public class PlotPoints {
    double          x;
    double          y;

    PlotPoints() {
        this.x = 0;
        this.y = 0;
    }
      
    PlotPoints(PlotPoints src) {
        this.x = src.x;
        this.y = src.y;
    }

    PlotPoints(double xIn, double yIn) {
        this.x = xIn;
        this.y = yIn;
    }
}
