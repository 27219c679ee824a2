import java.awt.Graphics2D;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

import static org.junit.Assert.assertTrue;

/** Starts the MIDlet as MicroEmulator does, headless, and works its keys as the phone gives them. */
class Phone
{
  final DoubleCross cross;

  Phone()
  {
    Headless.main(new String[] {"--appclassloader", "system", "DoubleCross"});
    cross = (DoubleCross) MIDletBridge.getCurrentMIDlet();
  }

  DisplayAccess display()
  {
    return MIDletBridge.getMIDletAccess(cross).getDisplayAccess();
  }

  /** The key code of a game action, or -6 for the left soft key. */
  int code(int key)
  {
    return key < 0 ? key : cross.intro.getKeyCode(key);
  }

  void press(int key)
  {
    display().keyPressed(code(key));
  }

  void release(int key)
  {
    display().keyReleased(code(key));
  }

  void click(int key)
  {
    press(key);
    release(key);
  }

  void waitFor(String what, BooleanSupplier condition)
  {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean())
    {
      assertTrue("waited for " + what, System.currentTimeMillis() < end);
      try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
  }

  /** Waits out the given number of painted game frames. */
  void frames(int n)
  {
    int to = cross.counter1 - n;
    waitFor(n + " frames", () -> cross.counter1 <= to);
  }

  Phone menu()
  {
    waitFor("the intro", () -> cross.screen == 1 && cross.j == 5);
    click(Canvas.FIRE);
    waitFor("the menu", () -> cross.screen == 2);
    return this;
  }

  /** From the menu, moves down to the row and chooses it. */
  void choose(int row)
  {
    while (cross.no != row)
    {
      int no = cross.no;
      click(Canvas.DOWN);
      waitFor("the next row", () -> cross.no != no);
    }
    click(Canvas.FIRE);
  }

  Phone game()
  {
    menu().choose(1);
    road();
    return this;
  }

  /** Waits for the game to show the road. */
  void road()
  {
    waitFor("the road", () -> cross.display.getCurrent() == cross.gamecanvas && cross.screen == 10);
  }

  /** The strings that the current screen paints. */
  String shown()
  {
    final StringBuilder text = new StringBuilder();
    J2SEMutableImage image = new J2SEMutableImage(176, 220);
    Graphics2D awt = (Graphics2D) image.getImage().getGraphics();
    awt.setClip(0, 0, 176, 220);
    J2SEDisplayGraphics g = new J2SEDisplayGraphics(awt, image)
    {
      public void drawString(String s, int x, int y, int anchor)
      {
        text.append(s).append('\n');
        super.drawString(s, x, y, anchor);
      }
    };
    display().paint(g);
    return text.toString();
  }
}
