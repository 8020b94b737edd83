package unnamed;

import android.net.Uri;

public class SimUtils {
	
	/**
	 * 取得SIM卡的顯示名，如：sim1, sim2等
	 */
	public static String getSimDisplayName(int simId) {
		Logger.d("ListItemCallLog", "getDisplayNameBySimId()");
		SafeCursor cur = null;
		String displayName = null;
		
		Uri mUri = Uri.parse("content://telephony/siminfo");
		try {
			cur = new ContentHelper(AppContext.appContext).query(
					mUri,
					new String[] { "_id", "display_name" },
					"_id = ?",
					new String[] { String.valueOf(simId) }, null);
			
			// No cursor, or no matching row, leaves the result null.
			if (cur == null) return displayName;
			
			boolean ret = cur.moveToFirst();
			if (!ret) return displayName;
			
			displayName = cur.getString(1);
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return displayName;
	}

	/**
	 * 取得SIM卡插槽位置所對應的SIM Id.
	 */
	public static int getSimIdBySlot(int simpos) {
		Logger.d("CdmaSmsParser", "get_idInDBBySimSlotPos()");
		SafeCursor cur = null;
		// -1 is returned when no row has this slot.
		int simId = -1;
		Uri mUri = Uri.parse("content://telephony/siminfo");
		try {
			cur = new ContentHelper(AppContext.appContext).query(mUri,
					new String[] { "_id", "slot" }, "slot = ?",
					new String[] { String.valueOf(simpos) }, null);
			
			if (cur == null)
				return simId;
			
			boolean ret = cur.moveToFirst();
			if (!ret) return simId;
			
			// Column 0 is _id in the projection above.
			simId = cur.getInt(0);
			
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return simId;
	}

	/**
	 * The slot of the SIM with this id (a subscription id of a received SMS); -1 when no row has it.
	 */
	public static int toSimSlot(int simId) {
		SafeCursor cur = null;
		int slot = -1;
		Uri mUri = Uri.parse("content://telephony/siminfo");
		try {
			cur = new ContentHelper(AppContext.appContext).query(mUri,
					new String[] { "_id", "slot" }, "_id = ?",
					new String[] { String.valueOf(simId) }, null);
			if (cur != null && cur.moveToFirst()) {
				// Column 1 is slot, matching the order of the projection.
				slot = cur.getInt(1);
			}
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return slot;
	}
}
