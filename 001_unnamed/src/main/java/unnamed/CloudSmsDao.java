/*
 * Stores cloud SMS categories and their messages in the cloudsms_category and cloudsms tables
 * through the shared CommonDbHelper, and tracks per-message send counts for later reporting. Each
 * method takes the helper singleton, runs one statement and closes the helper again, closing any
 * cursor first in a finally block. Messages are read in _id order, first through loadSmsList and
 * then page by page through loadSmsListAfter with the last seen _id. markSmsReported writes
 * day-stamped counts into a text column, loadPendingReports splits them back into SimState
 * records, and clearReportFlags empties both columns.
 */
package unnamed;

import BELNONOR.CategoryInfo;
import BELNONOR.SmsInfo;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Date;

public class CloudSmsDao {
    /**
     * Page sizes for the two SMS list queries come from this singleton, captured once when the DAO
     * is built.
     */
    private SmsCategoryManager settings = SmsCategoryManager.getInstance();

    private static CloudSmsDao INSTANCE = new CloudSmsDao();
    /**
     * This column order fixes the cursor indices read in loadCategories: 0 is classid and 1 is
     * name.
     */
    public static final String[] CATEGORY_COLUMNS = {"classid", "name"};
    /**
     * Cursor indices 0, 1 and 2 in both SMS list loaders map to _id, smsid and sms, in this order.
     */
    public static final String[] SMS_COLUMNS = {"_id", "smsid", "sms"};

    public static CloudSmsDao getInstance() {
        return INSTANCE;
    }

    private CloudSmsDao() {
    }

    /**
     * Inserts one category row, including its version and sort sequence. Returns false for null
     * input or when the id returned by insert is not positive.
     */
    public boolean saveCategory(CategoryInfo categoryInfo) {
        if (categoryInfo == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("classid", Integer.valueOf(categoryInfo.getClassid()));
        values.put("name", categoryInfo.getName());
        values.put("vername", Integer.valueOf(categoryInfo.getVertime()));
        values.put("smscategory_seq", Integer.valueOf(categoryInfo.getSeq()));
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        boolean success = dbHelper.insert("cloudsms_category", (String) null, values) > 0;
        dbHelper.close();
        return success;
    }

    /**
     * Returns categories sorted by smscategory_seq, each holding only classid and name. The result
     * is null, not an empty list, when the table has no rows.
     */
    public ArrayList loadCategories() {
        ArrayList categories = null;
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        SafeCursor cursor = null;
        try {
            cursor = dbHelper.query("cloudsms_category", CATEGORY_COLUMNS, null, null, null, null, "smscategory_seq asc");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(0);
                    String name = cursor.getString(1);
                    CategoryInfo categoryInfo = new CategoryInfo();
                    categoryInfo.setClassid(id);
                    categoryInfo.setName(name);
                    if (categories == null) {
                        categories = new ArrayList();
                    }
                    categories.add(categoryInfo);
                } while (cursor.moveToNext());
            }
            return categories;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
    }

    /**
     * Deletes every row of cloudsms_category, since the where clause is null, and returns the
     * number of rows removed.
     */
    public int countCategories() {
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        int count = dbHelper.delete("cloudsms_category", (String) null, (String[]) null);
        dbHelper.close();
        return count;
    }

    /**
     * Removes all messages of one category. classId is an int, so concatenating it yields plain
     * SQL such as classid=5.
     */
    public int deleteSmsByClass(int classId) {
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();        int rows = dbHelper.delete("cloudsms", "classid=" + classId, (String[]) null);
        dbHelper.close();
        return rows;
    }

    /**
     * Stores a new version number in vername and returns the updated row count, which is 0 when
     * the category is unknown.
     */
    public int updateCategoryVersion(int classId, int version) {
        String whereClause = "classid=" + classId;
        ContentValues values = new ContentValues(1);
        values.put("vername", Integer.valueOf(version));
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        int rows = dbHelper.update("cloudsms_category", values, whereClause, null);
        dbHelper.close();
        return rows;
    }

