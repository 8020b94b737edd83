/*
 * Reads, counts, deletes and updates call log rows through abstract provider hooks (queryRows,
 * deleteRows, updateRows) that a subclass binds to a content provider. Query methods map the nine
 * PROJECTION columns by position into CallLogRecord objects. getAllCallLogs and getCallLogsByType
 * gather records into FilterQuery groups keyed by SimInfo.last11Chars of the number, while
 * getCallLogsByNumber returns a flat list. For SystemCallLogDao, a SIM column named by
 * DualSimManager is also read by name. Both projection arrays are static, so all instances share
 * them, and each construction rewrites the extended one.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseDao
{
  /**
   * True until the first probe for a "read" column has run; hasReadColumn then sets it false and
   * from then on returns the cached answer in the next field.
   */
  private boolean readColumnChecked = true;

  /**
   * Cached probe result; it has meaning only once readColumnChecked is false.
   */
  private boolean hasReadColumn = false;

  /**
   * Taken from AppContext when the object is built; the ContentHelper instances in this class and
   * its subclasses are created on it.
   */
  protected Context context = AppContext.appContext;

  /**
   * Order matters: the query methods read these columns by index 0 to 8, so reordering changes
   * which setter gets which value.
   */
  public static String[] PROJECTION = { "_id", "number", "date", "duration", "type", "new", "name", "numbertype", "numberlabel" };

  /**
   * The same nine columns plus a tenth slot that the constructor fills with the SIM column name.
   */
  public static String[] PROJECTION_WITH_LABEL = { PROJECTION[0], PROJECTION[1], PROJECTION[2], PROJECTION[3], PROJECTION[4], PROJECTION[5], PROJECTION[6], PROJECTION[7], PROJECTION[8], null };

  public BaseDao()
  {
    // With useBasicProjection the extended array becomes the very same array as PROJECTION;
    // otherwise slot 9 is overwritten with the current SIM column name, which may be null.
    if (AppConfig.useBasicProjection)
      PROJECTION_WITH_LABEL = PROJECTION;
    else
      PROJECTION_WITH_LABEL[9] = DualSimManager.getInstance().getSimImei();
  }

  /**
   * The extended projection is used only for SystemCallLogDao with more than one SIM and a non-null
   * column name; otherwise the 9 base columns.
   */
  private String[] getProjection() {
    return ((this instanceof SystemCallLogDao)) && (DualSimManager.getInstance().getSimCount() > 1) && (DualSimManager.getInstance().getSimImei() != null) ? PROJECTION_WITH_LABEL : PROJECTION;
  }

  /**
   * Returns -1 when DualSimManager gives no column name or the cursor lacks that column; otherwise
   * the int in that column of the current row. The lookup is by name, so a projection without the
   * column yields -1.
   */
  private int readOptionalColumn(SafeCursor cursor) {
    int i = -1;
    String imeiColumn = DualSimManager.getInstance().getSimImei();
    if (imeiColumn != null) {
      int j = cursor.getColumnIndex(imeiColumn);
      if (j >= 0)
        i = cursor.getInt(j);
    }
    return i;
  }

  /**
   * Counts rows whose number equals the argument exactly, using the row count of an _id-only
   * query. Null or empty input returns 0 without a query; on a failure the trace is printed and 0
   * is returned.
   */
  public int countByNumber(String number){
	  int count = 0;
	    SafeCursor cursor = null;
	    if (number == null)
	    {
	      return count;
	    }
	    if (number.equals("")) {
	      return count;
	    }
	    String sql = "number" + "=?";
	    
	    try
	    {
	      String[] projection = { "_id" };
	      cursor = queryRows(projection, sql, new String[] { number }, null);
	      if (cursor != null)
	        count = cursor.getCount();
	      return count;
	    }
	    catch (Throwable throwable)
	    {
	      throwable.printStackTrace();
	    }
	    finally
	    {
	      if (cursor != null)
	        cursor.close();
	    }
	    return count;
  }
  
  /**
   * Loads every row newest first and groups records by SimInfo.last11Chars of the number. The
   * first record for a key opens a group at the end of the item list; later ones go to the end of
   * that group. Example with rows A (newest), B, A (oldest): items [A] with starts [0], then [A,B]
   * with [0,1], then insertItem(0) gives [A,A,B] with [0,2]. Returns null for a null or empty
   * cursor; if reading throws, the trace is printed and the groups built so far are returned.
   */
  public FilterQuery getAllCallLogs()
  {
    FilterQuery callLogs = null;
    SafeCursor cursor = null;
    String[] projection = getProjection();
    String sortOrder="date DESC";
    try
    {
      cursor = queryRows(projection, null, null, sortOrder);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        callLogs = new FilterQuery();
        HashMap groupIndexByNumber = new HashMap();
        boolean isCallLogDao = this instanceof SystemCallLogDao;
        boolean grouped = groupByNumber();
        do
        {
          CallLogRecord record = new CallLogRecord();
          // Indices 0 to 8 follow PROJECTION order; PROJECTION_WITH_LABEL keeps the same first
          // nine columns.
          record.setId(cursor.getInt(0));
          record.setAddress(cursor.getString(1));
          record.setTimestamp(cursor.getLong(2));
          record.setDuration(cursor.getInt(3));
          record.setCallType(cursor.getInt(4));
          record.setNew(cursor.getInt(5));
          record.setDisplayName(cursor.getString(6));
          record.setNumberType(cursor.getInt(7));
          record.setSubtitle(cursor.getString(8));
          record.setGroupByNumber(grouped);
          // Only SystemCallLogDao records get a SIM slot here.
          if (isCallLogDao)
            record.setSimSlot(readOptionalColumn(cursor));
          String key = SimInfo.last11Chars(record.getAddress());
          Integer groupIndex = (Integer)groupIndexByNumber.get(key);
          if (groupIndex != null)
          {
            callLogs.insertItem(groupIndex.intValue(), record);
            continue;
          }
          // The new group's index is the group count before addGroup, and its start is the current
          // item count, so the record added next becomes its first item.
          groupIndexByNumber.put(key, Integer.valueOf(callLogs.getGroupTotal()));
          callLogs.addGroup(callLogs.getItemCount(), grouped);
          callLogs.addItem(record);
        }

        while (cursor.moveToNext());
      }
      else
      {
        callLogs = null;
      }
      return callLogs;
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
    return callLogs;
  }

  /**
   * Same row mapping and grouping as getAllCallLogs, limited to rows whose type equals the
   * argument. The int is concatenated into the selection, so no selection arguments are passed.
   */
  public FilterQuery getCallLogsByType(int type)
  {
    FilterQuery callLogs = null;
    SafeCursor cursor = null;
    String[] projection = getProjection();
    String sortOrder="date DESC";
    String selection="type=" + type;
    try
    {
      cursor = queryRows(projection, selection, null, sortOrder);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        callLogs = new FilterQuery();
        HashMap groupIndexByNumber = new HashMap();
        boolean isCallLogDao = this instanceof SystemCallLogDao;
        boolean grouped = groupByNumber();
        do
        {
          CallLogRecord record = new CallLogRecord();
          record.setId(cursor.getInt(0));
          record.setAddress(cursor.getString(1));
          record.setTimestamp(cursor.getLong(2));
          record.setDuration(cursor.getInt(3));
          record.setCallType(cursor.getInt(4));
          record.setNew(cursor.getInt(5));
          record.setDisplayName(cursor.getString(6));
          record.setNumberType(cursor.getInt(7));
          record.setSubtitle(cursor.getString(8));
          record.setGroupByNumber(grouped);
          if (isCallLogDao)
            record.setSimSlot(readOptionalColumn(cursor));
          String key = SimInfo.last11Chars(record.getAddress());
          Integer groupIndex = (Integer)groupIndexByNumber.get(key);
          if (groupIndex != null)
          {
            callLogs.insertItem(groupIndex.intValue(), record);
            continue;
          }
          groupIndexByNumber.put(key, Integer.valueOf(callLogs.getGroupTotal()));
          callLogs.addGroup(callLogs.getItemCount(), grouped);
          callLogs.addItem(record);
        }

        while (cursor.moveToNext());
      }
      else
      {
        callLogs = null;
      }
      return callLogs;
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
    return callLogs;
  }

  /**
   * Passes no selection, which for a content provider delete covers every row.
   */
  public void deleteAll()
  {
    deleteRows(null, null);
  }

  /**
   * True when at least one row was removed; the id is concatenated into the selection.
   */
  public boolean deleteById(int i){
	    String where = "_id=" + i;
	    int j = deleteRows(where, null);
	    return j > 0;
  }

  /**
   * Subclass hook that returns the number of rows removed, which deleteById tests.
   */
  protected abstract int deleteRows(String selection, String[] selectionArgs);

  /**
   * Does nothing for a null number. Type 0 adds no type filter; any other value adds an and-clause
   * on type. If SimInfo.last11Chars returns 11 or more characters, numbers ending with it match
   * via LIKE, e.g. 12345678901 becomes the argument %12345678901. Shorter values must equal the
   * number column exactly.
   */
  public void deleteByNumber(String number, int type)
  {
    if (number != null)
    {
      String typeClause = "";
      if (type != 0)
        typeClause = " and type=" + type;
      StringBuilder builder = new StringBuilder();
      String shortNumber = SimInfo.last11Chars(number);
      String arg;
      if (shortNumber.length() >= 11)
      {
        builder.append(" LIKE ?");
        arg = "%" + shortNumber;
      }
      else
      {
        builder.append(" =?");
        arg = shortNumber;
      }
      String selection = "number" + builder.toString() + typeClause;
      deleteRows(selection, new String[] { arg });
    }
  }

  /**
   * Uses the same suffix-or-exact rule as deleteByNumber and returns matching records newest first
   * as a flat list with no grouping. Returns null for a null number or when no row matches; on a
   * failure the trace is printed and the records read so far are returned.
   */
  public List getCallLogsByNumber(String number)
  {
    List callLogs = null;
    SafeCursor cursor = null;
    if (number == null)
    {
      return callLogs;
    }
    String[] projection = getProjection();
    String shortNumber = SimInfo.last11Chars(number);
    StringBuilder builder = new StringBuilder();
    builder.append("number");
    String arg;
    if (shortNumber.length() >= 11)
    {
      builder.append(" LIKE ?");
      arg = "%" + shortNumber;
    }
    else
    {
      builder.append(" =?");
      arg = shortNumber;
    }
    String selection = builder.toString();
    String sortOrder = "date DESC";
    try
    {
      cursor = queryRows(projection, selection, new String[] { arg }, sortOrder);
      if ((cursor != null) && (cursor.moveToFirst()))
      {
        callLogs = new ArrayList();
        boolean isCallLogDao = this instanceof SystemCallLogDao;
        boolean grouped = groupByNumber();
        do
        {
          CallLogRecord record = new CallLogRecord();
          record.setId(cursor.getInt(0));
          record.setAddress(cursor.getString(1));
          record.setTimestamp(cursor.getLong(2));
          record.setDuration(cursor.getInt(3));
          record.setCallType(cursor.getInt(4));
          record.setNew(cursor.getInt(5));
          record.setDisplayName(cursor.getString(6));
          record.setNumberType(cursor.getInt(7));
          record.setSubtitle(cursor.getString(8));
          if (isCallLogDao)
            record.setSimSlot(readOptionalColumn(cursor));
          record.setGroupByNumber(grouped);
          callLogs.add(record);
        }
        while (cursor.moveToNext());
      }
      return callLogs;
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      return callLogs;
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
  }

  /**
   * Subclass choice that is copied into each record and into each FilterQuery group flag.
   */
  protected abstract boolean groupByNumber();

  /**
   * Sets new to 0, and read to 1 when the provider has that column, on rows of type 3 still marked
   * new. Returns the updated row count, or -1 if the update throws.
   */
  public int markCallLogsRead()
  {
    int result;
    StringBuilder builder = new StringBuilder();
    String selection = "type=" + 3 + " AND new=1";
    ContentValues values = new ContentValues(1);
    values.put("new", "0");
    if (hasReadColumn())
      values.put("read", "1");
    try
    {
      // The builder is empty, so the selection passed is exactly the string built above.
      result = updateRows(values, builder.append(selection).toString(), null);
    }
    catch (Throwable t)
    {
      Logger.log("gyz", new Object[]{t});
      result = -1;
    }
    return result;
  }

  /**
   * Counts rows of type 3 with new=1, the same rows markCallLogsRead updates. Returns 0 when the
   * query fails or yields no cursor.
   */
  public int countUnread()
  {
    SafeCursor cursor =null;
    int count = 0;
    String selection="type=" + 3 + " AND new=1";
    String[] projection = { "_id" };
    try
    {
      cursor = queryRows(projection, selection, null, null);
      if (cursor != null)
        count = cursor.getCount();
    }
    catch (Throwable throwable)
    {
      Logger.log("gyz", new Object[] { throwable });
    }
    finally
    {
      if (cursor != null)
        cursor.close();
    }
    return count;
  }

  /**
   * Subclass hook; callers here treat a null cursor as no rows and close any cursor they get.
   */
  protected abstract SafeCursor queryRows(String[] projection, String selection, String[] selectionArgs, String sortOrder);

  // Checks once whether the call log provider has a "read" column and caches the answer.
  private boolean hasReadColumn() {
    boolean hasRead = false;
    // Below SDK 14 no probe is made and false is returned.
    if (AppContext.isSdkAtLeast14()) {
      Uri uri = CallLog.Calls.CONTENT_URI;
      if (!readColumnChecked) {
        Logger.d("BaseCallLogDao", "11 HAS_CALLLOG_READ = " + this.hasReadColumn);
        hasRead = this.hasReadColumn;
        return hasRead;
      }
      readColumnChecked = false;
      SafeCursor cursor;
      try {
        // A null projection makes every column available for the name check; a failure leaves the
        // cursor null and the answer false.
        cursor = new ContentHelper(this.context).query(uri, null, null, null, null);
      } catch (Throwable throwable) {
        Logger.log("BaseCallLogDao", new Object[] { throwable });
        cursor = null;
      }
      if (cursor != null) {
        try {
          int i = cursor.getColumnIndex("read");
          hasRead = i > -1;
        }
        finally {
          cursor.close();
        }
      }
      // Stored even after a failed probe, so the probe is not run again.
      this.hasReadColumn = hasRead;
      Logger.d("BaseCallLogDao", "22 HAS_CALLLOG_READ = " + this.hasReadColumn);
    }
    return hasRead;
  }

  protected abstract int updateRows(ContentValues values, String selection, String[] selectionArgs);
}
