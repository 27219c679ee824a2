/*
 * Tests the DoubleCross MIDlet by starting it headless through Phone and sending it key codes,
 * then reading its fields (screen, no, counter1, xanimate and others). The game runs on its own
 * thread, so every check polls with waitFor, which fails after ten seconds. Some tests write
 * fields directly to jump the game clock or move the chicken, then watch how the game reacts.
 */
import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One test a job of the game, each on a fresh MIDlet with an empty record store. */
public class DoubleCrossTest
{
  /**
   * JUnit builds a new instance for each test, so each test's Phone constructor starts its own
   * MIDlet.
   */
  private final Phone phone = new Phone();
  /**
   * Field initializers run in order, so phone must stay declared above this line.
   */
  private final DoubleCross cross = phone.cross;

  @After
  public void close()
  {
    // Runs after every test, passed or failed, so no MIDlet outlives its test.
    cross.notifyDestroyed();
  }

  @Test
  public void startShowsLoadingBarThenIntroWithTune() throws Exception
  {
    phone.waitFor("the loading screen", () -> cross.display.getCurrent() == cross.intro);
    // Screen 0 is the loading screen; count reaching 5 while still on it shows the bar advancing.
    phone.waitFor("the bar to grow", () -> cross.screen == 0 && cross.count >= 5);
    phone.waitFor("the intro", () -> cross.screen == 1);
    // Sound only records play as playing set to true, so this checks that the intro tune was
    // started.
    assertTrue(cross.sound1.playing);
    phone.waitFor("the joystick to blink", () -> cross.introcnt % 5 == 0);

    MIDletAccess access = MIDletBridge.getMIDletAccess(cross);
    // Pausing and resuming must not speed up the game; the frame-rate check below measures that.
    access.pauseApp();
    access.startApp();
    phone.waitFor("the intro again", () -> cross.screen == 1);
    long start = System.nanoTime();
    int count = cross.count;
    Thread.sleep(1000);
    // Frames per second are the growth of count times 1e9 over the elapsed nanoseconds. At one
    // frame every 40 ms, about 25 frames pass in a second and the check passes; a doubled rate of
    // about 50 fails.
    assertTrue("one frame each 40 ms", (cross.count - count) * 1e9 / (System.nanoTime() - start) < 30);
  }

  @Test
  public void fireOnIntroOpensMenu()
  {
    phone.menu();
    String menu = phone.shown();
    assertTrue(menu, menu.contains("Start2play") && menu.contains("Exit"));
  }

  @Test
  public void menuMovesAndWrapsAtBothEnds()
  {
    phone.menu();
    phone.click(Canvas.UP);
    // UP from row 1 wraps to row 6; selecty steps 15 per row, so 70 + 5 * 15 = 145.
    phone.waitFor("wrap to the last row", () -> cross.no == 6);
    assertEquals(145, cross.selecty);
    phone.click(Canvas.DOWN);
    phone.waitFor("wrap to the first row", () -> cross.no == 1);
    assertEquals(70, cross.selecty);
    phone.click(Canvas.DOWN);
    phone.waitFor("row 2", () -> cross.no == 2);
    assertEquals(85, cross.selecty);
  }

  @Test
  public void startGameShowsRoadAtLowTraffic()
  {
    phone.game();
    String road = phone.shown();
    // shown() joins painted strings with newlines, so the road screen paints the traffic label
    // first and then the score 0.
    assertTrue(road, road.startsWith("low traffic\n0\n"));
    assertEquals(76, cross.xanimate);
    assertTrue(cross.yanimate >= 190);
  }

  /** Chooses a menu row, checks what its screen shows, and goes back to the menu with FIRE. */
  private void infoScreen(int row, int screen, String text)
  {
    phone.choose(row);
    // The parameter is effectively final, so the lambda can capture it.
    phone.waitFor("screen " + screen, () -> cross.screen == screen);
    String shown = phone.shown();
    assertTrue(shown, shown.contains(text));
    phone.click(Canvas.FIRE);
    phone.waitFor("the menu", () -> cross.screen == 2);
  }

  @Test
  public void game2playShowsStoryAndFireGoesBack()
  {
    phone.menu();
    infoScreen(2, 3, "We know the chicken");
  }

  @Test
  public void how2playShowsKeysAndFireGoesBack()
  {
    phone.menu();
    infoScreen(3, 4, "UP : Move Ahead");
  }

