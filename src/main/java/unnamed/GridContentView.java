/*
 * Builds and wires up the content view of the image-text grid activity in its constructor. It
 * inflates the grid layout into itself and reads the InnerMode flag and the ActionItem from the
 * launching intent. It stores the grid view, column width and progress dialog on the activity,
 * where the adapters and listeners read them. Outside inner mode it also shows the title bar and
 * sets its back, menu and touch listeners. It ends by showing the progress dialog and starting the
 * activity's load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.CListGridImgTxtActivity;
import com.taltania.lingshi.client1602659.CheckAlarmReceiver;
import com.taltania.lingshi.client1602659.R;

public final class GridContentView extends RelativeLayout
{
	final CListGridImgTxtActivity activity;

  public GridContentView(CListGridImgTxtActivity paramCListGridActivity, Context paramContext)
  {
    super(paramContext);
    this.activity=paramCListGridActivity;
    inflate(paramContext, R.layout.uigridtxt, this);
    this.activity.innerMode = paramCListGridActivity.getIntent().getBooleanExtra("InnerMode", false);
    CheckAlarmReceiver.unreadCount=0;
    this.activity.gridView = ((GridView)findViewById(R.id.gridcdatalist));
    this.activity.actionItem = ((ActionItem)paramCListGridActivity.getIntent().getSerializableExtra("ActionItem"));
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    paramCListGridActivity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    int i1 = localDisplayMetrics.widthPixels;
    int i2 =localDisplayMetrics.widthPixels;
    // A zero display width falls back to 280, giving 140-pixel columns; a 1080-pixel screen gives
    // two 540-pixel columns.
    if (i1 == 0)
      i2 = 280;
    paramCListGridActivity.columnWidth = (i2 / 2);
    // In inner mode the title bar is left as is, and touches on the grid only hide the shared menu
    // bar.
    if (this.activity.innerMode){
    	this.activity.gridView.setOnTouchListener(new GridTouchListener(this,paramCListGridActivity));
    }
    else
    {
    	this.activity.initView();
    	this.activity.leftLayout.setVisibility(View.VISIBLE);
    	this.activity.titlebar.setVisibility(View.VISIBLE);
    	this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
    	this.activity.btn_left.setOnClickListener(new BackClickListener3(this,paramCListGridActivity));
    	this.activity.btn_menu.setOnClickListener(new MenuClickListener3(this,paramCListGridActivity));
    	this.activity.titlebar.setOnTouchListener(new TitlebarTouchListener(this,paramCListGridActivity));
    	this.activity.gridView.setOnTouchListener(new ListTouchListener(this,paramCListGridActivity));
    }
    this.activity.gridView.setOnScrollListener(new ListScrollListener(this,paramCListGridActivity));
    this.activity.progressDialog = new ProgressDialog(paramContext);
    this.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    this.activity.progressDialog.setMessage(this.activity.getString(R.string.loadingstring1));
    this.activity.progressDialog.setCancelable(true);
    this.activity.progressDialog.setCanceledOnTouchOutside(true);
    this.activity.progressDialog.show();
    new Thread(CListGridImgTxtActivity.getLoadTask(this.activity)).start();
  }
}
