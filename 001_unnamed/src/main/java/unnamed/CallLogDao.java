/*
 * Stores and reads call-log rows in the "pimcalllog" table through TmsDbProxy, scoped by the
 * privateflag value given to the constructor. Deletes and queries by flag touch only rows with
 * that flag, while deletes by id ignore it. Each successful insert or delete calls notifyChanged,
 * which asks ToolsTabTipsManager to reload asynchronously. Inserts also start
 * PushService.messageHub when it is set. deleteByIdsWithFilter first passes the logs to
 * SysDataDao.insertCallLog and deletes them only if that call returns true.
 */
package unnamed;

import android.content.ContentValues;

import com.tencent.qqphonebook.component.qqpimsecure.model.CallLogx;
import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.tmsecure.module.aresengine.CallLogEntity;
import com.tencent.tmsecure.module.aresengine.FilterResult;
import com.tencent.tmsecure.module.aresengine.ICallLogDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CallLogDao
  implements ICallLogDao
{
  private final String daoTag = "CallLogDao";
  private TmsDbProxy dbHelper = null;
  private SysDataDao filter = null;
  /**
   * Value matched against the privateflag column by deleteAll, getAll, getByNumber and count, and
   * written into each inserted row through CallLogConverter.
   */
  private int privateFlag = 0;

  CallLogDao(int privateFlag)
  {
    this.privateFlag = privateFlag;
    this.dbHelper = new TmsDbProxy(AppContext.context);
    this.filter = DaoFactory.getSysDataDao();
  }

  private boolean deleteById(int id)
  {
    boolean deleted = true;
    String[] selectionArgs = new String[1];
    selectionArgs[0] = String.valueOf(id);
    // A result of zero rows counts as failure, so no change notification is sent when the id did
    // not exist.
    if (this.dbHelper.delete("pimcalllog", "id = ?", selectionArgs) <= 0)
      deleted = false;
    if (deleted)
      notifyChanged();
    return deleted;
  }

  private void notifyChanged()
  {
    ToolsTabTipsManager.getInstance().loadDataAsync(1);
  }

  public boolean deleteAll()
  {
    boolean deleted = true;
    String[] selectionArgs = new String[1];
    selectionArgs[0] = String.valueOf(this.privateFlag);
    if (this.dbHelper.delete("pimcalllog", "privateflag = ?", selectionArgs) <= 0)
      deleted = false;
    if (deleted)
      notifyChanged();
    return deleted;
  }

  public boolean deleteByIds(List logs)
  {
    boolean deleted = false;
    // A null or empty list returns false without any database call.
    if ((logs != null) && (logs.size() > 0))
    {
      StringBuffer where = new StringBuffer();
      where.append("id IN (");
      Iterator iterator = logs.iterator();
      while (iterator.hasNext())
        where.append(((CallLogx)iterator.next()).id + ",");
      where.deleteCharAt(-1 + where.length());
      where.append(")");
      deleted = this.dbHelper.delete("pimcalllog", where.toString(), null) > 0;
      if (deleted)
        notifyChanged();
      return deleted;
    }
    return false;
  }

  public boolean deleteByIdsWithFilter(List logs)
  {
    // The && short-circuits, so if insertCallLog returns false nothing is deleted.
    return (this.filter.insertCallLog(logs)) && (deleteByIds(logs));
  }

  public boolean deleteLog(CallLogx log)
  {
    return deleteById(log.id);
  }

  public List getAll()
  {
    Logger.log("CallLogDao", "getAll");
    String[] selectionArgs = new String[1];
    selectionArgs[0] = String.valueOf(this.privateFlag);
    // Newest first by the date column.
    SafeCursor cursor = this.dbHelper.query("pimcalllog", null, "privateflag = ?", selectionArgs, null, null, "date DESC");
    if (cursor == null)
    {
      Logger.log("CallLogDao", "null list");
      // A null cursor yields an empty list rather than null, so callers can iterate without a
      // check.
      return new ArrayList();
    }
    return CallLogConverter.fromCursor(cursor, false);
  }

  public List getByNumber(String number)
  {
    List logs = new ArrayList();
    // The number condition comes from PhoneFormatter.toNumberClause and is concatenated into the
    // selection; only the flag is bound as an argument.
    String selection = "privateflag = ? AND number" + PhoneFormatter.toNumberClause(number);
    String[] selectionArgs = new String[1];
    selectionArgs[0] = String.valueOf(this.privateFlag);
    // numbers containing '*' are not looked up
    if (number.indexOf('*') < 0)
    {
      // Ordered by id descending, unlike getAll, which orders by date.
      SafeCursor cursor = this.dbHelper.query("pimcalllog", null, selection, selectionArgs, null, null, "id DESC");
      if (cursor != null)
        logs = CallLogConverter.fromCursor(cursor, false);
    }
    return logs;
  }

  @Override
  public long insert(CallLogEntity entity, FilterResult filterResult)
  {
    // The entity is cast to CallLogx, so any other CallLogEntity type throws ClassCastException
    // here.
    return insertLogFiltered((CallLogx)entity, filterResult);
  }

  public long insertLog(CallLogx log)
  {
    Logger.log("CallLogDao", "insert 11");
    // A null log returns -1 with no database write.
    if (log == null)
      return -1L;
    ContentValues values = CallLogConverter.toContentValues(log, this.privateFlag, false);
    long l = this.dbHelper.insert("pimcalllog", "id", values);
    // Only a positive row id counts as inserted; any other result is returned unchanged, with no
    // service start and no notification.
    if (l > 0L)
    {
      if (PushService.messageHub != null)
        PushService.messageHub.startService();
      notifyChanged();
    }
    return l;
  }

  public long insertLogFiltered(CallLogx log, FilterResult filterResult)
  {
    Logger.log("CallLogDao", "insert 22");
    return insertLog(log);
  }

  public int count()
  {
    String[] projection = new String[1];
    // A COUNT(*) projection makes the query return one row whose first column is the count.
    projection[0] = "COUNT(*)";
    String[] selectionArgs = new String[1];
    selectionArgs[0] = String.valueOf(this.privateFlag);
    SafeCursor cursor = this.dbHelper.query("pimcalllog", projection, "privateflag = ?", selectionArgs, null, null, null);
    int i = 0;
    if (cursor != null)
    {
      if (cursor.moveToFirst())
        i = cursor.getInt(0);
      cursor.close();
    }
    // Returns 0 when the cursor is null or has no first row.
    return i;
  }
}
