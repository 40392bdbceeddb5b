/*
 * Builds the album screen by inflating the album layout into itself and storing the intent's
 * picture list, gallery and counter view on the activity. In inner mode, a gallery touch closes
 * the group's shared menu bar. Otherwise the activity's own title bar, back button and menu button
 * are set up and wired to that activity's menu bar. In both modes the counter starts at one over
 * the picture count, and the gallery gets an adapter over the list and a selection listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.AlbumActivity;
import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.R;

public final class AlbumLayout extends RelativeLayout {

	final AlbumActivity activity;

	public AlbumLayout(AlbumActivity activityContext, Context context) {
		super(context);
		activity = activityContext;
		inflate(context, R.layout.album, this);
		// Read before the branch below, since isInnerMode decides which menu bar and controls get
		// wired; the extra defaults to false when absent.
		AlbumActivity.setInnerMode(activity,
				activity.getIntent().getBooleanExtra("InnerMode", false));
		AlbumActivity.setPicList(activity, activity.getIntent().getStringArrayExtra(
				"piclist"));
		AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.bigpic));
		AlbumActivity
				.setNumberView(activity, (TextView) findViewById(R.id.number));
		if (AlbumActivity.isInnerMode(activity)) {
			AlbumActivity.getGallery(activity).setOnTouchListener(
					new AlbumPicTouchListener(this, activity));
			ContentActivityGroup.menuBar.setlistAdapter(activity, null);
		} else {
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(
					R.drawable.button_icon_back));
			activity.btn_left.setOnClickListener(new BackClickListener2(this,
					activity));
			activity.btn_menu.setOnClickListener(new MenuClickListener2(this,
					activity));
			activity.titlebar.setOnTouchListener(new TitleTouchListener(this, activity));
			AlbumActivity.getGallery(activity).setOnTouchListener(new GalleryTouchListener(this, activity));
			activity.menuBar.setlistAdapter(activity, null);
		}

		// Uses the picture list stored above; with five pictures it reads "1/5".
		AlbumActivity
				.getNumberView(activity)
				.setText("1/" + AlbumActivity.getPicList(activity).length);
		AlbumActivity.setAlbumAdapter(activity,
				new AlbumImageAdapter(activity, activity, AlbumActivity.getPicList(activity)));
		AlbumActivity.getGallery(activity).setAdapter(
				AlbumActivity.getAlbumAdapter(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(
				new AlbumSpinnerListener(this, activity));

	}

}
