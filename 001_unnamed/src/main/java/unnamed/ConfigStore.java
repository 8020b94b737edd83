package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value config store: one SharedPreferences file, read with or without a default,
 * written at once. Callers know it also as ConfigStore, ConfigStore, ConfigStore, ConfigStore,
 * ConfigStore and ConfigStore.
 */
public class ConfigStore extends SharedPrefsStore implements ValueStore {
	private final SharedPreferences prefs;
	private final String fileName;

	public ConfigStore(Context context, String fileName) {
		super(context, fileName);
		prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		this.fileName = fileName;
	}

	/** The store's file name. */
	public String getName() {
		return fileName;
	}

	/** Whether a value is stored under the key. */
	public boolean isValidKey(String key) {
		return key != null && prefs.contains(key);
	}

	public String getString(String key, String defaultValue) {
		return prefs.getString(key, defaultValue);
	}

	public int getInt(String key, int defaultValue) {
		return getIntOr(key, defaultValue);
	}

	public long getLong(String key, long defaultValue) {
		return getLongOr(key, defaultValue);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return getBooleanOr(key, defaultValue);
	}

	public float getFloat(String key, float defaultValue) {
		return prefs.getFloat(key, defaultValue);
	}

	public void putFloat(String key, float value) {
		prefs.edit().putFloat(key, value).commit();
	}

	public boolean contains(String key) {
		return prefs.contains(key);
	}

	public void remove(String key) {
		prefs.edit().remove(key).commit();
	}

	/** A boolean flag, false when unset. */
	public boolean getFlag(String key) {
		return getBoolean(key);
	}

	public boolean isTrue(String key) {
		return getBoolean(key);
	}

	public boolean isFlagSet(String key) {
		return getBoolean(key);
	}

	public boolean isSet(String key) {
		return getBoolean(key);
	}

	public boolean readBoolean(String key, boolean defaultValue) {
		return getBooleanOr(key, defaultValue);
	}

	public boolean getBooleanOrDefault(String key, boolean defaultValue) {
		return getBooleanOr(key, defaultValue);
	}

	public int getIntValue(String key) {
		return getInt(key);
	}

	public int getIntOrDefault(String key, int defaultValue) {
		return getIntOr(key, defaultValue);
	}

	public boolean hasKey(String key) {
		return contains(key);
	}

	public boolean get(String key, boolean defaultValue) {
		return getBooleanOr(key, defaultValue);
	}

	public String get(String key, String defaultValue) {
		return getString(key, defaultValue);
	}

	public long getValue(String key, long defaultValue) {
		return getLongOr(key, defaultValue);
	}

	public void setBoolean(String key, boolean value) {
		putBoolean(key, value);
	}

	public void insertBoolean(String key, boolean value) {
		putBoolean(key, value);
	}

	public void setInt(String key, int value) {
		putInt(key, value);
	}

	public void setLong(String key, long value) {
		putLong(key, value);
	}

	public void put(String key, boolean value) {
		putBoolean(key, value);
	}

	public void put(String key, String value) {
		putString(key, value);
	}

	public void setValue(String key, String value) {
		putString(key, value);
	}
}
