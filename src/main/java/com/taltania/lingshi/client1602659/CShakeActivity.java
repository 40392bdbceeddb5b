/*
 * Runs the shake screen for one list. The accelerometer listener is registered in onResume and
 * removed in onPause, and the loading and shaking flags, set through the static setters and
 * cleared together on failure, mark a shake in progress. Each request works from pageIndex of
 * listUrl. A found entry is stored with setEntry and shown by showTask; a failure comes back
 * through onLoadFailed on the request thread. ShakeLayout builds every view and passes it in
 * through the static setters, and the listener, sound player and animations arrive the same way,
 * so their getters return null until then. The extra's uiControl picks which of the four result
 * cards is visible.
 */
package com.taltania.lingshi.client1602659;

import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.ListEntry;
import unnamed.ListPage;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeLayout;
import unnamed.ShakeSensorListener;
import unnamed.ShakeSoundPlayer;
import unnamed.ShakeUpdateTask;

/**
 * Shake (list UIControl 11 goods, 12 weibo, 18 person, 19 album): each shake of the phone asks
 * /content/List for the next page of the ActionItem extra's list and shows its entry as a card;
 * tapping the card opens the entry's first action. ShakeLayout builds the views and hands them in
 * through the static setters.
 */
public class CShakeActivity extends BaseActivity {
	private ActionItem listUrl;
	/**
	 * Copied from the extra's uiControl: 11 goods, 12 weibo, 18 person, 19 album; any other value
	 * leaves all four cards hidden.
	 */
	private int shakeType;
	/**
	 * Starts at 0 and is read and moved only by other classes, through getPageIndex and
	 * setPageIndex.
	 */
	private int pageIndex = 0;
	private ListPage listResult;
	private ListEntry entry;
	/**
	 * Written by other classes through setLoading and cleared here only by onLoadFailed, together
	 * with shaking.
	 */
	private boolean loading = false;
	private boolean shaking = false;
	/**
	 * Pixels, not dip: on a screen of density 2, 64 dip gives 128.
	 */
	private int imageSize;
	/**
	 * Created once in onCreate, so getShowTask hands every caller the same instance.
	 */
	private ShakeUpdateTask showTask;
	private SensorManager sensorManager;
	/**
	 * Arrives through setSensorListener; onResume registers whatever it holds at that moment, and
	 * onPause removes the same object.
	 */
	private ShakeSensorListener sensorListener;
	/**
	 * Arrives through setSoundPlayer and is released in onDestroy.
	 */
	private ShakeSoundPlayer soundPlayer;
	private RelativeLayout shakeLayout1;
	private RelativeLayout shakeLayout2;
	private ImageView shakeTable;
	private RelativeLayout weiboTable;
	private ImageView tape;
	private ImageView light;
	private ImageView slogan;
	private ImageView shakeAnimView;
	private AnimationDrawable shakeAnimation;
	private Animation moveAnimation;
	private RelativeLayout goodsInfo;
	private ImageView goodsPic;
	private TextView goodsName;
	private TextView goodsPrice;
	private RelativeLayout personInfo;
	private ImageView personAvatar;
	private TextView personName;
	private ImageView personGender;
	private TextView personLocation;
	private TextView personDescription;
	private RelativeLayout weiboInfo;
	private ImageView weiboAvatar;
	private TextView weiboName;
	private TextView weiboText;
	private ImageView weiboPic;
	private RelativeLayout albumInfo;
	private ImageView albumPic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.appManager.init(this);
		listUrl = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		shakeType = listUrl.uiControl;
		// the avatar size of the person card, which ShakeLayout leaves as it is
		imageSize = DensityUtil.dipToPx(this, 64);
		showTask = new ShakeUpdateTask(this);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		mainview.removeAllViews();
		// The setters run while ShakeLayout is built, so the card fields used in the next lines
		// are only filled after this line.
		mainview.addView(new ShakeLayout(this, this));
		titleText.setText(listUrl.title);
		// the result area shows only the card of this kind
		goodsInfo.setVisibility(shakeType == 11 ? View.VISIBLE : View.GONE);
		weiboInfo.setVisibility(shakeType == 12 ? View.VISIBLE : View.GONE);
		personInfo.setVisibility(shakeType == 18 ? View.VISIBLE : View.GONE);
		albumInfo.setVisibility(shakeType == 19 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Devices without an accelerometer get no listener, so on them shaking never starts a
		// request.
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null)
			sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	protected void onPause() {
		// Paired with onResume, so no sensor events arrive while the screen is in the background.
		sensorManager.unregisterListener(sensorListener);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		soundPlayer.release();
		super.onDestroy();
	}

