/*
 * Runs a chicken road-crossing game as a Nokia MIDlet whose screens share the state held in this
 * object's fields. One Timer fires FieldMover every 40 ms. While screen is 10 it calls
 * GameCanvas.scroll, which checks collisions, home and trees, cycles the traffic signal and moves
 * cars; otherwise it calls Intro.scroll1, which turns the fire flag set by key presses into screen
 * changes. Painting also advances the game: GameCanvas.paint counts counter1 down through three
 * traffic levels and moves the chicken, and when time runs out End shows Gameover. Gameover saves
 * a high score as one byte in a record store, which the Top Score screen reads back times ten.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/*****************************************************************************
* Module Name	:	doublecross
* Output        : 	Creates the chicken roadcross page , on keypress left , right and top .
* 		:	Occurence of collision. With car and the chicken.
******************************************************************************/

public class DoubleCross extends MIDlet
{

  Display display;
  Intro intro;
  GameCanvas gamecanvas;
  Gameover gameover;
  /**
   * The task made here is cancelled and replaced in startApp before it is scheduled, so this
   * instance never runs.
   */
  FieldMover mover=new FieldMover(this);
  Timer timer=new Timer();
  public Image imgintro;         //introscreen
  public Image imgbg;            //background
  public Image imggameover;      //game over backgroud
  public Image chstill;          //chicken image as motion is stopped
  public Image chmotion,chmotion2;
  public Image blood;            //chicken after collision
  public Image imgjoy;           //joystick image in intro screen
  public Image imgmenu;          //menu screen image
  public Image loading;          //game loading screen
  public Image sigg,sigr,sigy;   //traffic signal icons character GREEN , RED , YELLOW
  public Image carr1,carr2,carr3,carr4; //car character images
  public Image carl1,carl2,carl3,carl4;
  public Image bullet;          //for star with menu list
  /**
   * no is the highlighted menu item, 1 to 6. game is set to 1 by every GameCanvas paint and
   * cleared by Gameover; gameend is set to 1 by Gameover and cleared when a new game starts.
   * Together they choose the first menu label.
   */
  public int no,y,u,points,gameend,game,introcnt,score,w,h;
  /**
   * screen selects what is driven and drawn: 0 loading, 1 intro, 2 menu, 3 game info, 4 how to
   * play, 5 top score, 6 exit, 10 game, 20 game over. selecty is the bullet's y on the menu and
   * fire is a pending press that scroll1 consumes.
   */
  int screen,count,j,selectx,selecty,selectno,up,down,right,left;
  /**
   * sound 0 means sounds play and 1 means muted; every play site checks it before stopping all
   * five sounds.
   */
  int fire,sound=0;
  static final String DBNAME = "Test2";
  public boolean highscorecheck = true;
  public boolean highscoretext = false;
  /**
   * Shared read buffer for loadSound. Each call copies what it read into its own array before the
   * next call reuses the buffer.
   */
  byte[] b=new byte[1000];
  /**
   * These run as field initializers, before the constructor body. A null result from loadSound
   * only makes the later stop and play calls throw, and every such call sits in a try that ignores
   * the exception.
   */
  Sound sound1=loadSound(this,"/intro.ott",b);
  Sound sound2=loadSound(this,"/over.ott",b);
  Sound sound3=loadSound(this,"/kill.ott",b);
  Sound sound4=loadSound(this,"/reached.ott",b);
  Sound sound5=loadSound(this,"/walk.ott",b);

  /**
   * cr holds the upper road's cars and cr2 the lower road's, NOCAR (10) each. The images are
   * attached later by car1initialise and car2initialise.
   */
  car1[] cr=new car1[10];     //objects of car to decide the motion of car
  car2[] cr2=new car2[10];
  tree tr1=new tree(),tr2=new tree();  //two trees on varied positions
  chhome hm=new chhome();    //the home or the coop where chicken runs

  int dirgiven,nanimate,xanimate,yanimate;
  int car1t=0,ncar1=-1,NOCAR=10;    //spawn timer and index for the upper road cars, cars per road
  int car2t=15,ncar2=-1;             //spawn timer and index for the lower road cars
  int carh,carw;                     //height and width of a car
  int NOCHICKEN=1;                   //nu of chicken on the ground
  int mnanimate=0,level=0,nohome=0;
  int stoptime2=0,sigcounter=0,sigflag=0;
  int points1,counter1;
  /**
   * 500 parks the splat position away from the 176-wide area drawn elsewhere; a collision moves it
   * to the chicken and the end of the splat parks it again.
   */
  int dashx=500,dashy=500;
  /**
   * 0 after the last tree push came from below and 1 after a sideways push; checktree uses it to
   * decide how to nudge a standing chicken.
   */
  int sidepush=0;

