package unnamed;

final class PostPageRunnable implements Runnable
{

    PostPageRunnable(LoadPageRunnable runnable1, PageResult list1)
    {
        owner = runnable1;
        page = list1;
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
