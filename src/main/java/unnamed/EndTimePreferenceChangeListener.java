/*
 * Stores the end hour chosen in a list preference under "endtime" and shows it as the summary with
 * the hour unit string appended, so a value "22" reads as "22" followed by that string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2543412.LocalSettingsActivity;
import cn.ralrotra.client2543412.R;

public final class EndTimePreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public EndTimePreferenceChangeListener(LocalSettingsActivity activity, ListPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference pref, Object newValue)
	{
		this.preference.setSummary((String) newValue + this.activity.getString(R.string.hour));
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2543412_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("endtime", (String) newValue);
		editor.commit();
		// Returning true lets the list preference record the new value as well.
		return true;
	}
}
