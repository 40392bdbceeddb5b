/*
 * Shows the server's reply message from a username change as a long toast, posted to the UI
 * thread.
 */
package unnamed;

import android.widget.Toast;

final class UsernameToastRunnable implements Runnable 
{
	private UsernameChangeTask task;
	private String message;

	UsernameToastRunnable(UsernameChangeTask owner, String message) 
	{
		this.task = owner;
		this.message = message;
	}

	public final void run()
	{
		Toast.makeText(task.listener.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