  /**
   * Builds both canvases first; the GameCanvas constructor writes the screen size and the
   * chicken's start position into this object. Images are not loaded yet, so the cars get no
   * picture here.
   */
  public DoubleCross()
   {
     intro=new Intro(this);
     gamecanvas=new GameCanvas(this);
     display=Display.getDisplay(this);

    for (int d = 0; d <= NOCAR - 1; d++)           //create the car objects
     {   cr[d] = new car1();
         cr2[d] = new car2();

     }
    nanimate=1;
    yanimate=190;
    xanimate=76;
    carw=40;
    carh=20;
    points1=0;
    // Game clock in painted frames; levelmanage lowers it by one per GameCanvas paint and the game
    // ends near zero.
    counter1=3000;
    tr2.x=140;
   }

/**
 * Reads a tone resource with one read call of at most b.length bytes, copies exactly the bytes
 * read into a new array and wraps it as a Nokia tone Sound. Any exception returns null. That
 * includes a missing resource, and an empty one, where read gives -1 and the array size is
 * negative.
 */
public static Sound loadSound(MIDlet m,String path,byte[] b)
{
  try
  {
  byte[] pcm;
  int length;
  DataInputStream dis=new DataInputStream(m.getClass().getResourceAsStream(path));
  // A single read returns however many bytes the stream hands over in that call, up to 1000, not
  // necessarily the whole file.
  length=dis.read(b);
  pcm=new byte[length];
  System.arraycopy(b,0,pcm,0,length);
  Sound s1=new Sound(pcm,Sound.FORMAT_TONE);
  dis.close();
  return s1;
 }
  catch(Exception e)
  {
       e.printStackTrace();
       return null;
  }
}

//when game is over this function is called
public void End()
  {

      // 20 is not 10, so the timer stops calling GameCanvas.scroll and the game freezes behind the
      // game-over screen.
      screen=20;
      // A new Gameover is built each time; its constructor does the high-score check, so End runs
      // that check once per call.
      gameover=new Gameover(this);
      display.setCurrent(gameover);

  }

//stores the highscore
public boolean HighScore(int y)
{
    RecordStore rs = null;

    try
    {
        byte[] b = new byte[1];

        rs = RecordStore.openRecordStore(DBNAME, true);
        try
        {
            b = rs.getRecord(1);
        }

        catch (InvalidRecordIDException e)
        {
            // A fresh store created by the open call has no record 1, which lands here.
            b[0] = 0;
        }
        rs.closeRecordStore();
        rs = null;

        // The store is closed first because an open record store cannot be deleted. Recreating
        // the store makes the single new record get ID 1 again, which is the ID both readers ask
        // for.
        RecordStore.deleteRecordStore(DBNAME);
        // Recreated empty, so the first addRecord below gets ID 1.
        rs = RecordStore.openRecordStore(DBNAME, true);

        byte[] bOut = new byte[1];

        // Only the low eight bits survive: callers pass points/10, so 340 points store 34, while a
        // value of 130 would read back as -126.
        bOut[0] = (byte)y;
        rs.addRecord(bOut, 0, bOut.length);
        rs.closeRecordStore();
    }
    catch (RecordStoreException re)
    {
    }
    return true;
}

//returns the stored highscore
public byte HighScoreDisplayDB()
{
    RecordStore rs = null;

    try
    {
        byte[] record = new byte[1];

        rs = RecordStore.openRecordStore(DBNAME, true);
        try
        {
            record = rs.getRecord(1);
            rs.closeRecordStore();
            rs = null;
            return record[0];
        }

        catch (InvalidRecordIDException e)
        {
            // The one-byte array made above still stands here because getRecord threw, so this
            // returns 0.
            record[0] = 0;
            rs.closeRecordStore();
            rs = null;
            return record[0];
        }
    }
    catch (RecordStoreException re)
    {
        return 0;
    }
}

//called on loading of game
public void startApp()
{

//loads all the images
try
    {
imgintro=Image.createImage("/intro.gif");
imgbg=Image.createImage("/bg.png");
imggameover=Image.createImage("/over.gif");
chstill=Image.createImage("/ch1.png");
chmotion=Image.createImage("/ch2.png");
chmotion2=Image.createImage("/ch3.png");
blood=Image.createImage("/blood.png");
imgjoy=Image.createImage("/joystick.png");
imgmenu=Image.createImage("/bgmenu.png");
loading=Image.createImage("/loading.gif");
sigg=Image.createImage("/siggreen.gif");
sigr=Image.createImage("/sigred.gif");
sigy=Image.createImage("/sigyellow.gif");
carr1=Image.createImage("/car1.png");
carr2=Image.createImage("/car3.png");
carr3=Image.createImage("/car5.png");
carr4=Image.createImage("/car6.png");
carl1=Image.createImage("/car2.png");
carl2=Image.createImage("/car4.png");
carl3=Image.createImage("/car5left.png");
carl4=Image.createImage("/car6left.png");
bullet=Image.createImage("/bullet.png");
     }
     catch(Exception e)
     {}
// Must follow the image loads, since these assign the car image fields to the cars.
car1initialise();
car2initialise();
screen=0;//for setting screen to intro or others
count=0;
up=0;
down=0;
fire=0;
sound=0;
selectx=25;
selecty=70;
selectno=1;
no=1;
// A TimerTask can be scheduled only once, so a fresh FieldMover is made for this start.
mover.cancel();
mover = new FieldMover(this);
// Fires every 40 ms, 25 times a second, starting at once. A second start after a pause replaces
// the task on the one timer.
timer.schedule(mover, 0, 40);

// The intro opens on screen 0, the loading bar.
display.setCurrent(intro); //displays the intro

}

public void pauseApp()
{

}

public void destroyApp(boolean unconditional)
{

}

//cars on the upper road with their directions, speeds and starting xpositions
public void car1initialise()
{
cr[0].x=-75;
cr[0].y=45;cr[0].xoriginal=-75;cr[0].xch=8+level*3;cr[0].shimage=carr1;
cr[1].x=220;
cr[1].y=77;cr[1].xoriginal=220;cr[1].xch=-8-level*3;cr[1].shimage=carl1;
cr[2].x=220;
cr[2].y=77;cr[2].xoriginal=220;cr[2].xch=-8-level*3;cr[2].shimage=carl2;
cr[3].x=-75;
cr[3].y=45;cr[3].xoriginal=-75;cr[3].xch=8+level*3;cr[3].shimage=carr2;
cr[4].x=220;
cr[4].y=77;cr[4].xoriginal=220;cr[4].xch=-8-level*3;cr[4].shimage=carl3;
cr[5].x=-75;
cr[5].y=45;cr[5].xoriginal=-75;cr[5].xch=8+level*3;cr[5].shimage=carr1;
cr[6].x=-75;
cr[6].y=45;cr[6].xoriginal=-75;cr[6].xch=8+level*3;cr[6].shimage=carr3;
cr[7].x=220;
cr[7].y=77;cr[7].xoriginal=220;cr[7].xch=-8-level*3;cr[7].shimage=carl4;
cr[8].x=220;
cr[8].y=77;cr[8].xoriginal=220;cr[8].xch=-8-level*3;cr[8].shimage=carl2;
cr[9].x=-75;
cr[9].y=45;cr[9].xoriginal=-75;cr[9].xch=8+level*3;cr[9].shimage=carr4;
}

//cars on the lower road
public void car2initialise()
{
cr2[0].x=-75;cr2[0].y=125;cr2[0].xoriginal=-75;cr2[0].xch=8+level*3;cr2[0].shimage=carr2;
cr2[1].x=-75;cr2[1].y=129;cr2[1].xoriginal=-75;cr2[1].xch=8+level*3;cr2[1].shimage=carr1;
cr2[2].x=220;cr2[2].y=160;cr2[2].xoriginal=220;cr2[2].xch=-8-level*3;cr2[2].shimage=carl2;
cr2[3].x=220;cr2[3].y=157;cr2[3].xoriginal=220;cr2[3].xch=-8-level*3;cr2[3].shimage=carl1;
cr2[4].x=-75;cr2[4].y=129;cr2[4].xoriginal=-75;cr2[4].xch=8+level*3;cr2[4].shimage=carr1;
cr2[5].x=220;cr2[5].y=157;cr2[5].xoriginal=220;cr2[5].xch=-8-level*3;cr2[5].shimage=carl3;
cr2[6].x=-75;cr2[6].y=129;cr2[6].xoriginal=-75;cr2[6].xch=8+level*3;cr2[6].shimage=carr3;
cr2[7].x=220;cr2[7].y=158;cr2[7].xoriginal=220;cr2[7].xch=-8-level*3;cr2[7].shimage=carl4;
cr2[8].x=220;cr2[8].y=157;cr2[8].xoriginal=220;cr2[8].xch=-8-level*3;cr2[8].shimage=carl3;
cr2[9].x=-75;cr2[9].y=129;cr2[9].xoriginal=-75;cr2[9].xch=8+level*3;cr2[9].shimage=carr4;
}

//checks whether the chicken has reached home
public void checkhome()
{

// A new generator is made on each call, including calls where the chicken is nowhere near home.
Random random=new Random();
int tmpx;
if(xanimate>=hm.x)

   {
    if(xanimate<=hm.x+35)
    {
   if(yanimate<=hm.y+8)
    {
       if(level==0)
       points1=points1+10;
       else
       if(level==1)
       points1=points1+20;
       else
       if(level==2)
       points1=points1+30;
       xanimate=76;yanimate=195;
       nanimate=1;dirgiven=0;
       try{
       if(sound==0)
       {
         sound1.stop();
         sound2.stop();
         sound3.stop();
         sound4.stop();
         sound5.stop();
         sound4.play(1);
       }
       }catch(Exception e){}

      //new home co-ordinates and tree co-ordinates selected
       tmpx=random.nextInt()%145;
       // nextInt()%145 lies in -144..144, so negating the negatives gives a coop x of 0..144.
       if(tmpx<=0)tmpx=-tmpx;
       hm.x=tmpx;
       // The same trick gives 0..49, so tr1.x falls in 1..50 and tr2.x in 100..149; a raw -20
       // becomes 20, putting the trees at 30 and 120.
       int tmpx1=random.nextInt()%50;
       if(tmpx1<=0)
       tmpx1=-tmpx1;
       tr1.x=50-tmpx1;
        tr2.x=100+tmpx1;
    }
    }
   }
}

//when a game is started this function is used
public void gameinit()
{
count=0;
up=0;
down=0;
fire=0;
selectx=25;
selecty=70;
selectno=1;
no=1;
sigflag=0;sidepush=0;
// counter1 is given 3000 again further down, and that value is the one the game starts with.
counter1=0;sigcounter=0;mnanimate=0;level=0;nohome=0;stoptime2=0;dirgiven=0;
car1t=0;ncar1=-1;NOCAR=10;car2t=15;ncar2=-1;NOCHICKEN=1;
counter1=3000;points1=0;
tr1.x=0;
tr2.x=140;

  // reinit runs before car1initialise and car2initialise reassign positions, steps and images.
  for(int i=0;i<=NOCAR-1;i++)
   {
    cr[i].reinit();
    cr2[i].reinit();
   }
// The start y here is 195, while the DoubleCross constructor uses 190.
nanimate=1;yanimate=195;xanimate=76;carw=40;carh=20;
car1initialise();car2initialise();
}

//canvas for the game scroll
public static class GameCanvas extends FullCanvas
 {
 int rr;
 private final DoubleCross cross;
 Random random;
 /**
  * Built inside the DoubleCross constructor, so getWidth and getHeight are read before this canvas
  * is ever shown.
  */
 public GameCanvas(DoubleCross cross)
  {
    this.cross = cross;
    random=new Random();

    rr=0;
    cross.highscorecheck = true;
    cross.highscoretext = false;
    cross.w=getWidth();
    cross.h=getHeight();
    cross.xanimate=76;
    cross.yanimate=195;
    cross.dirgiven=0;
    cross.nanimate=1;

    }

//to check the level of the game
public void levelmanage()
 {
  cross.counter1--;

  if(cross.counter1<=3000&&cross.counter1>=2000)
   cross.level=0;
  else
   if(cross.counter1<2000&&cross.counter1>=1000)
    cross.level=1;
   else
    if(cross.counter1<1000&&cross.counter1>=0)
     cross.level=2;

 }

