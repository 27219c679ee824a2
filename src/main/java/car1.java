/*
 * Moves a car along the row at y=45, adding xch to x on each carmotion call, and clears shflag and
 * returns x to xoriginal once x leaves the range.
 */
import javax.microedition.lcdui.Image;

class car1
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
	
	public car1(){
	  x=-75;
	  y=45;
	  dir=1;shflag=0;xoriginal=-75;
	}
	
	public void carmotion()
	{
		x=x+xch;checkposition();
	}
	
	public void reinit()
	{	x=-75;
		y=45;
		xch=8;
		dir=1;shflag=0;xoriginal=-75;
	}
	
	
	public void checkposition()
	{    		
		// With xch=8 from reinit, x steps -75, -67, … up to 221, which triggers the reset to -75.
		if(x>=220)
		{	shflag=0;x=xoriginal;
		}
		else if(x<=-75)
		{     shflag=0;x=xoriginal;
		}	
		
	}
	
}
