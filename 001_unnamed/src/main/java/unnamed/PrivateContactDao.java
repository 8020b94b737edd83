/*
 * Reads and writes the private_contact table through PrivateMsgDbProxy, mapping rows to
 * KeywordEntry objects by the _id, name and number columns. Writes call notifyChanged when they
 * report a change, and deleteAll always does. notifyChanged posts the cache reload event so that
 * PrivateContactCache is rebuilt from queryAll. Queries log any Throwable and fall back to an
 * empty list, zero or null, closing the cursor in every case.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;

import com.tencent.qqphonebook.component.plugin.privatemsg.storage.PriMsgContentProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 私密联系人Dao类
 */
public class PrivateContactDao {
    /**
     * 私有短信数据库代理对象
     */
    private PrivateMsgDbProxy helper;

    public PrivateContactDao(Context context) {
        helper = new PrivateMsgDbProxy(context);
    }

    /**
     * 删除指定id的私密联系人
     */
    public boolean deleteContact(int contactId) {
        // The id is concatenated into the where clause. A count of 0 means no such row, so no
        // reload event is posted.
        int count = helper.delete(
                "private_contact", "_id=" + contactId, null);
        if (count > 0) {
            notifyChanged();
            return true;
        }
        return false;
    }

    public boolean deleteAll() {
        // The deleted count is ignored, so this returns true and posts the reload event even when
        // the table was already empty.
        helper.delete(
                "private_contact", null, null);
        notifyChanged();
        return true;
    }

    public List queryAll() {
        List<KeywordEntry> contacts = new ArrayList<KeywordEntry>();
        SafeCursor cursor = null;
        try {
            cursor = helper.query(
                    "private_contact", null, null, null, null, null, null);
            // moveToFirst is false for an empty result, which leaves the list empty.
            if (cursor != null && cursor.moveToFirst()) {
                int id_index = cursor.getColumnIndex("_id");
                int name_index = cursor.getColumnIndex("name");
                int keyword_index = cursor.getColumnIndex("number");
                do {
                    KeywordEntry e = new KeywordEntry();
                    e.setId(cursor.getInt(id_index));
                    e.setName(cursor.getString(name_index));
                    e.setKeyword(cursor.getString(keyword_index));
                    contacts.add(e);
                } while (cursor.moveToNext());
            }
        } catch (Throwable throwable) {
            // On a failure partway through, the rows read so far are still returned.
            Logger.log("PrivateContactDao", new Object[] { throwable });
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }

    public int count() {
        SafeCursor cursor = null;
        int rowCount = 0;
        try {
            // Selects count(*) as a single column, which is read at index 0.
            cursor = helper.query(
                    "private_contact", new String[] { "count(*)" }, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                rowCount = cursor.getInt(0);
            }
        } catch (Throwable throwable) {
            Logger.log("PrivateContactDao", new Object[] { throwable });
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rowCount;
    }
    
    /**
     * 插入联系人数据
     */
    public long insertContact(KeywordEntry keywordentry) {
        ContentValues contentvalues = new ContentValues(2);
        contentvalues.put("name", keywordentry.getName());
        contentvalues.put("number", keywordentry.getKeyword());
        // Only a positive row id counts as success and fires the reload event; the id is returned
        // either way.
        long rowid = helper.insert("private_contact", "_id", contentvalues);
        if (rowid > 0L) {
            notifyChanged();
        }
        return rowid;
    }

    /**
     * 批量插入私密联系人
     */
    public boolean insertContacts(List list) {
        if (list == null) return false;
        // Null or empty input returns false without touching the provider or posting an event.
        if (list.size() < 1) return false;
        int size = list.size();//获取数据长度
        ArrayList arraylist = new ArrayList(size);
        for (int index = 0; index < size; index++) {
            KeywordEntry entry = (KeywordEntry) list.get(index);
            //新建一个ContentValues对象
            ContentValues contentvalues = new ContentValues(2);
            contentvalues.put("name", entry.getName());
            contentvalues.put("number", entry.getKeyword());
            arraylist.add(
                    ContentProviderOperation.newInsert(PriMsgContentProvider.CONTACT_URI)
                    .withValues(contentvalues)
                    .build()
                    );
        }
        // All inserts go to the provider authority as one batch, in list order.
        ContentProviderResult contentproviderresult[] = 
            helper.batch("com.tencent.qqphonebook.privatemsg", arraylist);
        if (contentproviderresult != null && contentproviderresult.length > 0) {
            ContentProviderResult results[] = 
                contentproviderresult;
            int length = results.length;
            // Results are matched to entries by index, so result i assigns its row id to list
            // element i. For example, a result uri ending in /42 sets the id of the entry at that
            // position to 42.
            for (int resultIndex = 0; resultIndex < length; resultIndex++) {
                ContentProviderResult result = 
                    results[resultIndex];
                if (result.uri != null) {
                    String lastSegment = result.uri.getLastPathSegment();
                    if(lastSegment!=null){
                        int rowId = ConvertUtil.parseInt(lastSegment);//获取记录主键id
                        ((KeywordEntry) list.get(resultIndex)).setId(rowId);//设置实体对象主键
                    }
                }
            }
            notifyChanged();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 按号码查询私密联系人
     */
    public KeywordEntry findByNumber(String number) {
        // A blank number returns null without querying.
        if (number == null || number.trim().length() == 0) {
            return null;
        }
        SafeCursor cursor = null;
        //最终返回的对象
        KeywordEntry entry = null;
        try {
            // The number is normalized before matching, so stored numbers must be in the same
            // normalized form to be found. Only the first matching row is returned.
            cursor = helper.query(
                    "private_contact", null, "number=?", new String[] { PhoneFormatter.normalize(number) },
                    null, null, null);
            if (cursor != null && cursor.getCount() != 0
                    && cursor.moveToFirst()) {
                // 获取列数据
                int idIndex = cursor.getColumnIndex("_id");
                int nameIndex = cursor.getColumnIndex("name");
                int numIndex = cursor.getColumnIndex("number");
                entry = new KeywordEntry();
                // 赋值
                entry.setId(cursor.getInt(idIndex));
                entry.setName(cursor.getString(nameIndex));
                entry.setKeyword(cursor.getString(numIndex));
            }
        } catch (Throwable throwable) {
            Logger.log("PrivateContactDao", new Object[] { throwable });
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return entry;
    }

    /**
     * 更新私密联系人表中数据
     */
    public boolean updateContact(KeywordEntry entry) {
        //新建一个ContentValues对象
        ContentValues values = new ContentValues(2);
        values.put("name", entry.getName());
        values.put("number", entry.getKeyword());
        //更新私密联系人表
        int count = helper.update(
                "private_contact", values, "_id=" + entry.getId(), null);
        // Rows are matched by _id, so an entry whose id is not in the table updates nothing and
        // returns false.
        boolean updated = count > 0;
        if (updated) {
            notifyChanged();
        }
        return updated;
    }

    /**
     * 发出私密联系人缓存重建事件
     */
    public void notifyChanged() {
        // Handled by PrivateCacheReloadListener, which rebuilds PrivateContactCache.
        EventCenter eventcenter = (EventCenter) ServiceLocator
                .getService("EventCenter");
        eventcenter.post("privatemsgevent_contact_cache_reload", 0, 0, 0, null);
    }

}
