/*
 * Builds the list grid screen. It inflates the grid layout, wires touch and click listeners, sizes
 * cells to fit three per row, then shows a spinner and starts the first load on a background
 * thread. The layout works through fields of the activity, so the activity's grid, current action,
 * cell size and progress dialog are all set here before the loader thread runs. In inner mode only
 * the grid gets a listener; otherwise the activity's own title bar, back button and menu button
 * are set up.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.CListGridActivity;
import com.taltania.lingshi.client1602659.CheckAlarmReceiver;
import com.taltania.lingshi.client1602659.R;

public final class CListGridLayout extends RelativeLayout {
	final CListGridActivity activity;

	public CListGridLayout(CListGridActivity activity, Context context) {
		super(context);
		
		this.activity = activity;		
		inflate(context, R.layout.uigrid, this);
		// The inner-mode flag must be read before the branch below, which chooses between hiding
		// the content group's menu and setting up the activity's own title bar.
		this.activity.innerMode = this.activity.getIntent().getBooleanExtra(
				"InnerMode", false);

		CheckAlarmReceiver.unreadCount = 0;

		this.activity.gridView = ((GridView) findViewById(R.id.gridcatalist));
		
		if (this.activity.innerMode) {
			this.activity.gridView.setOnTouchListener(new GridTouchListener2(this, activity));
		} else {
			this.activity.initView();
			this.activity.leftLayout.setVisibility(View.VISIBLE);
			this.activity.titlebar.setVisibility(View.VISIBLE);
			
			this.activity.btn_left.setImageDrawable(getResources().getDrawable(
					R.drawable.button_icon_back));
			this.activity.btn_left.setOnClickListener(new BackClickListener4(this, activity));
			this.activity.btn_menu.setOnClickListener(new MenuClickListener4(this, activity));
			this.activity.titlebar.setOnTouchListener(new TitleBarTouchListener(this, activity));
			this.activity.gridView.setOnTouchListener(new MenuHideTouchListener(this, activity));
		}

		this.activity.currentAction = (ActionItem) this.activity.getIntent()
				.getSerializableExtra("ActionItem");

		DisplayMetrics dm = new DisplayMetrics();
		this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Three columns per row
		this.activity.imageSize = DensityUtil.dipToPx(context, 
				(int) (dm.widthPixels / dm.density) / 3 - 10);

		// Example: a 1080-pixel-wide screen at density 3 is 360 dp wide, so each cell is 360 / 3 −
		// 10 = 110 dp before conversion to pixels. Both grid adapters reuse this size for every
		// cell.
		this.activity.gridView.setColumnWidth(this.activity.imageSize);
		this.activity.gridView.setOnItemSelectedListener(new ItemSelectedListener(this, activity));
		this.activity.gridView.setOnScrollListener(new ScrollLoadListener(this, activity));

		this.activity.progressDialog = new ProgressDialog(context);
		this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.activity.progressDialog
				.setMessage(this.activity.getString(R.string.loadingstring1));
		this.activity.progressDialog.setCancelable(true);
		this.activity.progressDialog.setCanceledOnTouchOutside(true);
		this.activity.progressDialog.show();

		// Started last, because the refresh that follows a load dismisses this progress dialog and
		// the adapters read the cell size set above.
		new Thread(CListGridActivity.createLoader(this.activity)).start();
	}
}
