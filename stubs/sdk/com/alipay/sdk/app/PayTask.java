/*
 * Stand-in for the Alipay pay SDK, a billing service that can't be had here. It charges nothing:
 * every payment answers unpaid (cancelled, 6001). Only a test's own call to answerPaid makes it
 * answer paid (9000), with the order it was given as its result.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	private static boolean paid;

	public PayTask(Activity activity) {
	}

	/** For tests only: whether the next payments answer paid. */
	public static void answerPaid(boolean value) {
		paid = value;
	}

	public String pay(String orderInfo) {
		return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}" : "resultStatus={6001};memo={cancelled};result={}";
	}
}
