package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and commits single values of one preferences file. A missing string reads as "".
 */
public final class PrefsEditor
{
	private SharedPreferences prefs;

	public PrefsEditor(SharedPreferences sharedPreferences)
	{
		prefs = sharedPreferences;
	}

	public final String getString(String key)
	{
		return prefs.getString(key, "");
	}

	public final boolean getBoolean(String key)
	{
		return prefs.getBoolean(key, false);
	}

	public final void putString(String key, String value)
	{
		prefs.edit().putString(key, value).commit();
	}

	public final void putBoolean(String key, boolean value)
	{
		prefs.edit().putBoolean(key, value).commit();
	}
}
