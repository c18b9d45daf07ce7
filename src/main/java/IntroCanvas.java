import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

import javax.swing.JFrame;

/**
 * Zeichen-Flaeche, die beim Erzeugen ein Bild uebergeben bekommt, welches dann "von einer Seite her" eingeblendet wird<br>
 * 
 */


public class IntroCanvas extends Panel
{
  /**
   * Starts at minus the image width, just off the left edge. getXBreak gives the centered stop,
   * e.g. (640 - 300) / 2 = 170.
   */
  int xPos;                    // X-Offset des Bildes (fuer die Erzeugung des schoenen "Ins-Bild-Fliegen"-Effekts
  int yPos;                    // Y-Offset des Bildes
  Image iImg;                  // Bild, das gezeigt werden soll
  JFrame iCanvOwner;

  /**
   * Konstruktor: iCanvOwner, iImg und yPos werden entsprechend gesetzt.
   * @param pOwner uebergeordnete Klasse, dessen Infos wg. der Zeichenoperationen benötigt werden. Für diesen Canvas ist das eine Instanz von <i>Kreisflaeche</i>
   * @param pImg Bild, das gerade eingeblendet werden soll
   */
  public IntroCanvas (JFrame pOwner, Image pImg)
  {
    iCanvOwner = pOwner;
    iImg = pImg;
    // The image should be fully loaded before construction, because Image sizes read as -1 while
    // still unknown.
    xPos = -pImg.getWidth(iCanvOwner);
    // Centered vertically once, using the window height at construction.
    yPos = ( AppData.getHeight() - pImg.getHeight(pOwner) )/2;
    setBackground (Color.white);
  }

  /**
   * Uebergibt ide Position, an dem das Bild mittig positioniert aeingebettet wäre
   * @return die x-position, an dem das Bild mittig positioniert aeingebettet wäre
   */
  public int getXBreak () { return (AppData.getWidth () - iImg.getWidth (iCanvOwner))/2; }
  
  /**
   * Getter für <i>xPos</i>
   * @return Aktuelle Verschiebung des Bildes
   */
  public int getXPos ()
  {
    return xPos;
  }

  /**
   * Setter für <i>xPos</i>. Setzt <i>xPos</i> auf den übergebenen Wert und zeigt das Bild neu an.
   * @param pX Neue Verschiebung des Bildes
   */
  public void setXPos (int pX)
  {
    xPos = pX;
    update ();
  }
  
  /**
   * Zeichnet das Bild an der korrekten Stelle
   * @param g Grafik-Objekt fuer die Darstellung
   */
  public void paint (Graphics g)
  {
    g.drawImage ( iImg, xPos, yPos, this);
  }

  /**
   * Zeichnet Bild ueber die paint()-Methode neu
   */
  public void update ()
  {
    // Draws at once on the calling thread instead of queuing a repaint, so each setXPos step shows
    // immediately. AWT's update clears the background before painting.
    Graphics g = getGraphics ();
    update ( g);
    g.dispose ();
  }
}
