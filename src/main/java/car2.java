/*
 * Moves a car along the row at y=125, adding xch to x on each carmotion call, and clears shflag
 * and returns x to xoriginal once x leaves the range.
 */
import javax.microedition.lcdui.Image;

class car2
{		
	int x;
	int y;
	int xch;
	int ych;
	int dir;
	int shflag;
	int xoriginal;
	Image carr1,carr2,carr3,carr4,carl1,carl2,carl3,carl4;
	Image shimage;
	
	public car2(){
	  x=-75;
	  y=125;
	  dir=1;shflag=0;xoriginal=-75;
	}
	
	public void carmotion()
	{
		x=x+xch;checkposition();
	}
	
	public void reinit()
	{	x=-75;
		y=125;
		// The constructor leaves xch at 0, so carmotion moves nothing until reinit sets it to 8.
		xch=8;
		dir=1;shflag=0;xoriginal=-75;
	}
	
	
	public void checkposition()
	{    		
		if(x>=220)
		{	shflag=0;x=xoriginal;
		}
		else if(x<=-75)
		{     shflag=0;x=xoriginal;
		}	
		
	}
	
}
