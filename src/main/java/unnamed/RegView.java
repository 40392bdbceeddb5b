/*
 * Builds the registration screen. It inflates the userreg layout into itself and lets the
 * RegActivity set up its title bar. It then wires back, menu and touch listeners that close the
 * activity or show and hide its menu bar, and sets the title. Finally it hands the four input
 * fields to the submit listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.RegActivity;

public final class RegView extends RelativeLayout{

	final RegActivity activity;

	public RegView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		
		inflate(context, R.layout.userreg, this);

		// Runs after inflation and before the activity's title bar fields are used below.
		activity.initView();
		
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		activity.btn_left.setOnClickListener(new RegBackListener(this,activity));
		activity.btn_menu.setOnClickListener(new RegMenuClickListener(this,activity));
		activity.titlebar.setOnTouchListener(new RegMenuTouchListener(this,activity));
		this.setOnTouchListener(new RegContentTouchListener(this,activity));
		// The menu bar on this screen is given null as its list.
		activity.menuBar.setlistAdapter(activity, null);
		activity.titleText.setText(getResources().getString(R.string.regnewuser));

		EditText name = (EditText)findViewById(R.id.regname);
		EditText password = (EditText)findViewById(R.id.regpassword);
		EditText phone = (EditText)findViewById(R.id.regphone);
		EditText mail = (EditText)findViewById(R.id.regmail);
		TextView submit = (TextView)findViewById(R.id.reg);
		
		// The listener keeps the EditText references and reads their text at click time, not here.
		submit.setOnClickListener(new RegSubmitListener(this,activity,name,password,phone,mail));
	}
}
