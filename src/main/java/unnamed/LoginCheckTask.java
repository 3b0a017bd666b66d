/*
 * Checks the stored login in the background. loginUser requests the check URL and wraps the reply
 * in a LoginResult. onPostExecute, on the main thread, copies a successful result into
 * MyApplication's static user fields and marks the login as checked. A request that throws leaves
 * the result null, which shows an error dialog, so context must then be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client2543412.MyApplication;
import cn.ralrotra.client2543412.R;

//登录状态检查AsyncTask
public final class LoginCheckTask extends AsyncTask{

	private Context context;
	private LoginResult loginResult;

	@Override
	protected final Object doInBackground(Object[] params){
		return loginUser();
	}

	@Override
	protected final void onPostExecute(Object result){
		LoginResult checkResult = (LoginResult)result;
		if(checkResult != null){
			// A result that arrives but is not successful changes nothing and shows no error.
			if(checkResult.status.success){
				MyApplication.userId = this.loginResult.userId;
				MyApplication.userName = this.loginResult.userName;
				MyApplication.userToken = this.loginResult.userToken;
				MyApplication.loginChecked = true;
				MyApplication.wsLoggedIn = true;
			}
		}else{
			ActionHandler.showError((Activity)context, context.getString(R.string.wsonline_get_error), null);
		}
		super.onPostExecute(checkResult);
	}

	public LoginCheckTask(Context context){
		this.context = context;
	}

	private LoginResult loginUser(){
		try{
			String url = AppConfig.getBaseUrl(context, "") + "/weshop/login/WsUserLoginCheck." + AppConfig.extension +"?"
	                + AppConfig.getParams(context);
			loginResult = new LoginResult(HttpClient.request(context, url, 0, true, false));
			
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return loginResult;
	}

	@Override
	protected final void onCancelled(){
		super.onCancelled();
	}

}
