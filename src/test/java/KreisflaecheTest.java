/*
 * Tests the running program through the real window that main() creates. Setup starts the program,
 * waits for the event queue and the window to settle, then finds the frame. Each test works on the
 * event dispatch thread where it touches Swing. Tests read pixel colours from drawCanvas, painted
 * into an image, or read labels and sizes. AppData is shared static state, so it is reset after
 * each test.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.AdjustmentEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Testet die Aufgaben des Programms am echten Fenster, so wie main() es erzeugt (braucht ein X-Display)
 */
public class KreisflaecheTest
{
  Kreisflaeche frame;

  @Before
  public void start () throws Exception
  {
    Kreisflaeche.main ( new String [0]);
    // The empty task runs only after the events that main() queued, so the window exists before
    // the search below.
    SwingUtilities.invokeAndWait ( () -> { });
    new Robot ().waitForIdle ();
    // Frames disposed by earlier tests are still listed but no longer displayable, so only the
    // live window is picked.
    for ( Frame f : Frame.getFrames ())
      if ( f instanceof Kreisflaeche && f.isDisplayable ())
        frame = (Kreisflaeche) f;
  }

  @After
  public void stop () throws Exception
  {
    SwingUtilities.invokeAndWait ( () -> frame.dispose ());
    // The scrollbar and resize tests change AppData, so the next test would otherwise start with
    // their values.
    AppData.reset ();
  }

  /** Malt die aktuelle Zeichenflaeche in ein Bild */
  BufferedImage painting () throws Exception
  {
    // The image covers only the court width and window height, the area that drawCanvas paints.
    BufferedImage img = new BufferedImage ( AppData.getCourtWidth (), AppData.getHeight (), BufferedImage.TYPE_INT_RGB);
    SwingUtilities.invokeAndWait ( () -> {
      Graphics g = img.getGraphics ();
      frame.drawCanvas.paint ( g);
      g.dispose ();
    });
    return img;
  }

  static boolean isColor ( BufferedImage img, int x, int y, Color c)
  {
    // Only the low 24 bits are compared, so alpha differences between the image pixel and the
    // Color do not matter.
    return (img.getRGB ( x, y) & 0xffffff) == (c.getRGB () & 0xffffff);
  }

  /** Zaehlt die gefuellten Stuecke auf einem Kreis um den Kuchenmittelpunkt (2x2-Raster, damit keine Kante durchschluepft) */
  static int countPieces ( BufferedImage img)
  {
    // Sampling at 0.6 of the radius keeps the circle inside the cake and away from its outer
    // border.
    Point c = AppData.getCakeCenter ();
    double r = AppData.getCakeRadius () * 0.6;
    int pieces = 0;
    boolean inPiece = false;
    for ( int i = 0; i < 3600; i++) {
      // The 3600 steps each advance a tenth of a degree over a full turn; the start offset pi/n is
      // half of one 360/n degree slice, e.g. 11.25 degrees for 16 pieces.
      double a = Math.PI / AppData.getNumPieces () + i / 1800.0 * Math.PI;   // beginnt mitten in einem Stueck
      int x = (int) (c.x + r * Math.sin ( a)), y = (int) (c.y - r * Math.cos ( a));
      // A sample counts as piece only if it has the piece colour and none of its right, lower and
      // diagonal neighbours is an edge pixel.
      boolean piece = isColor ( img, x, y, AppData.pieceColor) && !isColor ( img, x+1, y, AppData.edgeColor)
                   && !isColor ( img, x, y+1, AppData.edgeColor) && !isColor ( img, x+1, y+1, AppData.edgeColor);
      // Entries into a piece are counted, but not at i = 0, because the circle starts inside one;
      // that piece is counted when the circle wraps back into it, so n pieces give exactly n.
      if ( piece && !inPiece && i > 0)
        pieces++;
      inPiece = piece;
    }
    return pieces;
  }

