/*
 * Reacts to the background-notification checkbox by starting or stopping the push service named by
 * the push_service string resource. It then updates the checkbox summary and saves the choice
 * under "bgnotification" in the app's private preferences file. The value "http" selects the
 * polling service and "socket" selects the socket service. Any other value still updates the
 * summary and the stored flag but starts or stops no service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2543412.CheckNewService;
import cn.ralrotra.client2543412.LocalSettingsActivity;
import cn.ralrotra.client2543412.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotifyPreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public BackgroundNotifyPreferenceChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference pref, Object newValue)
	{
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2543412_preferences", Context.MODE_PRIVATE).edit();
		// The checkbox passes its new state as a Boolean; any other type would throw
		// ClassCastException here.
		boolean enabled = (Boolean) newValue;
		if (enabled) {
			if (activity.getString(R.string.push_service).equals("http")) activity.startService(new Intent(activity, CheckNewService.class));
			if (activity.getString(R.string.push_service).equals("socket")) activity.startService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(activity.getString(R.string.on));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		}
		else {
			if (activity.getString(R.string.push_service).equals("http")) activity.stopService(new Intent(activity, CheckNewService.class));
			if (activity.getString(R.string.push_service).equals("socket")) activity.stopService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(activity.getString(R.string.off));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the checkbox keep the new state.
		return true;
	}
}
