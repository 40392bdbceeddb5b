/*
 * Root view of the gallery screen that inflates the gallery layout and configures its owning
 * activity while it is constructed. It reads the inner-mode flag and the ActionItem from the
 * launching intent and sizes the gallery images from the display. It then wires touch, click and
 * selection listeners on the gallery and, outside inner mode, shows the title bar and wires its
 * buttons. It ends by showing a cancellable spinner and starting the activity's load task on a
 * background thread, so the gallery fills asynchronously.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.CListGalleryActivity;
import com.taltania.lingshi.client1602659.CheckAlarmReceiver;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.MyGallery;

public final class GalleryLayout extends RelativeLayout {

	final CListGalleryActivity activity;
	
	public GalleryLayout(CListGalleryActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.uigallery, this);
		
		this.activity.innerMode = this.activity.getIntent().getBooleanExtra("InnerMode", false);
        CheckAlarmReceiver.unreadCount = 0;
		
		// Initialize UI components
		Display localDisplay = this.activity.getWindowManager().getDefaultDisplay();
		CListGalleryActivity.setScreenWidth(activity, localDisplay.getWidth());
		CListGalleryActivity.setImageWidth(activity, localDisplay.getWidth());
		// The height is 60% of the display height minus 120 pixels, so a 1280-pixel display gives
		// (1280-120)*0.6 = 696.
		CListGalleryActivity.setImageHeight(activity, (int) ((localDisplay.getHeight() - 120) * 0.6));
    	CListGalleryActivity.setGallery(activity, (MyGallery) this.findViewById(R.id.galleryimg));
        // Inner mode leaves the title bar alone and only hides the shared ContentActivityGroup
        // menu bar on touch. Standalone mode calls initView and wires the back, menu and title
        // handlers.
        if(this.activity.innerMode) {
	    	CListGalleryActivity.getGallery(activity).setOnTouchListener(new GalleryLayoutTouchListener(this, activity));
    	} else {
			this.activity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);
			
			this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
			this.activity.btn_left.setOnClickListener(new GalleryBackListener(this, activity));
			this.activity.btn_menu.setOnClickListener(new GalleryMenuListener(this, activity));
			this.activity.titlebar.setOnTouchListener(new GalleryTitleTouchListener(this, activity));
			CListGalleryActivity.getGallery(activity).setOnTouchListener(new GalleryHideMenuTouchListener(this, activity));
		}
    	CListGalleryActivity.getGallery(activity).setOnItemClickListener(new GalleryItemClickListener2(this, activity));
    	CListGalleryActivity.getGallery(activity).setOnItemSelectedListener(new GallerySelectionListener(this, activity));
		
    	this.activity.currentAction = (ActionItem)this.activity.getIntent().getSerializableExtra("ActionItem");
		
		// Filling data
        this.activity.progressDialog = new ProgressDialog(context);
		this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.activity.progressDialog.setMessage(this.activity.getString(R.string.loadingstring1));
		this.activity.progressDialog.setCancelable(true);
		this.activity.progressDialog.setCanceledOnTouchOutside(true);
		this.activity.progressDialog.show();
		// The load starts last, after every listener and the progress dialog are in place.
		new Thread(CListGalleryActivity.getLoadTask(activity)).start();
	}
}
