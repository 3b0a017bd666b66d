package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2543412.LocalSettingsActivity;
import cn.ralrotra.client2543412.R;

/**
 * Stores the start hour and shows it with the hour unit as the summary.
 */
public final class StartTimePreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public StartTimePreferenceChangeListener(LocalSettingsActivity localSettingsActivity, ListPreference listPreference)
	{
		activity = localSettingsActivity;
		preference = listPreference;
	}

	public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
	{
		// For example, "8" followed by the hour string. The raw value is stored without the unit.
		String str = (String) paramObject + this.activity.getString(R.string.hour);
		this.preference.setSummary(str);
		SharedPreferences localSharedPreferences = activity.getSharedPreferences("cn.ralrotra.client2543412_preferences", 0);
		SharedPreferences.Editor localEditor = localSharedPreferences.edit();
		localEditor.putString("starttime", (String) paramObject);
		localEditor.commit();
		// No service restart is made here, unlike the interval change.
		return true;
	}
}
