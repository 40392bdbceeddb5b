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
    }

    private LoadPageRunnable owner;
    private PageResult page;
}
