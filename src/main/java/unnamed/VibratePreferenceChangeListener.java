/*
 * Handles the vibrate checkbox by showing the on or off string as the summary. It saves the new
 * Boolean under "vibrate" in the app's private preferences file. Returning true lets the checkbox
 * keep the change.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2543412.LocalSettingsActivity;
import cn.ralrotra.client2543412.R;

public final class VibratePreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibratePreferenceChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
	{
		this.activity = activity;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference pref, Object newValue)
	{     
		String summary;
	    // newValue must be a Boolean; a null would throw when unboxed.
	    if ((Boolean) newValue) {
	    	summary = activity.getString(R.string.on);
	    }
	    else {
	    	summary = activity.getString(R.string.off);
	    }
		this.preference.setSummary(summary);
		// This is the same file name the other settings listeners write, so all these settings
		// share one store.
		SharedPreferences.Editor editor = activity.getSharedPreferences("cn.ralrotra.client2543412_preferences", Context.MODE_PRIVATE).edit();
		editor.putBoolean("vibrate", (Boolean) newValue);
		editor.commit();
		return true;
	}
}
