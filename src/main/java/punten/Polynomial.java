/*
 * A polynomial is stored as coef, where coef[i] multiplies x^i, and graad is the highest index
 * that loops read, so entries above graad are ignored. timesConstant, plus, timesX and timesXminC
 * return new objects, so interApplet can build Lagrange terms by chaining timesXminC and
 * timesConstant and summing the terms with plus. Evaluation returns either the raw sum or, for int
 * input, a clamped one. toString formats the terms in scientific style from the highest power
 * down.
 */
package punten;

public class Polynomial {
// it represents the sum of coef[i]*x^i
    public double[]         coef;
    public int              graad;

    public Polynomial() {
        // With graad -1 every loop is skipped, so this polynomial evaluates to 0 and prints as an
        // empty string.
        this.graad   =  -1;
        this.coef    =  new double[1];
        this.coef[0] = 0;
    }
    
    /**
     * Creates a zero polynomial with degr+1 slots. degr -1 gives an empty array, and anything
     * lower throws NegativeArraySizeException.
     */
    public Polynomial(int degr) {
        this.graad = degr;
        this.coef  = new double[degr+1];
        for (int t=0;t<degr+1;t++) {
            this.coef[t] =0;
        }
    }

    /**
     * Only coef[0] is overwritten and graad drops to 0, so any larger array keeps its old upper
     * entries, which every loop then ignores; interpolate relies on this to restart a term.
     */
    public void setConstantPolynomial(double c) {
        this.coef[0] = c;
        this.graad   = 0;
    }

    public double evaluateIn(int x) {
        double result = 0;
        double nom    = 0;
        for(int t=0;t<this.graad+1;t++) {
            nom     = Math.pow( x, t);
            result += this.coef[t]*nom;
        }

        // The sum is limited to the range -10 to 1000: a sum of 1500 returns 1000, -25 returns
        // -10, and 3.5 passes through unchanged. A NaN sum fails every test and yields 0.
        if (result < 1000 && result > - 10) {
            return result;
        } else if (result>=1000) {
            return 1000;
        } else if (result <= -10) {
            return -10;
        }
        return 0;
    }

    /**
     * Computes the same sum without clamping; bereken_veelterm samples the curve with this
     * version.
     */
    public double evaluateIn(double x) {
        double result = 0;
        double nom    = 0;
        for(int t=0;t<this.graad+1;t++) {
            nom     = Math.pow( x, t);
            result += this.coef[t]*nom;
        }
        return result;
    }

    public Polynomial timesConstant(double c) {
        Polynomial result = new Polynomial(this.graad);
        for (int t = 0; t < this.graad + 1; t++) {
            result.coef[t] = c * this.coef[t];
        }
        return result;
    }

    public Polynomial plus(Polynomial p) {  
/*        plus wordt gedefinieerd door een aanroep:
        a.plus(b) = a + b                           */
        
        int degr = Math.max(p.graad,this.graad);
        // The result starts zero-filled at the larger degree, and each operand is added only over
        // its own range. Leading zero coefficients are kept, not trimmed.
        Polynomial result = new Polynomial(degr);
        for (int t=0;t<this.graad+1;t++) {
            result.coef[t] = result.coef[t]+this.coef[t];
        }
        for (int t=0;t<p.graad+1;t++) {
            result.coef[t] = result.coef[t]+p.coef[t];
        }
        return result;
    }

    public Polynomial timesX() {

/*   Introduceer coëfficienten voor x * p(x)        */

        Polynomial result = new Polynomial(this.graad+1);
        // Coefficient t of x*p(x) is coefficient t-1 of p, so 3+2x becomes 0+3x+2x^2.
        for (int t = 1;t<this.graad+2;t++) {
            result.coef[t] = this.coef[t - 1]; 
        }
        result.coef[0] = 0;
        return result;
    }

    public Polynomial timesXminC(double c) {
//times(x - c)
        Polynomial result = this.timesX();
        // Uses (x-c)p(x) = x*p(x) - c*p(x), subtracting c*coef[t] up to the old degree. For
        // example, (1+x) times (x-2) gives x+x^2 minus 2+2x, which is -2 - x + x^2.
        for(int t=0;t<result.graad;t++) {
            result.coef[t]=result.coef[t]-c*this.coef[t];
        }
        return result;
    }

    public String toString() {
        double          hulp    = 0;
        int             teller  = 0;
        int             hulp2   = 0;
        String          sPlus   = new String("");
        String          sMin    = new String("-");
        String          result  = new String();

        // Terms run from the highest power down. Each magnitude is scaled to a mantissa in [1,10),
        // with teller as its decimal exponent, and then truncated, not rounded, to three decimals,
        // so 1234.56 prints as 1.234E3.
        for(int t=this.graad;t>0;t--) {
            hulp = Math.abs(this.coef[t]);
            teller = 0;
            if (hulp != 0) {
                while (hulp < 1) {
                    hulp = hulp * 10;
                    teller = teller - 1;
                }
                while (hulp >= 10) {
                    hulp = hulp / 10;
                    teller = teller + 1;
                }
            }
            hulp2 = (int) Math.floor(1000*hulp);
            hulp  = hulp2/1000.0;

            // Zero coefficients and magnitudes under 1E-14 are left out. The first printed term
            // gets no separator and later ones get ' + ' or ' - '; for example, coefficients 0.05,
            // 0, -3, 1250 give 1.25E3 x^3 - 3.0 x^2 + 5.0E-2.
            if (teller > -15) {
                if (this.coef[t]>0) {
                    if (teller != 0) {
                        result = result+sPlus+String.valueOf(hulp)+"E"+
                            teller+" x^"+t;
                    } else {
                        result = result+sPlus+String.valueOf(hulp)+" x^"+t;
                    }
                    sMin = " - ";
                    sPlus = " + ";
                } else if (this.coef[t]<0) {
                    if (teller!=0) {
                        result = result + sMin + String.valueOf(hulp) + "E" +
                            teller + " x^" + t;
                    } else {
                        result = result + sMin + String.valueOf(hulp) + " x^" + t;
                    }
                    sMin = " - ";
                    sPlus = " + ";
                }
            }
        }
        // The constant term is scaled the same way but has no x^ part. An all-zero polynomial
        // therefore yields an empty string.
        hulp = Math.abs(this.coef[0]);
        teller = 0;
        if (hulp != 0) {
            while (hulp < 1) {
                hulp = hulp * 10;
                teller = teller - 1;
            }
            while (hulp >= 10) {
                hulp = hulp / 10;
                teller = teller + 1;
            }
        }

        hulp2 = (int) Math.floor(1000*hulp);
        hulp  = hulp2/1000.0;
        if (teller > -15) {
            if (this.coef[0]<0) {
                if (teller != 0 ) {
                    result = result + sMin + String.valueOf( hulp) + "E" + teller;
                } else {
                    result = result + sMin + String.valueOf( hulp);
                }
            } else if (this.coef[0]>0) {
                if (teller!= 0) {
                    result = result + sPlus + String.valueOf( hulp) + "E" + teller;
                } else {
                    result = result + sPlus + String.valueOf( hulp);
                }
            }
        }

        return result;
    }
}
