/*
 * Stores the start hour chosen in a list preference under "starttime" in the app's private
 * preferences. It shows the value as the summary with the hour unit string appended, so "8" reads
 * as "8" followed by that string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2543412.LocalSettingsActivity;
import cn.ralrotra.client2543412.R;

public final class StartTimePreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public StartTimePreferenceChangeListener(LocalSettingsActivity activity, ListPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference pref, Object newValue)
	{
		this.preference.setSummary((String) newValue + this.activity.getString(R.string.hour));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2543412_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		// Returning true lets the list preference record the new value as well.
		return true;
	}
}
