/*
 * Runs on the activity's handler after a load whose status failed, showing that status and putting
 * its message in the window title.
 */
package unnamed;

final class PostPageRunnable implements Runnable
{

    PostPageRunnable(LoadPageRunnable runnable, PageResult page)
    {
        owner = runnable;
        this.page = page;
    }

    public final void run()
    {
        owner.activity.showStatus(owner.activity, page);
        // on the UI thread: the window's title may not change from the loader's thread
        owner.activity.setTitle(page.message);
    }

    private LoadPageRunnable owner;
    private PageResult page;
}
