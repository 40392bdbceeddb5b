/*
 * One tab in the content tab bar. It inflates the item layout into itself and exposes its name
 * label and selection indicator, whose colours the tab bar sets for current and other tabs. The
 * group argument is not kept.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltania.lingshi.client1602659.ContentActivityGroup;
import com.taltania.lingshi.client1602659.R;

/**
 * TabBarItem描述
 */
public final class TabItemView extends LinearLayout {
  public View indicator;
  public TextView label;

  /**
   * 构造器
   * 
   * @param context
   *          上下文
   */
  public TabItemView(ContentActivityGroup activityGroup, Context context) {
    super(context);
    this.inflate(context, R.layout.subtabbar_item, this);

    this.indicator = findViewById(R.id.tabselect);
    this.label = ((TextView) findViewById(R.id.tabname));
  }
}
