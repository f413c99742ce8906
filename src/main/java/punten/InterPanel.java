/*
 * Builds a one-row input strip where x and y coordinates are typed; pressing the bijvoegen button
 * adds that point to the owning interApplet. The button's butListener calls butAction. butAction
 * replaces each PI in both fields by the digits of Math.PI, builds a Parser from the text and
 * takes doFun(0) as the coordinate. It then hands the pair to nieuw_punt_double.
 */
package punten;

import java.awt.Button;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import parser.Parser;

public class InterPanel extends Panel {

    /**
     * Both fields are read fresh on every click of the button, so nothing typed is kept between
     * clicks.
     */
    TextField       cox, coy;
    public Button   bijvoegen;
    /**
     * Receives the finished point. It is set once in the constructor.
     */
    interApplet     applet;

    public InterPanel( interApplet appletIn) {
        super ();
        applet = appletIn;

        Label lab2 = new Label( "x: ");
        Label lab3 = new Label( "y: ");
        Label lab1 = new Label( "Nieuw punt ");

        cox = new TextField( 5);
        cox.setEditable( true);
        coy = new TextField( 5);
        coy.setEditable( true);

        bijvoegen    = new Button ( "bijvoegen");
        // butListener casts its argument back to InterPanel, so this panel itself must be the one
        // passed.
        bijvoegen.addActionListener( new butListener( this));

        GridBagLayout grid   = new GridBagLayout();
        setLayout( grid);
        // One row of six grid columns, 0 to 5: caption, x label, x field, y label, y field,
        // button. The left insets of 5 and 10 leave gaps before the y label and the button.
        add( lab1, new GridBagConstraints( 0, 0, 1, 1, 0, 0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets( 0, 0, 0, 0), 0, 0));
        add( lab2, new GridBagConstraints( 1, 0, 1, 1, 0, 0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets( 0, 0, 0, 0), 0, 0));

        add( cox, new GridBagConstraints( 2, 0, 1, 1, 0, 0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets( 0, 0, 0, 0), 0, 0));

        add( lab3, new GridBagConstraints( 3, 0, 1, 1, 0, 0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets( 0, 5, 0, 0), 0, 0));

        add( coy, new GridBagConstraints( 4, 0, 1, 1, 0, 0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets( 0, 0, 0, 0), 0, 0));

        add( bijvoegen, new GridBagConstraints( 5, 0, 1, 1, 0, 0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets( 0, 10, 0, 0), 0, 0));

        setSize( 300, 100);
        setBackground ( Color.lightGray);
    }


    public void butAction ( ) {
        String          hulp;
        int             pos;
        double          start, end;

        // De x-coordinaat uitrekenen:
        hulp = cox.getText().trim();
        // The match is case-sensitive, so only upper-case PI is replaced; for example 2*PI becomes
        // 2*3.141592653589793. The loop ends because the inserted digits contain no PI.
        pos  = hulp.indexOf("PI");
        while ( pos > -1) {
            hulp =  hulp.substring (0, pos) + String.valueOf(Math.PI)
                    +hulp.substring (pos+2);
            pos  = hulp.indexOf("PI");
        }
        Parser p = new Parser ( hulp);
        // doFun is called with 0, and its result is used as the x coordinate.
        start = p.doFun(0);

        // de y-coordinaat uitrekenen:
        hulp = coy.getText().trim();
        pos  = hulp.indexOf("PI");
        while ( pos > -1) {
            hulp =  hulp.substring (0, pos) +String.valueOf(Math.PI)+
                    hulp.substring (pos+2);
            pos  = hulp.indexOf("PI");
        }
        p = new Parser ( hulp);
        end = p.doFun( 0);

        // nieuw_punt_double refuses an x already stored and any point past maxpunt, so this call
        // may add nothing.
        applet.nieuw_punt_double(start, end);
    }
}
