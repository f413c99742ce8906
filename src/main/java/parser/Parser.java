package parser;

/**
 * Evaluates a typed expression: numbers (also in E form, such as "1.0E-5"), the variable x,
 * + - * / and ^ for a power, unary minus and parentheses. Text that is not such an expression
 * throws an IllegalArgumentException.
 */
public class Parser {
    String  tekst;
    int     pos;
    double  x;

    public Parser(String tekstIn) {
        tekst = tekstIn;
    }

    /**
     * Evaluates the text with the variable x set to xIn.
     */
    public double doFun(double xIn) {
        x   = xIn;
        // pos is reset on each call, so one Parser can evaluate its text for many values of x.
        pos = 0;
        double result = som();
        // Trailing spaces are skipped, so only real leftover text, such as the 3 in "2 3", is
        // rejected below.
        spaties();
        if (pos < tekst.length())
            throw fout();
        return result;
    }

    // som = term { (+|-) term }
    double som() {
        double result = term();
        while (true) {
            if (teken('+'))
                result += term();
            else if (teken('-'))
                result -= term();
            else
                return result;
        }
    }

    // term = factor { (*|/) factor }
    double term() {
        double result = factor();
        while (true) {
            if (teken('*'))
                result *= factor();
            else if (teken('/'))
                result /= factor();
            else
                return result;
        }
    }

    // factor = -factor | grondtal [ ^ factor ]; -2^2 is -4 and 2^3^2 is 2^9.
    double factor() {
        if (teken('-'))
            return -factor();
        double grondtal = grondtal();
        if (teken('^'))
            return Math.pow(grondtal, factor());
        return grondtal;
    }

    // grondtal = getal | x | ( som )
    double grondtal() {
        if (teken('(')) {
            double result = som();
            if (!teken(')'))
                throw fout();
            return result;
        }
        if (teken('x'))
            return x;
        spaties();
        int begin = pos;
        while (pos < tekst.length() && (Character.isDigit(tekst.charAt(pos)) || tekst.charAt(pos) == '.'))
            pos++;
        // pos > begin means an E only opens an exponent after at least one digit or dot.
        if (pos < tekst.length() && pos > begin && (tekst.charAt(pos) == 'E' || tekst.charAt(pos) == 'e')) {
            pos++;
            if (pos < tekst.length() && (tekst.charAt(pos) == '-' || tekst.charAt(pos) == '+'))
                pos++;
            while (pos < tekst.length() && Character.isDigit(tekst.charAt(pos)))
                pos++;
        }
        // An empty or malformed run, such as "" from "abc", "1.2.3" or "1E", makes parseDouble
        // throw; it is reported as the same IllegalArgumentException.
        try {
            return Double.parseDouble(tekst.substring(begin, pos));
        } catch (NumberFormatException e) {
            throw fout();
        }
    }

    // Skips spaces, then takes c if it comes next.
    boolean teken(char c) {
        spaties();
        if (pos < tekst.length() && tekst.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    void spaties() {
        while (pos < tekst.length() && tekst.charAt(pos) == ' ')
            pos++;
    }

    IllegalArgumentException fout() {
        // The whole text is quoted in the message; the tests check this.
        return new IllegalArgumentException("Geen geldige uitdrukking: \"" + tekst + "\"");
    }
}
