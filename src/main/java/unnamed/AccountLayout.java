/*
 * Builds the account management screen. It inflates the option layout into itself, sets up the
 * activity's shared title bar, and fills the option list with four account actions. The activity's
 * fields (leftLayout, titlebar, btn_left, btn_menu, menuBar, titleText, optionList) are used and
 * set here. The listeners this constructor creates read the activity back through the
 * package-visible activity field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.ManageAccountActivity;
import com.taltania.lingshi.client1602659.R;

public final class AccountLayout extends RelativeLayout {
	final ManageAccountActivity activity;
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public AccountLayout(ManageAccountActivity activity, Context context) {
		super(context);
		
		this.activity = activity;
		
		inflate(context, R.layout.option, this);
		
		// Runs after inflate, so the option layout's views already exist before the activity's
		// title bar fields below are used.
		activity.initView();
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		
		activity.optionList = (ListView) findViewById(R.id.optionlist);
		activity.optionList.setDividerHeight(1);
		
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		activity.btn_left.setOnClickListener(new AccountBackClickListener(this, activity));
		activity.btn_menu.setOnClickListener(new AccountMenuClickListener(this, activity));
		activity.titlebar.setOnTouchListener(new AccountTitleTouchListener(this, activity));
		// Touches on the title bar or on this layout hide the menu bar; both listeners return
		// false, so the touch still goes on to normal handling.
		this.setOnTouchListener(new AccountRootTouchListener(this, activity));
		
		activity.menuBar.setlistAdapter(activity, null);
		activity.titleText.setText(getResources().getString(R.string.accountmanagement));
			
		// The order of these four strings fixes the positions AccountItemClickListener switches
		// on; reordering them needs the same change there.
		activity.optionList.setAdapter(new ArrayAdapter(activity,
				android.R.layout.simple_list_item_1, 
				new String[] {activity.getString(R.string.changeusername),
						      activity.getString(R.string.password),
						      activity.getString(R.string.changeaccount),
						      activity.getString(R.string.userinfo)}));
		// 注册项目点击响应事件
		activity.optionList.setOnItemClickListener(new AccountItemClickListener(this, activity));
	}	
}
