/*
 * Handles the payment result message sent to PaylistActivity. For message type 1 it dismisses the
 * progress view and extracts the braced status that follows "resultStatus=" in the result string.
 * It then shows a dialog when PayResultParser.check returns 1, finishes with payAction.resultCode
 * when the status is {9000}, and otherwise shows a dialog whose text is the string resource named
 * after the status. Any parsing or lookup failure shows the raw result string instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2543412.PaylistActivity;

public final class PayResultHandler extends Handler {

    public PayResultHandler(PaylistActivity paylistactivity) {
        activity = paylistactivity;
    }

    public final void handleMessage(Message message) {
    	try
    	{
    	String s = (String)message.obj;
        switch (message.what) {
        case 1:
            activity.dismissProgress();
            try
            {
                String s1 = "resultStatus=";
                int pos1 = s.indexOf(s1);
                // For example, for a result containing resultStatus={6001};memo=x, the substring
                // runs from just after the '=' through the first '}', giving {6001}.
                int pos2 = s.indexOf("}", "resultStatus=".length() + pos1);
                String result = s.substring("resultStatus=".length() + pos1, pos2 + 1);
                PayResultParser alipay = new PayResultParser(s);
                int i = alipay.check(PaylistActivity.getPayRequest(activity).info);
                if(i == 1)
                {
                    String s2 = activity.getString(2131165224);
                    String s3 = activity.getResources().getString(2131165416);
                    int idicon = android.R.drawable.ic_dialog_alert;
                    ApiClient.showDialog(activity, s2, s3, idicon);
                } else
                if(result.equals("{9000}"))
                {
                    activity.setResult(activity.payAction.resultCode);
                    activity.finish();
                } else
                {
                	// Strips the braces to build the resource name, so {6001} looks up
                	// alpay_error_6001. An unknown status gives id 0, getString then throws, and
                	// control falls to the catch below.
                	int payinfoid = activity.getResources().getIdentifier("alpay_error_" + result.substring(1, result.length() - 1), "string", activity.getPackageName());
                    String s2 = activity.getString(2131165224);
                    String s3 = activity.getString(payinfoid);
                    int idicon = 2130837738;
                    ApiClient.showDialog(activity, s2, s3, idicon);
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                String s2 = activity.getString(2131165224);
                String s3 = s;
                int idicon = 2130837738;
                ApiClient.showDialog(activity, s2, s3, idicon);
            }
            break;
        }
        // Other message types go straight to the base handler. The outer catch also absorbs a
        // ClassCastException from a non-String obj.
        super.handleMessage(message);
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }

    private PaylistActivity activity;
}
