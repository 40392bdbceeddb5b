/*
 * Root view of the person detail page, built entirely in its constructor. It inflates the
 * detailpage_weibo_person layout into itself and stores each child view on
 * PersonDetailPageActivity through static setters, where PersonDetailUpdater later reads them. It
 * wires touch and click handling for either inner mode or standalone mode, then shows a cancelable
 * spinner and starts the activity's load runnable. Building this view therefore both sets up the
 * UI and starts loading.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.PersonDetailPageActivity;
import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.component.MyListView;
import com.taltania.lingshi.client1602659.component.MyScrollView;

public final class PersonDetailView extends RelativeLayout {
	final PersonDetailPageActivity activity;

	public PersonDetailView(final PersonDetailPageActivity activity, final Context context) {
		super(context);
		this.activity = activity;
		// Inflating with this as the root must come first, because every findViewById below
		// searches this view's children.
		inflate(context, R.layout.detailpage_weibo_person, this);
		// When the InnerMode extra is absent it defaults to false, which selects the standalone
		// branch below.
		PersonDetailPageActivity.setInnerMode(this.activity, this.activity.getIntent().getBooleanExtra(
				"InnerMode", false));
		PersonDetailPageActivity.setScrollView(
				this.activity,
				(MyScrollView) findViewById(R.id.detailpageScroll));
		PersonDetailPageActivity.setPersonLayout(
				this.activity,
				(RelativeLayout) findViewById(R.id.person_layout));
		PersonDetailPageActivity.setPersonAvatar(
				this.activity,
				(ImageView) findViewById(R.id.person_avatar));
		// followbtn and messagebtn become the first and second button, which the updater fills
		// from profile.firstButton and profile.secondButton.
		PersonDetailPageActivity.setFirstButton(activity, (TextView) findViewById(R.id.followbtn));
		PersonDetailPageActivity.setSecondButton(activity, (TextView) findViewById(R.id.messagebtn));

		PersonDetailPageActivity.setPersonName(this.activity,
				(TextView) findViewById(R.id.person_name));
		PersonDetailPageActivity.setPersonSex(this.activity,
				(ImageView) findViewById(R.id.person_sex));
		PersonDetailPageActivity.setPersonLocation(this.activity,
				(TextView) findViewById(R.id.person_location));
		PersonDetailPageActivity.setPersonDescription(this.activity,
				(TextView) findViewById(R.id.person_description));

		// person_friend, person_weibo and person_follow map to the first, second and third stat
		// blocks. Each block has its layout, number and text views.
		PersonDetailPageActivity.setFirstStatLayout(this.activity,
				(RelativeLayout) findViewById(R.id.person_friend));
		PersonDetailPageActivity.setFirstStatNum(this.activity,
				(TextView) findViewById(R.id.person_friend_num));
		PersonDetailPageActivity.setFirstStatText(this.activity,
				(TextView) findViewById(R.id.person_friend_text));
		PersonDetailPageActivity.setSecondStatLayout(this.activity,
				(RelativeLayout) findViewById(R.id.person_weibo));
		PersonDetailPageActivity.setSecondStatNum(this.activity,
				(TextView) findViewById(R.id.person_weibo_num));
		PersonDetailPageActivity.setSecondStatText(this.activity,
				(TextView) findViewById(R.id.person_weibo_text));
		PersonDetailPageActivity.setThirdStatLayout(this.activity,
				(RelativeLayout) findViewById(R.id.person_follow));
		PersonDetailPageActivity.setThirdStatNum(this.activity,
				(TextView) findViewById(R.id.person_follow_num));
		PersonDetailPageActivity.setThirdStatText(this.activity,
				(TextView) findViewById(R.id.person_follow_text));

		PersonDetailPageActivity.setPersonList(this.activity,
				(MyListView) findViewById(R.id.person_list));
		PersonDetailPageActivity.getPersonList(this.activity).setDividerHeight(1);

		PersonDetailPageActivity.setMoreButton(activity, (Button) findViewById(R.id.person_more));

		// In inner mode the page sits inside ContentActivityGroup. The scroll view only gets a
		// listener that hides the group's shared menu bar, and no title bar is set up.
		if (PersonDetailPageActivity.isInnerMode(activity)) {
			PersonDetailPageActivity.getScrollView(activity).setOnTouchListener(
					new ActivityTouchListener(this, activity));
		} else {
			// In standalone mode, initView runs before the title bar fields below are used. The
			// title bar and left area are then shown, and the left button becomes a back button
			// that finishes the activity.
			activity.initView();

			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);

			activity.btn_left.setImageDrawable(getResources().getDrawable(
					R.drawable.button_icon_back));
			activity.btn_left.setOnClickListener(new BackClickListener9(this, activity));
			// The menu button, the title bar and the scroll view each get their own menu listener.
			activity.btn_menu.setOnClickListener(new PersonMenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new PersonMenuTouchListener(this, activity));
			PersonDetailPageActivity.getScrollView(activity).setOnTouchListener(
					new PersonMenuBarTouchListener(this, activity));
		}

		// The dialog is created and shown before the load thread starts, so it is visible while
		// loading. The user can cancel it with back or a touch outside it, and the load is not
		// stopped by that.
		PersonDetailPageActivity.setProgressDialog(activity, new ProgressDialog(activity));
		PersonDetailPageActivity.getProgressDialog(this.activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
		PersonDetailPageActivity.getProgressDialog(this.activity).setMessage(
				this.activity.getString(R.string.loadingstring1));
		PersonDetailPageActivity.getProgressDialog(this.activity).setCancelable(true);
		PersonDetailPageActivity.getProgressDialog(this.activity).setCanceledOnTouchOutside(true);
		PersonDetailPageActivity.getProgressDialog(this.activity).show();
		// The load runs on a new background thread, and the constructor returns without waiting
		// for it.
		new Thread(PersonDetailPageActivity.getLoadRunnable(this.activity)).start();
	}
}
