package cn.ralrotra.client2543412;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;

import unnamed.LoadingDialog;
import unnamed.PayResultHandler;

/**
 * Pays an order through the pay SDK: the order (TID, toUID, PayType) goes to the SDK on a worker
 * thread and its answer to PayResultHandler, which finishes with the ResultCode once paid.
 */
public class PaylistActivity extends Activity implements Runnable {
	/** What a paid order reports to the screen that asked for it. */
	public static final class PayAction {
		public int resultCode;
	}

	/** The order as the pay SDK takes it. */
	public static final class PayRequest {
		public String info;
	}

	public PayAction payAction = new PayAction();
	private PayRequest payRequest = new PayRequest();
	private LoadingDialog progressDialog;
	private PayResultHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		payAction.resultCode = getIntent().getIntExtra("ResultCode", 0);
		payRequest.info = "TID=" + getIntent().getLongExtra("TID", 0) + "&toUID=" + getIntent().getLongExtra("toUID", 0)
				+ "&" + getIntent().getStringExtra("PayType");
		handler = new PayResultHandler(this);
		progressDialog = LoadingDialog.create(this);
		progressDialog.show();
		new Thread(this).start();
	}

	public void run() {
		handler.obtainMessage(1, new PayTask(this).pay(payRequest.info)).sendToTarget();
	}

	public void dismissProgress() {
		progressDialog.dismiss();
	}

	public static PayRequest getPayRequest(PaylistActivity activity) {
		return activity.payRequest;
	}
}
