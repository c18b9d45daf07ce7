import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.Toolkit;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Diese Datei enthaelt die HauptKlasse, welche eine Application-Umgebung mit den noetigen Listenern und Adaptern erzeugt.<br>
 * Danach wird der Kuchen, bestehend aus Kuchen-Stuecken und deren Verwandten, gezeichnet.
 * Ueber einen Scrollbar kann die Anzahl der Kuchenstuecke gewaehlt werden.<br>
 * 
 */

public class Kreisflaeche extends JFrame
{
  Panel      infoPanel;
  Panel      infoPanelCenter;
  Panel      framePanel;
  Panel      cardPanel;
  Label      infoLabel;
  Label      copyLabel;
  boolean    imgLoaded;
  Scrollbar  scrlPieces;
  DrawCanvas drawCanvas;
  IntroCanvas intro;
  
  FrameCloseListener closeListener;
  RepaintAdapter     repaintAdapter;
  
/**
 * Konstruktor: erzeugt benoetigte Panels, Listener, etc., sowie die Grafik-Instanzen und fuehreert das Intro aus
 */
  public Kreisflaeche()
  {
   
    // On a JFrame this sets the content pane's layout; cardPanel is its only child.
    setLayout (new CardLayout ());
    // Replaced by the title set at the end of the constructor.
    setTitle ( "Kreisfl\u00e4che");

      // >>> Alle Instanzen erzeugen; Info-Panel wird auf framePanel gesetzt
      // --------------------------------------------------------------------------------
      // *** Ermittlung der Bildschirmgroesse
    AppData.setScreenSize (Toolkit.getDefaultToolkit().getScreenSize ());

    // The screen size is stored first so that getFramePos can center the frame further down.
    cardPanel       = new Panel ( new CardLayout ());
    framePanel      = new Panel ( new BorderLayout ());
    infoPanel       = new Panel ( new BorderLayout ());
    // With no layout manager, the scrollbar is placed by its own bounds.
    infoPanelCenter = new Panel ( null);
    infoLabel       = new Label ();
    infoLabel.setAlignment (Label.CENTER);
    infoLabel.setFont (AppData.infoFont);
    infoLabel.setForeground ( AppData.fgColor);
    infoLabel.setText ( Integer.toString ( AppData.getNumPieces ()));
      // *** Scrollbar fuer die Einstellung der Anzahl an Kuchenstuecken
    scrlPieces = new Scrollbar ( Scrollbar.VERTICAL, AppData.getNumPieces ()/2 , 6, 2, 56);
    // The start value is numPieces / 2 = 8. With minimum 2, maximum 56 and visible amount 6, the
    // value runs from 2 to 50, which the listener doubles to 4 to 100 pieces.
    scrlPieces.addAdjustmentListener ( new ScrollListener ());
    scrlPieces.setBounds ( 20, 20, 60, 240);
    infoPanelCenter.setSize ( AppData.getInfoWidth (), 260);
    infoPanelCenter.setBackground ( AppData.bgColor);
    infoPanelCenter.add ( scrlPieces);
      // *** Copyright-Leiste
    copyLabel       = new Label ( "\u00a9 2004 K. Muster", Label.CENTER);
    copyLabel.setFont ( new Font ( "Dialog", Font.PLAIN, 10));
    copyLabel.setForeground ( AppData.fgColor);
      // *** Rahmen-Panel fuer Info-Panel und DrawCanvas
    framePanel.setBackground ( Color.white);
      // *** Canvas zur Darstellung des Kuchens
    drawCanvas = new DrawCanvas ();
    // Reads court width 540 and height 480 from AppData, so AppData must already hold the frame
    // size.
    drawCanvas.initCanvas ();
      // *** Info-Panel Einstellungsleiste auf der rechten Seite
    infoPanel.setBackground ( AppData.bgColor);
    infoPanel.setSize (  AppData.getInfoWidth (), AppData.getHeight ());
    infoPanel.add ( infoLabel, BorderLayout.NORTH);
    infoPanel.add ( infoPanelCenter, BorderLayout.CENTER);
    infoPanel.add ( copyLabel, BorderLayout.SOUTH);
    
    framePanel.add ( drawCanvas, BorderLayout.CENTER);
    framePanel.add ( infoPanel,  BorderLayout.EAST);
    framePanel.doLayout ();
    
    // showIntro switches back to this card name.
    cardPanel.add ( "applet", framePanel);
    add ( cardPanel);
    

      // >>> Window-Listener und Co. einstellen
      // --------------------------------------------------------------------------------
      // *** Listener-Behandlungen, bzw. Behandlungs-Anmeldungen
    addWindowListener ( closeListener = new FrameCloseListener ());
    // getFramePos centers using AppData's size, not the frame's actual size, so the two must
    // agree.
    setSize (AppData.getWidth (), AppData.getHeight ());
    setLocation (AppData.getFramePos ());
    // The adapter reads the minimum size once, when it is created.
    addComponentListener ( repaintAdapter = new RepaintAdapter ( this));
    
    doLayout ();

      // *** Intro-Bild vollstaendig laden, da IntroCanvas seine Groesse braucht
    URL imgUrl = getClass ().getResource ( "intro.png");
    if ( imgUrl != null) {
      Image img = Toolkit.getDefaultToolkit ().getImage ( imgUrl);
      MediaTracker tracker = new MediaTracker ( this);
      tracker.addImage ( img, 0);
      try {
        tracker.waitForID ( 0);
      } catch ( InterruptedException e) {
      }
      if ( tracker.statusID ( 0, false) == MediaTracker.COMPLETE) {
        intro = new IntroCanvas ( this, img);
        cardPanel.add ( "intro", intro);
        imgLoaded = true;
      }
    }

      // *** Intro (nur falls ein Bild geladen wurde)
    showIntro ();
    // JFrame runs the window listeners before the default close operation, so destroy happens
    // before the exit.
    setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);

