/*
 * Chrome client for the HTML mode page that answers the page's file-upload requests. It stores the
 * WebView's callback on the host activity and opens a system chooser with request code 1, so the
 * activity's result handling can deliver the picked file. The two- and three-argument overloads
 * ask only for images. The one-argument overload accepts any type and opens a chooser only when no
 * callback is pending. JavaScript alerts appear as a native dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client2543412.HtmlModeActivity;
import cn.ralrotra.client2543412.MyWebChromeClient;
import cn.ralrotra.client2543412.R;

final class FileChooserChromeClient extends MyWebChromeClient
{
	private HtmlModeContainer holder;
	
	FileChooserChromeClient(HtmlModeContainer holder, WebChromeClient webChromeClient)
	{
		super(webChromeClient);
		this.holder = holder;
	}
	
	/**
	 * acceptType and capture are not read; the chooser always asks for images.
	 */
	@SuppressWarnings("rawtypes")
	public final void openFileChooser(ValueCallback valueCallback, String acceptType, String capture)
	{
		HtmlModeActivity.setFilePathCallback(holder.host.activity,valueCallback);
		Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		holder.host.activity.startActivityForResult(Intent.createChooser(intent, holder.host.activity.getString(R.string.filechooser)), 1);
    }
	
	@SuppressWarnings("rawtypes")
	public final void openFileChooser(ValueCallback valueCallback, String acceptType)
	{
		HtmlModeActivity.setFilePathCallback(holder.host.activity,valueCallback);
		Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		holder.host.activity.startActivityForResult(Intent.createChooser(intent, holder.host.activity.getString(R.string.filechooser)), 1);
    }
	
	@SuppressWarnings("rawtypes")
	public final void openFileChooser(ValueCallback valueCallback)
	{
		// A stored callback means a chooser is still open, so a second request opens nothing.
		if (HtmlModeActivity.getFilePathCallback(holder.host.activity) == null) {
			HtmlModeActivity.setFilePathCallback(holder.host.activity,valueCallback);
			Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			holder.host.activity.startActivityForResult(Intent.createChooser(intent, holder.host.activity.getString(R.string.choose_file)), 1);
		}
	}
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(holder.host.activity).setTitle(R.string.alert).setMessage(message).setNegativeButton(R.string.confirm,new AlertButtonListener(this));
		builder.setCancelable(false);
		builder.create();builder.show();
		// The JsResult is cancelled at once, so the script resumes without waiting for the dialog;
		// returning true keeps the WebView from showing its own alert.
		result.cancel();
		return true;
	}
}
