/*
 * Keeps BaseMenuBar's flags in step with its hide animation. The animating flag is set when the
 * animation starts; when it ends, shown becomes false and animating is cleared, so shown stays
 * true while the bar slides out.
 */
package unnamed;

import android.view.animation.Animation;

import com.taltania.lingshi.client1602659.view.BaseMenuBar;

public final class MenuBarHideAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    private BaseMenuBar menuBar;

    public MenuBarHideAnimationListener(BaseMenuBar basemenubar)
    {
        menuBar = basemenubar;
    }

    public final void onAnimationEnd(Animation animation)
    {
        BaseMenuBar.setShown(menuBar, false);
        BaseMenuBar.setAnimating(menuBar, false);
    }

    public final void onAnimationRepeat(Animation animation)
    {
    }

    public final void onAnimationStart(Animation animation)
    {
        BaseMenuBar.setAnimating(menuBar, true);
    }
}
