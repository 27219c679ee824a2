/*
 * Holds position (60,20) and the house image; a failed load leaves home null.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

class chhome
{		
	int x;
	int y;
	Image home;
	
	public chhome(){
	  x=60;
	  y=20;
	  try{
		  home = Image.createImage("/chikhouse.png");
	  }catch (IOException e) {
		e.printStackTrace();
	  }
	}
	
}
