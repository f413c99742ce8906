package punten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlotCoordTest {

    @Test
    public void hoekenEnTerug() {
        // x van -2 tot 4 en y van -1 tot 3 op een canvas van 300 bij 200, 20 pixels rand.
        PlotCoord pc = new PlotCoord(4, 3, -2, -1, 300, 200, 20);
        // 300 - 2 * 20 = 260 pixels for 6 units, so -2 falls at column 20 and 4 at column 280.
        assertEquals(20, pc.xcoord(-2));
        assertEquals(280, pc.xcoord(4));
        assertEquals(20, pc.ycoord(3));
        assertEquals(180, pc.ycoord(-1));
        assertEquals(-2, pc.coordToX(20), 1e-9);
        assertEquals(4, pc.coordToX(280), 1e-9);
        assertEquals(3, pc.coordToY(20), 1e-9);
        assertEquals(-1, pc.coordToY(180), 1e-9);
        // Een pixel is 6/260 breed en 4/160 hoog.
        assertEquals(1.3, pc.coordToX(pc.xcoord(1.3)), 6.0 / 260);
        assertEquals(0.7, pc.coordToY(pc.ycoord(0.7)), 4.0 / 160);
        // Rows grow downward, so a higher y gives a smaller row.
        assertTrue(pc.ycoord(2) < pc.ycoord(1));
    }
}
