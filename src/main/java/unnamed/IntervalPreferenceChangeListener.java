/*
 * Handles a change to the interval list preference. It shows the matching label as the summary and
 * saves the raw value under "interval". When push_service is "http", it also stops and restarts
 * the polling service.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2543412.CheckNewService;
import cn.ralrotra.client2543412.LocalSettingsActivity;
import cn.ralrotra.client2543412.R;

public final class IntervalPreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public IntervalPreferenceChangeListener(LocalSettingsActivity activity, ListPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference pref, Object newValue)
	{
		int i = 0;
		// A linear search over the first three values; a value found at index 1 stops the loop
		// with i = 1. If nothing matches, i ends at 3 and intervalLabels[3] is read.
		for (;;)
		{
			if (i >= 3) {
				break;
			}
			if (activity.intervalValues[i].equals(newValue)) {
				break;
			}
			i++;
		}
		this.preference.setSummary(activity.intervalLabels[i]);
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2543412_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String)newValue);
		editor.commit();
		
		if (activity.getString(R.string.push_service).equals("http"))
		{
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		return true;
	}
}