  @Test
  public void startShowsCakeAndStraightenedPieces () throws Exception
  {
    assertTrue ( frame.isVisible ());
    assertEquals ( "Kreisflaeche", frame.getTitle ());
    assertEquals ( 640, frame.getWidth ());
    assertEquals ( 480, frame.getHeight ());
    assertEquals ( AppData.getFramePos (), frame.getLocation ());
    assertEquals ( "16", frame.infoLabel.getText ());

    BufferedImage img = painting ();
    Point c = AppData.getCakeCenter ();
    int r = AppData.getCakeRadius ();
    assertTrue ( isColor ( img, c.x + r/8, c.y - r/2, AppData.pieceColor));   // im Kuchen
    int inRow = 0;
    for ( int x = c.x - r/2; x < c.x + r/2; x++)                            // mitten durch die Reihe
      if ( isColor ( img, x, c.y + 2*r - 40, AppData.pieceColor))
        inRow++;
    assertTrue ( inRow > r/2);
    assertEquals ( 16, countPieces ( img));
  }

  @Test
  public void introSlidesToCentreThenShowsApplet () throws Exception
  {
    assertTrue ( frame.imgLoaded);
    // The intro is expected to have stopped exactly at its break position.
    assertEquals ( frame.intro.getXBreak (), frame.intro.getXPos ());
    assertFalse ( frame.intro.isVisible ());
    assertTrue ( frame.framePanel.isVisible ());
  }

  @Test
  public void scrollbarSetsNumberOfPieces () throws Exception
  {
    SwingUtilities.invokeAndWait ( () -> {
      frame.scrlPieces.setValue ( 5);
      // The adjustment event is dispatched explicitly so that the frame's listener runs with value
      // 5, which is expected to give 10 pieces.
      frame.scrlPieces.dispatchEvent ( new AdjustmentEvent ( frame.scrlPieces, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                                                             AdjustmentEvent.TRACK, 5));
    });
    assertEquals ( 10, AppData.getNumPieces ());
    assertEquals ( "10", frame.infoLabel.getText ());
    assertEquals ( 10, countPieces ( painting ()));
  }

  /** Setzt die Fenstergroesse und wartet, bis das Fenster die erwartete Groesse hat */
  void resizeTo ( int w, int h, int expW, int expH) throws Exception
  {
    SwingUtilities.invokeAndWait ( () -> frame.setSize ( w, h));
    // Resizing is handled asynchronously, so this polls up to 50 times 100 ms until both the frame
    // and AppData report the expected size.
    for ( int i = 0; i < 50 && !( frame.getWidth () == expW && frame.getHeight () == expH && AppData.getWidth () == expW
                                  && AppData.getHeight () == expH); i++)
      Thread.sleep ( 100);
    new Robot ().waitForIdle ();
  }

  @Test
  public void resizeRebuildsDrawingAndKeepsMinimum () throws Exception
  {
    DrawCanvas old = frame.drawCanvas;
    resizeTo ( 800, 600, 800, 600);
    // At 800x600 the court is 700 wide, the radius 150 and the centre (350, 170), and a new
    // 700x600 canvas replaces the old one.
    assertEquals ( 700, AppData.getCourtWidth ());
    assertEquals ( 150, AppData.getCakeRadius ());
    assertEquals ( new Point ( 350, 170), AppData.getCakeCenter ());
    assertNotSame ( old, frame.drawCanvas);
    assertEquals ( 700, frame.drawCanvas.getWidth ());
    assertEquals ( 600, frame.drawCanvas.getHeight ());

    // A request below 640x480 is expected to be pushed back to the minimum, with the start radius
    // of 120.
    resizeTo ( 500, 300, 640, 480);
    assertEquals ( 640, frame.getWidth ());
    assertEquals ( 480, frame.getHeight ());
    assertEquals ( 120, AppData.getCakeRadius ());
  }

  @Test
  public void closeEmptiesAndHidesFrame () throws Exception
  {
    // Nur die angemeldeten Listener, nicht processWindowEvent: sonst beendet EXIT_ON_CLOSE die Test-VM
    SwingUtilities.invokeAndWait ( () -> {
      // Each registered listener gets the closing event directly on the event dispatch thread.
      for ( WindowListener l : frame.getWindowListeners ())
        l.windowClosing ( new WindowEvent ( frame, WindowEvent.WINDOW_CLOSING));
    });
    assertFalse ( frame.isVisible ());
    // Closing is expected to hide the frame and remove all of its components.
    assertEquals ( 0, frame.getComponentCount ());
    assertEquals ( JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation ());
  }
}
