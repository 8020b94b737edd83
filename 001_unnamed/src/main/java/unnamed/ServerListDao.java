/*
 * Reads and writes server host and port rows in the serv_list table through ServerListDbHelper.
 * Each call opens its own helper and closes it before returning, so no database handle is kept
 * between calls. Rows with svr_type 0 are the default servers, and queries turn rows into HostPort
 * objects. saveServers replaces all default rows with the servers from a ConfigServerList and sets
 * svr_oper from 1 to 4 according to the list each server came from.
 */
package unnamed;

import QXIN.ConfigServerList;
import QXIN.IPInfo;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;

public class ServerListDao {

    /**
     * These are the selections for default rows and for all other rows; defaultWhere is also the
     * delete condition in saveServers.
     */
    private String defaultWhere;
    private String otherWhere;

    public ServerListDao() {
        this.defaultWhere = "svr_type = 0";
        this.otherWhere = "svr_type <> 0";
    }

    /**
     * The helper is closed in finally, even if the count throws.
     */
    public synchronized int countDefaultServers() {
        ServerListDbHelper dbHelper = new ServerListDbHelper();
        int count = 0;
        try {
            count = dbHelper.count("serv_list", defaultWhere, (String[]) null);
        } finally {
            dbHelper.close();
        }

        return count;
    }

    public synchronized int countOtherServers() {
        ServerListDbHelper dbHelper = new ServerListDbHelper();
        int count = 0;
        try {
            count = dbHelper.count("serv_list", otherWhere, (String[]) null);
        } finally {
            dbHelper.close();
        }

        return count;
    }

    /**
     * Returns the default servers for one operator, filtered by both svr_type and svr_oper.
     */
    public synchronized ArrayList loadServers(int operator) {
        return queryServers((byte) 0, operator, true);
    }

    /**
     * The where clause is built by concatenating the numeric arguments. When isNeedOper is false,
     * the operator does not filter rows but is still set as each HostPort's type. No matching rows
     * give an empty list. A null cursor, or any Throwable, which is logged, gives null. The cursor
     * and helper are closed in finally on every path.
     */
    public synchronized ArrayList queryServers(byte serverType, int operator, boolean isNeedOper) {
        SafeCursor cursor = null;
        ArrayList servers = new ArrayList();
        ServerListDbHelper dbHelper = new ServerListDbHelper();

        try {
            if (isNeedOper) {
                cursor = dbHelper.query("serv_list", new String[]{"ip", "port"},
                        "svr_type = " + serverType + " and svr_oper = " + operator, null, null, null, null);
            } else {
                cursor = dbHelper.query("serv_list", new String[]{"ip", "port"}, "svr_type = " + serverType, null,
                        null, null, null);
            }
            if (cursor == null)
                return null;
            while (cursor.moveToNext()) {
                String host = cursor.getString(0);
                int port = cursor.getInt(1);

                HostPort info = new HostPort();
                info.setHost(host);
                info.setPort(port);
                info.setType(operator);

                servers.add(info);
            }
            return servers;
        } catch (Throwable e) {
            Logger.log("gyz", e);
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            dbHelper.close();
        }
    }

    /**
     * Runs both count queries in turn; their results are not returned.
     */
    public void refreshCounts() {
        countDefaultServers();
        countOtherServers();
    }

    /**
     * Returns the number of rows inserted. A null list, or lists with no non-null entries, leave
     * the table untouched and return 0.
     */
    public int saveServers(ConfigServerList serverList) {
        int count = 0;

        if (serverList == null) {
            return count;
        }

        ArrayList servers = new ArrayList();

        IPInfo curInfo = null;
        HostPort one = null;

        // Entries from gmcc get type 1, unicom 2, ctc 3 and wifi 4, in that order; null lists and
        // null entries are skipped.
        if (serverList.gmcc != null) {
            Iterator iter = serverList.gmcc.iterator();

            while (iter.hasNext()) {
                curInfo = (IPInfo) iter.next();
                if (curInfo == null)
                    continue;

                one = new HostPort();
                one.setHost(curInfo.getHost());
                one.setPort(curInfo.getPort());
                one.setType(1);

                servers.add(one);
            }
        }
        if (serverList.unicom != null) {
            Iterator iter = serverList.unicom.iterator();

            while (iter.hasNext()) {
                curInfo = (IPInfo) iter.next();
                if (curInfo == null)
                    continue;

                one = new HostPort();
                one.setHost(curInfo.getHost());
                one.setPort(curInfo.getPort());
                one.setType(2);

                servers.add(one);
            }
        }
        if (serverList.ctc != null) {
            Iterator iter = serverList.ctc.iterator();

            while (iter.hasNext()) {
                curInfo = (IPInfo) iter.next();
                if (curInfo == null)
                    continue;

                one = new HostPort();
                one.setHost(curInfo.getHost());
                one.setPort(curInfo.getPort());
                one.setType(3);

                servers.add(one);
            }
        }
        if (serverList.wifi != null) {
            Iterator iter = serverList.wifi.iterator();

            while (iter.hasNext()) {
                curInfo = (IPInfo) iter.next();
                if (curInfo == null)
                    continue;

                one = new HostPort();
                one.setHost(curInfo.getHost());
                one.setPort(curInfo.getPort());
                one.setType(4);

                servers.add(one);
            }
        }

        // One ContentValues is reused and cleared for every row.
        ContentValues value = new ContentValues(4);

        if (servers.size() > 0) {
            ServerListDbHelper dbHelper = new ServerListDbHelper();
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            // The delete and the inserts share one transaction. If anything throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back, so the old
            // default rows stay.
            db.beginTransaction();
            try {
                // 删除默认类型的服务器
                db.delete("serv_list", defaultWhere, null);

                Iterator iter = servers.iterator();
                while (iter.hasNext()) {
                    HostPort info = (HostPort) iter.next();
                    value.clear();

                    value.put("ip", info.getHost());
                    value.put("port", info.getPort());
                    // Every saved row is a default row; the list type goes into svr_oper.
                    value.put("svr_type", ((byte) 0));
                    value.put("svr_oper", info.getType());

                    long rowId = db.insert("serv_list", "_id", value);
                    // insert returns -1 on failure, so only written rows are counted.
                    if (rowId >= 0)
                        count++;
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger.e("gyz", e);
            } finally {
                db.endTransaction();
                dbHelper.close();
            }
        }

        return count;
    }
}