 //to bring the scrolling effect
public synchronized void scroll()
 {
 if(cross.stoptime2==0)      //means game is on , its not stopped due to some onccurence
  checkaccidenty();
 cross.checkhome();
 checktree();
 // Whenever counter1 is a multiple of 250 (3000, 2750, 2500 and so on) the signal turns yellow.
 // Since only paint lowers counter1, this holds for every tick until the next paint.
 if(cross.counter1%250==0)
 cross.sigflag=1;
 // Yellow lasts until sigcounter reaches 20 ticks, then red runs on to 80, about 2.4 seconds more
 // at 40 ms. The counter is then cleared and the signal turns green.
 if(cross.sigflag==1)
  {
  cross.sigcounter++;
  if(cross.sigcounter>=20)
   {cross.sigflag=2;}
  }
 if(cross.sigflag==2)
  {
   cross.sigcounter++;
   if(cross.sigcounter>=80)
    {
     cross.sigflag=0;
     cross.sigcounter=0;
    }
  }
 // Cars spawn only on green. Every 40-level*15 ticks (40, 25 or 10, so 1.6 s, 1.0 s or 0.4 s) the
 // next car in round-robin order 0..9 is made visible.
 if(cross.sigflag==0)
  {
  cross.car1t++;
  if(cross.car1t>=40-(cross.level*15))
   {
   cross.ncar1++;
   if(cross.ncar1>=cross.NOCAR)
    cross.ncar1=0;
   cross.cr[cross.ncar1].shflag=1;
   cross.car1t=0;
   }
  }
 // Visible cars keep moving under any signal colour; the signal only holds back new spawns.
 for(int i=0;i<=cross.NOCAR-1;i++)
  {
   if(cross.cr[i].shflag==1)
    {
    cross.cr[i].carmotion();
    }
  }
 if(cross.sigflag==0)
  {
  // car2t starts at 15, so the first lower-road car appears 25 ticks in at level 0, against 40 for
  // the upper road.
  cross.car2t++;
  if(cross.car2t>=40-(cross.level*15))
   {
   cross.ncar2++;
   if(cross.ncar2>=cross.NOCAR)
    cross.ncar2=0;
   cross.cr2[cross.ncar2].shflag=1;
   cross.car2t=0;
   }
  }

 for(int i=0;i<=cross.NOCAR-1;i++)
  {
   if(cross.cr2[i].shflag==1)
    {
    cross.cr2[i].carmotion();
    }
  }
  repaint();
  }


/**
 * Draws a frame and advances the clock and the chicken; game=1 is what makes the menu offer
 * Continue2play. Drawing continues even after End is called.
 */
public synchronized void paint(Graphics g)
{
 cross.game=1;
 DirectGraphics dg=DirectUtils.getDirectGraphics(g);
 // The background starts at y 20, below the black 20-pixel status strip drawn next.
 g.drawImage(cross.imgbg,0,20,20);

 levelmanage();
 if(cross.counter1<=1)
   {
    cross.End();   //end of game if time completes
   }
g.drawRect(0,0,176,20);
g.setColor(0);
g.fillRect(0,0,176,20);
 g.drawImage(cross.hm.home,cross.hm.x,cross.hm.y,20);
 g.setColor(0xffffff);
 Font myFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
 g.setFont(myFont);
 if(cross.level==0)
 g.drawString("low traffic",85,2,20);
 else
 if(cross.level==1)
 g.drawString("medium traffic",85,2,20);
 else
 if(cross.level==2)
 g.drawString("high traffic",85,2,20);
  // Splat in progress: the blood image shows at the collision point for 12 frames. The squawk text
  // appears when rr is 200..399, out of the -399..399 that nextInt()%400 yields, so on about a
  // quarter of frames. Afterwards the chicken restarts at x 87.
  if(cross.stoptime2>=1)
   {
    rr=random.nextInt()%400;
    g.setColor(0,0,0);
    if(rr>=200)
     g.drawString("squawk",cross.dashx,cross.dashy,20);
   g.drawImage(cross.blood,cross.dashx,cross.dashy,20);
    cross.stoptime2++;
    if(cross.stoptime2>12)
      {
      cross.xanimate=87;
      cross.yanimate=195;
      cross.stoptime2=0;
      cross.dashx=500;
      cross.dashy=500;
      }
   }
   else
   if(cross.stoptime2==0)
   {
    // dirgiven uses 2 for up, 4 for left and 6 for right, with 0 standing still. The frame counter
    // moves only while a key is held.
    if(cross.dirgiven!=0)
     cross.nanimate++;
    if(cross.dirgiven==2)
     {
       // Each move is 2 pixels and is made only while the position is still within its bound, so
       // one step can land up to 2 pixels past it, for example x reaching -2 when moving left.
       if(cross.yanimate>=25)
        cross.yanimate=cross.yanimate-2;
     }
    else
    if(cross.dirgiven==4)
     {
     if(cross.xanimate>=0)
      cross.xanimate=cross.xanimate-2;
     }

    else
    if(cross.dirgiven==6)
     {
       if(cross.xanimate<=cross.w-15)
        cross.xanimate=cross.xanimate+2;
     }

      // Frames for facing up: 1 and 3 still, 2 in stride, and 4 shows the mirrored stride and
      // wraps to 1. Holding up therefore cycles 2, 3, 4.
      if(cross.nanimate==1||cross.nanimate==3)
      {g.drawImage(cross.chstill,cross.xanimate,cross.yanimate,20);}
      else if(cross.nanimate==2)
      {g.drawImage(cross.chmotion,cross.xanimate,cross.yanimate,20);}
      if(cross.nanimate==4)
      {
      cross.nanimate=1;
      dg.drawImage(cross.chmotion,cross.xanimate,cross.yanimate,20,DirectGraphics.FLIP_HORIZONTAL);
      }
      else if(cross.nanimate==5||cross.nanimate==7)
      {
      dg.drawImage(cross.chstill,cross.xanimate,cross.yanimate,20,DirectGraphics.ROTATE_90);
      }
     else if(cross.nanimate==6)
      {
      dg.drawImage(cross.chmotion,cross.xanimate,cross.yanimate,20,DirectGraphics.ROTATE_90);
       }
      else if(cross.nanimate==8)
      {
      cross.nanimate=5;
      g.drawImage(cross.chmotion2,cross.xanimate,cross.yanimate,20);
       }
      else if(cross.nanimate==10||cross.nanimate==12)
      {
         dg.drawImage(cross.chstill,cross.xanimate,cross.yanimate,20,DirectGraphics.ROTATE_270);
      }
      else if(cross.nanimate==11)
      {
      dg.drawImage(cross.chmotion,cross.xanimate,cross.yanimate,20,DirectGraphics.ROTATE_270);
      }
     else if(cross.nanimate==13)
      {
      cross.nanimate=10;
      dg.drawImage(cross.chmotion2,cross.xanimate,cross.yanimate,20,DirectGraphics.ROTATE_180);
      }

   }
 // Cars are drawn after the chicken, so they cover it.
 for(int i=0;i<=cross.NOCAR-1;i++)
  {
  if(cross.cr[i].shflag==1)
   {
   g.drawImage(cross.cr[i].shimage,cross.cr[i].x,cross.cr[i].y,20);
   }
  }
 for(int i=0;i<=cross.NOCAR-1;i++)
  {
  if(cross.cr2[i].shflag==1)
   {
    g.drawImage(cross.cr2[i].shimage,cross.cr2[i].x,cross.cr2[i].y,20);
   }
  }
 g.drawString(""+cross.points1,20,2,20);

  g.drawImage(cross.tr1.tree1,cross.tr1.x,cross.tr1.y,20);
  dg.drawImage(cross.tr2.tree1,cross.tr2.x,cross.tr2.y,20,DirectGraphics.FLIP_HORIZONTAL );

 // Signal icon: green, yellow or red by sigflag.
 if(cross.sigflag==0)
 g.drawImage(cross.sigg,165,75,20);
 else if(cross.sigflag==1)
 g.drawImage(cross.sigy,165,75,20);
 else if(cross.sigflag==2)
 g.drawImage(cross.sigr,165,75,20);

 }


//checks collision of the chicken with the cars
public void checkaccidenty()
 {
  int yadjust=16,xadjust=16;
  for(int i=0;i<=cross.NOCAR-1;i++)
   {
   // carh and carw are shared fields reused here as scratch for the current car's size.
   cross.carh=cross.cr[i].shimage.getHeight();
   cross.carw=cross.cr[i].shimage.getWidth();
    if(cross.yanimate>=cross.cr[i].y&&cross.yanimate<=cross.cr[i].y+cross.carh&&cross.xanimate>=cross.cr[i].x&&cross.xanimate<=cross.cr[i].x+cross.carw&&cross.cr[i].shflag==1)
     {
     cross.stoptime2=1;
     cross.dashy=cross.yanimate;cross.dashx=cross.xanimate;
  // Points only ever change in steps of 10, so any positive score is at least 10 and the deduction
  // cannot take it below 0.
  if(cross.points1>0)   //10 points are deducted if collided
   cross.points1=cross.points1-10;

        try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
          cross.sound3.play(1);
         }
            }catch(Exception e){}

     }
   else
   if(cross.yanimate+yadjust>=cross.cr[i].y&&cross.yanimate+yadjust<=cross.cr[i].y+cross.carh&&cross.xanimate>=cross.cr[i].x&&cross.xanimate<=cross.cr[i].x+cross.carw&&cross.cr[i].shflag==1)
     {
    if(cross.points1>0)
    cross.points1=cross.points1-10;

     cross.stoptime2=1;
     cross.dashy=cross.yanimate;cross.dashx=cross.xanimate;
        try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
          cross.sound3.play(1);
         }
            }catch(Exception e){}


     }
    else
    if(cross.yanimate>=cross.cr[i].y&&cross.yanimate<=cross.cr[i].y+cross.carh&&cross.xanimate+xadjust>=cross.cr[i].x&&cross.xanimate+xadjust<=cross.cr[i].x+cross.carw&&cross.cr[i].shflag==1)
     {
      if(cross.points1>0)
      cross.points1=cross.points1-10;

     cross.stoptime2=1;
     cross.dashy=cross.yanimate;cross.dashx=cross.xanimate;
        try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
          cross.sound3.play(1);
         }
            }catch(Exception e){}


     }
   else
   if(cross.yanimate+yadjust>=cross.cr[i].y&&cross.yanimate+yadjust<=cross.cr[i].y+cross.carh&&cross.xanimate+xadjust>=cross.cr[i].x&&cross.xanimate+xadjust<=cross.cr[i].x+cross.carw&&cross.cr[i].shflag==1)
     {
    if(cross.points1>0)
    cross.points1=cross.points1-10;
     cross.stoptime2=1;
     cross.dashy=cross.yanimate;cross.dashx=cross.xanimate;
        try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
           cross.sound3.play(1);
         }
            }catch(Exception e){}


     }

   }
 for(int i=0;i<=cross.NOCAR-1;i++)
  {
  cross.carh=cross.cr2[i].shimage.getHeight();
  cross.carw=cross.cr2[i].shimage.getWidth();
   if(cross.yanimate>=cross.cr2[i].y&&cross.yanimate<=cross.cr2[i].y+cross.carh&&cross.xanimate>=cross.cr2[i].x&&cross.xanimate<=cross.cr2[i].x+cross.carw&&cross.cr2[i].shflag==1)
    {
      cross.stoptime2=1;
      cross.dashy=cross.yanimate;cross.dashx=cross.xanimate;
    if(cross.points1>0)
    cross.points1=cross.points1-10;
        try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
           cross.sound3.play(1);
         }
            }catch(Exception e){}


    }
   else
   if(cross.yanimate+yadjust>=cross.cr2[i].y&&cross.yanimate+yadjust<=cross.cr2[i].y+cross.carh&&cross.xanimate>=cross.cr2[i].x&&cross.xanimate<=cross.cr2[i].x+cross.carw&&cross.cr2[i].shflag==1)
    {
    if(cross.points1>0)
    cross.points1=cross.points1-10;

      cross.stoptime2=1;
      cross.dashy=cross.yanimate;cross.dashx=cross.xanimate;
        try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
           cross.sound3.play(1);
         }
            }catch(Exception e){}

    }
   else
   if(cross.yanimate>=cross.cr2[i].y&&cross.yanimate<=cross.cr2[i].y+cross.carh&&cross.xanimate+xadjust>=cross.cr2[i].x&&cross.xanimate+xadjust<=cross.cr2[i].x+cross.carw&&cross.cr2[i].shflag==1)
    {
     if(cross.points1>0)
    cross.points1=cross.points1-10;
      cross.stoptime2=1;
      cross.dashy=cross.yanimate;cross.dashx=cross.xanimate;
        try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
           cross.sound3.play(1);
         }
            }catch(Exception e){}

    }
   else
   if(cross.yanimate+yadjust>=cross.cr2[i].y&&cross.yanimate+yadjust<=cross.cr2[i].y+cross.carh&&cross.xanimate+xadjust>=cross.cr2[i].x&&cross.xanimate+xadjust<=cross.cr2[i].x+cross.carw&&cross.cr2[i].shflag==1)
    {
     if(cross.points1>0)
    cross.points1=cross.points1-10;
      cross.stoptime2=1;
      cross.dashy=cross.yanimate;cross.dashx=cross.xanimate;
        try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
            cross.sound3.play(1);
         }
            }catch(Exception e){}

    }

  }
 }


