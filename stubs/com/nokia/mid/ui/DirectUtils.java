/*
 * Stand-in for the phone's Nokia UI API, which no registry serves: a DirectGraphics that draws through
 * MIDP 2.0's Graphics.drawRegion. The rotations turn counter-clockwise, Sprite's transforms clockwise.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils
{
  public static DirectGraphics getDirectGraphics(final Graphics g)
  {
    return new DirectGraphics()
    {
      public void drawImage(Image img, int x, int y, int anchor, int manipulation)
      {
        int transform = Sprite.TRANS_NONE;
        switch (manipulation)
        {
          case FLIP_HORIZONTAL: transform = Sprite.TRANS_MIRROR; break;
          case ROTATE_90: transform = Sprite.TRANS_ROT270; break;
          case ROTATE_180: transform = Sprite.TRANS_ROT180; break;
          case ROTATE_270: transform = Sprite.TRANS_ROT90; break;
        }
        g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
      }
    };
  }
}
