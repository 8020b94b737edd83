/*
 * Builds lists of SettingEntry pairs (summary is a sound URI or file path, title is a display
 * name) from three sources. Notification sounds and ringtones come from RingtoneManager; audio
 * files come from external MediaStore. getRingtoneTitle looks a stored sound string up in those
 * lists in that order and falls back to the normal-mode label. The list methods close their cursor
 * when they return and give null when no cursor could be obtained. A failure mid-scan returns the
 * entries collected so far.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Iterator;
import com.tencent.qqphonebook.R;

public final class RingtoneList {
	public static ArrayList getNotificationSounds(Context context) {
		ArrayList<SettingEntry> alist = null;
		RingtoneManager manager = new RingtoneManager(context);
		// Type 2 is RingtoneManager.TYPE_NOTIFICATION, so the cursor lists only notification
		// sounds.
		manager.setType(2);
		Cursor cursor = null;
		try {
			try {
				cursor = manager.getCursor();
				if (cursor == null) {
					return null;
				}
				ArrayList<SettingEntry> alist2 = new ArrayList<SettingEntry>();
				alist = alist2;
				if (cursor.moveToFirst()) {
					do {
						SettingEntry settingEntry = new SettingEntry();
						// The summary is the sound's content URI string. getRingtoneTitle matches
						// stored values against it exactly.
						String ringtoneSummary = manager.getRingtoneUri(cursor.getPosition()).toString();
						if (ringtoneSummary != null) {
							settingEntry.summary = ringtoneSummary;
							// With AppConfig.useRingtoneTitle set, the title comes from
							// Ringtone.getTitle, which loads a Ringtone for each row. Otherwise it
							// comes from column 1, RingtoneManager.TITLE_COLUMN_INDEX.
							if (AppConfig.useRingtoneTitle) {
								settingEntry.title = manager.getRingtone(cursor.getPosition()).getTitle(context);
							} else {
								settingEntry.title = cursor.getString(1);
							}
							alist.add(settingEntry);
						}
					} while (cursor.moveToNext());
				}
				if (cursor != null) {
					cursor.close();
				}
				return alist;
			} catch (Exception e) {
				e.printStackTrace();
				if (cursor != null) {
					cursor.close();
				}
				return alist;
			}
		} catch (Throwable th) {
			if (cursor != null) {
				cursor.close();
			}
			throw th;
		}
	}

	public static ArrayList getRingtoneSounds(Context context) {
		ArrayList<SettingEntry> alist = null;
		RingtoneManager manager = new RingtoneManager(context);
		// Type 1 is RingtoneManager.TYPE_RINGTONE. Unlike notification sounds, titles here always
		// come from cursor column 1.
		manager.setType(1);
		Cursor cursor = null;
		try {
			try {
				cursor = manager.getCursor();
				if (cursor == null) {
					return null;
				}
				ArrayList<SettingEntry> alist2 = new ArrayList<SettingEntry>();
				alist = alist2;
				if (cursor.moveToFirst()) {
					do {
						SettingEntry settingEntry = new SettingEntry();
						String ringtoneSummary = manager.getRingtoneUri(cursor.getPosition()).toString();
						if (ringtoneSummary != null) {
							settingEntry.summary = ringtoneSummary;
							settingEntry.title = cursor.getString(1);
							alist.add(settingEntry);
						}
					} while (cursor.moveToNext());
				}
				if (cursor != null) {
					cursor.close();
				}
				return alist;
			} catch (Exception e) {
				e.printStackTrace();
				if (cursor != null) {
					cursor.close();
				}
				return alist;
			}
		} catch (Throwable th) {
			if (cursor != null) {
				cursor.close();
			}
			throw th;
		}
	}

	public static ArrayList getMediaAudioList(Context context) {
		ArrayList<SettingEntry> mediaAudioList = null;
		if (context == null) {
			return mediaAudioList;
		}
		// Queries all columns of every external audio row, with no selection or sort order.
		SafeCursor query = new ContentHelper(context).query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
		if (query == null) {
			return mediaAudioList;
		}
		mediaAudioList = new ArrayList<SettingEntry>();
		try {
			if (query.moveToFirst()) {
				do {
					String data = query.getString(query.getColumnIndex("_data"));
					// Rows whose _data path is null are skipped, so every entry has a file path as
					// its summary.
					if (data != null) {
						SettingEntry settingEntry = new SettingEntry();
						settingEntry.summary = data;
						String substring;
						int lastIndexOf = data.lastIndexOf("/");
						int dotIndex = data.lastIndexOf(".");
						// title is the file name without directory and extension
						if (lastIndexOf >= 0 && dotIndex >= 0 && dotIndex > lastIndexOf) {
							// Example: /sdcard/Music/song.mp3 gives the title song. A path with no
							// dot, or with a dot only in a directory name such as /a.b/song,
							// leaves the title null.
							substring = data.substring(lastIndexOf + 1, dotIndex);
							settingEntry.title = substring;
						}
						mediaAudioList.add(settingEntry);
					}
				} while (query.moveToNext());
			}
			if (query == null) {
				return mediaAudioList;
			}
			query.close();
		} catch (Exception e) {
			e.printStackTrace();
			query.close();
		} catch (Throwable th) {
			if (query != null) {
				query.close();
			}
			throw th;
		}
		return mediaAudioList;
	}

	public static String getRingtoneTitle(Context context, String str) {
		// A null or empty value means no custom sound, which is shown as the normal-mode label.
		if (str == null || str.length() == 0) {
			return context.getString(R.string.normal_mode);
		}
		// Notification sounds are searched first, then ringtones, then media files. The first
		// exact summary match wins, so a string found in two lists takes the earlier list's title.
		// Each step rebuilds its list, so a miss costs three full queries.
		ArrayList ringtoneSounds = getNotificationSounds(context);
		if (ringtoneSounds != null && ringtoneSounds.size() > 0) {
			Iterator it = ringtoneSounds.iterator();
			while (it.hasNext()) {
				SettingEntry settingEntry = (SettingEntry) it.next();
				if (str.equals(settingEntry.summary)) {
					return settingEntry.title;
				}
			}
		}
		ringtoneSounds = getRingtoneSounds(context);
		if (ringtoneSounds != null && ringtoneSounds.size() > 0) {
			Iterator iterator = ringtoneSounds.iterator();
			while (iterator.hasNext()) {
				SettingEntry entry = (SettingEntry) iterator.next();
				if (str.equals(entry.summary)) {
					return entry.title;
				}
			}
		}
		ringtoneSounds = getMediaAudioList(context);
		if (ringtoneSounds != null && ringtoneSounds.size() > 0) {
			Iterator iterator = ringtoneSounds.iterator();
			while (iterator.hasNext()) {
				SettingEntry entry = (SettingEntry) iterator.next();
				if (str.equals(entry.summary)) {
					// A media match whose title could not be parsed returns null here rather than
					// the fallback label.
					return entry.title;
				}
			}
		}
		return context.getString(R.string.normal_mode);
	}
}