    /**
     * Returns -1 for null input, otherwise the row id from insert. The text passes through
     * StringUtils.normalizeNewlines before it is stored.
     */
    public long saveSms(int classId, SmsInfo smsInfo) {
        if (smsInfo == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("smsid", Integer.valueOf(smsInfo.getSmsid()));
        values.put("sms", StringUtils.normalizeNewlines(smsInfo.getSms()));
        values.put("classid", Integer.valueOf(classId));
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        long id = dbHelper.insert("cloudsms", (String) null, values);
        dbHelper.close();
        return id;
    }

    /**
     * Reads the stored vername of a category. It returns -1 when no row matches, which keeps a
     * missing category apart from version 0.
     */
    public int getCategoryVersion(int classId) {
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        SafeCursor cursor = null;
        try {
            cursor = dbHelper.query("cloudsms_category", new String[]{"vername"}, "classid=" + classId, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
    }

    /**
     * Loads the first page of a category. The limit string "0,N" means offset 0 and at most N
     * rows, with N taken from getNeedNumFirst. Returns null when nothing matches.
     */
    public ArrayList loadSmsList(int classId) {
        ArrayList smsList = null;
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        SafeCursor cursor = null;
        try {
            cursor = dbHelper.queryWithLimit("cloudsms", SMS_COLUMNS, "classid=" + classId, null, null, null, "_id asc", "0," + this.settings.getNeedNumFirst());
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int seqId = cursor.getInt(0);
                    int smsId = cursor.getInt(1);
                    String smsContent = cursor.getString(2);
                    SmsInfo smsInfo = new SmsInfo();
                    smsInfo.setSeqid(seqId);
                    smsInfo.setSmsid(smsId);
                    smsInfo.setSms(smsContent);
                    if (smsList == null) {
                        smsList = new ArrayList();
                    }
                    smsList.add(smsInfo);
                } while (cursor.moveToNext());
            }
            return smsList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
    }

    /**
     * Keyset paging: passing the _id of the last loaded message returns the next getNeedNum rows
     * with a larger _id. For example, position 40 with a need count of 10 returns at most 10 rows,
     * all with _id above 40. Null means no further rows.
     */
    public ArrayList loadSmsListAfter(int classId, int position) {
        ArrayList smsList = null;
        String where = "classid=" + classId + " and _id>" + position;
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        SafeCursor cursor = null;
        try {
            cursor = dbHelper.queryWithLimit("cloudsms", SMS_COLUMNS, where, null, null, null, "_id asc", "0," + this.settings.getNeedNum());
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int seqId = cursor.getInt(0);
                    int smsId = cursor.getInt(1);
                    String smsContent = cursor.getString(2);
                    SmsInfo smsInfo = new SmsInfo();
                    smsInfo.setSeqid(seqId);
                    smsInfo.setSmsid(smsId);
                    smsInfo.setSms(smsContent);
                    if (smsList == null) {
                        smsList = new ArrayList();
                    }
                    smsList.add(smsInfo);
                } while (cursor.moveToNext());
            }
            return smsList;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
    }

    /**
     * Records the update time of a category in updatetime, which getCategoryUpdateTime reads back.
     */
    public int updateCategoryTime(int classId, long updateTime) {
        ContentValues values = new ContentValues();
        values.put("updatetime", Long.valueOf(updateTime));
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        int rows = dbHelper.update("cloudsms_category", values, "classid=" + classId, null);
        dbHelper.close();
        return rows;
    }

    /**
     * Returns 0 when the category has no row, so a missing category looks like one that was never
     * updated.
     */
    public long getCategoryUpdateTime(int classId) {
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        SafeCursor cursor = null;
        try {
            cursor = dbHelper.query("cloudsms_category", new String[]{"updatetime"}, "classid=" + classId, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
            return 0L;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
    }

    /**
     * Adds count to the report flag of one message. The flag is a list of timestamp##count records
     * joined by &&. If the last record falls on today's local calendar day, its time is refreshed
     * and its count summed; otherwise a new record is appended. A null or empty flag starts a
     * single record. Example: flag 1000##2&&5000##3 with count 4, where 5000 is today, becomes
     * 1000##2&&<now>##7. isQxin selects sendqxincount, otherwise sendsmscount is used.
     */
    public int markSmsReported(int smsId, int count, boolean isQxin) {
        String flag = getReportFlag(smsId, isQxin);
        StringBuilder sb = new StringBuilder();
        if (flag != null) {
            sb.append(flag);
        }
        // If the last record does not split into exactly two parts on ##, the flag is left
        // unchanged and written back as it is.
        if (flag != null && !flag.equals("") && flag.length() > 0) {
            String[] records = flag.split("&&");
            String[] target = records[records.length - 1].split("##");
            if (target != null && target.length == 2) {
                // A non-numeric timestamp or count throws NumberFormatException before anything is
                // written.
                long time = Long.parseLong(target[0]);
                Date lastReportDate = new Date(time);
                Date today = new Date();
                int reportDay = lastReportDate.getDate();
                int todayDay = today.getDate();
                int reportMonth = lastReportDate.getMonth();
                int todayMonth = today.getMonth();
                int reportYear = lastReportDate.getYear();
                int todayYear = today.getYear();
                if (todayDay == reportDay && reportMonth == todayMonth && reportYear == todayYear) {
                    String todayTime = "" + new Date().getTime();
                    String accumulatedCount = "" + (Integer.parseInt(target[1]) + count);
                    // Everything from the first occurrence of the old timestamp to the end is
                    // replaced by the new record.
                    sb.replace(sb.indexOf(target[0]), sb.length(), todayTime + "##" + accumulatedCount);
                } else {
                    sb.append("&&".concat(new Date().getTime() + "##" + count));
                }
            }
        } else {
            sb.append(new Date().getTime() + "##" + count);
        }
        String finalFlag = sb.toString();
        Logger.e("cloudsms", finalFlag);
        String whereClause = "smsid=" + smsId;
        ContentValues values = new ContentValues(1);
        values.put(isQxin ? "sendqxincount" : "sendsmscount", finalFlag);
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        int rows = dbHelper.update("cloudsms", values, whereClause, null);
        dbHelper.close();
        return rows;
    }

    /**
     * Empties both report columns on every cloudsms row. Returns true when at least one row was
     * updated.
     */
    public boolean clearReportFlags() {
        ContentValues values = new ContentValues(2);
        values.put("sendqxincount", "");
        values.put("sendsmscount", "");
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        int rows = dbHelper.update("cloudsms", values, null, null);
        dbHelper.close();
        return rows > 0;
    }

    /**
     * Returns the raw flag text of one message for the chosen column, or null when no row matches.
     */
    private String getReportFlag(int smsId, boolean isQxin) {
        String flag = null;
        String where = "smsid=" + smsId;
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        SafeCursor cursor = null;
        try {
            cursor = dbHelper.query("cloudsms", new String[]{isQxin ? "sendqxincount" : "sendsmscount"}, where, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                flag = cursor.getString(0);
            }
            return flag;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
    }

    /**
     * Expands every non-empty report flag into SimState records. state holds the smsid, and count
     * and timestamp come from each timestamp##count record. enabled is true for records from
     * sendqxincount and false for those from sendsmscount. For example, two qxin records and one
     * sms record for one message give three entries. Records without exactly two parts are
     * skipped, and the result is null when no row qualifies.
     */
    public ArrayList loadPendingReports() {
        ArrayList reports = null;
        CommonDbHelper dbHelper = CommonDbHelper.getInstance();
        SafeCursor cursor = null;
        try {
            // NOT LIKE '' with no wildcard matches any non-empty text, so a row qualifies when
            // either column has content.
            cursor = dbHelper.query("cloudsms", new String[]{"smsid", "sendqxincount", "sendsmscount"}, "sendqxincount NOT LIKE '' or sendsmscount NOT LIKE ''", null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                Logger.e("cloudsms", "有 " + cursor.getCount() + " 个云信id需要上报");
                ArrayList reports2 = reports;
                if (0 == 0) {
                    reports2 = new ArrayList();
                }
                // Records are not merged here, so a message reported on several days gives one
                // entry per day and column.
                do {
                    int id = cursor.getInt(0);
                    String qxinReport = cursor.getString(1);
                    String smsReport = cursor.getString(2);
                    if (qxinReport != null && !qxinReport.equals("") && qxinReport.length() > 0) {
                        String[] qxinReports = qxinReport.split("&&");
                        for (int i = 0; i < qxinReports.length; i++) {
                            String[] target = qxinReports[i].split("##");
                            if (target != null && target.length == 2) {
                                SimState simState = new SimState();
                                simState.setState(id);
                                simState.setCount(Integer.parseInt(target[1]));
                                simState.setEnabled(true);
                                simState.setTimestamp(Long.parseLong(target[0]));
                                reports2.add(simState);
                            }
                        }
                    }
                    if (smsReport != null && !smsReport.equals("") && smsReport.length() > 0) {
                        String[] smsReports = smsReport.split("&&");
                        for (int index = 0; index < smsReports.length; index++) {
                            String[] target = smsReports[index].split("##");
                            if (target != null && target.length == 2) {
                                SimState simState = new SimState();
                                simState.setState(id);
                                simState.setCount(Integer.parseInt(target[1]));
                                simState.setEnabled(false);
                                simState.setTimestamp(Long.parseLong(target[0]));
                                reports2.add(simState);
                            }
                        }
                    }
                    reports = reports2;
                } while (cursor.moveToNext());
            }
            return reports;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
    }
}
