/*
 * Checks Parser only through doFun. It covers how operators bind and group, the number forms and
 * the variable x, and that each malformed text throws with the whole text quoted in its message.
 */
package parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParserTest {

    static double waarde(String tekst, double x) {
        return new Parser(tekst).doFun(x);
    }

    @Test
    public void voorrangMinEnMacht() {
        assertEquals(7, waarde("1+2*3", 0), 0);
        assertEquals(9, waarde("(1+2)*3", 0), 0);
        assertEquals(1.5, waarde("10/4-1", 0), 0);
        assertEquals(5, waarde("8-2-1", 0), 0);
        // This gives 512 because factor recurses to the right of ^, so the text reads as 2^(3^2) =
        // 2^9; grouping from the left would give 64.
        assertEquals(512, waarde("2^3^2", 0), 0);
        // Unary minus in factor wraps the whole power, so this is -(2^2) = -4, not (-2)^2 = 4.
        assertEquals(-4, waarde("-2^2", 0), 0);
        assertEquals(0.5, waarde("2^-1", 0), 0);
        assertEquals(-2, waarde("2*-1", 0), 0);
        assertEquals(-0.5, waarde(" - ( 1 + 1 ) / 4 ", 0), 0);
    }

    @Test
    public void getallenInEVormEnX() {
        assertEquals(2, waarde("2", 0), 0);
        assertEquals(-3, waarde("-3.0", 0), 0);
        assertEquals(Math.PI, waarde(String.valueOf(Math.PI), 0), 0);
        assertEquals(1.0E-5, waarde("1.0E-5", 0), 0);
        assertEquals(1.5E7, waarde("1.5E7", 0), 0);
        assertEquals(8, waarde("x*x-1", 3), 0);
        assertEquals(-2.5, waarde("-x", 2.5), 0);
    }

    @Test
    public void foutieveTekst() {
        // Each text fails at a different step. In "", "2+", "abc" and "*2", grondtal finds no
        // digits and parses an empty string. "(1" lacks its ')'. In "1)" and "2 3", text is left
        // after som. "1.2.3" and "1E" reach Double.parseDouble, which rejects them.
        for (String tekst : new String[] {"", "2+", "abc", "(1", "1)", "2 3", "1.2.3", "1E", "*2"}) {
            IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> waarde(tekst, 0));
            assertTrue(e.getMessage(), e.getMessage().contains("\"" + tekst + "\""));
        }
    }
}
