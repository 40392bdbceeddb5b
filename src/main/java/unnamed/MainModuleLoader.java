/*
 * Builds the module page from activity.zidResult.moduleInfo and, if that succeeds, swaps the
 * splash screen for the loaded UI. zidResult and its moduleInfo must already be set before run is
 * called, because both are dereferenced without a null check.
 */
package unnamed;

import android.view.View;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.main;

public final class MainModuleLoader
    implements Runnable
{
    private main activity;

    public MainModuleLoader(main activity)
    {
        this.activity = activity;
    }

    public final void run()
    {
        // A colour value of 0 means no colour was set, so a fully transparent colour can never be
        // applied here.
        if (activity.zidResult.moduleInfo.backgroundColor != 0)
            main.getModuleContainer(activity).setBackgroundColor(activity.zidResult.moduleInfo.backgroundColor);
        // The background image is applied asynchronously by TabBackgroundTask; a null or empty
        // image path skips it.
        if (activity.zidResult.moduleInfo.backgroundImage != null && !activity.zidResult.moduleInfo.backgroundImage.equals(""))
            new TabBackgroundTask(activity, main.getModuleContainer(activity), activity.zidResult.moduleInfo.backgroundImage).execute(new Object[0]);
        AppUtil.printDebug("addModulePage          1");
        // The page is shown, and the loaded and loading flags are cleared, only when addModules
        // returns true. If it returns false, the splash stays visible and the loading flag stays
        // set.
        if (main.getModuleLayout(activity).addModules(activity.zidResult.moduleInfo))
        {
            main.getModuleContainer(activity).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.splash).setVisibility(View.GONE);
            activity.findViewById(R.id.logoview).setVisibility(View.GONE);
            activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
            main.setPageLoaded(true);
            main.setLoading(activity, false);
        }
    }
}
