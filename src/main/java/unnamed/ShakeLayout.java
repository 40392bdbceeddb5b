/*
 * Builds the shake screen. The constructor inflates the shake layout into this RelativeLayout,
 * passes each result view and both animations to CShakeActivity through its static setters, and
 * then configures them for the activity's shake type. It also creates the ShakeSoundPlayer with a
 * loaded shake sound, attaches a ShakeSensorListener whose shake callback is a ShakeEventListener,
 * starts the frame animation and wires the title bar. ShakeUpdateTask later reads the same views
 * back through the matching getters to fill in a result.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.CShakeActivity;
import com.taltania.lingshi.client1602659.R;

import java.util.HashMap;

public final class ShakeLayout extends RelativeLayout
{
  final CShakeActivity activity;
  
  public ShakeLayout(CShakeActivity activity, Context paramContext)
  {
    super(paramContext);
    this.activity = activity;
    inflate(paramContext, R.layout.shake, this);
    // initView runs after inflation and before any of the activity's title-bar fields, such as
    // leftLayout and btn_left, are used below.
    activity.initView();
    CShakeActivity.setShakeLayout1(activity,(RelativeLayout)findViewById(R.id.shakelayout1));
    CShakeActivity.setShakeLayout2(activity,(RelativeLayout)findViewById(R.id.shakelayout2));
    CShakeActivity.setShakeTable(activity,(ImageView)findViewById(R.id.shaketable1));
    CShakeActivity.setWeiboTable(activity,(RelativeLayout)findViewById(R.id.shake_weibo_table1));
    CShakeActivity.setGoodsInfo(activity,(RelativeLayout)findViewById(R.id.goodsinfo));
    CShakeActivity.setPersonInfo(activity,(RelativeLayout)findViewById(R.id.personinfo));
    CShakeActivity.setWeiboInfo(activity,(RelativeLayout)findViewById(R.id.weiboinfo));
    CShakeActivity.setAlbumInfo(activity,(RelativeLayout)findViewById(R.id.albuminfo));
    CShakeActivity.setTape(activity,(ImageView)findViewById(R.id.tape));
    CShakeActivity.setLight(activity,(ImageView)findViewById(R.id.light));
    CShakeActivity.setSlogan(activity,(ImageView)findViewById(R.id.slogan));
    CShakeActivity.setShakeAnimView(activity,(ImageView)findViewById(R.id.shake_anim));
    // The shake_anim view's background must be a frame AnimationDrawable, or this cast throws
    // ClassCastException. The view has to be stored first, because its background is read back
    // through getShakeAnimView.
    CShakeActivity.setShakeAnimation(activity,(AnimationDrawable)CShakeActivity.getShakeAnimView(activity).getBackground());
    CShakeActivity.setGoodsPic(activity,(ImageView)findViewById(R.id.goodspic));
    CShakeActivity.setGoodsName(activity,(TextView)findViewById(R.id.goodsname));
    CShakeActivity.setGoodsPrice(activity,(TextView)findViewById(R.id.goodsprice));
    CShakeActivity.setMoveAnimation(activity,AnimationUtils.loadAnimation(activity, R.anim.shake_move));
    CShakeActivity.setPersonAvatar(activity,(ImageView)findViewById(R.id.shake_person_avatar));
    CShakeActivity.setPersonName(activity,(TextView)findViewById(R.id.shake_person_name));
    CShakeActivity.setPersonGender(activity,(ImageView)findViewById(R.id.shake_person_gender));
    CShakeActivity.setPersonLocation(activity,(TextView)findViewById(R.id.shake_person_location));
    CShakeActivity.setPersonDescription(activity,(TextView)findViewById(R.id.shake_person_description));
    CShakeActivity.setWeiboAvatar(activity,(ImageView)findViewById(R.id.shake_weibo_avatar));
    CShakeActivity.setWeiboName(activity,(TextView)findViewById(R.id.shake_weibo_name));
    CShakeActivity.setWeiboText(activity,(TextView)findViewById(R.id.shake_weibo_text));
    CShakeActivity.setWeiboPic(activity,(ImageView)findViewById(R.id.shake_weibo_pic));
    CShakeActivity.setAlbumPic(activity,(ImageView)findViewById(R.id.shake_album_pic));
    // Type 11 shows the layout from getShakeLayout and the shake table, and hides the weibo table.
    // Every other type, such as 18 or 19, does the opposite.
    if(CShakeActivity.getShakeType(activity) == 11)
    {
    	CShakeActivity.getShakeLayout(activity).setVisibility(View.VISIBLE);
    	CShakeActivity.getShakeTable(activity).setVisibility(View.VISIBLE);
    	CShakeActivity.getWeiboTable(activity).setVisibility(View.GONE);
    }
    else
    {
    	CShakeActivity.getShakeLayout(activity).setVisibility(View.GONE);
    	CShakeActivity.getShakeTable(activity).setVisibility(View.GONE);
    	CShakeActivity.getWeiboTable(activity).setVisibility(View.VISIBLE);
    }
    // Sets the size for result pictures in dp, converted to pixels: 230 for type 11, 96 for type
    // 12 and 215 for type 19. Type 18 and all other types leave the activity's stored image size
    // unchanged.
    switch(CShakeActivity.getShakeType(activity))
    {
    case 11:
    	CShakeActivity.setImageSize(activity,DensityUtil.dipToPx(paramContext, 230.0F)); 
    	break;
    case 12:
    	CShakeActivity.setImageSize(activity,DensityUtil.dipToPx(paramContext, 96.0F)); 
    	break;
    case 19:
    	CShakeActivity.setImageSize(activity,DensityUtil.dipToPx(paramContext, 215.0F)); 
    	break;
    default:
    	break;
    }
    // The player is stored on the activity first and then filled in through the getter. Its
    // context must be set before getSystemService and load use it.
    CShakeActivity.setSoundPlayer(activity,new ShakeSoundPlayer());
    
    ShakeSoundPlayer player = CShakeActivity.getSoundPlayer(activity);
    player.context = activity;
	// The pool allows up to 4 streams at once on the music stream, and 0 is passed as the source
	// quality.
	player.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	player.soundMap = new HashMap();
	player.audioManager = (AudioManager)player.context.getSystemService(Context.AUDIO_SERVICE);
	player = CShakeActivity.getSoundPlayer(activity);
	// The shake sound is loaded with priority 1, and its pool sound id is stored under key 1 of
	// soundMap. SoundPool loads asynchronously, so the sound may not be playable right away.
	player.soundMap.put(Integer.valueOf(1), player.soundPool.load(player.context, R.raw.shake, 1));
    
    // The sensor listener is created and given its ShakeEventListener callback before the shake
    // animation is started.
    CShakeActivity.setSensorListener(activity,new ShakeSensorListener(activity));
    CShakeActivity.getSensorListener(activity).setOnShakeListener(new ShakeEventListener(activity));
    CShakeActivity.getShakeAnimation(activity).start();
    activity.leftLayout.setVisibility(View.VISIBLE);
	activity.titlebar.setVisibility(View.VISIBLE);
	activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
	activity.btn_left.setOnClickListener(new ShakeBackClickListener(this,activity));
	activity.btn_menu.setOnClickListener(new ShakeMenuClickListener(this,activity));
	activity.titlebar.setOnTouchListener(new ShakeTitleTouchListener(this,activity));
	// Touches on the title bar or on this layout both hide the menu bar. The menu list is then set
	// to null items.
	setOnTouchListener(new ShakeLayoutTouchListener(this,activity));
	activity.menuBar.setlistAdapter(activity,null);
  }
}