/**
 * Keeps the chicken out of the two tree boxes. For tr1 the box is x from tree x-5 to +20 and y
 * from tree y-10 to +20; tr2 uses x-4 to +20 and y-10 to +15. When no key is held, the chicken is
 * pushed right if it is on the tree's right part, down if the last push came from below, and
 * otherwise left.
 */
public void checktree()
 {
   if(cross.xanimate<=cross.tr1.x+20&&cross.xanimate>=cross.tr1.x-5)
    {


     if(cross.yanimate<=cross.tr1.y+20&&cross.yanimate>=cross.tr1.y-10)
      {
       // The push out of a tree depends on the held direction. Moving up puts the chicken below
       // the tree, moving left to its right and moving right to its left. sidepush records whether
       // the last push was sideways (1) or from below (0).
       if(cross.dirgiven==2)
        {
          cross.yanimate=cross.tr1.y+25;
          cross.sidepush=0;

        }
       if(cross.dirgiven==4)
         {
        cross.xanimate=cross.tr1.x+24;
        cross.sidepush=1;
        }
       if(cross.dirgiven==6)
             {
       cross.xanimate=cross.tr1.x-20;
       cross.sidepush=1;
            }
    if(cross.dirgiven==0&&cross.yanimate<=cross.tr1.y+28&&cross.yanimate>=cross.tr1.y-15&&cross.xanimate>=cross.tr1.x+15)
       {
        cross.xanimate=cross.tr1.x+30;
       }
     else
    if(cross.dirgiven==0&&cross.xanimate<=cross.tr1.x+25&&cross.xanimate>=cross.tr1.x-10&&cross.sidepush==0)
       {
        cross.yanimate=cross.tr1.y+25;

       }
    else
    if(cross.dirgiven==0&&cross.yanimate<=cross.tr1.y+28&&cross.yanimate>=cross.tr1.y-15&&cross.xanimate>=cross.tr1.x-10)
       {
        cross.xanimate=cross.tr1.x-10;

       }
     }
   }
   if(cross.xanimate>=cross.tr2.x-4&&cross.xanimate<=cross.tr2.x+20)
    {
     if(cross.yanimate<=cross.tr2.y+15&&cross.yanimate>=cross.tr2.y-10)
      {
       if(cross.dirgiven==2)
        {
         cross.yanimate=cross.tr2.y+25;
         cross.sidepush=0;

        }
       if(cross.dirgiven==6)
        {
        cross.xanimate=cross.tr2.x-20;
        cross.sidepush=1;

        }
      if(cross.dirgiven==4)
        {
        cross.xanimate=cross.tr2.x+24;
        cross.sidepush=1;

        }
      if(cross.dirgiven==0&&cross.yanimate<=cross.tr2.y+28&&cross.yanimate>=cross.tr2.y-15&&cross.xanimate>=cross.tr2.x+15)
       {
       cross.xanimate=cross.tr2.x+30;
      }
     else
    if(cross.dirgiven==0&&cross.xanimate<=cross.tr2.x+25&&cross.xanimate>=cross.tr2.x-10&&cross.sidepush==0)
       {
        cross.yanimate=cross.tr2.y+25;

     }
    else
    if(cross.dirgiven==0&&cross.yanimate<=cross.tr2.y+28&&cross.yanimate>=cross.tr2.y-15&&cross.xanimate>=cross.tr2.x-10)
       {
       cross.xanimate=cross.tr2.x-10;
       }
     }
   }
 }

