package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.OptionListActivity;

final class OptionBackListener
    implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        activity.activity.finish();
    }

    private OptionLayout activity;

    OptionBackListener(OptionLayout layout, OptionListActivity optionlistactivity)
    {
        activity = layout;
    }
}
