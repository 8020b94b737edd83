/*
 * Reads and writes the friend_info table and its linked user_data rows, mapping each friend row
 * onto a DownloadTask whose fields hold the columns: telno in totalSize, _id in currentSize,
 * idinfo_uuid in startOffset, and the rest as readFriend sets them. A phone number is stored
 * either as plain telno or, with telno set to 0, as an encoded encrypted string in etelno.
 * decodeTelNo, maskTelNo, encryptStoredTelNo and the fallback in findFriendByTelNo all rely on
 * that convention. loadFriends fills caller-owned maps, then passes its own id map to
 * loadUserData, and it can set the static enabled flag.
 */
package unnamed;

import QXIN.ID_TYPE;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FriendDao
{
    /**
     * Static, so it is shared by every FriendDao. Within this class only loadFriends writes it,
     * setting it to true once it meets a friend with a phone number but no uuid; nothing here
     * resets it to false.
     */
    public static boolean enabled = false;
    /**
     * The order fixes the cursor indexes that readFriend uses (0 is _id, 13 is idinfo_uuid, 17 is
     * support_voip). Adding or moving a name here means renumbering every getX call in readFriend.
     */
    private String[] columns;
    /**
     * Taken from DatabaseHelper.getInstance when the dao is built; every query, update and delete
     * below goes through it.
     */
    private DatabaseHelper db = DatabaseHelper.getInstance();

    public FriendDao() {
        columns = new String[]
                {"_id", "telno", "etelno", "type", "is_delete", "snt_count", "rcv_count", "data_ver", "support_grp",
                        "mfriend_in_network", "exchange_status", "exchange_date", "is_new", "idinfo_uuid", "idinfo_type",
                        "idinfo_id",
                        "signature",
                        "support_voip"};
    }

    public static FriendDao create() {
        return new FriendDao();
    }

    /**
     * ids is a ready-made comma-separated list placed straight into "_id in (...)"; null selects
     * every row. Each record carries telno in totalSize, data_ver in lastUpdateTime, idinfo_uuid
     * in startOffset and idinfo_type in threadNum. Returns null only if the query gives no cursor.
     */
    public ArrayList getFriendVersions(String ids) {
        ArrayList list = new ArrayList<>();
        String selection = ids != null ? "_id in (" + ids + ")" : null;
        Cursor cursor = db.query("friend_info", new String[]{"telno", "etelno", "data_ver", "idinfo_uuid", "idinfo_type"},
                selection, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                do {
                    // Index 0 is telno and index 1 is etelno in this five-column projection, not
                    // the column order in the columns field.
                    String telNo = decodeTelNo(cursor.getLong(0), cursor.getString(1));
                    if (telNo != null) {
                        // A parse or setter failure is caught per row, so a row whose decoded
                        // number is not numeric is logged and skipped, and the remaining rows are
                        // still read.
                        try {
                            DownloadTask friend = new DownloadTask();
                            friend.setTotalSize(Long.parseLong(telNo));
                            friend.setLastUpdateTime(cursor.getLong(2));
                            friend.setStartOffset(cursor.getLong(3));
                            friend.setThreadNum(cursor.getInt(4));
                            list.add(friend);
                        } catch (Throwable e) {
                            Logger.error("gyz", new Object[]{e});
                        }
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * The join runs from user_data to friend_info, so a blog row with no matching friend still
     * comes back, with null F columns. The cursor is returned open and is not closed here.
     */
    public SafeCursor queryFriendBlogs() {
        StringBuilder builder = new StringBuilder().append("SELECT ").append(" F.").append("_id").append(",")
                .append(" F.").append("telno").append(",").append(" F.").append("etelno").append(",").append("D.")
                .append("blog_value").append(" FROM ").append("user_data").append(" AS D LEFT JOIN ")
                .append("friend_info").append(" AS F ON (F.").append("_id").append("=D.").append("friend_id")
                .append(") where ").append(" D.").append("info_type").append("=").append(1).append(" AND D.")
                .append("blog_value").append(" IS NOT NULL ");
        return db.rawQuery(builder.toString());
    }

    /**
     * All three output containers belong to the caller and must be non-null. Friends with telno 0
     * go to friendsWithoutTelNo. The others are keyed by telno, and those with a non-zero uuid
     * also get a uuid-to-telno entry. A friend with a telno but uuid 0 sets enabled to true.
     */
    public void loadFriends(Map friendsByTelNo, Map telNosByUuid, ArrayList friendsWithoutTelNo) {
        Cursor cursor = null;
        Map friendsById = null;
        try {
            cursor = db.query("friend_info", columns, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // The map is created only once there is at least one row, so an empty table or a
                // missing cursor leaves it null, and loadUserData then does nothing.
                friendsById = new HashMap<>();
                do {
                    DownloadTask aduser = readFriend(cursor);
                    if (aduser != null) {
                        // Keyed by the row _id, which is how loadUserData matches
                        // user_data.friend_id back to a record.
                        friendsById.put(aduser.getCurrentSize(), aduser);
                        if (aduser.getTotalSize() == 0L) {
                            friendsWithoutTelNo.add(aduser);
                        } else {
                            friendsByTelNo.put(aduser.getTotalSize(), aduser);
                            if (aduser.getStartOffset() != 0L) {
                                telNosByUuid.put(aduser.getStartOffset(), aduser.getTotalSize());
                            } else {
                                setEnabled(true);
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable ex) {
            Logger.error("gyz", new Object[]{ex});
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Runs after the cursor is closed, even when the loop failed partway, so records read
        // before the failure still get their user data.
        loadUserData(friendsById);
    }

    /**
     * The map must be keyed by row _id, as built in loadFriends. Rows with info_type 0 set the
     * display name from text_value. Rows with info_type 1 mark the friend as verified. Rows whose
     * friend_id is not in the map are ignored.
     */
    public void loadUserData(Map map) {
        if (map != null && map.size() != 0) {
            long startTime = System.nanoTime();
            StringBuilder builder = new StringBuilder().append("info_type").append("=").append(0).append(" OR ")
                    .append("info_type").append("=").append(1);
            String projection[] = {"info_type", "friend_id", "text_value"};
            Cursor cursor = null;
            try {
                cursor = db.query("user_data", projection, builder.toString(), null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        DownloadTask task = (DownloadTask) map.get(cursor.getLong(1));
                        if (task != null) {
                            switch (cursor.getShort(0)) {
                                case 0:
                                    task.setDisplayName(cursor.getString(2));
                                    break;
                                case 1:
                                    task.setVerified(true);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Throwable ex) {
                Logger.error("gyz", new Object[]{ex});
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // The elapsed time is logged in nanoseconds, because it comes from System.nanoTime.
            Logger.debug("friendEngine", "query other time=", System.nanoTime() - startTime);
        }
    }

    /**
     * Writing a plain telno also clears etelno to the empty string, so the row no longer holds the
     * encrypted form. Returns the count that db.update reports.
     */
    public int updateTelNo(long id, long telNo, boolean isNew) {
        ContentValues values = new ContentValues();
        values.put("telno", Long.valueOf(telNo));
        values.put("is_new", Boolean.valueOf(isNew));
        values.put("etelno", "");
        return db.update("friend_info", values, "_id=" + id, null);
    }

    public int updateFriendIdInfoById(long id, long uuid, int idType, String idValue) {
        Logger.debug("fid", "updateFriendIdInfoById");
        ContentValues values = new ContentValues();
        values.put("idinfo_uuid", Long.valueOf(uuid));
        values.put("idinfo_type", Integer.valueOf(idType));
        values.put("idinfo_id", idValue);
        return db.update("friend_info", values, "_id=" + id, null);
    }

    /**
     * Only the first matching row is read, and any further matches are ignored. Errors while
     * reading are logged and give null, as does an empty result.
     */
    private DownloadTask findFriend(String selection) {
        DownloadTask aduser = null;
        Cursor cursor = db.query("friend_info", columns, selection, null, null, null, null);
        try {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                aduser = readFriend(cursor);
            }
        } catch (Throwable ex) {
            Logger.error("gyz", new Object[]{ex});
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return aduser;
    }

    /**
     * moveToNext starts from before the first row, so every row is read. No rows gives an empty
     * list, while a missing cursor or any read error gives null.
     */
    public ArrayList queryFriends(String selection) {
        Cursor cursor = db.query("friend_info", columns, selection, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            ArrayList list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(readFriend(cursor));
            }
            return list;
        } catch (Throwable ex) {
            Logger.error("gyz", new Object[]{ex});
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The sign is dropped first, so findFriendById(-42) looks up _id 42.
     */
    public DownloadTask findFriendById(long id) {
        return findFriend("_id = " + Math.abs(id));
    }

    public DownloadTask findFriendByUuid(long uuid) {
        return findFriend("idinfo_uuid = " + uuid);
    }

    /**
     * Returns the _id of the first row with this uuid, or -1 when there is no cursor, no match or
     * a read error. The signature and voip updates only proceed when the result is at least 0.
     */
    private long findIdByUuid(long uuid) {
        Cursor cursor = db.query("friend_info", new String[]{"_id"}, "idinfo_uuid = " + uuid, null, null, null, null);
        if (cursor == null) {
            return -1L;
        }
        try {
            if (cursor.getCount() <= 0) {
                return -1L;
            }
            cursor.moveToFirst();
            return cursor.getLong(0);
        } catch (Throwable ex) {
            Logger.error("gyz", new Object[]{ex});
        } finally {
            cursor.close();
        }
        return -1L;
    }

    private String encryptTelNo(long telNo) {
        return SyncSdkContext.encode(TextHelper.encryptToBytes(String.valueOf(telNo)));
    }

    /**
     * Changes only the in-memory object, not the database. The number goes into fileName in
     * formatted form and into url encrypted, and totalSize becomes 0, matching the stored
     * encrypted layout. A null task or one with totalSize 0 is left as is.
     */
    public void maskTelNo(DownloadTask aduser) {
        if (aduser == null || aduser.getTotalSize() == 0L)
            return;
        aduser.setFileName(PhoneFormatter.formatLong(aduser.getTotalSize()));
        aduser.setUrl(encryptTelNo(aduser.getTotalSize()));
        aduser.setTotalSize(0L);
    }

    /**
     * Looks for a plain telno match first.
     */
    public DownloadTask findFriendByTelNo(long telNo) {
        Cursor cursor = db.query("friend_info", columns, "telno = " + telNo, null, null, null, null);
        boolean notFound;
        DownloadTask friend;
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    friend = readFriend(cursor);
                    notFound = false;
                } else {
                    notFound = true;
                    friend = null;
                }
            } finally {
                cursor.close();
            }
        } else {
            notFound = true;
            friend = null;
        }
        // The fallback matches only when the encoded encrypted number equals the stored etelno
        // string exactly. It is skipped if encryption returns null, and then the result is null.
        if (notFound) {
            // fall back to rows that only keep the encrypted number
            byte abyte0[] = TextHelper.encryptToBytes(String.valueOf(telNo));
            if (abyte0 != null) {
                String s = "telno=0 AND etelno='" + SyncSdkContext.encode(abyte0) + "'";
                Cursor encryptedCursor = db.query("friend_info", columns, s, null, null, null, null);
                if (encryptedCursor != null) {
                    try {
                        if (encryptedCursor.getCount() > 0) {
                            encryptedCursor.moveToFirst();
                            friend = readFriend(encryptedCursor);
                        }
                    } finally {
                        encryptedCursor.close();
                    }
                }
            }
        }
        return friend;
    }

    public int deleteAll() {
        return db.delete("friend_info", (String) null, (String[]) null);
    }

    /**
     * Keeps only rows whose idinfo_type is 4 or 6 and deletes the rest, returning the count
     * db.delete reports.
     */
    public int deleteFriendsOfOtherIdTypes() {
        return db.delete("friend_info", "idinfo_type != 4 and idinfo_type != 6", (String[]) null);
    }

    /**
     * Maps the record back to columns: totalSize to telno, url to etelno, maxSpeed to
     * mfriend_in_network, state to type, finished to is_new as 1 or 0, startOffset to idinfo_uuid,
     * threadNum to idinfo_type, and title to idinfo_id. A null argument gives -1 with no insert.
     */
    public long insertFriend(DownloadTaskCopy aduserentity) {
        long rowId = -1L;
        if (aduserentity != null) {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("telno", Long.valueOf(aduserentity.getTotalSize()));
            contentvalues.put("etelno", aduserentity.getUrl());
            contentvalues.put("mfriend_in_network", Integer.valueOf(aduserentity.getMaxSpeed()));
            contentvalues.put("type", Integer.valueOf(aduserentity.getState()));
            contentvalues.put("is_new", Integer.valueOf(aduserentity.isFinished() ? 1 : 0));
            contentvalues.put("idinfo_uuid", Long.valueOf(aduserentity.getStartOffset()));
            contentvalues.put("idinfo_type", Integer.valueOf(aduserentity.getThreadNum()));
            contentvalues.put("idinfo_id", aduserentity.getTitle());
            rowId = db.insert("friend_info", "_id", contentvalues);
        }
        return rowId;
    }

    /**
     * Only rows of type 0 that are still flagged new are reset. Returns true if at least one row
     * changed.
     */
    public boolean clearNewFlags() {
        ContentValues content = new ContentValues();
        content.put("is_new", 0);
        int successCount= db.update("friend_info", content, "type = 0 AND is_new= 1", null);
        return (successCount > 0);
    }

    /**
     * With a null list the selection is only "type=N", so every row of that type is deleted.
     */
    public boolean deleteFriends(List userList, int type) {
        int clearSuccessCount;
        String whereCase = buildDeleteSelection(userList, type);
        clearSuccessCount = db.delete("friend_info", whereCase, (String[]) null);
        return (clearSuccessCount > 0);
    }

    /**
     * Besides building the selection, the for-loop's update step calls setState(0) on each listed
     * object after appending its id, so callers see their objects' state reset. Example: type 2
     * with ids 5 and 7 gives "type=2 AND _id IN (5,7)".
     */
    private String buildDeleteSelection(List userList, int type) {
        StringBuilder builder = new StringBuilder();
        builder.append((new StringBuilder()).append("type=").append(type).toString());
        boolean hasIds = false;
        if (userList != null) {
            builder.append(" AND ");
            builder.append("_id IN (");
            DownloadTask user;
            String buildStr;
            for (Iterator ite = userList.iterator(); ite.hasNext(); user.setState(0)) {
                user = (DownloadTask) ite.next();
                buildStr = (new StringBuilder()).append(user.getCurrentSize()).append(",").toString();
                builder.append(buildStr);
                hasIds = true;
            }

            // Drops the trailing comma left by the last appended id.
            if (true == hasIds) {
                builder.deleteCharAt(builder.length() - 1);
            }
            builder.append(")");
        }
        return builder.toString();
    }

    /**
     * objectSize is used as the row _id and objectType as the new type value. Returns true if at
     * least one row changed.
     */
    public boolean updateType(long objectSize, int objectType) {
        ContentValues content = new ContentValues();
        content.put("type", Integer.valueOf(objectType));
        int updateCount = db.update("friend_info", content, "_id=" + objectSize, (String[]) null);
        return (updateCount > 0);
    }

    /**
     * Null entries are skipped. A comma is added only once the builder holds more than its opening
     * "(", so the list [3, null, 8] becomes "(3,8)". A null or empty list returns false with no
     * update.
     */
    public boolean updateTypes(ArrayList ids, int type) {
        boolean result = false;
        if (ids != null && ids.size() != 0) {
            StringBuilder conditionBuilder = new StringBuilder();
            conditionBuilder.append("(");
            Iterator idId = ids.iterator();
            do {
                if (!idId.hasNext()) {
                    break;
                }
                Long objId = (Long) idId.next();
                if (objId != null) {
                    if (conditionBuilder.length() > 1) {
                        conditionBuilder.append(",");
                    }
                    conditionBuilder.append(objId);
                }
            } while (true);
            conditionBuilder.append(")");
            ContentValues ctv = new ContentValues();
            ctv.put("type", Integer.valueOf(type));
            int count = db.update("friend_info", ctv, ("_id IN " + conditionBuilder.toString()), (String[]) null);
            if (count > 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Same pattern as updateType, but it writes idinfo_type for the row whose _id is objectSize.
     */
    public boolean updateIdType(long objectSize, int objectType) {
        ContentValues ctv = new ContentValues();
        ctv.put("idinfo_type", Integer.valueOf(objectType));
        int count = db.update("friend_info", ctv, ("_id=" + objectSize), (String[]) null);
        return (count > 0);
    }

    /**
     * A telno of 0 means the number lives encrypted in etelno, so etelno is decoded and decrypted.
     * The result can be null when decryption yields null. Any non-zero telno is simply turned into
     * a string.
     */
    public String decodeTelNo(long telNo, String etelNo) {
        String result;
        if (telNo == 0L) {
            byte[] byteArray = SyncSdkContext.decode(etelNo);
            result = TextHelper.decryptToString(byteArray);
        } else {
            result = String.valueOf(telNo);
        }
        return result;
    }

    /**
     * Same rule as decodeTelNo, but it returns a long. If decryption gives null or a non-numeric
     * string, the result stays 0, the telno passed in.
     */
    public long decodeTelNoAsLong(long telNo, String etelNo) {
        if (telNo == 0L) {
            byte[] byteArray = SyncSdkContext.decode(etelNo);
            etelNo = TextHelper.decryptToString(byteArray);
            if (etelNo != null) {
                try {
                    telNo = Long.valueOf(etelNo).longValue();
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return telNo;
    }

    /**
     * Always builds a plain DownloadTask. The cursor must already be on a row and must use the
     * columns order.
     */
    private DownloadTask readFriend(Cursor cursor) {
        return readFriend(cursor, true);
    }

    // isFull true reads the plain record, false the extended copy with its id value
    private DownloadTask readFriend(Cursor cursor, boolean isFull) {
        DownloadTask task;
        if(isFull){
            task = new DownloadTask();
        }else {
            task = new DownloadTaskCopy();
        }

        long telNo = cursor.getLong(1);
        String etelNo = cursor.getString(2);
        task.setCurrentSize(cursor.getLong(0));
        task.setStartOffset(cursor.getLong(13));
        task.setThreadNum(cursor.getInt(14));
        task.setTotalSize(telNo);
        task.setUrl(etelNo);
        task.setState(cursor.getInt(3));
        task.setLastUpdateTime(cursor.getLong(7));
        task.setRetryCount(cursor.getInt(10));
        task.setCreateTime(cursor.getLong(11));
        task.setFinished(cursor.getInt(12) == 1);
        task.setErrorMessage(cursor.getString(16));
        task.setSupportsRange(cursor.getInt(17) == 1);
        // Only the copy variant also carries idinfo_id, as its title.
        if (!isFull) {
            DownloadTaskCopy copy= (DownloadTaskCopy) task;
            copy.setTitle(cursor.getString(15));
            copy.setThreadNum(cursor.getInt(14));
        }
        return task;
    }

    /**
     * Resolves the uuid to a single _id first, so only the first row with that uuid is updated.
     * Returns 0 when no row has it.
     */
    public int updateUserSignature(long uuid, String signature) {
        int count = 0;
        Logger.debug("gyz", "MicroMsgFriendDao::updateUserSignature", "uuid", uuid, "signature", signature);
        long id = findIdByUuid(uuid);
        if (id >= 0L) {
            ContentValues ctv = new ContentValues();
            ctv.put("signature", signature);
            count = db.update("friend_info", ctv, ("_id = " + id), (String[]) null);
        }
        return count;
    }

    /**
     * Unlike the single version, this updates every row with each uuid, and uuid 0 entries are
     * skipped. signatures is read in step with uuids, so it must be at least as long as uuids. An
     * empty uuids array does nothing and returns 0.
     */
    public int updateUserSignatures(long uuids[], String signatures[]) {
        int size = 0;
        int i = 0;
        if (uuids != null && signatures != null && i < uuids.length) {
            Logger.debug("gyz", "MicroMsgFriendDao::updateUserSignature", "uuids len", uuids.length,
                    "signature len", signatures.length);
            // Uses the underlying SQLiteDatabase directly so all updates share one transaction,
            // and this local name hides the helper field.
            SQLiteDatabase db = this.db.getDatabase();

            db.beginTransaction();
            int len = uuids.length;
            for (; i < len; i++) {
                long uuid = uuids[i];
                if (0L != uuid) {
                    String signature = signatures[i];
                    ContentValues ctv = new ContentValues();
                    ctv.put("signature", signature);
                    int c = db.update("friend_info", ctv, ("idinfo_uuid = " + uuid), null);
                    // Negative update counts are treated as 0, so the total only adds real
                    // changes.
                    if (c < 0) {
                        c = 0;
                    }
                    size += c;
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return size;
    }

    /**
     * Looks up one _id by uuid, then stores the flag as 1 or 0 in support_voip. Returns 0 if no
     * row has that uuid.
     */
    public int updateSupportVoipByUuid(long uuid, boolean supportVoip) {
        int count = 0;
        Logger.debug("gyz", "MicroMsgFriendDao::updateSupportVoipByUuid", "uuid", uuid, "supportVoip", supportVoip);
        long id = findIdByUuid(uuid);
        if (id >= 0L) {
            ContentValues ctv = new ContentValues();
            ctv.put("support_voip", Integer.valueOf(supportVoip ? 1 : 0));
            count = db.update("friend_info", ctv, "_id = " + id, null);
        }
        return count;
    }

    /**
     * The loop runs to count, not to the array lengths, so count must not be larger than either
     * uuids or supportVoips. The arrays are only checked to be non-null with uuids non-empty. uuid
     * 0 entries are skipped, and every row with a given uuid is updated.
     */
    public int batchSupportVoipByUuid(long uuids[], boolean supportVoips[], int count) {
        int size = 0;
        int i = 0;
        if (uuids != null && supportVoips != null && i < uuids.length) {

            Logger.debug("gyz",
                    "MicroMsgFriendDao::batchSupportVoipByUuid",
                    "uuids len",
                    uuids.length,
                    "supportVoips len",
                    supportVoips.length);
            SQLiteDatabase db = this.db.getDatabase();

            db.beginTransaction();
            for (int k = 0; k < count; k++) {
                long uuid = uuids[k];
                if (0L != uuid) {
                    boolean s = supportVoips[k];
                    ContentValues ctv = new ContentValues();
                    ctv.put("support_voip", Integer.valueOf(s ? 1 : 0));
                    int c = db.update("friend_info", ctv, ("idinfo_uuid = " + uuid), null);
                    if (c < 0) {
                        c = 0;
                    }
                    size += c;
                }
            }
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return size;
    }

    /**
     * Writes data_ver, the value that getFriendVersions later reports as lastUpdateTime.
     */
    public int updateDataVersion(long friendInfoId, long friendVersion) {
        ContentValues ctv = new ContentValues();
        ctv.put("data_ver", Long.valueOf(friendVersion));
        return db.update("friend_info", ctv, "_id = " + friendInfoId, null);
    }

    /**
     * Selects type 0 friends with a plain telno, not marked deleted and not yet in network, and
     * turns each into a QxinId from its id type, uuid and id value. Rows stored only in encrypted
     * form (telno 0) are excluded by telno > 0. Returns null on a missing cursor or error, and an
     * empty list when nothing matches.
     */
    public ArrayList getLocalMMFriendIds() {
        ArrayList list = new ArrayList();
        String columns[] = new String[6];
        columns[0] = "telno";
        columns[1] = "idinfo_uuid";
        columns[2] = "idinfo_type";
        columns[3] = "idinfo_id";
        columns[4] = "is_delete";
        columns[5] = "mfriend_in_network";

        Cursor cursor = db.query("friend_info", columns,
                "type = 0 AND telno > 0 AND is_delete <> 1 AND mfriend_in_network = 0", null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst())
                return list;
            do {
                long telNo = cursor.getLong(0);
                long uuid = cursor.getLong(1);
                int idType = cursor.getInt(2);
                String idValue = cursor.getString(3);
                if (telNo > 0L)
                    list.add(QxinId.create(ID_TYPE.convert(idType), uuid, idValue));
            } while (cursor.moveToNext());
        } catch (Throwable trowable) {
            Logger.error("gyz", new Object[]{trowable});
            return null;
        } finally {
            cursor.close();
        }

        return list;
    }

    /**
     * Sets mfriend_in_network to 1 for rows whose plain telno is in the list; the conditions are
     * OR-joined, so [111, 222] gives "telno = 111 OR telno = 222". Returns true for a null or
     * empty list, and false only when the update count is negative.
     */
    public boolean updateLocalMMFriendToNetworkMMFriend(ArrayList telNos) {
        boolean result = true;
        ContentValues whereClause;
        Logger.debug("gyz", "MicroMsgFriendDao::updateLocalMMFriendToNetworkMMFriend");
        if (telNos == null || telNos.size() <= 0)
            return result;

        whereClause = new ContentValues();
        whereClause.put("mfriend_in_network", Integer.valueOf(1));

        StringBuilder whereClauseStringBuilder = new StringBuilder();
        Iterator telNo2ItemsIterator = telNos.iterator();
        while (telNo2ItemsIterator.hasNext()) {
            Long telNo = (Long) telNo2ItemsIterator.next();
            if (whereClauseStringBuilder.length() > 0) {
                whereClauseStringBuilder.append(" OR ");
            }
            whereClauseStringBuilder.append("telno = " + telNo);
        }
        String whereClauseStatement = whereClauseStringBuilder.toString();

        int updateCount = db.update("friend_info", whereClause, whereClauseStatement, null);
        if (updateCount < 0)
            result = false;

        return result;
    }

    /**
     * Moves matching rows to the encrypted layout: telno becomes 0 and etelno holds the encoded
     * encrypted number, which findFriendByTelNo and decodeTelNo then handle. Returns the count of
     * changed rows, or 0 if encryption gave null.
     */
    public int encryptStoredTelNo(long telNo) {
        int i = 0;
        String s = encryptTelNo(telNo);
        if (s != null) {
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("telno", Integer.valueOf(0));
            contentvalues.put("etelno", s);
            i = db.update("friend_info", contentvalues, "telno=" + telNo, null);
        }
        return i;
    }

    /**
     * exchange_date is written only when it is positive, so passing 0 or a negative value keeps
     * the stored date and changes only the status. Returns true if the row was changed.
     */
    public boolean updateExchangeStatus(long friendId, int exchangeStatus, long exchangeDate) {
        ContentValues cv = new ContentValues();
        cv.put("exchange_status", exchangeStatus);
        if (exchangeDate > 0L) {
            cv.put("exchange_date", exchangeDate);
        }
        int changes = db.update("friend_info", cv, ("_id = " + friendId), null);
        if (changes > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean getEnabled() {
        return enabled;
    }

    /**
     * Writes the same static flag that loadFriends sets, so any instance or caller sees the
     * change.
     */
    public static void setEnabled(boolean b) {
        enabled = b;
    }
}
