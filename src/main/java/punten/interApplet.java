/*
 * Runs the interpolation window. It holds up to 50 points, builds the Lagrange polynomial through
 * them and samples it at 500 x values across the current interval for plotting. Every change,
 * whether a clicked, typed, moved, replaced or cleared point or new bounds, ends in
 * bereken_en_teken, which stores the bounds, recomputes the polynomial and its text, and pushes
 * both to textPanel and interCalc. Mouse and menu listeners call back into the public methods
 * here. puntenwijzigen and sluiten record that an IntPunten or a FunktieFrame has been opened, and
 * they block mouse input, menu items or window closing.
 */
package punten;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.WindowEvent;

public class interApplet extends Frame { //   Frame wordt gebruikt, geen Applet.

/*  Het Frame heeft als eigenschappen:
        
    Main      : maakt een frame aan, en zet die zichtbaar,
    processWindowEvent    : sluit het frame, als het frame sluiten wordt
                    aangevraagd.
    muisacties  : worden doorgegeven aan mouseListener en mouseMotion.
    menuacties  : worden doorgegeven aan itemListener.
    naar_punten : opent IntPunten om de punten te wijzigen.
    velden      : de interpolatiepunten en de veelterm worden hier
                    opgeslagen.     
    CONSTRUCTOR : maakt het frame aan, en stelt de paneeltjes op.
*/

    final int          aantal= 500;
    /**
     * Capacity of punten; points added beyond it are dropped.
     */
    final int          maxpunt = 50;
    /**
     * Count of valid samples in veelterm: aantal once there are at least two points, otherwise 0.
     */
    int                aantal_tek = aantal;
    PlotPoints[]       veelterm = new PlotPoints[aantal];
    /**
     * Only the first aantal_punten entries are live. The remaining entries keep their initial zero
     * objects or earlier values.
     */
    public PlotPoints[] punten = new PlotPoints[maxpunt];
    InterCalc   interCalc;
    InterPanel  interPanel;
    public Polynomial   poly;
    IntPunten   intPunten;
    int breedte, hoogte;
    /**
     * When true, the next mouse release ends a drag instead of adding a point; mouseListener
     * clears it on every release.
     */
    public boolean     verplaatsen = false;
    
    double startx       = -3;   // Minimum van het interval:
    double endx         = 3;    // Maximum
    double starty       = -2;
    double endy         = 2;
    String str1         = new String( "-3.0");
    String str2         = new String( "3.0");
    String str3         = new String( "-2.0");
    String str4         = new String( "2.0");
    public int         aantal_punten = 0; // lege lijst

    String      veeltermText = new String( " ");
    /**
     * Index of the point being dragged, or -1 when the last press found no point near it; set by
     * start_verplaatsen.
     */
    int  plaatspunt = 0;

    TextPanel   textPanel;
    FunktieFrame        funktieframe;
    /**
     * Set by naar_punten. While true, mouse presses and releases are ignored and the close box
     * does nothing.
     */
    boolean     puntenwijzigen;

    /**
     * Set false by openen. While false, the window cannot be closed and veranderen leaves the
     * Venster menu alone.
     */
    boolean     sluiten;
    
    Menu        menu;
    MenuItem    menuItem;

    Menu        menuPunten;
    MenuItem    menuReset;
    MenuItem    menuWijzig;
    MenuItem    menuInterval;

    MenuBar     menuBar;
   
    public static void main ( String[] arg) {
        // gewoon een frame tekenen:
        interApplet ia = new interApplet();
        ia.setVisible( true);
    }
    
