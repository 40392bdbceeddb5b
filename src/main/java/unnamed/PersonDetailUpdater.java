/*
 * Runnable that fills the person detail page from loaded PersonDetailData: profile header, three
 * stat blocks, two buttons and the message list. Every view is reached through static accessors on
 * PersonDetailPageActivity, which PersonDetailView sets in its constructor, so run only works
 * after that view is built and, since it changes views, on the UI thread. Sections whose data is
 * null are hidden rather than left showing old content. The click listeners it creates keep a
 * reference to this updater to read its context.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.taltania.lingshi.client1602659.PersonDetailPageActivity;
import com.taltania.lingshi.client1602659.R;

public final class PersonDetailUpdater implements Runnable {
	/**
	 * Activity used for density conversion and image loading; it is package-visible because the
	 * click listeners read it when clicked.
	 */
	final Activity context;
	private PersonDetailPageActivity activity;
	private PersonDetailData info;

	public PersonDetailUpdater(final PersonDetailPageActivity activity, final PersonDetailData info,
			final Activity context) {
		this.activity = activity;
		this.info = info;
		this.context = context;
	}

	@Override
	public final void run() {
		// A null info leaves the page exactly as it was.
		if (this.info != null) {
			// profile is dereferenced without a check, so a non-null info must carry a profile. A
			// null person hides the whole profile block, but the message list below is still
			// handled.
			final PersonInfo person = this.info.profile.person;
			if (person != null) {
				PersonDetailPageActivity.getPersonLayout(this.activity).setVisibility(View.VISIBLE);
				// 设置用户
				if (person != null) {
					// Text fields are compared with the empty string rather than null-checked, so
					// avatarUrl, name, location and description must be non-null. An empty value
					// hides its view instead of showing a blank.
					if (!person.avatarUrl.equals("")) {
						PersonDetailPageActivity.getPersonAvatar(this.activity).setVisibility(View.VISIBLE);
						// The avatar size is 64 dp converted to pixels by DensityUtil and passed
						// as both size arguments for the limited image URL.
						int size = DensityUtil.dipToPx(context, 64.0F);
						activity.imageDownload.loadImage(
								context,
								AppUtil.getLimitedImageUrl(context, person.avatarUrl, size, size),
								PersonDetailPageActivity.getPersonAvatar(this.activity), this.activity.graybmp, 0,
								0, null, 0);
					} else {
						PersonDetailPageActivity.getPersonAvatar(this.activity).setVisibility(View.GONE);
					}
					if (!person.name.equals("")) {
						PersonDetailPageActivity.getPersonName(this.activity).setVisibility(View.VISIBLE);
						PersonDetailPageActivity.getPersonName(this.activity).setText(person.name);
					} else {
						PersonDetailPageActivity.getPersonName(this.activity).setVisibility(View.GONE);
					}
					// Any person not flagged male gets the female icon; there is no third case.
					if (person.isMale) {
						PersonDetailPageActivity.getPersonSex(this.activity).setBackgroundResource(
								R.drawable.weibo_user_male);
					} else {
						PersonDetailPageActivity.getPersonSex(this.activity).setBackgroundResource(
								R.drawable.weibo_user_female);
					}
					if (!person.location.equals("")) {
						PersonDetailPageActivity.getPersonLocation(this.activity).setVisibility(View.VISIBLE);
						PersonDetailPageActivity.getPersonLocation(this.activity).setText(person.location);
					} else {
						PersonDetailPageActivity.getPersonLocation(this.activity).setVisibility(View.GONE);
					}
					if (!person.description.equals("")) {
						PersonDetailPageActivity.getPersonDescription(this.activity).setVisibility(View.VISIBLE);
						PersonDetailPageActivity.getPersonDescription(this.activity).setText(person.description);
					} else {
						PersonDetailPageActivity.getPersonDescription(this.activity).setVisibility(View.GONE);
					}
					// Each stat block gets a third of the screen width minus 10 px, for example
					// 1080 / 3 - 10 = 350 px on a 1080 px screen.
					PersonDetailPageActivity.getFirstStatLayout(this.activity).getLayoutParams().width = PersonDetailPageActivity
							.getScreenWidth(this.activity) / 3 - 10;
					PersonDetailPageActivity.getSecondStatLayout(this.activity).getLayoutParams().width = PersonDetailPageActivity
							.getScreenWidth(this.activity) / 3 - 10;
					PersonDetailPageActivity.getThirdStatLayout(this.activity).getLayoutParams().width = PersonDetailPageActivity
							.getScreenWidth(this.activity) / 3 - 10;

					// Concatenating with "" makes the count a String, so setText never treats it
					// as a resource id.
					PersonDetailPageActivity.getFirstStatNum(this.activity).setText("" + person.firstStat.count);
					PersonDetailPageActivity.getFirstStatText(this.activity).setText(person.firstStat.text);
					PersonDetailPageActivity.getSecondStatNum(this.activity).setText("" + person.secondStat.count);
					PersonDetailPageActivity.getSecondStatText(this.activity).setText(person.secondStat.text);
					PersonDetailPageActivity.getThirdStatNum(this.activity).setText("" + person.thirdStat.count);
					PersonDetailPageActivity.getThirdStatText(this.activity).setText(person.thirdStat.text);

					// Each listener captures this run's person, so a click uses the URLs from the
					// latest data. A later run replaces these listeners.
					PersonDetailPageActivity.getFirstStatLayout(this.activity).setOnClickListener(
							new FirstStatClickListener(this, person));
					PersonDetailPageActivity.getSecondStatLayout(this.activity).setOnClickListener(
							new SecondStatClickListener(this, person));
					PersonDetailPageActivity.getThirdStatLayout(this.activity).setOnClickListener(
							new ThirdStatClickListener(this, person));
				}

				final PersonButton firstButton = this.info.profile.firstButton;
				if (firstButton != null) {
					PersonDetailPageActivity.getFirstButton(this.activity).setVisibility(View.VISIBLE);
					PersonDetailPageActivity.getFirstButton(this.activity).setText(firstButton.text);
					// Both states keep the same text and click listener and differ only in
					// background and text colour: white text on the follow background, or the
					// detail_person_other colour on the letter background.
					if (firstButton.active) {
						PersonDetailPageActivity.getFirstButton(this.activity).setBackgroundDrawable(
								this.activity.getResources().getDrawable(
										R.drawable.bg_buttom_follow));
						PersonDetailPageActivity.getFirstButton(this.activity).setTextColor(Color.WHITE);
					} else {
						PersonDetailPageActivity.getFirstButton(this.activity).setBackgroundDrawable(
								this.activity.getResources().getDrawable(
										R.drawable.bg_buttom_letter));
						PersonDetailPageActivity.getFirstButton(this.activity).setTextColor(
								this.activity.getResources().getColor(
										R.color.detail_person_other));
					}
					PersonDetailPageActivity.getFirstButton(this.activity).setOnClickListener(
							new BottomButtonClickListener(this, firstButton));
				} else {
					PersonDetailPageActivity.getFirstButton(this.activity).setVisibility(View.GONE);
				}

				final PersonButton followButton = this.info.profile.secondButton;
				if (followButton != null) {
					PersonDetailPageActivity.getSecondButton(this.activity).setVisibility(View.VISIBLE);
					// An inactive second button is only disabled. Its text and any listener from
					// an earlier run are left as they were.
					if (followButton.active) {
						PersonDetailPageActivity.getSecondButton(this.activity).setEnabled(true);
						PersonDetailPageActivity.getSecondButton(this.activity).setText(followButton.text);
						PersonDetailPageActivity.getSecondButton(this.activity).setOnClickListener(
								new FollowButtonClickListener(this, followButton));
					} else {
						PersonDetailPageActivity.getSecondButton(this.activity).setEnabled(false);
					}
				} else {
					PersonDetailPageActivity.getSecondButton(this.activity).setVisibility(View.GONE);
				}
			} else {
				PersonDetailPageActivity.getPersonLayout(this.activity).setVisibility(View.GONE);
			}

			// A new adapter is built on every run from messages.items. The more button appears
			// only when moreUrl is non-null, so an empty moreUrl still shows it.
			final PersonWeiboList messages = this.info.weiboList;
			if (messages != null) {
				PersonDetailPageActivity.getPersonList(this.activity).setVisibility(View.VISIBLE);
				PersonWeiboAdapter adapter = new PersonWeiboAdapter(this.activity, context,
						messages.items);
				PersonDetailPageActivity.getPersonList(this.activity).setAdapter(adapter);
				if (messages.moreUrl != null) {
					PersonDetailPageActivity.getMoreButton(this.activity).setVisibility(View.VISIBLE);
					PersonDetailPageActivity.getMoreButton(this.activity).setOnClickListener(
							new MessageClickListener(this, messages));
				} else {
					PersonDetailPageActivity.getMoreButton(this.activity).setVisibility(View.GONE);
				}
			} else {
				PersonDetailPageActivity.getPersonList(this.activity).setVisibility(View.GONE);
				PersonDetailPageActivity.getMoreButton(this.activity).setVisibility(View.GONE);
			}

		}
	}
}
