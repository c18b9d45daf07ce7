import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

/**
 * Zeichenflaeche, auf der der Kuchen, seine Stuecke und seine Verwandte dargestellt werden.
 * Die Darstellung wird aufgebaut und erfolgt auf einem offscreen-Bild.
 * Dann wird das Bild im Paint-Vorgang auf bildschirm gezeichnet.
 * 
 */

public class DrawCanvas extends Canvas
{
  /**
   * Stuecke des Kuchens als Array
   */
  Piece [] cakePieces;
  /**
   * So sehen die Verwandten aus: alle Stuecke des Kuchens begradigt, aber noch nicht hintereinander gesetzt.
   */
  Piece [] parallPieces;   // begradigte Stuecke: unsortierte Verwandte
  
  /**
   * Refreshed from AppData on every paint.
   */
  int     numPieces;       // Aktuelle Anzahl der Stuecke
  
  int     cakeRadius;      // Radius des Kuchens
  int     width, height;   // Breite und Hoehe der Zeichenflaeche
  Point   cakeCenter;      // Mittelpunkt des Kuchens
  
  private Image    offscreenImg;    // Bild fuer offscreen-Darstellung
  /**
   * Static, so every DrawCanvas shares it. The first paint of each new canvas rebinds it to that
   * canvas's own image.
   */
  private static Graphics offscreenG;       // Grafik-Objekt fuer offscreen-Bild

  /**
   * Initialisiert die Variablen und die Groesse der Zeichenflaeche
   */
  public void initCanvas()
  {
    width = AppData.getCourtWidth ();     // Zeichenflaeche abzueglich des Infobereichs
    height = AppData.getHeight ();        // ganze Höhe der Zeichenflaeche
    
    cakeCenter = AppData.getCakeCenter ();
    cakeRadius = AppData.getCakeRadius ();
    
    setSize ( width, height);
    doLayout ();
    if ( !isVisible())
      setVisible ( true);
  }

  /**
   * Initialisiert den Kuchen, bzw. seine Stuecke.
   * <br>
   * Hier wird auch das Offscreen-Image von den Kuchen-Stuecken bemalt, aber nicht auf den Bildschirm gezeichnet.
   */
  private void initCake ()
  {
    // The scrollbar only yields even counts from 4 to 100. A count of zero would make the angle
    // below infinite rather than throw.
    numPieces = AppData.getNumPieces ();   // anzahl der Stuecke

    double  pieceArcAngle = 360.0 / numPieces;        // Winkelstueck des Kuchenstuecks
    
    // Verschiebung in die verschiedenen Richtungen, wg. der Stuecke, die hintereinander gesetzt werden, damit keine Luecken
    // zwischen den Stuecken der begradigten Verwandten entstehen:
    double shiftX = cakeRadius*Math.sin( pieceArcAngle/360.0*Math.PI);   
    // The argument is half the piece angle in radians. For 16 pieces and radius 120, shiftX = 120
    // sin 11.25° ≈ 23.4 (half a chord) and shiftY ≈ 117.7 (center to chord).
    double shiftY = cakeRadius*Math.cos( pieceArcAngle/360.0*Math.PI);   
    
    // Centers a row of (n + 1) half-chords under the cake. With the numbers above this gives (95,
    // 282); each term is truncated separately.
    Point parallStart = new Point(  cakeCenter.x - (int)( shiftX*(numPieces+1)/2.0)+(int)shiftX,
                                    cakeCenter.y + (2*cakeRadius) - (int)(shiftY/2.0) - 40);

    // The whole image is rebuilt on each paint, so clearing first removes the pieces of a previous
    // count.
    offscreenG.setColor (Color.white);
    offscreenG.fillRect (0,0,width,height);
    
    cakePieces = new Piece [numPieces];   // Array fuer alle Kuchen-Stuecke
    parallPieces = new Piece [numPieces]; // Array fuer alle begradigten Kuchen-Stuecke (Verwandte)
    for (int i=0; i<numPieces; i++) {
      // Piece draws in its constructor, so offscreenG must already be bound. The arrays only keep
      // the instances.
      cakePieces [i] = new Piece ( offscreenG, cakeCenter.x, cakeCenter.y, cakeRadius, pieceArcAngle, (i*pieceArcAngle));
      
      // Even pieces point up and odd ones point down; subtracting half the angle centers each on
      // the vertical. An up piece lowered by shiftY has its chord at parallStart.y, where the down
      // pieces have their tips, so neighbors share edges.
      double parallOr = ( (i%2==0) ? 0 : 180) - (pieceArcAngle/2.0);
      parallPieces [i] = new Piece ( offscreenG, parallStart.x + (i*shiftX), parallStart.y + ( (i%2==0) ? shiftY : 0), cakeRadius,
                                     pieceArcAngle, parallOr);
    }
  }

  /**
   * Hier wird die Darstellung erzeugt.
   * @param g Grafik-Objekt, das nun mit Hilfe der Piece()-Instanzen eingefaerbt werden soll
   */
  public void paint (Graphics g)
  {
    // createImage needs a displayable canvas, so the image is made at first paint, at the size
    // fixed by initCanvas.
    if (offscreenImg == null) {
      offscreenImg = createImage ( width, height);
      if ( offscreenG != null)
        offscreenG.dispose ();
      offscreenG = offscreenImg.getGraphics ();
      initCake ();
    } else
      initCake ();
    g.drawImage ( offscreenImg, 0, 0, this);
  }

  /**
   * Zeichnet Darstellung auf bildschirm neu
   */
  public void update()
  {
    // This does not override update(Graphics); it only queues a repaint.
    repaint();
  }
}
