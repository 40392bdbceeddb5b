/*
 * Receives the payment result string on the handler's thread and closes the progress dialog. It
 * then reports a signature failure, finishes the activity with a result, or shows the matching
 * error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.taltania.lingshi.client1602659.PaylistActivity;
import com.taltania.lingshi.client1602659.R;

public final class PayResultHandler extends Handler {

    private PaylistActivity activity;

    public PayResultHandler(PaylistActivity paylistActivity)
    {
        activity = paylistActivity;
    }

    public final void handleMessage(Message message)
    {
        try {
            String s = (String)message.obj;
            // Only messages whose what is 1 are handled; other messages go straight to the base
            // handler, and the outer catch keeps any failure from escaping.
            switch(message.what) {
            default:
                break;
            case 1:
                activity.closeProgress();
                try
                {
                    int idx = s.indexOf("resultStatus=");
                    int jdx = s.indexOf(";memo=");
                    // The status is the text between resultStatus= and ;memo=, so
                    // resultStatus={9000};memo=x yields {9000}. If either marker is missing,
                    // substring throws and the catch shows the raw string.
                    String resultStatus = s.substring(idx + "resultStatus=".length(), jdx);
                    if(new PayResultParser(s).checkSign(PaylistActivity.getPayResult(activity).signKey) == 1)
                    {
                        AppUtil.showAlert(activity, activity.getString(R.string.prompt), activity.getResources().getString(R.string.check_sign_failed), android.R.drawable.ic_dialog_alert);
                    } else
                    if(resultStatus.equals("{9000}"))
                    {
                        activity.setResult(activity.actionItem.uiControl);
                        activity.finish();
                    } else
                    {
                        // Any other status has its braces removed to pick a string resource:
                        // {1234} looks up alpay_error_1234. An unknown name makes getString throw,
                        // and the catch then shows the raw result.
                        AppUtil.showAlert(activity, activity.getString(R.string.prompt), activity.getString(activity.getResources().getIdentifier((new StringBuilder("alpay_error_")).append(resultStatus.substring(1, resultStatus.length() - 1)).toString(), "string", activity.getPackageName())), R.drawable.infoicon);
                    }
                }
                catch(Exception exception)
                {
                    exception.printStackTrace();
                    AppUtil.showAlert(activity, activity.getString(R.string.prompt), s, R.drawable.infoicon);
                }
                break;
            }

            super.handleMessage(message);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
