/*
 * Checks the static AppData rules that start-up and resizing rely on: reset restores the start
 * size, piece count and cake radius, and the frame position is computed from the screen size. Each
 * test changes shared static state, so every test is followed by a reset.
 */
import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

import org.junit.After;
import org.junit.Test;

/**
 * Testet die Regeln von AppData, auf denen Start und Groessenaenderung beruhen
 */
public class AppDataTest
{
  @After
  public void restore ()
  {
    AppData.reset ();
    // Tests replace the screen size, so the real screen size is restored here; otherwise later
    // tests would position the window for a 600x400 screen.
    AppData.setScreenSize ( Toolkit.getDefaultToolkit ().getScreenSize ());
  }

  @Test
  public void resetRestoresStartValues ()
  {
    AppData.setDim ( 800, 600);
    AppData.setNumPieces ( 30);
    AppData.reset ();
    assertEquals ( new Dimension ( 640, 480), AppData.getDimension ());
    assertEquals ( 16, AppData.getNumPieces ());
    assertEquals ( 120, AppData.getCakeRadius ());
  }

  @Test
  public void framePosCentresWindowOnLargerAndSmallerScreen ()
  {
    AppData.setScreenSize ( new Dimension ( 1024, 768));
    // On 1024x768 a 640x480 window sits at ((1024-640)/2, (768-480)/2) = (192, 144); on a 600x400
    // screen the expected position is (20, 40).
    assertEquals ( new Point ( 192, 144), AppData.getFramePos ());
    AppData.setScreenSize ( new Dimension ( 600, 400));
    assertEquals ( new Point ( 20, 40), AppData.getFramePos ());
  }
}
