/*
 * Reads and writes rows of the "systemmsg" table through a single lazily created DAO built on
 * DatabaseHelper. Each row maps to a ConversationInfo holding id, address, message type, status, a
 * long data value and content. clearMessages also resets the new-message flag and count in the
 * config store.
 */
package unnamed;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgDao {
	private static SystemMsgDao instance = null;
	private static Object lock = new Object();
	private final DatabaseHelper db;

	private SystemMsgDao() {
		this.db = DatabaseHelper.getInstance();
	}


	/**
	 * Created on the first call, with the null check repeated inside the lock.
	 */
	public static SystemMsgDao getInstance() {
		if (instance == null)
			synchronized (lock) {
				if (instance == null)
					instance = new SystemMsgDao();
			}
		return instance;
	}

	/**
	 * Sorts newest first by the data column. A limit of "10" gives the order clause "data DESC
	 * LIMIT 10", and null leaves no limit.
	 */
	public List queryMessages(String limit) {
		if (limit == null)
			limit = "";
		else
			limit = "LIMIT " + limit;

		String sortOrder = "data DESC " + limit;
	    ArrayList messages = new ArrayList();
	    // With a null projection, the column indices below follow the table's own column order,
	    // with data at 4 and content at 5.
	    SafeCursor query = db.query("systemmsg", null, null, null,
	    		null, null, sortOrder);

	    if ((query != null) && query.moveToFirst()) {
	    	while (!query.isAfterLast()) {
	    		ConversationInfo systemMsg = new ConversationInfo();
	    		int id = query.getInt(0);
	    		systemMsg.setId(id);
	    		String address = query.getString(1);
	    		systemMsg.setAddress(address);
	    		int msgtype = query.getInt(2);
	    		systemMsg.setMsgType(msgtype);
	    		int status = query.getInt(3);
	    		systemMsg.setStatus(status);
	    		String msgcontent = query.getString(5);
	    		systemMsg.setMsgContent(msgcontent);
	    		long data = query.getLong(4);
	    		systemMsg.setData(data);

	    		messages.add(systemMsg);
	    		query.moveToNext();
	    	}
	    }
	    // A null cursor gives an empty list, and a cursor with no rows is still closed.
	    if (query != null)
	        query.close();
	    return messages;
	}

	public boolean existsMessage(int msgType, String address) {
		SafeCursor cursor = null;
		boolean exists;
		// A null or blank address counts as absent without any query.
		if ((address == null) || (address.trim().equals(""))) {
			exists = false;
			return exists;
		}
		try {
			// The address is quoted with sqlEscapeString before it goes into the selection.
			// msgType is an int and goes in directly.
			String selection = "msg_type = " + msgType + " AND address = "
					+ DatabaseUtils.sqlEscapeString(address);
			cursor = db.query("systemmsg", null, selection, null, null, null,
					null);
			if (cursor == null) {
				exists = false;
			} else {
				exists = cursor.moveToFirst();
			}
		} catch (Exception e) {
			e.printStackTrace();
			exists = false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return exists;
	}

	public boolean updateStatus(ArrayList ids, int status) {
	    if ((ids == null) || (ids.size() == 0))
	        return false;
	    ContentValues values = new ContentValues();
	    values.put("status", Integer.valueOf(status));
	    StringBuilder builder = new StringBuilder();
	    builder.append("_id");
	    builder.append(" in (");
	    for (Integer id : (ArrayList<Integer>) ids) {
	        builder.append(id);
	        builder.append(",");
	    }
	    // replace the trailing comma with the closing parenthesis
	    int i = builder.length() - 1;
	    builder.replace(i,
	    		builder.length(), ")");
	    int count = db.update("systemmsg", values,
	    		builder.toString(), null);
	    // True when at least one row changed. Null or empty ids return false without touching the
	    // table.
	    return count > 0;
	}

	public long insertMessage(ConversationInfo systemMsg) {
		ContentValues values = new ContentValues();
		values.put("address", systemMsg.getAddress());
		values.put("msg_type", Integer.valueOf(systemMsg.getMsgType()));
		values.put("status", Integer.valueOf(systemMsg.getStatus()));
		values.put("data", Long.valueOf(systemMsg.getData()));
		values.put("msg_content", systemMsg.getMsgContent());
		// Returns the helper's insert result. _id is not set here.
		return this.db.insert("systemmsg", "_id", values);
	}

	public void clearMessages() {
		// Removes every row, then clears the new-message flag and count so they match the empty
		// table.
		this.db.delete("systemmsg", (String) null, (String[]) null);
		ConfigStore configStore = ConfigManager.getInstance().getStore();
		configStore.putBoolean("HAS_NEW_SYSTEM_MSG", false);
		configStore.putInt("NEW_SYSTEM_MSG_COUNT", 0);
	}
}
