/*
 * Builds the change-password screen. The constructor inflates the cpwd layout into this
 * RelativeLayout and has the activity set up its title-bar views. It then gives the back button,
 * menu button, title bar and this layout their own listeners, each holding this layout and the
 * activity, and sets the menu list to null items and the title text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.ChangePasswordActivity;
import com.taltania.lingshi.client1602659.R;

public final class ChangePasswordLayout extends RelativeLayout
{
  final ChangePasswordActivity activity;

  public ChangePasswordLayout(ChangePasswordActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.cpwd, this);
    activity.initView();
    activity.leftLayout.setVisibility(View.VISIBLE);
    activity.titlebar.setVisibility(View.VISIBLE);
    activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
    activity.btn_left.setOnClickListener(new ChangePasswordBackListener(this,activity));
    activity.btn_menu.setOnClickListener(new ChangePasswordMenuListener(this,activity));
    activity.titlebar.setOnTouchListener(new ChangePasswordTitleTouchListener(this,activity));
    setOnTouchListener(new ChangePasswordContentTouchListener(this,activity));
    activity.menuBar.setlistAdapter(activity,null);
    activity.titleText.setText(getResources().getString(R.string.changepassword));
    // findViewById searches this layout's children, so the two fields and the confirm view are
    // found only because inflate ran first. The submit listener gets the EditText objects
    // themselves, not their current text.
    final EditText oldpwd = (EditText)findViewById(R.id.oldpwd);
    final EditText newpwd = (EditText)findViewById(R.id.newpwd);
    ((TextView)findViewById(R.id.mpwdconfirm)).setOnClickListener(new PasswordSubmitListener(this,activity, oldpwd,newpwd));
  }
}