    public interApplet() {
        // Required so that processWindowEvent receives window events even though no WindowListener
        // is added.
        enableEvents( AWTEvent.WINDOW_EVENT_MASK);
        setBackground(Color.lightGray);
        setLayout( new BorderLayout());
        puntenwijzigen = false;
        sluiten = true;

            // Initialiseer de punten
            for (int i = 0; i < aantal; i++) {
                // The arrays are filled up front so that bereken_veelterm and verplaats_punt can
                // write x and y into objects that already exist.
                veelterm[i] = new PlotPoints();
            };
            for (int i = 0; i < maxpunt; i++) {
                punten[i]   = new PlotPoints();
            }

        // interCalc and textPanel must exist before the bereken_en_teken call below, because that
        // call uses both.
        interCalc  = new InterCalc( startx, endx, starty, endy);
        interCalc.addMouseListener( new mouseListener( this));
        interCalc.addMouseMotionListener ( new mouseMotion( this));

        interPanel = new InterPanel( this);

            Button b1, b2;
            b1    = new Button( "<-");
            b2    = new Button( "->");

            b1.setEnabled(false);
            b2.setEnabled(false);

        // breedte is still 0 here, since nothing has assigned it yet.
        textPanel  = new TextPanel ( veeltermText, breedte, Color.blue, b1, b2);
        // teken de veelterm:
        bereken_en_teken( startx, endx, starty, endy);

        Panel panelNorth = new Panel ();
            panelNorth.setLayout( new BorderLayout());

            panelNorth.add( "East", b2);
            panelNorth.add( "West", b1);
            panelNorth.add( "Center", textPanel);

        Panel panelSouth = new Panel();
        panelSouth.setSize( 360, 60);
        // With a null layout, interPanel keeps the fixed 360 by 60 size set on it.
        panelSouth.setLayout( null);
        interPanel.setSize( 360, 60);
        panelSouth.add( interPanel);
        add ( "North", panelNorth);
        add ( "Center", interCalc);
        add ( "South", panelSouth);


        // Meuk voor de menubalk.

        this.menu       = new Menu ( "Venster");
        menuItem = new MenuItem( "Sluiten");
        // The number given to itemListener selects the action: 0 closes, 1 calls reset, 2
        // naar_punten and 4 openen.
        menuItem.addActionListener( new itemListener( this, 0));
        menu.add( menuItem);

        menuPunten  = new Menu ( "Wijzigen");
        menuReset = new MenuItem ( "Punten wissen");
        menuReset.addActionListener( new itemListener( this, 1));
        menuPunten.add( menuReset);
        menuWijzig = new MenuItem ( "Punten wijzigen");
        menuWijzig.addActionListener( new itemListener( this, 2));
        menuPunten.add( menuWijzig);
        menuInterval = new MenuItem( "Intervallen wijzigen");
        menuInterval.addActionListener( new itemListener( this, 4));
        menuPunten.add( menuInterval);

        menuBar = new MenuBar();
        menuBar.add( menu);
        menuBar.add( menuPunten);

        setMenuBar( menuBar);

        setLocation ( 0, 0);
        setSize     ( 530, 450);
        setTitle    ( "Interpolatie");
    }  // end CONSTRUCTOR

  public void bereken_veelterm() {
    double stap;
    //Bereken veelterm op zo'n 500 punten.
    aantal_tek = aantal;
    // The step spreads aantal samples over the closed interval, so sample 0 is startx and sample
    // 499 is endx; for -3 to 3 the step is 6/499, about 0.012.
    stap       = (endx - startx) / (aantal_tek - 1);
    // With fewer than two points no polynomial is built: aantal_tek becomes 0, and poly and
    // veeltermText keep their previous values.
    if ( aantal_punten > 1) {
        poly        = this.interpolate();
        veeltermText = poly.toString();
        for(int i = 0; i < aantal_tek; i++) {
            veelterm[i].x = startx + i * stap;
            veelterm[i].y = poly.evaluateIn( veelterm[i].x);
        }
    } else {
        aantal_tek = 0;
    }
  }

  public void nieuw_punt( int x, int y) {
    // punt plaatsen op de aangeklikte plek:
    double punt  = Math.floor( interCalc.pc.coordToX(x)*100000)/100000;
    double waarde= Math.floor( interCalc.pc.coordToY(y)*100000)/100000;

    boolean nieuw = true;
    // A point with an x already stored is refused, because interpolate divides by differences
    // between x values.
    for ( int i = 0; i < aantal_punten; i++) {
      if ( this.punten[i].x == punt) {
          nieuw = false;
          break;
      }
    }
    // Beyond maxpunt points a new point is ignored, since the array holds no more.
    if ( nieuw && aantal_punten < maxpunt) {
      punten[aantal_punten] = new PlotPoints ( punt, waarde);
      aantal_punten++;
      bereken_en_teken( startx, endx, starty, endy);
    }
  }
  
    public void bewaren( String str1In, String str2In, String str3In, String str4In) {
    /* Onthoudt de vorige instellingen */
        str1 = str1In;
        str2 = str2In;
        str3 = str3In;
        str4 = str4In;
    }

    public void verplaats_punt( int x, int y) {
    // verplaatst punt:
        if ( plaatspunt >= 0) {
            double punt  = Math.floor( interCalc.pc.coordToX(x)*100000)/100000;
            double waarde= Math.floor( interCalc.pc.coordToY(y)*100000)/100000;

            // Onto the x of another point the point stays, as nieuw_punt ignores such an x.
            for ( int i = 0; i < aantal_punten; i++) {
                if ( i != plaatspunt && this.punten[i].x == punt) {
                    return;
                }
            }
            punten[plaatspunt].x = punt;
            punten[plaatspunt].y = waarde;
            bereken_en_teken( startx, endx, starty, endy);
        }
    }

  public void start_verplaatsen( int x, int y) {
    // kijkt of dit een verplaatsen van een punt is:
    plaatspunt = -1;
    for ( int i = 0; i < aantal_punten; i++) {
      // The first point whose entry in interCalc.plotpunten lies within 3 pixels of the pressed x,
      // on either side, is chosen; y is not compared.
      if ( Math.abs(interCalc.plotpunten[i]-x) < 4) {
          plaatspunt = i;
          break;
      }
    }
  }

