/*
 * Builds the change-username screen. It inflates the layout, shows the activity's title bar and
 * back button, and attaches menu and touch listeners. It then wires the confirm text to a submit
 * listener that reads the current-password and new-name fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.ChangeUsernameActivity;
import com.taltania.lingshi.client1602659.R;

public final class ChangeUsernameLayout extends RelativeLayout {
	final ChangeUsernameActivity activity;

	public ChangeUsernameLayout(ChangeUsernameActivity activity, Context context) {
		super(context);

		this.activity = activity;
		inflate(context, R.layout.cname, this);
		
		this.activity.initView();
		
		this.activity.leftLayout.setVisibility(View.VISIBLE);
		this.activity.titlebar.setVisibility(View.VISIBLE);
		
		this.activity.btn_left.setImageDrawable(getResources().getDrawable(
				R.drawable.button_icon_back));
		this.activity.btn_left.setOnClickListener(new ChangeUsernameBackListener(this, activity));
		this.activity.btn_menu.setOnClickListener(new MenuBarClickListener(this, activity));
		this.activity.titlebar.setOnTouchListener(new MenuBarTouchListener(this, activity));
		this.setOnTouchListener(new MenuBarHoverListener(this, activity));
		
		// The menu bar gets no action list here, unlike the grid screen, which fills it from
		// loaded page data.
		this.activity.menuBar.setlistAdapter(this.activity, null);
		this.activity.titleText.setText(getResources().getString(R.string.changeusername));
		
		EditText passwordView = (EditText) findViewById(R.id.cpwd);
		EditText usernameView = (EditText) findViewById(R.id.newname);

		TextView submitView = (TextView) findViewById(R.id.mnameconfirm);
		submitView.setOnClickListener(new UsernameSubmitListener(this, activity, passwordView, usernameView));		
	}
}
