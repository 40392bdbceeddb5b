package unnamed;

final class DataLoadRunnable implements Runnable{

	private ActionLoader2 loader;
	private PageResult data;
	
	DataLoadRunnable(ActionLoader2 loader, PageResult data) {
		this.loader = loader;
		this.data = data;
	}

	public final void run() {		
		// The loaded flag is set only after showRefusal has returned.
		loader.activity.showRefusal(loader.activity, data);
		loader.activity.loaded=true;
	}
}
