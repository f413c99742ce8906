package punten;

/**
 * Maps plot values to pixels of a canvas and back. A margin is kept free on each side: minx lies
 * at column marge and maxx at breedte - marge, maxy at row marge and miny at hoogte - marge (rows
 * grow downward).
 */
public class PlotCoord {
    double maxx, maxy, minx, miny;
    double breedte, hoogte, marge;

    public PlotCoord(double maxxIn, double maxyIn, double minxIn, double minyIn,
                     int breedteIn, int hoogteIn, int margeIn) {
        maxx    = maxxIn;
        maxy    = maxyIn;
        minx    = minxIn;
        miny    = minyIn;
        breedte = breedteIn;
        hoogte  = hoogteIn;
        marge   = margeIn;
    }

    public int xcoord(double x) {
        // Example: minx -2, maxx 4, breedte 300, marge 20 gives 260 pixels for 6 units, so x = 1
        // maps to 20 + 3 * 260 / 6 = 150.
        return (int) Math.round(marge + (x - minx) * (breedte - 2 * marge) / (maxx - minx));
    }

    public int ycoord(double y) {
        // maxy - y turns the axis over, so a larger y gives a smaller row.
        return (int) Math.round(marge + (maxy - y) * (hoogte - 2 * marge) / (maxy - miny));
    }

    /**
     * Inverse of xcoord, up to its rounding to whole pixels.
     */
    public double coordToX(int kolom) {
        return minx + (kolom - marge) * (maxx - minx) / (breedte - 2 * marge);
    }

    public double coordToY(int rij) {
        return maxy - (rij - marge) * (maxy - miny) / (hoogte - 2 * marge);
    }
}
