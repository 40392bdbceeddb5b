/*
 * Builds the action form screen for an ActionActivity and starts loading it. The InnerMode extra
 * decides the wiring. In inner mode, touches only hide the enclosing group's menu. Otherwise the
 * activity's own title bar, back button and menu are set up. In both cases a spinner is shown and
 * the activity's load task runs on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.ActionActivity;
import com.taltania.lingshi.client1602659.R;

public final class ActionLayout extends RelativeLayout {
	final ActionActivity activity;

	public ActionLayout(ActionActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		inflate(context, R.layout.action, this);	
		// The mode must be stored before the isInnerMode check below; a missing extra counts as
		// standalone.
		ActionActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
		
		// contentLayout must be assigned before either branch attaches touch listeners to it.
		activity.contentLayout = (LinearLayout)findViewById(R.id.actionll);
		if(ActionActivity.isInnerMode(activity)){
			activity.contentLayout.setOnTouchListener(new GroupTouchListener(this, activity));
		} else {
			// initView has to run before the title bar and buttons below are used.
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
			activity.btn_left.setOnClickListener(new BackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new MenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new MenuTouchListener(this, activity));
			activity.contentLayout.setOnTouchListener(new LayoutTouchListener(this, activity));
		}

		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(activity.getString(R.string.loadingstring1));
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setCanceledOnTouchOutside(true);
		activity.progressDialog.show();
		
		// loaded is reset before the load thread starts, so the task sets it again when it
		// finishes.
		activity.loaded = false;
		new Thread(ActionActivity.createLoadTask(activity)).start();
	}
}
