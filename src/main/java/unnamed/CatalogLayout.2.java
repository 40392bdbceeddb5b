package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.CheckAlarmReceiver;
import com.taltania.lingshi.client1602659.R;

//首先打开catalog，初始化界面，实现各种事件监听。
public final class CatalogLayout extends RelativeLayout {

	final CListFullActivity activity;
	
	/**
	 * Builds the catalog list into the activity and starts the first load in the background.
	 */
	public CatalogLayout(CListFullActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.catalog, this);
		
        // InnerMode skips setting up the activity's own title bar and buttons; a missing extra
        // means false.
        this.activity.innerMode = this.activity.getIntent().getBooleanExtra("InnerMode", false);
        CheckAlarmReceiver.alarmCount = 0;

        this.activity.listView = (ListView) findViewById(R.id.catalist);
        // One-pixel dividers between rows.
        this.activity.listView.setDividerHeight(1);
        if(this.activity.innerMode) {
        	//如果是InnerMode，添加touch事件。
        	this.activity.listView.setOnTouchListener(new CatalogTouchListener(this, activity));
        } else {
			// initView must run before leftLayout, titlebar and the buttons are used.
			this.activity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);
			
			this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
			this.activity.btn_left.setOnClickListener(new CatalogBackListener(this, activity));
			this.activity.btn_menu.setOnClickListener(new CatalogMenuListener(this, activity));
			this.activity.titlebar.setOnTouchListener(new CatalogTitleTouchListener(this, activity));
	        this.activity.listView.setOnTouchListener(new CatalogListTouchListener(this, activity));
        }
        // Set in both modes, so paging on scroll works either way.
        this.activity.listView.setOnScrollListener(new CatalogScrollListener(this, activity));
        
        this.activity.actionItem = (ActionItem)this.activity.getIntent().getSerializableExtra("ActionItem");
        
        // prepareLoad runs on this thread before the loader thread starts.
        CListFullActivity.prepareLoad(activity);
		new Thread(CListFullActivity.getLoader(activity)).start();
	}
}
