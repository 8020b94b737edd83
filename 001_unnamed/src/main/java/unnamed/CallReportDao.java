package unnamed;

import BELNONOR.TelReport;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores call reports in the callreport table; column names here must match between readReport and
 * toContentValues.
 */
public class CallReportDao
{
  private TmsDbProxy dbHelper = new TmsDbProxy(AppContext.context);

  CallReportDao()
  {
  }

  public void clearReports()
  {
    // Null selection deletes every row.
    this.dbHelper.delete("callreport", null, null);
  }

  public ArrayList loadReports()
  {
    ArrayList localArrayList = new ArrayList();
    SafeCursor localSafeCursor = this.dbHelper.query("callreport", null, null, null, null, null, "id DESC");
    if (localSafeCursor != null)
    {
      // Reads exactly getCount rows from the first, newest id first.
      localSafeCursor.moveToFirst();
      int i = 0;
      while (i < localSafeCursor.getCount())
      {
        localArrayList.add(readReport(localSafeCursor));
        localSafeCursor.moveToNext();
        i++;
      }
      localSafeCursor.close();
    }
    return localArrayList;
  }

  public void saveReports(List paramList)
  {
    // Null or empty lists are ignored so no empty bulk insert is issued.
    if ((paramList == null) || ((paramList != null) && (paramList.size() == 0)))
      return;
    ContentValues[] arrayOfContentValues = new ContentValues[paramList.size()];
    for (int i = 0; i < paramList.size(); i++)
      arrayOfContentValues[i] = toContentValues((TelReport)paramList.get(i));
    // All rows are written in one bulk insert through the table's URI.
    this.dbHelper.bulkInsert(this.dbHelper.getUri("callreport"), arrayOfContentValues);
  }

  private TelReport readReport(SafeCursor paramSafeCursor)
  {
    TelReport localTelReport = new TelReport();
    localTelReport.phonenum = paramSafeCursor.getString(paramSafeCursor.getColumnIndex("phone_number"));
    localTelReport.calltime = paramSafeCursor.getInt(paramSafeCursor.getColumnIndex("call_time"));
    localTelReport.talktime = paramSafeCursor.getInt(paramSafeCursor.getColumnIndex("talk_time"));
    localTelReport.teltype = paramSafeCursor.getInt(paramSafeCursor.getColumnIndex("tel_type"));
    localTelReport.tagtype = paramSafeCursor.getInt(paramSafeCursor.getColumnIndex("tag_type"));
    localTelReport.useraction = paramSafeCursor.getInt(paramSafeCursor.getColumnIndex("user_action"));
    localTelReport.clientlogic = paramSafeCursor.getInt(paramSafeCursor.getColumnIndex("client_logic"));
    return localTelReport;
  }

  private ContentValues toContentValues(TelReport paramTelReport)
  {
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("phone_number", paramTelReport.phonenum);
    localContentValues.put("call_time", Integer.valueOf(paramTelReport.calltime));
    localContentValues.put("talk_time", Integer.valueOf(paramTelReport.talktime));
    localContentValues.put("tel_type", Integer.valueOf(paramTelReport.teltype));
    localContentValues.put("tag_type", Integer.valueOf(paramTelReport.tagtype));
    localContentValues.put("user_action", Integer.valueOf(paramTelReport.useraction));
    localContentValues.put("client_logic", Integer.valueOf(paramTelReport.clientlogic));
    return localContentValues;
  }
}
