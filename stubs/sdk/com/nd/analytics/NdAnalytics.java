/*
 * Stand-in for the NdAnalytics usage-statistics SDK, which no registry serves. It only counts the
 * sessions that the app opens and closes; nothing is sent anywhere.
 */
package com.nd.analytics;

import android.content.Context;

public class NdAnalytics {
	public static int openSessions;

	public static void onStartSession(Context context) {
		openSessions++;
	}

	public static void onStopSession(Context context) {
		openSessions--;
	}
}
