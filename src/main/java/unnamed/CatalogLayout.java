/*
 * Builds the catalog screen from R.layout.catalog, wires it to the activity that created it, then
 * starts the first page load on a new thread. Both constructors keep one order: read intent
 * extras, reset the unread count, bind the list view, attach touch listeners, attach the paging
 * scroll listener, read the ActionItem extra, prepare the activity's load state, and only then
 * start the loader.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.CListActivity;
import com.taltania.lingshi.client1602659.CListFullActivity;
import com.taltania.lingshi.client1602659.CheckAlarmReceiver;
import com.taltania.lingshi.client1602659.R;

/**
 * Builds the catalog screen, wires the list and title bar, and starts the first page load. It
 * serves the mixed list (CListActivity, in activity) and the full list (CListFullActivity, in
 * fullActivity); only the field of the screen that built it is set.
 */
public final class CatalogLayout extends RelativeLayout {
	/**
	 * Set by the mixed-list constructor and null otherwise; listeners built here reach the
	 * activity through this field.
	 */
	final CListActivity activity;
	final CListFullActivity fullActivity;
	public CatalogLayout(CListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		this.fullActivity = null;
		inflate(context, R.layout.catalog, this);
		// UIControl defaults to 0 when the intent lacks it.
		CListActivity.setUiControl(this.activity, this.activity.getIntent().getIntExtra("UIControl", 0));
		if(this.activity.getIntent().getBooleanExtra("InnerMode", false)) {
			CListActivity.setInnerMode(activity, true);
		} else {
			CListActivity.setInnerMode(activity, false);
		}
		
		// Opening the catalog resets the static unread count kept in CheckAlarmReceiver.
		CheckAlarmReceiver.unreadCount = 0;
		
		// The list is looked up in the views that inflate just added, so inflate must run first or
		// findViewById finds nothing.
		this.activity.listView = ((ListView) findViewById(R.id.catalist));
		this.activity.listView.setDividerHeight(1);
		//嵌入模式下只需收起外层容器的菜单，否则使用自己的标题栏
		if(CListActivity.isEmbedded(activity)) {
			this.activity.listView.setOnTouchListener(new GroupTouchListener(this, activity));
		} else {
			// initView runs first because the lines after it use leftLayout, titlebar, btn_left
			// and btn_menu.
			this.activity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);
			this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
			this.activity.btn_left.setOnClickListener(new BackClickListener(this, activity));
			this.activity.btn_menu.setOnClickListener(new MenuClickListener(this, activity));
			this.activity.titlebar.setOnTouchListener(new TitleTouchListener(this, activity));
			this.activity.listView.setOnTouchListener(new ListTouchListener(this, activity));
		}
		// The paging scroll listener is attached in both modes.
		this.activity.listView.setOnScrollListener(new LoadMoreScrollListener(this, activity));
		// actionItem is set before initData and the load thread start, so the first load sees the
		// requested item.
		this.activity.actionItem = ((ActionItem) this.activity.getIntent().getSerializableExtra("ActionItem"));
		CListActivity.initData(this.activity);
		
		new Thread(CListActivity.getLoadTask(activity)).start();
	}

	//首先打开catalog，初始化界面，实现各种事件监听。
	public CatalogLayout(CListFullActivity activity, Context context) {
		super(context);
		this.activity = null;
		this.fullActivity = activity;
		inflate(context, R.layout.catalog, this);
		
        // The full list keeps innerMode as a plain field, and a missing extra means false.
        this.fullActivity.innerMode = this.fullActivity.getIntent().getBooleanExtra("InnerMode", false);
        CheckAlarmReceiver.unreadCount = 0;

        this.fullActivity.listView = (ListView) findViewById(R.id.catalist);
        this.fullActivity.listView.setDividerHeight(1);
        if(this.fullActivity.innerMode) {
        	//如果是InnerMode，添加touch事件。
        	this.fullActivity.listView.setOnTouchListener(new CatalogTouchListener(this, activity));
        } else {
			this.fullActivity.initView();
			this.fullActivity.leftLayout.setVisibility(View.VISIBLE);
			this.fullActivity.titlebar.setVisibility(View.VISIBLE);
			
			this.fullActivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
			this.fullActivity.btn_left.setOnClickListener(new CatalogBackListener(this, activity));
			this.fullActivity.btn_menu.setOnClickListener(new CatalogMenuListener(this, activity));
			this.fullActivity.titlebar.setOnTouchListener(new CatalogTitleTouchListener(this, activity));
	        this.fullActivity.listView.setOnTouchListener(new CatalogListTouchListener(this, activity));
        }
        // As above, paging is wired whether or not the screen is in inner mode.
        this.fullActivity.listView.setOnScrollListener(new CatalogScrollListener(this, activity));
        
        this.fullActivity.actionItem = (ActionItem)this.fullActivity.getIntent().getSerializableExtra("ActionItem");
        
        // prepareLoad finishes on this thread before the loader thread starts, so the loader sees
        // the prepared state.
        CListFullActivity.prepareLoad(activity);
		new Thread(CListFullActivity.getLoader(activity)).start();
	}
}
