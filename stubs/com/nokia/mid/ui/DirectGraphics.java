/*
 * Stand-in for the phone's Nokia UI API, which no registry serves: drawing an image turned or mirrored.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Image;

public interface DirectGraphics
{
  int FLIP_HORIZONTAL = 0x2000;
  int ROTATE_90 = 90;
  int ROTATE_180 = 180;
  int ROTATE_270 = 270;

  void drawImage(Image img, int x, int y, int anchor, int manipulation);
}
