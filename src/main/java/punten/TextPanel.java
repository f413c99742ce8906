package punten;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/**
 * Draws the polynomial text one character at a time, using estimated widths. It scrolls in steps
 * of 5 characters with the two buttons.
 */
public class TextPanel extends Panel {
//
//  Beeldt het het veelterm-object af.
//
//  Het panel heeft een breedte die vast ligt.
//  De tekst wordt eventueel verkort met behulp van twee knoppen.
//
//  < -                                -- zorgt dat er ruimte is voor meer tekst
//                      |
//  ---------------------------------------
//  |                                     |
//  |  -4.2E43 x^4 + 5 x^3 - 6.2E32 x^2   |
//  |                                     |
//  ---------------------------------------
//                                   |  - >
//                            dit zorgt voor meer ruimte
//

    public String     veelterm = new String( );
    Color   colv;
    int     breedte;
    Button  but1, but2;
    int     start = 0;
  
    public TextPanel( String veeltermIn, int breedteIn, Color colvIn, Button but1In, Button but2In) {
        super ();

        /** Het panel heeft de volgende variabelen:
         *      start   :   start van de te tonen string.
         *      veelterm:   text van het veeltermobject.
         *  Verder zijn er drie methoden:
         *      veranderen          : als de <- of -> ingedrukt wordt veranderen.
         *      setveelterm         : als de veelterm verandert mag worden, aanroepen.
         *      paint ( Graphics)   : tekent de tekst, en plaatst de knoppen.
         */

        veelterm        = veeltermIn;
        colv            = colvIn;
        breedte         = breedteIn;
        setBackground ( Color.white);

        but1            = but1In;
        but2            = but2In;

        but1.addActionListener( new action ( this, 0));
        but2.addActionListener( new action ( this, 1));
    }

  /**
   * A new text always starts from its first character.
   */
  public void setveelterm( String veeltermIn) {
    veelterm  = new String ( veeltermIn);
    start     = 0;
  }

  /**
   * Type 1 scrolls right and type 0 scrolls left, never past 0. There is no upper bound here; the
   * right button is disabled once the text fits.
   */
  public void veranderen( int type) {
    if ( type == 1) {
        start = start+5;
    }
    if (type == 0) {
        start = start-5;
        if (start < 0) {
            start = 0;
        }
    }
    repaint();
  }

  public void paint( Graphics g) {

    Dimension d = getSize();

    g.setColor(Color.black);
    g.drawRect(0, 0, d.width-1, d.height);
    g.setColor ( colv);
    g.setFont(new Font("Monospace", Font.PLAIN, 10));
    
    int    len  = this.veelterm.length();
    char[] karakter = new char[len];
    int    tussen = 7;
    int    pos    = 5;
    int    hoogte = 20;
    
    this.veelterm.getChars(0,len,karakter, 0);

    for ( int i = start; i < len; i++) {
        // Geschatte breedte van het karakter in pixels:
        tussen = 7;
        if ( karakter[i] == 'i' || karakter[i] == 'j' || karakter[i] == 'l' ) {
            tussen = 3;
        }
        if ( karakter[i] == 'r'  || karakter[i] == 't' ||
             karakter[i] == 'f'  || karakter[i] == '/' || karakter[i] == '1' || karakter[i] == '*' ||
             karakter[i] == '.'  || karakter[i] == '-' || karakter[i] == ')' || karakter[i] == '(' ) {
            tussen = 5;
        }
        if ( karakter[i] == 'k' ) {
            tussen = 6;
        }
        if ( karakter[i] == 'm' ) {
            tussen = 9;
        }
        if ( karakter[i] == 'w' ) {
            tussen = 11;
        }
        if ( karakter[i] == ' ' ) {
            tussen = 1;
        }
        // Digits and points keep the current height, so exponent digits following a '^' stay
        // raised at 15. Any other character brings the baseline back to 20.
        if ( karakter[i] == '.' || karakter[i] == '0' || karakter[i] == '1' ||
             karakter[i] == '2' || karakter[i] == '3' || karakter[i] == '4' ||
             karakter[i] == '5' || karakter[i] == '6' || karakter[i] == '7' ||
             karakter[i] == '8' || karakter[i] == '9') {
        } else {
            hoogte = 20;
        }
        // The '^' itself is not drawn and takes up no width; it only raises what follows.
        if (karakter[i] != '^') {
            g.drawChars(karakter, i, 1, pos, hoogte);
        }
        if (karakter[i] == '^') {
            hoogte = 15;
        } else {
            pos    = pos + tussen;
        }
    }

    setSize ( d.width, 25);

    // The right button is enabled while the drawn text, plus a margin of 10, runs past the panel
    // width.
    if ( d.width < (pos+10)) {
        but2.setEnabled( true);
    } else {
        but2.setEnabled( false);
    }

    if ( start != 0) {
        but1.setEnabled( true);
    } else {
        but1.setEnabled( false);
    }
  }
}  // end TextPanel
