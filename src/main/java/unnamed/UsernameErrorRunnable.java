/*
 * Shows the exception's message from a failed username change as a long toast on the UI thread.
 */
package unnamed;

import android.widget.Toast;

final class UsernameErrorRunnable implements Runnable 
{
    private UsernameChangeTask task;
    private Exception error;

    UsernameErrorRunnable(UsernameChangeTask owner, Exception error) 
    {
        this.task = owner;
        this.error = error;
    }

    public final void run() 
    {
        Toast.makeText(task.listener.owner.activity, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
