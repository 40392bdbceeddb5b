/*
 * Reads and trims the four registration fields when submit is clicked. It starts a background
 * thread running RegRequestRunnable only when both user name and password are non-empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.taltania.lingshi.client1602659.RegActivity;

final class RegSubmitListener implements View.OnClickListener{

	private EditText name;
    private EditText password;
    private EditText phone;
    private EditText mail;
    
	final RegView view;
	RegSubmitListener(RegView view,RegActivity activity,EditText name,EditText password,EditText phone,EditText mail){
		this.view = view;
		this.name = name;
        this.password = password;
        this.phone = phone;
        this.mail = mail;
	}

	public final void onClick(View v) {
		String username = name.getText().toString().trim();
		String pw = password.getText().toString().trim();
		String p = phone.getText().toString().trim();
		String m = mail.getText().toString().trim();

		// Phone and mail may be empty, and each click that passes this check starts its own
		// thread.
		if(username != null && pw != null && !username.equals("") && !pw.equals("")){
			new Thread(new RegRequestRunnable(this,username,pw,p,m)).start();
		}
	}
}