/**
 * Only up, left and right move the chicken. Each press stops all sounds, plays the walk sound, and
 * restarts the animation at that direction's first frame only when the direction changes, so a
 * repeated press keeps the cycle going.
 */
public void keyPressed(int key)
 {
  int code=getGameAction(key);
      switch(code)
       {
       case Canvas.UP:

        try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
          cross.sound5.play(1);
         }
            }catch(Exception e){}
           if(cross.dirgiven!=2)
           {
            cross.dirgiven=2;
            cross.nanimate=1;
           }

        break;

        case Canvas.LEFT:
         try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
          cross.sound5.play(1);
         }
            }catch(Exception e){}
         if(cross.dirgiven!=4)
           {
            cross.dirgiven=4;
            cross.nanimate=5;
           }

        break;

        case Canvas.RIGHT:
         try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
          cross.sound5.play(1);
         }
            }catch(Exception e){}

            if(cross.dirgiven!=6)
           {
           cross.dirgiven=6;
           cross.nanimate=10;
           }
        break;

        default:{
                 // Raw key code -6 returns to the menu; screen 2 makes the timer stop running
                 // scroll, and game stays 1, so the menu offers Continue2play.
                 if(key==-6)
                  {
                    cross.screen=2;
                    cross.display.setCurrent(cross.intro);

                  }
                 }

    }
   }
   /**
    * Releasing a direction stops movement and leaves the still frame for that facing: 1 up, 5
    * left, 10 right.
    */
   public void keyReleased(int key)
   {

    int ucode=getGameAction(key);
      switch(ucode)
       {
       case Canvas.RIGHT:
        cross.dirgiven=0;
        cross.nanimate=10;
        break;
        case Canvas.UP:
         cross.dirgiven=0;
        cross.nanimate=1;
        break;
        case Canvas.LEFT:
         cross.dirgiven=0;
        cross.nanimate=5;
        break;
        default: break;
     }
   }
  }

