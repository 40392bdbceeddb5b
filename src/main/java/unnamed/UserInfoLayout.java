/*
 * Builds the user-info screen as a layout owned by the activity. It inflates the layout into
 * itself and sets up the title bar and the back and menu controls. It then fills in account
 * details read from the login preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.UserInfoActivity;

public final class UserInfoLayout extends RelativeLayout {
	final UserInfoActivity activity;

	public UserInfoLayout(UserInfoActivity userInfoActivity, Context context) {
		super(context);
		this.activity = userInfoActivity;
		inflate(context, R.layout.cuser, this);
		// initView runs right after the inflate and before any of the activity's view fields below
		// are used.
		this.activity.initView();
		this.activity.leftLayout.setVisibility(View.VISIBLE);
		this.activity.titlebar.setVisibility(View.VISIBLE);
		this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		this.activity.btn_left.setOnClickListener(new BackClickListener8(this, this.activity));
		this.activity.btn_menu.setOnClickListener(new MenuClickListener8(this, this.activity));
		this.activity.titlebar.setOnTouchListener(new TitleTouchListener2(this, this.activity));
		setOnTouchListener(new LayoutTouchListener2(this, this.activity));
		this.activity.menuBar.setlistAdapter(this.activity, null);
		this.activity.titleText.setText(getResources().getString(R.string.userinfo));
		// All three values come from the private login preferences and default to empty when a key
		// is absent.
		SharedPreferences sharedPreferences = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		String userName = sharedPreferences.getString("username", "");
		String userPwd = sharedPreferences.getString("password", "");
		((TextView) findViewById(R.id.cusertxt)).setText(userInfoActivity.getString(R.string.currentuser) + "：" + userName);
		TextView pswTexView = (TextView) findViewById(R.id.cpswtxt);
		String password;
		// An empty stored password shows the messagestring7 text instead; otherwise the stored
		// value itself is displayed.
		if ("".equals(userPwd)) {
			password = userInfoActivity.getString(R.string.messagestring7);
		} else {
			password = userPwd;
		}
		pswTexView.setText(userInfoActivity.getString(R.string.currentpassword) + "：" + password);
		TextView userLogoutText = (TextView) findViewById(R.id.userlogout);
		// An empty loginstr relabels the link with the reg text. In both cases the listener
		// receives the same loginStr.
		String loginStr = this.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		if (loginStr.equals("")) {
			userLogoutText.setText(getResources().getString(R.string.reg));
		}
		userLogoutText.setOnClickListener(new LoginPromptClickListener(this, this.activity, loginStr));
	}
}
