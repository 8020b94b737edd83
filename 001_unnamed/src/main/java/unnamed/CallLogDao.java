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

/**
 * Call log table access scoped to one privateflag value; every change that deletes or inserts rows
 * triggers a tab tips reload.
 */
public class CallLogDao
  implements ICallLogDao
{
  private final String daoTag = "CallLogDao";
  private TmsDbProxy dbHelper = null;
  private SysDataDao filter = null;
  private int privateFlag = 0;

  CallLogDao(int paramInt)
  {
    this.privateFlag = paramInt;
    this.dbHelper = new TmsDbProxy(AppContext.context);
    this.filter = DaoFactory.getSysDataDao();
  }

  private boolean deleteById(int paramInt)
  {
    boolean bool = true;
    String[] arrayOfString = new String[1];
    arrayOfString[0] = String.valueOf(paramInt);
    // Zero affected rows counts as failure and skips the change notification.
    if (this.dbHelper.delete("pimcalllog", "id = ?", arrayOfString) <= 0)
      bool = false;
    if (bool)
      notifyChanged();
    return bool;
  }

  private void notifyChanged()
  {
    ToolsTabTipsManager.getInstance().loadDataAsync(1);
  }

  public boolean deleteAll()
  {
    boolean bool = true;
    String[] arrayOfString = new String[1];
    arrayOfString[0] = String.valueOf(this.privateFlag);
    // Deletes only rows with this instance's private flag; returns false when none existed.
    if (this.dbHelper.delete("pimcalllog", "privateflag = ?", arrayOfString) <= 0)
      bool = false;
    if (bool)
      notifyChanged();
    return bool;
  }

  public boolean deleteByIds(List paramList)
  {
    boolean bool = false;
    // Null or empty list deletes nothing and returns false.
    if ((paramList != null) && (paramList.size() > 0))
    {
      StringBuffer localStringBuffer = new StringBuffer();
      localStringBuffer.append("id IN (");
      Iterator localIterator = paramList.iterator();
      while (localIterator.hasNext())
        localStringBuffer.append(((CallLogx)localIterator.next()).id + ",");
      // Drops the trailing comma, e.g. ids 3 and 7 give "id IN (3,7)".
      localStringBuffer.deleteCharAt(-1 + localStringBuffer.length());
      localStringBuffer.append(")");
      bool = this.dbHelper.delete("pimcalllog", localStringBuffer.toString(), null) > 0;
      if (bool)
        notifyChanged();
      return bool;
    }
    return false;
  }

  public boolean deleteByIdsWithFilter(List paramList)
  {
    // Ids are first passed to the filter store; if that fails nothing is deleted.
    return (this.filter.insertCallLog(paramList)) && (deleteByIds(paramList));
  }

  public boolean deleteLog(CallLogx paramCallLogx)
  {
    return deleteById(paramCallLogx.id);
  }

  public List getAll()
  {
    Logger.log("CallLogDao", "getAll");
    String[] arrayOfString = new String[1];
    arrayOfString[0] = String.valueOf(this.privateFlag);
    SafeCursor localSafeCursor = this.dbHelper.query("pimcalllog", null, "privateflag = ?", arrayOfString, null, null, "date DESC");
    // A failed query yields an empty list rather than null.
    if (localSafeCursor == null)
    {
      Logger.log("CallLogDao", "null list");
      return new ArrayList();
    }
    return CallLogConverter.fromCursor(localSafeCursor, false);
  }

  public List getByNumber(String paramString)
  {
    List localList = new ArrayList();
    // The number match clause is built before the wildcard check so it is always appended to the
    // privateflag condition.
    String str = "privateflag = ? AND number" + PhoneFormatter.toNumberClause(paramString);
    String[] arrayOfString = new String[1];
    arrayOfString[0] = String.valueOf(this.privateFlag);
    // numbers containing '*' are not looked up
    if (paramString.indexOf('*') < 0)
    {
      SafeCursor localSafeCursor = this.dbHelper.query("pimcalllog", null, str, arrayOfString, null, null, "id DESC");
      if (localSafeCursor != null)
        localList = CallLogConverter.fromCursor(localSafeCursor, false);
    }
    return localList;
  }

  @Override
  public long insert(CallLogEntity paramCallLogEntity, FilterResult paramFilterResult)
  {
    return insertLogFiltered((CallLogx)paramCallLogEntity, paramFilterResult);
  }

  public long insertLog(CallLogx paramCallLogx)
  {
    Logger.log("CallLogDao", "insert 11");
    // Null input is reported as -1 without touching the table.
    if (paramCallLogx == null)
      return -1L;
    ContentValues localContentValues = CallLogConverter.toContentValues(paramCallLogx, this.privateFlag, false);
    long l = this.dbHelper.insert("pimcalllog", "id", localContentValues);
    // Listeners are notified only when the insert returned a positive row id.
    if (l > 0L)
    {
      if (PushService.messageHub != null)
        PushService.messageHub.startService();
      notifyChanged();
    }
    return l;
  }

  public long insertLogFiltered(CallLogx paramCallLogx, FilterResult paramFilterResult)
  {
    Logger.log("CallLogDao", "insert 22");
    return insertLog(paramCallLogx);
  }

  public int count()
  {
    String[] arrayOfString = new String[1];
    arrayOfString[0] = "COUNT(*)";
    String[] arrayOfString1 = new String[1];
    arrayOfString1[0] = String.valueOf(this.privateFlag);
    // Selects COUNT(*) so the single result row holds the total; returns 0 when the query fails or
    // has no row.
    SafeCursor localSafeCursor = this.dbHelper.query("pimcalllog", arrayOfString, "privateflag = ?", arrayOfString1, null, null, null);
    int i = 0;
    if (localSafeCursor != null)
    {
      if (localSafeCursor.moveToFirst())
        i = localSafeCursor.getInt(0);
      localSafeCursor.close();
    }
    return i;
  }
}
