/*
 * Shows the notification settings from the settings XML and gives each of its five preferences a
 * summary of its stored value plus its own change listener. Checkboxes read on or off, the
 * interval shows its chosen entry, and the start and end times show their stored value followed by
 * the hour unit.
 */
package cn.ralrotra.client2543412;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceChangeListener;
import unnamed.EndTimePreferenceChangeListener;
import unnamed.IntervalPreferenceChangeListener;
import unnamed.StartTimePreferenceChangeListener;
import unnamed.VibratePreferenceChangeListener;

/**
 * Notification settings, kept in the default preferences file that the push code reads.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Both arrays are loaded in onCreate before any listener is attached, so the listeners, which
	 * are given this activity, can read them.
	 */
	public String[] intervalValues;
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalLabels = getResources().getStringArray(R.array.interval_labels);
		CheckBoxPreference bgnotification = (CheckBoxPreference) findPreference("bgnotification");
		bgnotification.setSummary(bgnotification.isChecked() ? R.string.on : R.string.off);
		bgnotification.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceChangeListener(this, bgnotification));
		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the label for the stored value, or null when the value matches no entry.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceChangeListener(this, interval));
		ListPreference starttime = (ListPreference) findPreference("starttime");
		// A stored value of 8 shows as 8 followed by the hour string.
		starttime.setSummary(starttime.getValue() + getString(R.string.hour));
		starttime.setOnPreferenceChangeListener(new StartTimePreferenceChangeListener(this, starttime));
		ListPreference endtime = (ListPreference) findPreference("endtime");
		endtime.setSummary(endtime.getValue() + getString(R.string.hour));
		endtime.setOnPreferenceChangeListener(new EndTimePreferenceChangeListener(this, endtime));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(vibrate.isChecked() ? R.string.on : R.string.off);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceChangeListener(this, vibrate));
	}
}