//game over screen with its sound
public static class Gameover extends FullCanvas
 {
 private final DoubleCross cross;
 /**
  * Marks the game over so the menu shows Play Again and the next start runs gameinit, plays the
  * game-over sound, and saves a new best. Example: with 340 points against a stored 30, 300 < 340,
  * so 34 is stored.
  */
 public Gameover(DoubleCross cross)
  {
   this.cross = cross;
    cross.gameend=1;
    cross.game=0;
    try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
          cross.sound2.play(1);
         }
            }catch(Exception e){}

    if((cross.HighScoreDisplayDB())*10<cross.points1)
    {
    byte b;
    b = (byte)(cross.points1/10);
    cross.HighScore(b);
    }

  }

//draws the game over image back drop
public void paint(Graphics g)
 {
 // highscorecheck is cleared on the first paint and is not read again anywhere in this class.
 if(cross.highscorecheck)
 {
 cross.highscorecheck = false;
 }
g.setColor(0,0,0);
g.fillRect(0,0,cross.w,cross.h);
g.drawImage(cross.imggameover,0,0,20);
g.setColor(255,255,255);
g.drawString("your score is "+cross.points1,10,180,20);
 }



 /**
  * Fire or raw key -6 returns to the menu.
  */
 public void keyPressed(int key)
  {

   int code=getGameAction(key);
      switch(code)
       {
        case Canvas.FIRE:
        cross.screen=2;
        cross.display.setCurrent(cross.intro);
        break;
        default:{
                 if(key==-6)
                  {
                    cross.screen=2;
                    cross.display.setCurrent(cross.intro);
                  }}
         }
  }
}