  /**
   * Follows the same rules as nieuw_punt but uses the exact coordinates without truncation, so x
   * must differ exactly from every stored x.
   */
  public void nieuw_punt_double( double x, double y) {
    // punt plaatsen uit de ingevulde coordinaten:
    boolean nieuw = true;
    for ( int i = 0; i < aantal_punten; i++) {
      if ( this.punten[i].x == x) {
          nieuw = false;
          break;
      }
    }
    if ( nieuw && aantal_punten < maxpunt) {
      punten[aantal_punten] = new PlotPoints ( x, y);
      aantal_punten++;
      bereken_en_teken( startx, endx, starty, endy);
    }
  }

    public void nieuwe_punten( int aantal_puntenIn, PlotPoints[] puntenIn) {
    // Uit intPunten komen de nieuwe punten:
        aantal_punten   = aantal_puntenIn;
        // Each point is copied, so later changes to the caller's array do not reach punten.
        // aantal_puntenIn must not exceed maxpunt.
        for ( int i = 0; i < aantal_punten; i++) {
            punten[i]   = new PlotPoints ( puntenIn[i]);
        }
        bereken_en_teken( startx, endx, starty, endy);
    }

    public void bereken_en_teken ( double startxIn, double endxIn, double startyIn, double endyIn) {

        // The bounds are stored first because bereken_veelterm reads startx and endx.
        startx = startxIn;
        endx   = endxIn;
        starty = startyIn;
        endy   = endyIn;

        bereken_veelterm();
        textPanel.setveelterm( veeltermText);
        textPanel.repaint();
        // interCalc gets the shared arrays together with the counts that say how many entries of
        // each are valid.
        interCalc.set( veelterm, punten, Color.blue, aantal_tek, aantal_punten,
                       startx, endx, starty, endy);
        interCalc.repaint();
    }

    public void reset() {
    // punten-array wordt leeg gemaakt
        aantal_punten   = 0;
        // With zero points bereken_veelterm leaves veeltermText unchanged, so the text is cleared
        // separately afterwards.
        bereken_en_teken( startx, endx, starty, endy);
        veeltermText    = new String ( " ");
        textPanel.setveelterm( veeltermText);
        textPanel.repaint();
    }

    public void naar_punten() {
        puntenwijzigen  = true;
        // IntPunten receives the current count and the punten array itself. veranderen(false) then
        // disables the menu items and the add button.
        intPunten       = new IntPunten( this, aantal_punten, punten);
        veranderen( false);
    }

    public void veranderen( boolean zichtbaar) {
        // veranderen van het invullen van punten.
        if ( sluiten) {
            // The Venster menu is toggled only while sluiten is true, so after openen it stays
            // disabled.
            this.menu.setEnabled    ( zichtbaar);
        }
        this.menuReset.setEnabled   ( zichtbaar);
        this.menuWijzig.setEnabled  ( zichtbaar);
        interPanel.bijvoegen.setEnabled( zichtbaar);
    }

    public void wijzigen( double startxIn, double endxIn, double startyIn, double endyIn) {
    // intervallen worden gewijzigd:
        bereken_en_teken( startxIn, endxIn, startyIn, endyIn);
    }

    public void openen() {
    // openen van FunktieFrame
        funktieframe = new FunktieFrame( startx, endx, starty, endy, this);
        funktieframe.setVisible( true);
        // Opening a FunktieFrame disables the Venster menu and the interval item. Clearing sluiten
        // also makes the close box do nothing.
        this.menu.setEnabled( false);
        this.menuInterval.setEnabled( false);
        sluiten = false;
    }

    public Polynomial interpolate() {
        // Een Lagrange-interpolatie van 'punten'-punten.
        Polynomial result = new Polynomial ( aantal_punten-1);
        Polynomial lagrangePoly = new Polynomial ( 0);
        for (int t=0;t<aantal_punten;t++) {
            // bereken de t-de deel-lagrange-interpolatiepolynomiaal:
            lagrangePoly.setConstantPolynomial(1);
            for (int s=0;s<aantal_punten;s++) {
                if (t!=s) {
                    lagrangePoly=lagrangePoly.timesXminC(punten[s].x);
                    lagrangePoly=lagrangePoly.timesConstant(Math.pow((punten[t].x-punten[s].x),-1));
                }
            }
            result=result.plus(lagrangePoly.timesConstant(punten[t].y));
        }
        return result;
    }

    protected void processWindowEvent( WindowEvent e) {
    // super runs first so that any registered window listeners still see every event.
    super.processWindowEvent( e);

    // The window closes only while neither naar_punten nor openen has been called; otherwise the
    // close request is ignored.
    if (( e.getID() == WindowEvent.WINDOW_CLOSING)&& (! puntenwijzigen)&&
        sluiten) {
        setVisible(false);
        dispose();
    }
  } // end processWindowEvent
}
