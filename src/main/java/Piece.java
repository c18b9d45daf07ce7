import java.awt.Color;
import java.awt.Graphics;

/**
 * zeichnet ein Kuchenstueck, bzw. die begradigte Variante davon, in einen uebergebenen Grafik-Kontext
 * 
 */

public class Piece
{
  /**
   * Static, so every Piece shares the context last passed to any constructor. Calling drawPiece on
   * an older instance paints into that context.
   */
  private static Graphics g;                  // Grafik-Objekt, dessen Instanz beim Erzeugen einer Piece-Instanz festgelegt wird
  private double x,y;              // Koordinaten des Stuecks
  private double radius;           // Radius
  private double arcAngle;         // Winkelstueck, das vom Stueck erzeugt werden soll
  private double orientation;      // Richtung des Stuecks in Grad (0 bedeutet nach oben)
  
  private final static Color pieceColor = AppData.pieceColor;  // Farbe des Kuchenstuecks
  private final static Color edgeColor  = AppData.edgeColor;   // Farbe der Kante

  /**
   * Konstruktor: setzt alles noetige, und zeichnet dann ueber drawPiece()
   * @param pG Grafik-Context, in dem das Bild gemalt werden soll
   * @param pX X-Koordinate des Mittelpunktes
   * @param pY Y-Koordinate des Mittelpunktes
   * @param pRadius Radius des Stuecks
   * @param pArcAngle Winkelstueck
   * @param pOrientation Orientierung in Grad
   */
  public Piece (Graphics pG, double pX, double pY, int pRadius, double pArcAngle, double pOrientation)
  {
    g           = pG;
    x           = pX;
    y           = pY;
    radius      = pRadius;
    arcAngle    = pArcAngle;
    // Stored negated. Callers give degrees clockwise from up, so 90 points right. The piece spans
    // from that angle a further arcAngle clockwise.
    orientation = -pOrientation;

    drawPiece ( );
  }

  /**
   * zeichnet das Stueck, indem die einzelnen draw-Methoden aufgerufen werden
   * 
   */
  public void drawPiece ( )
  {
    // Fill first and edges after, so the fill does not cover the lines.
    drawArc( );
    drawEdges( );
  }

  /**
   * Zeichnet die Begrenzungslinien
   * 
   */
  public void drawEdges ( )
  {
    // Row 0 holds x and row 1 holds y. Column 0 is the tip; columns 1 and 2 are the outer ends of
    // the two straight edges.
    int[][] edges =
    {
      { (int)Math.round( x),
        (int)Math.round ( x - radius * Math.sin( (orientation)           /180.0*Math.PI) ),
        (int)Math.round ( x - radius * Math.sin( (orientation-arcAngle)/180.0*Math.PI) ) },
      { (int)Math.round ( y),
        (int)Math.round ( y - radius * Math.cos( (orientation)           /180.0*Math.PI) ),
        (int)Math.round ( y - radius * Math.cos( (orientation-arcAngle)/180.0*Math.PI) ) }
    };
    g.setColor ( edgeColor);
    g.drawLine ( edges [0][0], edges [1][0], edges [0][1], edges [1][1]);
    g.drawLine ( edges [0][0], edges [1][0], edges [0][2], edges [1][2]);
  }

  /**
   * Zeichnet den Bogen des Koordinatenstuecks
   * 
   */
  public void drawArc ( )
  {
    // fillArc counts degrees counterclockwise from three o'clock, so the start becomes 90 minus
    // the caller's orientation minus arcAngle. Only whole degrees are possible: 22.5 rounds to 23,
    // so the arc and the edges can differ by a degree.
    int[] koords =
    {
      (int)Math.round ( x - radius),
      (int)Math.round ( y - radius),
      (int)Math.round ( radius * 2.0),
      (int)Math.round ( radius * 2.0),
      (int)Math.round ( orientation + 90.0 - arcAngle),
      (int)Math.round ( arcAngle)
    };
    g.setColor( pieceColor);
    g.fillArc ( koords[0],koords[1],koords[2],koords[3],koords[4],koords[5] );
    g.setColor ( edgeColor);
    g.drawArc( koords[0],koords[1],koords[2],koords[3],koords[4],koords[5]);
  }
}
