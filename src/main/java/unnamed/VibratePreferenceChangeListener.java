package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2543412.LocalSettingsActivity;
import cn.ralrotra.client2543412.R;

/**
 * Stores the vibrate choice and shows on or off as the summary.
 */
public final class VibratePreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibratePreferenceChangeListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference)
	{
		activity = localSettingsActivity;
		preference = checkBoxPreference;
	}

	public final boolean onPreferenceChange(Preference paramPreference, Object arg0Value)
	{     
		String str;
	    if (((Boolean)arg0Value).booleanValue()) {
	    	str = activity.getString(R.string.on);
	    }
	    else {
	    	str = activity.getString(R.string.off);
	    }
		this.preference.setSummary(str);
		SharedPreferences localSharedPreferences = activity.getSharedPreferences("cn.ralrotra.client2543412_preferences", 0);
		SharedPreferences.Editor localEditor = localSharedPreferences.edit();
		// The same Boolean that chose the summary text is stored, unboxed for putBoolean.
		localEditor.putBoolean("vibrate", (Boolean) arg0Value);
		localEditor.commit();
		// true lets the checkbox update its own state as well.
		return true;
	}
}
