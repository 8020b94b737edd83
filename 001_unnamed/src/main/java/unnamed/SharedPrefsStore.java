/*
 * Implements KeyValueStore over one private SharedPreferences file named at construction. Missing
 * keys read as "", 0, 0L or false. Each put commits at once through the single editor created in
 * the constructor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore implements KeyValueStore {

	private SharedPreferences prefs = null;
	private SharedPreferences.Editor editor = null;

	public SharedPrefsStore(Context context, String fileName) {
		prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		editor = prefs.edit();
		init();
	}

	private void init() {
	}

	@Override
	public String getString(String key) {
		return prefs.getString(key, "");
	}

	@Override
	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	@Override
	public int getIntOr(String key, int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}

	@Override
	public long getLong(String key) {
		return prefs.getLong(key, 0L);
	}

	@Override
	public long getLongOr(String key, long defaultValue) {
		return prefs.getLong(key, defaultValue);
	}

	@Override
	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	/**
	 * Not part of KeyValueStore; lets callers choose the value returned for a missing boolean.
	 */
	public boolean getBooleanOr(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	@Override
	public void putString(String key, String value) {
		// commit writes synchronously, and its success result is ignored.
		editor.putString(key, value).commit();
	}

	@Override
	public void putInt(String key, int value) {
		editor.putInt(key, value).commit();
	}

	@Override
	public void putLong(String key, long value) {
		editor.putLong(key, value).commit();
	}

	@Override
	public void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value).commit();
	}
}
