/*
 * Closes a JavaScript alert shown by MainWebChromeClient: confirming the stored JsResult on OK
 * lets the paused page script carry on.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertOkClickListener
    implements android.content.DialogInterface.OnClickListener
{
    private JsResult result;

    JsAlertOkClickListener(MainWebChromeClient mainwebchromeclient, JsResult jsresult)
    {
        result = jsresult;
    }

    public final void onClick(DialogInterface dialoginterface, int which)
    {
        result.confirm();
    }
}
