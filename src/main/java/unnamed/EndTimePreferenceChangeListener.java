package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2543412.LocalSettingsActivity;
import cn.ralrotra.client2543412.R;

/**
 * Stores the end hour and shows it with the hour unit as the summary.
 */
public final class EndTimePreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public EndTimePreferenceChangeListener(LocalSettingsActivity utilsSettingActivity, ListPreference listPreference)
	{
		activity = utilsSettingActivity;
		preference = listPreference;
	}

	public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
	{
		// The hour unit is added for display only. The stored value keeps just the selected
		// string.
		String str = (String) paramObject + this.activity.getString(R.string.hour);
		this.preference.setSummary(str);
		SharedPreferences localSharedPreferences = activity.getSharedPreferences("cn.ralrotra.client2543412_preferences", 0);
		SharedPreferences.Editor localEditor = localSharedPreferences.edit();
		localEditor.putString("endtime", (String) paramObject);
		localEditor.commit();
		return true;
	}
}
