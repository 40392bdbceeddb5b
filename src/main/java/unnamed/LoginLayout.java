/*
 * Builds the login screen. It inflates the login layout into itself and sets up the activity's
 * shared title bar with back, menu and touch listeners. It then wires the login button to the
 * username and password fields. Listeners receive this layout and reach the activity through its
 * activity field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.LoginActivity;
import com.taltania.lingshi.client1602659.R;

/**
 * 登录界面布局类
 */
public final class LoginLayout extends RelativeLayout {
	final LoginActivity activity;
	
	public LoginLayout(LoginActivity activity, Context context) {
		super(context);
		
		this.activity = activity;	
		
		inflate(context, R.layout.login, this);
		// Called only after inflate, so the inflated views exist before the activity fields below
		// are used.
		activity.initView();
		
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		activity.btn_left.setOnClickListener(new LoginBackClickListener(this, activity));
		activity.btn_menu.setOnClickListener(new LoginMenuClickListener(this, activity));
		activity.titlebar.setOnTouchListener(new LoginTitleTouchListener(this, activity));
		this.setOnTouchListener(new LoginRootTouchListener(this, activity));
		
		activity.menuBar.setlistAdapter(activity, null);
		activity.titleText.setText(getResources().getString(R.string.userlogin));
		
		// Both fields are handed to the button listener, which reads their current text on each
		// click.
		EditText username = (EditText) findViewById(R.id.username);
		EditText userpass = (EditText) findViewById(R.id.password);

		TextView login = (TextView) findViewById(R.id.login);
		
		// 登录按钮的响应事件
		login.setOnClickListener(new LoginButtonClickListener(this, activity, username, userpass));
	}
}
