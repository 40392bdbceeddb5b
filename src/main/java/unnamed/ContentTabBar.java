/*
 * Builds the tab strip for a content activity group. It inflates its layout, reads the channel or
 * feed item from the launching intent, wires the content-touch, back and menu listeners, and
 * creates one tab view per entry. Tabs come from the channel's items when a channel was passed,
 * otherwise from the feed item's actions, and each source gets its own click listener class. All
 * state is written onto the group; this view only fills the group's fields and adds the tabs to
 * its tab bar.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.R;

/**
 * 带tab的内容页页面
 */
public final class ContentTabBar extends RelativeLayout {
  /**
   * Package-visible so the click listeners can reach the group through this view.
   */
  final ContentActivityGroup activityGroup;

  public ContentTabBar(ContentActivityGroup activityGroup, Context context) {
    super(context);
    this.activityGroup = activityGroup;

    inflate(context, R.layout.contenttab, this);
    // When no channel is passed, the intent must carry a "mitem" feed item, because the else
    // branch reads its actions without a null check.
    activityGroup.channelInfo = (ChannelInfo) activityGroup.getIntent().getSerializableExtra("zidinfo");
    activityGroup.feedItem = (FeedItem) activityGroup.getIntent().getSerializableExtra("mitem");
    activityGroup.container = (LinearLayout) findViewById(R.id.Container);
    activityGroup.contentView.setOnTouchListener(new GroupTouchListener2(this, activityGroup));
    activityGroup.backButton.setOnClickListener(new FinishClickListener2(this, activityGroup));
    activityGroup.menuButton.setOnClickListener(new ReturnClickListener(this, activityGroup));
    LayoutParams layoutParams;

    // The same index picks the highlighted tab in the loops and the tab selected at the end, so
    // both stay in step.
    activityGroup.currentIndex = 0;
    if (activityGroup.channelInfo != null) {
      activityGroup.tabItems = new TabItemView[activityGroup.channelInfo.items.size()];
      for (int i = 0; i < activityGroup.channelInfo.items.size(); i++) {
        activityGroup.tabItems[i] = new TabItemView(activityGroup, context);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        activityGroup.tabItems[i].setLayoutParams(layoutParams);
        // An empty title is overwritten in place on the shared item with the generic channel
        // string, so later readers of that item see the replacement too.
        if (((ActionItem) activityGroup.channelInfo.items.get(i)).title.equals(""))
          ((ActionItem) activityGroup.channelInfo.items.get(i)).title = getResources().getString(R.string.channel);

        activityGroup.tabItems[i].label.setText(((ActionItem) activityGroup.channelInfo.items.get(i)).title);
        // Only the tab at the current index gets the current colour on both label and indicator.
        // Every other tab gets the unpressed indicator colour and the other-text label colour.
        if (activityGroup.currentIndex == i) {
          activityGroup.tabItems[i].label
              .setTextColor(getResources().getColor(R.color.submenuCurrentColor));
          activityGroup.tabItems[i].indicator.setBackgroundColor(getResources().getColor(
              R.color.submenuCurrentColor));
        }
        else {
          activityGroup.tabItems[i].indicator.setBackgroundColor(getResources().getColor(
              R.color.navitemunpressColor));
          activityGroup.tabItems[i].label
              .setTextColor(getResources().getColor(R.color.submenuOtherColor));
        }
        activityGroup.tabItems[i].setOnClickListener(new TabClickListener(this, activityGroup, i));
        activityGroup.tabBar.addView(activityGroup.tabItems[i]);
      }
    }
    else {
      activityGroup.tabItems = new TabItemView[activityGroup.feedItem.actions.size()];
      for (int i = 0; i < activityGroup.feedItem.actions.size(); i++) {
        activityGroup.tabItems[i] = new TabItemView(activityGroup, context);
        layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        activityGroup.tabItems[i].setLayoutParams(layoutParams);
        if (((ActionItem) activityGroup.feedItem.actions.get(i)).title.equals(""))
          ((ActionItem) activityGroup.feedItem.actions.get(i)).title = getResources().getString(R.string.channel);

        activityGroup.tabItems[i].label.setText(((ActionItem) activityGroup.feedItem.actions.get(i)).title);
        if (activityGroup.currentIndex == i) {
          activityGroup.tabItems[i].label
              .setTextColor(getResources().getColor(R.color.submenuCurrentColor));
          activityGroup.tabItems[i].indicator.setBackgroundColor(getResources().getColor(
              R.color.submenuCurrentColor));
        }
        else {
          activityGroup.tabItems[i].indicator.setBackgroundColor(getResources().getColor(
              R.color.navitemunpressColor));
          activityGroup.tabItems[i].label
              .setTextColor(getResources().getColor(R.color.submenuOtherColor));
        }
        activityGroup.tabItems[i].setOnClickListener(new SubTabClickListener(this, activityGroup, i));
        activityGroup.tabBar.addView(activityGroup.tabItems[i]);
      }
    }
    // Called after the loops, so the tab array is complete when the group switches to the starting
    // tab.
    activityGroup.selectTab(activityGroup.currentIndex);
  }
}