//timer task that refreshes the current screen
static class FieldMover extends TimerTask
 {
 private final DoubleCross cross;
  FieldMover(DoubleCross cross)
   {
    this.cross=cross;
   }
 /**
  * Runs every 40 ms on the timer thread; outside the game it drives the intro screens even when
  * the game-over canvas is the one showing.
  */
 public void run()
  {
   if(cross.screen==10)
    cross.gamecanvas.scroll();
   else
    cross.intro.scroll1();
  }
 }



//the loading, intro, menu and info screens
public static class Intro extends FullCanvas
 {
  private final DoubleCross cross;
  public Intro(DoubleCross cross)
  {
   this.cross = cross;
  }

 public void paint(Graphics g)
  {
   // count counts loading frames. The bar is 5 pixels per frame over a 105-pixel red track, so
   // frame 21 fills it, and passing 20 moves on to the intro with its music.
   cross.count++;
   if(cross.screen==0)
    {
     g.drawImage(cross.loading,0,0,20);
    cross.j++;
    g.setColor(0xff0000);
    g.fillRect(39,162,105,8);
    g.setColor(0x000000);
    g.fillRect(39,162,cross.count*5,8);

    cross.j=0;
     if(cross.count>20)
     {try{
        if(cross.sound==0)
         {
          cross.sound1.stop();
          cross.sound2.stop();
          cross.sound3.stop();
          cross.sound4.stop();
          cross.sound5.stop();
          cross.sound1.play(1);
         }
            }catch(Exception e){}
      cross.screen=1;cross.count=0;cross.j=0;}
    }
  else
      if(cross.screen==1)
    {
          g.drawImage(cross.imgintro,0,0,20);
          g.setColor(0,0,0);
          g.fillRect(39,112,105,8);
            g.setColor(255,255,255);
            // introcnt wraps to 0 after passing 10, and the joystick is hidden when it is a
            // multiple of 5 (0, 5, 10), making it blink.
            cross.introcnt++;
            if(cross.introcnt%5!=0)

            g.drawImage(cross.imgjoy,42,112,20);
          if(cross.introcnt>10)
            cross.introcnt=0;
    // j is 5 only while the intro shows, which is how scroll1 knows a press should open the menu.
    cross.j=5;
   }
  else
       if(cross.screen==2)
    {
         g.drawImage(cross.imgmenu,0,0,20);
          g.setColor(0x000000);
          Font myFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
          g.setFont(myFont);
          g.drawImage(cross.bullet,15,cross.selecty,20);

      // The first item reads Continue2play while game is 1. Otherwise it reads Play Again after a
      // finished game and Start2play before any. The item equal to no is drawn in the highlight
      // colour.
      if(cross.gameend==1)
      {
       if(cross.game==1)
        {
             if(cross.no==1)
                g.setColor(0xffcc00);
             else
                g.setColor(0xffffff);
            g.drawString("Continue2play",50,70,20);
          }
         else
          {
           if(cross.no==1)
               g.setColor(0xffcc00);
             else
               g.setColor(0xffffff);
             g.drawString("Play Again",50,70,20);

          }
      }
      //first menu option when no game has ended
      if(cross.gameend!=1)
       {
        if(cross.game==1)
         {
            if(cross.no==1)
                g.setColor(0xffcc00);
             else
                g.setColor(0xffffff);
            g.drawString("Continue2play",50,70,20);

         }
        else
         {
           if(cross.no==1)
               g.setColor(0xffcc00);
             else
               g.setColor(0xffffff);
            g.drawString("Start2play",50,70,20);

         }

       }
    if(cross.no==2)
     {
       g.setColor(0xffcc00);
       g.drawString("Game2play",50,85,20);
     }
    else
     {
       g.setColor(0xffffff);
       g.drawString("Game2play",50,85,20);

     }
     if(cross.no==3)
       {
        g.setColor(0xffcc00);
        g.drawString("How2play",50,100,20);
       }
     else
         {
           g.setColor(0xffffff);
           g.drawString("How2play",50,100,20);
                 }
     if(cross.no==4)
         {
           g.setColor(0xffcc00);

          if(cross.sound==0)
           {
           g.drawString("Sound(on)",50,115,20);
           }
          else
           {
           g.drawString("Sound(off)",50,115,20);
           }

         }
     else
         {
            g.setColor(0xffffff);
           if(cross.sound==0)
            {
             g.drawString("Sound(on)",50,115,20);

           }
                else{
           g.drawString("Sound(off)",50,115,20);}

         }
     if(cross.no==5)
      {
          g.setColor(0xffcc00);
          g.drawString("Top Score",50,130,20);
      }
     else
      {
          g.setColor(0xffffff);
          g.drawString("Top Score",50,130,20);
      }
  if(cross.no==6)
         {
          g.setColor(0xffcc00);
          g.drawString("Exit",50,145,20);
         }
  else
      {
           g.setColor(0xffffff);
           g.drawString("Exit",50,145,20);
         }
    }
 else
      if(cross.screen==3)
    {

          g.drawImage(cross.imgmenu,0,0,20);
           g.setColor(0xffffff);
           Font titlefont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
          g.setFont(titlefont);
          g.drawString("Game2play ",getWidth()/2,50,17);
          Font textfont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
           g.setFont(textfont);
           g.drawString("We know the chicken",4,70,20);
           g.drawString("crossed the road",4,84,20);
           g.drawString("to get to the other side",4,98,20);
           g.drawString("Help the chicken",4,112,20);
           g.drawString("reach the coup safely in",5,126,20);
           g.drawString("3 stages of traffic- ",5,140,20);
           g.drawString("Low, Medium and High",5,154,20);
           g.drawString("or it\u2019ll be Tandoori!",5,168,20);   //an apostrophe notation

    }
 else
      if(cross.screen==4)
    {

          g.drawImage(cross.imgmenu,0,0,20);
           g.setColor(0xffffff);
           Font titlefont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
          g.setFont(titlefont);
          g.drawString("How2play",getWidth()/2-20,50,17);
          Font textfont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
          g.setFont(textfont);
          g.drawString("UP : Move Ahead",30,70,20);
          g.drawString("RIGHT : Move Left",30,85,20);
          g.drawString("LEFT : Move Right",30,100,20);
          g.drawString("No moving Back!",30,115,20);
          g.drawString("For every chicken runover",30,130,20);
          g.drawString("Loose 10 points,Squawk!",30,145,20);
    }
     else
      if(cross.screen==5)
    {

          g.drawImage(cross.imgmenu,0,0,20);
         g.setColor(0xffffff);
         Font myFont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL);
          g.setFont(myFont);
          g.drawString("Top Score:",getWidth()/2,100,17);
          // The store is reopened on every paint of this screen; the byte is scaled back by 10.
          g.drawString((cross.HighScoreDisplayDB()*10)+" Points",getWidth()/2,115,17);
    }
  else
      if(cross.screen==6)
    {
      // screen 6 is set by scroll1 when Exit is chosen; the app ends on the next paint.
      cross.destroyApp(false);
      cross.notifyDestroyed();

    }
 else
   if(cross.screen==10)
    {
       // Reached through scroll1's repaint after Start or Continue. Only a finished game is reset,
       // so Continue resumes the old state.
       if(cross.gameend==1)
        {
           cross.gameinit(); cross.gameend=0;}
           cross.display.setCurrent(cross.gamecanvas);
    }
}
 /**
  * Applies a pending press according to the screen and menu item. Each branch clears fire except
  * Exit, and the first branch wins, so the intro check comes before the menu ones. A press made
  * during loading stays pending and opens the menu as soon as the intro frame sets j to 5.
  */
 public void scroll1()
  {
   if(cross.fire==1&&cross.j==5)
    {cross.screen=2;cross.j=0;cross.fire=0;}
   else
   if(cross.fire==1&&cross.screen==2&&cross.no==1)
    { cross.screen=10;cross.fire=0;}
   else
   if(cross.fire==1&&cross.screen==2&&cross.no==2)
    { cross.screen=3;cross.fire=0;}
  else
   if(cross.fire==1&&cross.screen==3&&cross.no==2)
    { cross.screen=2;cross.fire=0;}
   else
   if(cross.fire==1&&cross.screen==2&&cross.no==3)
    { cross.screen=4;cross.fire=0;}
   else
   if(cross.fire==1&&cross.screen==4&&cross.no==3)
    { cross.screen=2;cross.fire=0;}
   else
   if(cross.fire==1&&cross.screen==2&&cross.no==4&&cross.sound==0)
    { cross.sound=1;cross.fire=0;}
   else
   if(cross.fire==1&&cross.screen==2&&cross.no==4&&cross.sound==1)
    { cross.sound=0;cross.fire=0;}
   else
   if(cross.fire==1&&cross.screen==2&&cross.no==5)
    { cross.screen=5;cross.fire=0;}
   else
   if(cross.fire==1&&cross.screen==5&&cross.no==5)
    { cross.screen=2;cross.fire=0;}
   else
   if(cross.fire==1&&cross.screen==2&&cross.no==6)
    { cross.screen=6;}

  repaint();
 }
  /**
   * Up and down move through the menu only on screen 2 and wrap around: up from item 1 goes to 6
   * with the bullet at 145, and down from 6 goes to 1 at 70. Fire or raw key -6 only raises the
   * flag for scroll1.
   */
  public void keyPressed(int key)
  {
  int code=getGameAction(key);
  switch(code)
   {
    case Canvas.UP:
    if(cross.screen==2)
     {
          if(cross.selectno>1) //selected menu item
              {
               cross.selectno--;
               cross.selecty=cross.selecty-15;
              }
         if(cross.selectno<=1)
          cross.selectno=1;
             cross.no--;
         if(cross.no<1)
          { cross.fire=0;cross.selecty=145;cross.selectno=6;cross.no=6;}

     }
     break;
     case Canvas.FIRE:
          if(cross.fire==0)
            cross.fire=1;
    break;
    case Canvas.DOWN:
    if(cross.screen==2)
     {
          if(cross.selectno<=5)
              {
               cross.selectno++;
               cross.selecty=cross.selecty+15;
              }
          cross.no++;
                 if(cross.no>6)
          { cross.fire=0;cross.selecty=70;cross.selectno=1;cross.no=1;}

     }
     break;
    default:
     {
      if(key==-6&&cross.fire==0)
    cross.fire=1;
           break;
     }
    }
   }
  }

}
