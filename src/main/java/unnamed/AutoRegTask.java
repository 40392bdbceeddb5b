/*
 * Runnable that StartupTask posts to the UI thread when no login is stored and AutoReg is set; it
 * starts a RegisterTask between two log lines.
 */
package unnamed;

/**
 * 去自动注册
 */
final class AutoRegTask implements Runnable {
	private StartupTask owner;
	
	AutoRegTask(StartupTask owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:" + "AutoReg_Start");
		new RegisterTask(owner.activity).execute();
		AppUtil.logDebug("ZhuiDebug", "StartUpMonitor:" + "AutoReg_End");
	}
}