	/** From the request thread: the shake got no entry; the user is told and may shake again. */
	public void onLoadFailed() {
		// Both flags are cleared before the dialog is posted, so the next shake can start a
		// request even while the dialog is still pending.
		loading = false;
		shaking = false;
		// The error dialog is built on the UI thread through the handler, since this method runs
		// on the request thread.
		handler.post(new ShakeErrorDialogTask(this));
	}

	public static ActionItem getListUrl(CShakeActivity a) { return a.listUrl; }
	public static int getShakeType(CShakeActivity a) { return a.shakeType; }
	/**
	 * pageIndex is the only paging state here; the request classes read and advance it through
	 * this pair.
	 */
	public static int getPageIndex(CShakeActivity a) { return a.pageIndex; }
	public static void setPageIndex(CShakeActivity a, int v) { a.pageIndex = v; }
	/**
	 * The last loaded page of the list, held for the request classes between shakes.
	 */
	public static ListPage getListResult(CShakeActivity a) { return a.listResult; }
	public static void setListResult(CShakeActivity a, ListPage v) { a.listResult = v; }
	/** The entry the last shake got, shown by the show task. */
	public static ListEntry getShakeResult(CShakeActivity a) { return a.entry; }
	public static void setEntry(CShakeActivity a, ListEntry v) { a.entry = v; }
	public static void setLoading(CShakeActivity a, boolean v) { a.loading = v; }
	public static boolean isShaking(CShakeActivity a) { return a.shaking; }
	public static void setShaking(CShakeActivity a, boolean v) { a.shaking = v; }
	public static int getImageSize(CShakeActivity a) { return a.imageSize; }
	public static void setImageSize(CShakeActivity a, int v) { a.imageSize = v; }
	public static ShakeUpdateTask getShowTask(CShakeActivity a) { return a.showTask; }
	public static ShakeSensorListener getSensorListener(CShakeActivity a) { return a.sensorListener; }
	public static void setSensorListener(CShakeActivity a, ShakeSensorListener v) { a.sensorListener = v; }
	public static ShakeSoundPlayer getSoundPlayer(CShakeActivity a) { return a.soundPlayer; }
	public static void setSoundPlayer(CShakeActivity a, ShakeSoundPlayer v) { a.soundPlayer = v; }
	/**
	 * getShakeLayout returns shakeLayout1 and getResultLayout returns shakeLayout2, while the
	 * setters keep the numbered names.
	 */
	public static RelativeLayout getShakeLayout(CShakeActivity a) { return a.shakeLayout1; }
	public static void setShakeLayout1(CShakeActivity a, RelativeLayout v) { a.shakeLayout1 = v; }
	/** The result area under the table, hidden until a card is filled. */
	public static RelativeLayout getResultLayout(CShakeActivity a) { return a.shakeLayout2; }
	public static void setShakeLayout2(CShakeActivity a, RelativeLayout v) { a.shakeLayout2 = v; }
	public static ImageView getShakeTable(CShakeActivity a) { return a.shakeTable; }
	public static void setShakeTable(CShakeActivity a, ImageView v) { a.shakeTable = v; }
	public static RelativeLayout getWeiboTable(CShakeActivity a) { return a.weiboTable; }
	public static void setWeiboTable(CShakeActivity a, RelativeLayout v) { a.weiboTable = v; }
	public static void setTape(CShakeActivity a, ImageView v) { a.tape = v; }
	public static void setLight(CShakeActivity a, ImageView v) { a.light = v; }
	public static void setSlogan(CShakeActivity a, ImageView v) { a.slogan = v; }
	public static ImageView getShakeAnimView(CShakeActivity a) { return a.shakeAnimView; }
	public static void setShakeAnimView(CShakeActivity a, ImageView v) { a.shakeAnimView = v; }
	public static AnimationDrawable getShakeAnimation(CShakeActivity a) { return a.shakeAnimation; }
	public static void setShakeAnimation(CShakeActivity a, AnimationDrawable v) { a.shakeAnimation = v; }
	public static Animation getMoveAnimation(CShakeActivity a) { return a.moveAnimation; }
	public static void setMoveAnimation(CShakeActivity a, Animation v) { a.moveAnimation = v; }
	/**
	 * The four card containers (goods, person, weibo, album) are the ones onCreate shows or hides
	 * by shakeType; the views after each one are filled into that card.
	 */
	public static RelativeLayout getGoodsInfo(CShakeActivity a) { return a.goodsInfo; }
	public static void setGoodsInfo(CShakeActivity a, RelativeLayout v) { a.goodsInfo = v; }
	public static ImageView getGoodsPic(CShakeActivity a) { return a.goodsPic; }
	public static void setGoodsPic(CShakeActivity a, ImageView v) { a.goodsPic = v; }
	public static TextView getGoodsName(CShakeActivity a) { return a.goodsName; }
	public static void setGoodsName(CShakeActivity a, TextView v) { a.goodsName = v; }
	public static TextView getGoodsPrice(CShakeActivity a) { return a.goodsPrice; }
	public static void setGoodsPrice(CShakeActivity a, TextView v) { a.goodsPrice = v; }
	public static RelativeLayout getPersonInfo(CShakeActivity a) { return a.personInfo; }
	public static void setPersonInfo(CShakeActivity a, RelativeLayout v) { a.personInfo = v; }
	public static ImageView getPersonAvatar(CShakeActivity a) { return a.personAvatar; }
	public static void setPersonAvatar(CShakeActivity a, ImageView v) { a.personAvatar = v; }
	public static TextView getPersonName(CShakeActivity a) { return a.personName; }
	public static void setPersonName(CShakeActivity a, TextView v) { a.personName = v; }
	public static ImageView getPersonGender(CShakeActivity a) { return a.personGender; }
	public static void setPersonGender(CShakeActivity a, ImageView v) { a.personGender = v; }
	public static TextView getPersonLocation(CShakeActivity a) { return a.personLocation; }
	public static void setPersonLocation(CShakeActivity a, TextView v) { a.personLocation = v; }
	public static TextView getPersonDescription(CShakeActivity a) { return a.personDescription; }
	public static void setPersonDescription(CShakeActivity a, TextView v) { a.personDescription = v; }
	public static RelativeLayout getWeiboInfo(CShakeActivity a) { return a.weiboInfo; }
	public static void setWeiboInfo(CShakeActivity a, RelativeLayout v) { a.weiboInfo = v; }
	public static ImageView getWeiboAvatar(CShakeActivity a) { return a.weiboAvatar; }
	public static void setWeiboAvatar(CShakeActivity a, ImageView v) { a.weiboAvatar = v; }
	public static TextView getWeiboName(CShakeActivity a) { return a.weiboName; }
	public static void setWeiboName(CShakeActivity a, TextView v) { a.weiboName = v; }
	public static TextView getWeiboText(CShakeActivity a) { return a.weiboText; }
	public static void setWeiboText(CShakeActivity a, TextView v) { a.weiboText = v; }
	public static ImageView getWeiboPic(CShakeActivity a) { return a.weiboPic; }
	public static void setWeiboPic(CShakeActivity a, ImageView v) { a.weiboPic = v; }
	public static RelativeLayout getAlbumInfo(CShakeActivity a) { return a.albumInfo; }
	public static void setAlbumInfo(CShakeActivity a, RelativeLayout v) { a.albumInfo = v; }
	public static ImageView getAlbumPic(CShakeActivity a) { return a.albumPic; }
	public static void setAlbumPic(CShakeActivity a, ImageView v) { a.albumPic = v; }
}