    setTitle ( "Kreisflaeche");
    setSize ( 640, 480);
    setVisible ( true);
  }
  
  /**
   * Fuehrt Intro-Sequenz aus (falls in <i>imgLoaded</i> gesetzt)
   */
  public void showIntro ()
  {
    if ( imgLoaded) {
      CardLayout cl = (CardLayout) cardPanel.getLayout ();
      cl.show ( cardPanel, "intro");
      if ( !isVisible ())
        setVisible ( true);
        // *** Bild von links bis zur Mitte hereinschieben
      for ( int x = intro.getXPos (); x < intro.getXBreak (); x += 5) {
        intro.setXPos ( x);
        try {
          Thread.sleep ( 20);
        } catch ( InterruptedException e) {
        }
      }
      intro.setXPos ( intro.getXBreak ());
      cl.show ( cardPanel, "applet");
    }
  }

  /**
   * Hält Infos für die Dimension der Komponenten aktuell, entfernt anschließend die Zeichenfläche und erzeugt eine neue
   */
  public void resizeComponents ()
  {
    // DrawCanvas reads its size only in initCanvas and keeps a fixed-size offscreen image, so a
    // fresh canvas is built. AppData must already hold the new size.
    framePanel.remove ( drawCanvas);
    drawCanvas = new DrawCanvas ();
    framePanel.add ( drawCanvas, BorderLayout.CENTER);
    drawCanvas.initCanvas ();
    framePanel.doLayout ();
  }
  
  /**
   * Setzt Minimale Dimension für die Anwendung auf einen festen Wert fest
   * @return 640x480, die aktuelle Standard-Dimension der Anwendung
   */
  public Dimension getMinimumSize ()
  {
    return new Dimension ( 640, 480);
  }

  /**
   * Darstellung neu laden
   */
  public void reload()
  {
    // The repaint makes the canvas rebuild its pieces from AppData's new count.
    infoLabel.setText ( Integer.toString ( AppData.getNumPieces ()));
    drawCanvas.repaint ();
  }

  /**
   * Loescht die Panels und Komponenten.
   */
  public void destroy()
  {
    removeAll ( );
    setVisible ( false);
  }

  /**
   * main()-Methode; das wird von der Java VM gestartet.
   * @param args Nur die standard args-Variable für die Übergabe von Eingabe-Parametern.<br> 
   */
  public static void main (String [] args)
  {
    // Builds the frame on the event dispatch thread.
    SwingUtilities.invokeLater (new Runnable () { public void run () { new Kreisflaeche ();}});
  }
  
    // *** ScrollListener ***
  /**
   * Listener fuer den Scrollbar, der die Anzahl der Kuchenstuecke regelt
   */
  public class ScrollListener implements AdjustmentListener
  {
    // *** Methode, die auf Aenderungen hin reagiert
    public void adjustmentValueChanged (AdjustmentEvent evt)
    {
      if ( evt.getSource() == scrlPieces) {   // Scrollieste -----------------------------

        // Doubling keeps the count even: a value of 8 gives 16 pieces.
        AppData.setNumPieces (evt.getValue()*2);
        reload ();
      }
    }
  }
  
  // *** RepaintAdapter ***
  /**
   * Wenn die Groesse des Fensters geaendert wurde, wird alles neu aufgebaut
   */
  public class RepaintAdapter extends ComponentAdapter
  {
    private JFrame    owner;
    private Dimension minSize;

    /**
     * Konstruktor: Besorgt sich nur die minimale Fensterbreite und -Hoehe und merkt sich die Parameter
     */
    public RepaintAdapter (JFrame pOwner)
    {
      owner = pOwner;
      // Resolves to the outer frame's getMinimumSize, fixed at 640x480.
      minSize = getMinimumSize ();
    }
    
    /**
     * Verschiebungen des Fensters werden ignoriert.
     */
    public void componentMoved (ComponentEvent event)
    {
    }
    
    /**
     * Bei Aenderungen der Fenstermaße werden die globalen Konstanten entsprechend aktualisiert.
     * Dabei wird darauf geachtet, dass eine bestimmte minimale Groesse nicht unterschritten wird.<br>
     * Anschließende werden die Komponenten neu erzeugt.
     */
    public void componentResized (ComponentEvent event)
    {
      Dimension newSize = owner.getSize ();
      // Each check raises only its own dimension to the minimum.
      if ( newSize.width < minSize.width) {
        owner.setSize ( minSize.width, newSize.height);
      }
      if ( newSize.height < minSize.height) {
        owner.setSize ( owner.getWidth (), minSize.height);
      }

      // Uses the size after the corrections above; 800x600 gives court width 700, radius 150 and
      // cake center (350, 170). This must precede resizeComponents, which reads these values.
      AppData.setDim ( owner.getWidth (), owner.getHeight ());
      resizeComponents ();
    }
  }

  // *** FrameCloseListener ***
  /**
   * Schliesst das Fenster und entsorgt alle Komponenten mittels der destroy()-Methode
   */
  class FrameCloseListener extends WindowAdapter
  {
    @Override
    public void windowClosing (WindowEvent evt)
    {
      // Removes all components and hides the frame; EXIT_ON_CLOSE then ends the program.
      destroy ();
    }
  }
}
