/*
 * Checks whether a combination of tel, idinfo_uuid and type appears in the discarded_friends
 * table.
 */
package unnamed;

/**
 * discarded_friends 表的操作对象
 * 
 */
public class DiscardedFriendDao {

    private DatabaseHelper dbHelper = DatabaseHelper.getInstance();

    /** 判断是否属于被放弃的联系人之一 */
    public boolean isDiscarded(long tel, long idInfoUuid, int type) {
        SafeCursor cursor = dbHelper.query("discarded_friends", null, 
                "tel = " + tel + " AND idinfo_uuid = "
                + idInfoUuid + " AND type = " + type, null, null, null, null);

        // The three numbers are concatenated into the where clause, and a null cursor counts as
        // not discarded.
        boolean result = (cursor != null && cursor.getCount() > 0);
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }
}
