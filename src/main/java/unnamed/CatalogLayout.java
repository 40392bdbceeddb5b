package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.CListActivity;
import com.taltania.lingshi.client1602659.CheckAlarmReceiver;
import com.taltania.lingshi.client1602659.R;

/**
 * Builds the catalog screen, wires the list and title bar, and starts the first page load.
 */
public final class CatalogLayout extends RelativeLayout {
	final CListActivity activity;
	public CatalogLayout(CListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.catalog, this);
		// UIControl defaults to 0 when the intent lacks it.
		CListActivity.setUiControl(this.activity, this.activity.getIntent().getIntExtra("UIControl", 0));
		// InnerMode is treated as false when the extra is absent.
		if(this.activity.getIntent().getBooleanExtra("InnerMode", false)) {
			CListActivity.setInnerMode(activity, true);
		} else {
			CListActivity.setInnerMode(activity, false);
		}
		
		CheckAlarmReceiver.alarmFlag = 0;
		
		// The list must be looked up before either branch attaches listeners to it.
		this.activity.listView = ((ListView) findViewById(R.id.catalist));
		this.activity.listView.setDividerHeight(1);
		//嵌入模式下只需收起外层容器的菜单，否则使用自己的标题栏
		if(CListActivity.isEmbedded(activity)) {
			this.activity.listView.setOnTouchListener(new GroupTouchListener(this, activity));
		} else {
			this.activity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);
			this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
			this.activity.btn_left.setOnClickListener(new BackClickListener(this, activity));
			this.activity.btn_menu.setOnClickListener(new MenuClickListener(this, activity));
			this.activity.titlebar.setOnTouchListener(new TitleTouchListener(this, activity));
			this.activity.listView.setOnTouchListener(new ListTouchListener(this, activity));
		}
		this.activity.listView.setOnScrollListener(new LoadMoreScrollListener(this, activity));
		// The item comes from the intent before the load starts; it is null when the extra is
		// missing.
		this.activity.actionItem = ((ActionItem) this.activity.getIntent().getSerializableExtra("ActionItem"));
		CListActivity.initData(this.activity);
		
		// The first load runs on a background thread so the constructor does not block the UI
		// thread.
		new Thread(CListActivity.createLoadTask(activity)).start();
	}
}
