import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;

/**
 * enthält alle Daten-Variablen für das ganze Programm<br>
 * 
 */

public class AppData
{
  /**
   * getCourtWidth and getCakeCenter subtract this from the window width, so the cake is centered
   * in the drawing court, not in the whole window.
   */
  private final static int infoWidth = 100;

  private static Dimension dim = new Dimension( 640, 480);   // Fenstergroesse fuer die Zeichenflaeche, incl. Fensterrand
  /**
   * Computed once from the starting height: 480 / 4 = 120. setDim and reset recompute it. The cake
   * center is then ((640 - 100) / 2, 120 + 20) = (270, 140).
   */
  private static int       cakeRadius = dim.height / 4;      // Radius fuer den Kuchen, ausgehend von der Fenster-Hoehe

  private static int     numPieces = 16;                     // Anzahl der Stuecke, aus denen der Kuchen bestehen soll
  
  /**
   * Stays null until setScreenSize runs, and getFramePos dereferences it.
   */
  private static Dimension screenSize;

  public final static Color pieceColor  = new Color(165,188,211);
  public final static Color edgeColor   = Color.black;
  public final static Color fgColor     = new Color( 70, 86,103);
  public final static Color bgColor     = new Color(189,208,227);

  public final static Font  infoFont    = new Font( "Monospaced", Font.BOLD, 36);

  /**
   * Setzt die Klassen-Variablen auf ihren Starts-Wert zurück
   */
  public static void reset () {
    // Replaces the Dimension object, so a reference taken earlier from getDimension keeps the old
    // size. This must come before the radius line, which reads the new height.
    dim = new Dimension(640,480);
    cakeRadius = getHeight ()/4;
    numPieces = 16;
  }
  
  /**
   * Ermittelt die Gesamt-Höhe
   * @return Gesamt-Höhe des Fensters, incl. Fensterrand etc.
   */
  public static int getHeight () { return dim.height; }
  
  /**
   * Ermittelt die Gesamt-Breite
   * @return Gesamt-Breite des Fensters, incl. Fensterrand etc.
   */
  public static int getWidth ()  { return dim.width;  }

  /**
   * Ermittelt die Breite der Zeichen-Fläche 
   * @return jenige Breite, welche fuer die Zeichen-Flaeche, abzueglich der Infobereichs-Breite, zur Verfügung steht
   */
  public static int getCourtWidth ()  { return getWidth() - getInfoWidth(); }   

  /**
   * Ermittelt die Infobereichs-Breite
   * @return Breite des Infobereichs
   */
  public static int getInfoWidth () { return infoWidth; }
  
  /**
   * Ermittelt das Fenstermaß
   * @return Dimension einer Fensters (Breite mal Hoehe)
   */
   public static Dimension getDimension () { return dim; }

  /**
   * Ermittelt die Fenster-Koordinaten
   * @return Punkt mit den Startkoordinaten des Fensters (linke obere Ecke)
   */
  public static Point getFramePos()
  {
    // Centers the window on the screen; a 1024x768 screen and a 640x480 window give (192, 144).
    // Math.abs turns a window larger than the screen into a positive offset of half the overhang.
    return new Point ( Math.abs ( (screenSize.width  - getWidth ( ))/2),
                       Math.abs ( (screenSize.height - getHeight( ))/2));
    
  }

  /**
   * Setzt die Anzahl der Kuchenstuecke auf den uebergebenen Wert
   * @param pNum neue Anzahl der Kuchenstuecke
   */
  public static void setNumPieces (int pNum) { numPieces = pNum; }

  /**
   * Ermittelt die Anzahl der Kuchenstuecke
   * @return Anzahl der Kuchenstuecke
   */
  public static int getNumPieces ()          { return numPieces; }

  /**
   * Ermittelt Mittelpunkt des Kuchens
   * @return Mittelpunkt des Kuchens (fest)
   */
  public static Point getCakeCenter ()       { return new Point ( (dim.width - getInfoWidth()) / 2, getCakeRadius() + 20); }

  /**
   * Ermittelt Radius des Kuchens
   * @return Radius des Kuchens
   */
  public static int getCakeRadius ()         { return cakeRadius; }
  
  /**
   * Setzt Fenster-Dimension auf die uebergebenen Groessen
   * @param pWidth Breite des Fensters
   * @param pHeight Hoehe des Fensters
   */
  public static void setDim (int pWidth, int pHeight)
  {
    // Resizes the shared Dimension in place, unlike reset. Only the height drives the radius.
    dim.setSize (pWidth, pHeight);
    cakeRadius = pHeight/4;
  }

  /**
   * Übergibt die Bildschirm-Breite und -Höhe
   * @param pDim aktuelle Größe des (Haupt-)Bildschirms
   */
  public static void setScreenSize (Dimension pDim) { screenSize = pDim; }
}