  @Test
  public void soundOffSilencesTunes()
  {
    // menu() returns the Phone, so choose chains on it; row 4 toggles sound.
    phone.menu().choose(4);
    phone.waitFor("sound off", () -> cross.sound == 1);
    assertTrue(phone.shown().contains("Sound(off)"));
    phone.click(Canvas.FIRE);
    phone.waitFor("sound on", () -> cross.sound == 0);
    assertTrue(phone.shown().contains("Sound(on)"));
    phone.click(Canvas.FIRE);
    phone.waitFor("sound off", () -> cross.sound == 1);
    // Clearing the flag by hand means that any later true could only come from a new play call.
    cross.sound5.stop();
    phone.choose(1);
    phone.road();
    phone.press(Canvas.UP);
    // After dirgiven shows the move was taken, the walking sound would already have been played if
    // sound were on.
    phone.waitFor("the chicken to walk", () -> cross.dirgiven == 2);
    assertFalse(cross.sound5.playing);
  }

  @Test
  public void topScoreShowsZeroPointsWhenNoneStored()
  {
    phone.menu();
    infoScreen(5, 5, "Top Score:\n0 Points");
  }

  @Test
  public void exitEndsMidlet()
  {
    phone.menu();
    phone.click(Canvas.UP);
    phone.waitFor("Exit", () -> cross.no == 6);
    phone.click(Canvas.FIRE);
    // The current MIDlet changes once this one has ended.
    phone.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != cross);
  }

  @Test
  public void chickenMovesWhileKeyHeldWithinLimits()
  {
    phone.game();
    phone.press(Canvas.UP);
    phone.waitFor("a step up", () -> cross.yanimate < 190);
    assertTrue(cross.sound5.playing);
    phone.release(Canvas.UP);
    phone.waitFor("the chicken to stop", () -> cross.dirgiven == 0);
    int y = cross.yanimate;
    // frames waits for counter1 to drop by 3, so the chicken had time to move if it were going to.
    phone.frames(3);
    assertEquals(y, cross.yanimate);

    phone.press(Canvas.LEFT);
    phone.waitFor("the left limit", () -> cross.xanimate < 0);
    int left = cross.xanimate;
    phone.frames(3);
    assertEquals(left, cross.xanimate);
    // At the left edge the chicken stops at no less than -2, with its animation frame in 5 to 8.
    assertTrue(left >= -2 && cross.nanimate >= 5 && cross.nanimate <= 8);
    phone.release(Canvas.LEFT);
    phone.press(Canvas.RIGHT);
    phone.waitFor("the right limit", () -> cross.xanimate > cross.w - 15);
    int right = cross.xanimate;
    phone.frames(3);
    assertEquals(right, cross.xanimate);
    assertTrue(right <= cross.w - 13);
    phone.release(Canvas.RIGHT);
    phone.waitFor("the resting frame", () -> cross.dirgiven == 0 && cross.nanimate == 10);
  }

  @Test
  public void trafficComesOnGreenOnlyAndGrowsWithTime()
  {
    phone.game();
    phone.waitFor("cars on both roads", () -> cross.cr[0].shflag == 1 && cross.cr2[0].shflag == 1);
    int x = cross.cr[0].x;
    phone.waitFor("the car to drive", () -> cross.cr[0].x != x);

    // Writing counter1 moves the game clock straight to the point under test.
    cross.counter1 = 2752;
    phone.waitFor("yellow", () -> cross.sigflag == 1);
    int upper = cross.ncar1, lower = cross.ncar2;
    // The condition asserts on every poll, so a car let out before green fails at once instead of
    // timing out.
    phone.waitFor("green with no car let out", () -> {
      assertEquals(upper, cross.ncar1);
      assertEquals(lower, cross.ncar2);
      assertTrue(cross.sigflag != 2 || cross.sigcounter >= 20);
      return cross.sigflag == 0;
    });
    phone.waitFor("a car on green", () -> cross.ncar1 != upper);

    // Lower clock values give higher traffic: 1990 gives level 1 and 990 gives level 2.
    cross.counter1 = 1990;
    phone.waitFor("medium traffic", () -> cross.level == 1);
    assertTrue(phone.shown().startsWith("medium traffic"));
    cross.counter1 = 990;
    phone.waitFor("high traffic", () -> cross.level == 2);
    assertTrue(phone.shown().startsWith("high traffic"));
  }

  /** Puts a car of the lower road on the chicken and waits for the crash to clear. */
  private void runOver()
  {
    // Car 9 of the lower road is placed on the chicken and made visible.
    cross.cr2[9].y = cross.yanimate;
    cross.cr2[9].x = cross.xanimate;
    cross.cr2[9].shflag = 1;
    phone.waitFor("the crash", () -> cross.stoptime2 >= 1);
    assertEquals(cross.xanimate, cross.dashx);
    phone.waitFor("the chicken back at the start", () -> cross.stoptime2 == 0);
    // After the crash the chicken goes back to its start at 87, 195.
    assertEquals(87, cross.xanimate);
    assertEquals(195, cross.yanimate);
  }

  @Test
  public void runOverCostsTenPointsNeverBelowZero()
  {
    phone.game();
    runOver();
    // With 0 points the crash leaves 0, not -10; from 20 it leaves 10.
    assertEquals(0, cross.points1);
    assertTrue(cross.sound3.playing);
    cross.points1 = 20;
    runOver();
    assertEquals(10, cross.points1);
  }

  @Test
  public void reachingCoopScoresByTrafficLevel()
  {
    phone.game();
    int[] counters = {2900, 1900, 900};
    for (int level = 0; level < 3; level++)
    {
      // A fresh local per pass gives the lambda an effectively final copy of level.
      int traffic = level;
      cross.counter1 = counters[level];
      phone.waitFor("the traffic level", () -> cross.level == traffic);
      cross.points1 = 0;
      // Placing the chicken at the coop's x and y 26 lets the game detect the arrival.
      cross.xanimate = cross.hm.x + 10;
      cross.yanimate = 26;
      phone.waitFor("the coop", () -> cross.yanimate == 195);
      // The score is 10 per traffic level: level 2 gives 30.
      assertEquals(10 * (level + 1), cross.points1);
      assertEquals(76, cross.xanimate);
      assertTrue(cross.sound4.playing);
      // The trees are placed again after each arrival: tr1.x in 1 to 50 and tr2 mirrored, so tr1.x
      // of 20 puts tr2.x at 130.
      assertTrue(cross.tr1.x >= 1 && cross.tr1.x <= 50 && cross.tr2.x == 150 - cross.tr1.x);
    }
  }

  @Test
  public void treeBlocksChickenFromEitherSide()
  {
    phone.game();
    cross.yanimate = cross.tr1.y;
    cross.xanimate = cross.tr1.x + 30;
    phone.press(Canvas.LEFT);
    // Walking left into tree 1 pushes the chicken back to 24 right of its x, and it stays clear
    // for the next 10 frames.
    phone.waitFor("the push", () -> cross.xanimate == cross.tr1.x + 24);
    phone.frames(10);
    assertTrue(cross.xanimate >= cross.tr1.x + 20);
    phone.release(Canvas.LEFT);

    cross.xanimate = cross.tr2.x - 30;
    phone.press(Canvas.RIGHT);
    phone.waitFor("the push", () -> cross.xanimate == cross.tr2.x - 20);
    phone.frames(10);
    assertTrue(cross.xanimate <= cross.tr2.x - 4);
    phone.release(Canvas.RIGHT);
  }

  @Test
  public void softKeyGoesToMenuAndContinueKeepsGame()
  {
    phone.game();
    cross.points1 = 40;
    // Negative codes pass unchanged through Phone.code, so -6 is sent as the left soft key.
    phone.click(-6);
    phone.waitFor("the menu", () -> cross.screen == 2 && cross.display.getCurrent() == cross.intro);
    int counter = cross.counter1;
    assertTrue(phone.shown().contains("Continue2play"));
    phone.click(Canvas.FIRE);
    phone.waitFor("the road", () -> cross.display.getCurrent() == cross.gamecanvas);
    assertEquals(40, cross.points1);
    // Continue resumes the game clock rather than restarting it.
    assertTrue(cross.counter1 <= counter);
  }

  /** Lets the clock of the game run out with the given score. */
  private void gameOver(int points)
  {
    cross.points1 = points;
    // A clock of 5 runs out within a few frames.
    cross.counter1 = 5;
    phone.waitFor("game over", () -> cross.display.getCurrent() == cross.gameover);
    assertTrue(phone.shown().contains("your score is " + points));
  }

  @Test
  public void gameOverStoresOnlyBetterScoreAndOffersPlayAgain()
  {
    phone.game();
    gameOver(250);
    assertTrue(cross.sound2.playing);
    // After a score of 250 the store reads 25; it still reads 25 after the lower 100 below, so a
    // worse score leaves it unchanged.
    assertEquals(25, cross.HighScoreDisplayDB());
    phone.click(Canvas.FIRE);
    phone.waitFor("the menu", () -> cross.screen == 2);
    assertTrue(phone.shown().contains("Play Again"));
    infoScreen(5, 5, "250 Points");

    phone.choose(1);
    phone.waitFor("a fresh game", () -> cross.display.getCurrent() == cross.gamecanvas && cross.gameend == 0);
    assertEquals(0, cross.points1);
    // Play Again resets the clock to over 2900 and the score to 0.
    assertTrue(cross.counter1 > 2900);
    gameOver(100);
    assertEquals(25, cross.HighScoreDisplayDB());
    // From game over, the soft key leads back to the intro canvas.
    phone.click(-6);
    phone.waitFor("the menu", () -> cross.display.getCurrent() == cross.intro);
  }
}
