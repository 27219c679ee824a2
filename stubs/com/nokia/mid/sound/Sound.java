/*
 * Stand-in for the phone's Nokia UI API, which no registry serves: a tone player that keeps whether it is
 * playing, and makes no noise.
 */
package com.nokia.mid.sound;

public class Sound
{
  public static final int FORMAT_TONE = 1;

  public boolean playing;

  public Sound(byte[] data, int type)
  {
  }

  public void play(int loop)
  {
    playing = true;
  }

  public void stop()
  {
    playing = false;
  }
}
