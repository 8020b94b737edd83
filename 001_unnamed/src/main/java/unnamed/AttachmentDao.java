/*
 * Reads and writes Attachment records in the "attachment" table through a shared DatabaseHelper.
 * Writes go through putValues, which maps fields to columns, and full-row reads go through
 * readAttachment, which relies on column position. Every public method is synchronized on the DAO
 * instance, and create returns a new instance on each call, so only calls on the same instance are
 * serialized. Query methods log and return null or -1 when the helper or cursor is missing, and
 * close the cursor in a finally block.
 */
package unnamed;

import android.content.ContentValues;

import java.util.ArrayList;

public class AttachmentDao
{

    private static AttachmentDao sInstance = null;
    private static Object sLock = new Object();
    /**
     * Fetched once, when the instance is built; the query methods check it for null before use.
     */
    private final DatabaseHelper db = DatabaseHelper.getInstance();

    public static AttachmentDao create(){
        return new AttachmentDao();
    }

    /**
     * The row id is never written, so insert leaves _id for the database to assign and update
     * never changes it.
     */
    private void putValues(final ContentValues values, final Attachment attachment)
    {
        values.put("uid", Long.valueOf(attachment.uid));
        values.put("file_key", attachment.fileKey);
        values.put("path", attachment.path);
        values.put("large_path", attachment.largePath);
        values.put("type", Integer.valueOf(attachment.type));
        values.put("status", Integer.valueOf(attachment.status));
        values.put("chksum", Integer.valueOf(attachment.chksum));
        values.put("ref_count", Integer.valueOf(attachment.refCount));
        values.put("file_size", Long.valueOf(attachment.fileSize));
        values.put("content_len", Integer.valueOf(attachment.contentLen));
        values.put("break_seq", Integer.valueOf(attachment.breakSeq));
        values.put("large_att_download_url", attachment.largeAttDownloadUrl);
        values.put("width", Integer.valueOf(attachment.width));
        values.put("height", Integer.valueOf(attachment.height));
        values.put("version", Integer.valueOf(attachment.version));
    }

    /**
     * Returns -1 for a null attachment; otherwise it passes on whatever db.insert returns.
     */
    public synchronized long insert(final Attachment attachment)
    {
        long result;
        if(attachment == null)
        {
            result = -1L;
        } else
        {
            ContentValues values = new ContentValues();
            // every written record is stamped with version 2
            attachment.version = 2;
            putValues(values, attachment);
            result = db.insert("attachment", "_id", values);
        }
        return result;
    }

    public synchronized long update(final Attachment attachment)
    {
        long result;
        if(attachment == null)
        {
            result = -1L;
        } else
        {
            ContentValues values = new ContentValues();
            // every written record is stamped with version 2
            attachment.version = 2;
            putValues(values, attachment);
            // The WHERE clause is built from the numeric row id, so rowId 42 gives "_id = 42", and
            // every stored column is overwritten.
            result = db.update("attachment", values, (new StringBuilder()).append("_id = ").append(attachment.rowId).toString(), null);
        }
        return result;
    }

    public synchronized long updateBreakSeq(long rowId, int breakSeq)
    {
        ContentValues values;
        values = new ContentValues();
        values.put("break_seq", Integer.valueOf(breakSeq));
        // Only break_seq is written; the other columns of the row keep their values.
        return db.update("attachment", values, (new StringBuilder()).append("_id = ").append(rowId).toString(), null);
    }

    public synchronized int delete(long rowId)
    {
        return db.delete("attachment", (new StringBuilder()).append("_id = ").append(rowId).toString(), (String[])null);
    }

    public synchronized int updateRefCount(long rowId, int refCount)
    {
        ContentValues values = new ContentValues();
        values.put("ref_count", Integer.valueOf(refCount));
        // Setting a new reference count always resets break_seq to 0 as well.
        values.put("break_seq", Integer.valueOf(0));
        return db.update("attachment", values, (new StringBuilder()).append("_id=").append(rowId).toString(), null);
    }

    /**
     * Reads by column index 0 to 15, so it depends on a query that returns every column in table
     * order, starting with _id; adding or reordering table columns would shift every field.
     */
    private Attachment readAttachment(SafeCursor cursor)
    {
        Attachment attachment = new Attachment();
        attachment.rowId = cursor.getLong(0);
        attachment.uid = cursor.getLong(1);
        attachment.fileKey = cursor.getString(2);
        attachment.path = cursor.getString(3);
        attachment.largePath = cursor.getString(4);
        attachment.type = cursor.getInt(5);
        attachment.status = cursor.getInt(6);
        attachment.chksum = cursor.getInt(7);
        attachment.refCount = cursor.getInt(8);
        attachment.fileSize = cursor.getLong(9);
        attachment.contentLen = cursor.getInt(10);
        attachment.breakSeq = cursor.getInt(11);
        attachment.largeAttDownloadUrl = cursor.getString(12);
        attachment.width = cursor.getInt(13);
        attachment.height = cursor.getInt(14);
        attachment.version = cursor.getInt(15);

        return attachment;
    }

