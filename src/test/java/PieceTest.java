import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Testet die Zeichnung eines Kuchenstuecks
 */
public class PieceTest
{
  @Test
  public void pieceIsFilledAndEdgedWhereItPoints ()
  {
    BufferedImage img = new BufferedImage ( 200, 200, BufferedImage.TYPE_INT_RGB);
    Graphics g = img.getGraphics ();
    g.setColor ( Color.white);
    g.fillRect ( 0, 0, 200, 200);
    // Spitze bei (100, 100), Radius 90; ab 90 Grad (nach rechts) 60 Grad weiter im Uhrzeigersinn
    new Piece ( g, 100, 100, 90, 60, 90);
    g.dispose ();
    assertEquals ( AppData.pieceColor.getRGB (), img.getRGB ( 143, 125));   // mitten im Stueck
    assertEquals ( AppData.edgeColor.getRGB (), img.getRGB ( 150, 100));    // auf der waagerechten Kante
    assertEquals ( Color.white.getRGB (), img.getRGB ( 143, 75));            // gespiegelt, ausserhalb
  }
}
