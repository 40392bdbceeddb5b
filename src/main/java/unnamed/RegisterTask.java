/*
 * Automatically registers a user account on the server in the background and, on success, stores
 * and applies the new login. The network request runs in doInBackground; the result is handled on
 * the UI thread in onPostExecute through the success, result and title fields rather than the
 * returned value.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.taltania.lingshi.client1602659.R;
import com.taltania.lingshi.client1602659.main;

public final class RegisterTask
    extends AsyncTask
{
    private boolean success = false;

    private Context context;

    private RegisterResult result;

    private String title;

    public RegisterTask(Context context)
    {
        this.context = context;
    }

    protected final Object doInBackground(Object[] params)
    {
        try
        {
            // The request sends the DevName string resource as a query parameter. A network or
            // parse failure is only logged and leaves success false.
            result = new RegisterResult(NetworkHelper.fetchJsonCached(context, AppConfig.getServerUrl(context, "") + "/passport/UserRegAuto." + AppConfig.pageExtension + "?DevName=" + context.getString(R.string.DevName) + AppConfig.getQuerySuffix(context), 0, false, true));
            success = result.response.success;
            title = result.response.message;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        // Returns the same success flag; onPostExecute reads the field, not this value.
        return Boolean.valueOf(success);
    }

    protected final void onPostExecute(Object obj)
    {
        if (success)
        {
            AppConfig.loginString = result.loginToken;
            String password = result.password;
            // The credentials dialog is shown only when the AutoReg string resource is empty;
            // otherwise registration completes without showing anything.
            if (context.getString(R.string.AutoReg).equals(""))
                new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(title).setMessage(
                    (new StringBuilder()).append(context.getString(R.string.autoreg)).append("：\n\n").append(
                        context.getString(R.string.username)).append("：").append(result.username).append(context.getString(R.string.password)).append("：").append(
                        password).append("\n\n").append(context.getString(R.string.messagestring5)).toString()).show();
            // The token, username and password go to the private "login" preferences; commit
            // writes them synchronously before the login state is changed.
            SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            editor.putString("loginstr", result.loginToken);
            editor.putString("username", result.username);
            editor.putString("password", password);
            editor.commit();
            main.loggedIn = true;
            AppUtil.printDebug("reg success");
            // main.onRegistered is called only after the in-memory token and the loggedIn flag are
            // set. On failure none of this happens and the user stays logged out.
            main.onRegistered(context);
        }
        super.onPostExecute(obj);
    }
}
