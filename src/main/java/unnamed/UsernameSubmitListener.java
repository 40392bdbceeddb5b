/*
 * Starts a new UsernameChangeTask thread on each click, holding the password and new name fields
 * that the task reads.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.taltania.lingshi.client1602659.ChangeUsernameActivity;

final class UsernameSubmitListener implements View.OnClickListener 
{
	final ChangeUsernameLayout owner;
	/**
	 * Both fields are read by UsernameChangeTask from its worker thread when the request is built.
	 */
	final EditText passwordField;
	final EditText usernameField;

	UsernameSubmitListener(ChangeUsernameLayout owner, ChangeUsernameActivity activity, EditText passwordField, EditText usernameField) 
	{
		this.owner = owner;
		this.passwordField = passwordField;
		this.usernameField = usernameField;
	}

	public final void onClick(View v) 
	{
		new Thread(new UsernameChangeTask(this)).start();
	}
}