    public synchronized Attachment queryById(long rowId)
    {
        if(db == null)
        {
            Logger.error("gyz", new Object[] {
                "MMAttachmentDao::queryById"
            });
            return null;
        }
        Attachment attachment = null;
        // A null projection selects all columns, which readAttachment needs.
        SafeCursor cursor = db.query("attachment", null, (new StringBuilder()).append("_id = ").append(rowId).toString(), null, null, null, null);
        if(cursor == null)
        {
            Logger.d("readatt", "close cursor");
            if(cursor != null)
            {
                cursor.close();
            }
            return null;
        }
        try
        {
            // With no matching row this returns null; the finally block still closes the cursor.
            if(!cursor.moveToFirst())
            {
                return attachment;
            }
            attachment = readAttachment(cursor);
        }
        catch(Throwable e)
        {
            // Any error while reading is logged, and the method returns null because the
            // assignment never completed.
            Logger.error("readatt", new Object[] {
                e
            });
            return attachment;
        }
        finally
        {
            Logger.d("readatt", "close cursor");
            if(cursor != null)
            {
                cursor.close();
            }
        }
        return attachment;
    }

    /**
     * Returns -1 if the helper is missing, the cursor is null, no row matches or the read fails,
     * so callers cannot tell these cases apart, or from a stored count of -1.
     */
    public synchronized int queryRefCountById(long rowId)
    {
        if(db == null)
        {
            Logger.error("gyz", new Object[] {
                "MMAttachmentDao::queryRefCountById"
            });
            return -1;
        }
        int refCount = -1;
        // Only the ref_count column is selected, so it is read at index 0.
        SafeCursor cursor = db.query("attachment", new String[] {
            "ref_count"
        }, (new StringBuilder()).append("_id = ").append(rowId).toString(), null, null, null, null);
        if(cursor == null)
        {
            Logger.d("readatt", "close cursor");
            if(cursor != null)
            {
                cursor.close();
            }
            return -1;
        }
        try
        {
            if(!cursor.moveToFirst())
            {
                return refCount;
            }
            refCount = cursor.getInt(0);
        }
        catch(Throwable e)
        {
            Logger.error("readatt", new Object[] {
                e
            });
            return refCount;
        }
        finally
        {
            Logger.d("readatt", "close cursor");
            if(cursor != null)
            {
                cursor.close();
            }
        }
        return refCount;
    }

    /**
     * Collects the _id of each image row (type 3, as in Attachment.isImageType) whose status is 5
     * and whose large_path is null. Returns an empty list when nothing matches and null when the
     * helper or cursor is missing or a read fails.
     */
    public synchronized ArrayList queryUnDownloadLargeImageIds()
    {
        if(db == null)
        {
            Logger.error("gyz", new Object[] {
                "MMAttachmentDao::queryUnDownloadLargeImageIds"
            });
            return null;
        }
        ArrayList attachmentList = new ArrayList();
        // The built clause reads "status = 5 AND large_path is null  AND type = 3"; the doubled
        // space does not affect SQL parsing.
        SafeCursor cursor = db.query("attachment", new String[] {
            "_id"
        }, (new StringBuilder()).append("status = ").append(5).append(" AND ").append("large_path").append(" is null  ").append("AND ").append("type").append(" = ").append(3).toString(), null, null, null, null);
        if(cursor == null)
        {
            Logger.d("readatt", "close cursor");
            if(cursor != null)
            {
                cursor.close();
            }
            return null;
        }
        try
        {
            // A new cursor starts before the first row, so moveToNext visits every row in turn and
            // returns false at once if there are none.
            while(cursor.moveToNext())
            {
                attachmentList.add(Long.valueOf(cursor.getLong(0)));
            }
        }
        catch(Throwable throwable)
        {
            Logger.error("readatt", new Object[] {
                throwable
            });
            // On a failure, any ids already collected are dropped and null is returned instead of
            // a partial list.
            return null;
        }
        finally
        {
            Logger.d("readatt", "close cursor");
            if(cursor != null)
            {
                cursor.close();
            }
        }
        return attachmentList;
    }
}
