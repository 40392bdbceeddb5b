/*
 * Builds the options screen by inflating the option layout into itself and configuring
 * OptionListActivity's widgets. The title bar stays visible, with a back button that finishes the
 * activity, while the menu bar and its button are hidden. The options are loaded last, after the
 * list view has been found and set up.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.taltania.lingshi.client1602659.OptionListActivity;
import com.taltania.lingshi.client1602659.R;

public final class OptionLayout extends RelativeLayout
{
    final OptionListActivity activity;

    public OptionLayout(OptionListActivity optionlistactivity, Context context)
    {
        super(context);
        activity = optionlistactivity;
        inflate(context, R.layout.option, this);
        optionlistactivity.optionList = (ListView)findViewById(R.id.optionlist);
        // A 1-pixel divider separates the option rows.
        optionlistactivity.optionList.setDividerHeight(1);
        optionlistactivity.initView();
        optionlistactivity.leftLayout.setVisibility(View.VISIBLE);
        optionlistactivity.titlebar.setVisibility(View.VISIBLE);
        optionlistactivity.menuBar.setVisibility(View.GONE);
        optionlistactivity.btn_menu.setVisibility(View.GONE);
        optionlistactivity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
        optionlistactivity.btn_left.setOnClickListener(new OptionBackListener(OptionLayout.this, optionlistactivity));
        OptionListActivity.loadOptions(optionlistactivity);
    }
}
