/*
 * Holds position (0,104) and two tree images; a failed load leaves the images not yet loaded null.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

class tree
{		
	int x;
	int y;
	Image tree1,tree2;
	
	public tree(){
	  x=0;
	  y=104;
	  try{
		  tree1 = Image.createImage("/tree1.png");
		  tree2 = Image.createImage("/tree2.png");
	  }catch (IOException e) {
		e.printStackTrace();
	  }
	}
	
}
