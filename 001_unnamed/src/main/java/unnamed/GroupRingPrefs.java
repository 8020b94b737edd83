/*
 * Lazily created singleton over the private groupring preferences, storing one ringtone string per
 * group under the group id's text. getRing returns an empty string for a group with no entry, and
 * setRing writes synchronously with commit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class GroupRingPrefs {
	private static GroupRingPrefs instance = null;

	private final String prefName = "groupring";
	private Context context;
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;

	private GroupRingPrefs() {
		context = AppContext.context;
		prefs = context.getSharedPreferences("groupring",
				Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public static GroupRingPrefs getInstance() {
		if (instance == null) {
			instance = new GroupRingPrefs();
		}

		return instance;
	}

	public String getRing(Integer groupId) {
		// A null group id becomes the key "null" rather than throwing.
		return prefs.getString(String.valueOf(groupId), "");
	}

	public void setRing(Integer groupId, String ring) {
		editor.putString(String.valueOf(groupId), ring).commit();
	}
}
