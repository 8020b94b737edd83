/*
 * Persists TelReport records in the "callreport" table. saveReports converts each report to
 * ContentValues and bulk-inserts them, loadReports reads every row back newest id first, and
 * clearReports empties the table. The private readReport and toContentValues use the same seven
 * column names, so a field added to one must be added to the other to survive a save and load.
 */
package unnamed;

import BELNONOR.TelReport;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

public class CallReportDao
{
  private TmsDbProxy dbHelper = new TmsDbProxy(AppContext.context);

  CallReportDao()
  {
  }

  public void clearReports()
  {
    // Null selection and arguments delete every row.
    this.dbHelper.delete("callreport", null, null);
  }

  public ArrayList loadReports()
  {
    ArrayList reports = new ArrayList();
    SafeCursor cursor = this.dbHelper.query("callreport", null, null, null, null, null, "id DESC");
    if (cursor != null)
    {
      cursor.moveToFirst();
      int i = 0;
      // Walks exactly getCount rows from the first; an empty cursor adds nothing and is still
      // closed.
      while (i < cursor.getCount())
      {
        reports.add(readReport(cursor));
        cursor.moveToNext();
        i++;
      }
      cursor.close();
    }
    return reports;
  }

  public void saveReports(List reports)
  {
    // A null or empty list returns before any conversion or database call.
    if ((reports == null) || ((reports != null) && (reports.size() == 0)))
      return;
    ContentValues[] valuesArray = new ContentValues[reports.size()];
    for (int i = 0; i < reports.size(); i++)
      valuesArray[i] = toContentValues((TelReport)reports.get(i));
    // All rows go in one bulkInsert call through the table URI from getUri, rather than one insert
    // per row.
    this.dbHelper.bulkInsert(this.dbHelper.getUri("callreport"), valuesArray);
  }

  private TelReport readReport(SafeCursor cursor)
  {
    TelReport report = new TelReport();
    report.phonenum = cursor.getString(cursor.getColumnIndex("phone_number"));
    report.calltime = cursor.getInt(cursor.getColumnIndex("call_time"));
    report.talktime = cursor.getInt(cursor.getColumnIndex("talk_time"));
    report.teltype = cursor.getInt(cursor.getColumnIndex("tel_type"));
    report.tagtype = cursor.getInt(cursor.getColumnIndex("tag_type"));
    report.useraction = cursor.getInt(cursor.getColumnIndex("user_action"));
    report.clientlogic = cursor.getInt(cursor.getColumnIndex("client_logic"));
    return report;
  }

  private ContentValues toContentValues(TelReport report)
  {
    ContentValues values = new ContentValues();
    values.put("phone_number", report.phonenum);
    values.put("call_time", Integer.valueOf(report.calltime));
    values.put("talk_time", Integer.valueOf(report.talktime));
    values.put("tel_type", Integer.valueOf(report.teltype));
    values.put("tag_type", Integer.valueOf(report.tagtype));
    values.put("user_action", Integer.valueOf(report.useraction));
    values.put("client_logic", Integer.valueOf(report.clientlogic));
    return values;
  }
}
