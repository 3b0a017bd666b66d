/*
 * Shows a dialog for a push alert. onCreate registers the activity with MyApplication.instance and
 * rebuilds an AlarmInfo from the launching intent's extras. The dialog's positive button hands
 * that AlarmInfo to AlarmOpenMainListener, and its negative button hands the activity to
 * AlarmDismissListener. onResume and onPause start and stop an analytics session: NdAnalytics when
 * the dataService string resource is "1", ApiClient when it is "2", and none for any other value.
 */
package cn.ralrotra.client2543412;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.ApiClient;
import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenMainListener;
import unnamed.AlarmInfo;

public class AlarmAlert extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	MyApplication.instance.addActivity(this);
    	// The keys read here are the six keys BootReceiver puts on its notification intent. With
    	// no extras at all, getExtras returns null and the reads below fail.
    	Bundle bundle = this.getIntent().getExtras();
    	
		AlarmInfo alarmInfo = new AlarmInfo();
		alarmInfo.scId = bundle.getInt("SCID");
		alarmInfo.softId = bundle.getInt("SoftID");
		alarmInfo.newLastId = bundle.getLong("NewLastID");
		alarmInfo.newContent = bundle.getString("NewContent");

		alarmInfo.zhuiType = bundle.getInt("ZhuiType");
		alarmInfo.zhuiId = bundle.getInt("ZhuiID");
		
		ApiClient.log("ZhuiDebug", "Alam:PushType:0:PushID0");

    	// The dialog's message is the pushed text itself, while the title is a fixed resource.
    	new AlertDialog.Builder(AlarmAlert.this)
    	.setIcon(R.drawable.appicon)
    	.setTitle(R.string.alarm_dialog_title)
		.setMessage(alarmInfo.newContent)
		.setPositiveButton(R.string.goto_view, new AlarmOpenMainListener(this,alarmInfo))
		.setNegativeButton(R.string.close_dialog, new AlarmDismissListener(this)).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (this.getString(R.string.dataService).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if(this.getString(R.string.dataService).equals("2")) {
			ApiClient.startSession(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (this.getString(R.string.dataService).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if(this.getString(R.string.dataService).equals("2")) {
			ApiClient.stopSession(this);
		}
	}
}
