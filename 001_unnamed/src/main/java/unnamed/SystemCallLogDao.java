/*
 * Binds BaseDao to the platform call log provider through ContentHelper and keeps records
 * ungrouped, so each FilterQuery group built for it is flagged false.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.CallLog;

import com.tencent.tmsecure.utils.Log;

public class SystemCallLogDao extends BaseDao
{
  /**
   * Second provider URI that deletes are mirrored to.
   */
  public static final Uri CALL_LOGS_URI = Uri.parse("content://logs/call");

  @Override
  protected boolean groupByNumber()
  {
    return false;
  }

  @Override
  protected int deleteRows(String selection, String[] selectionArgs)
  {
    int result = new ContentHelper(context).delete(CallLog.Calls.CONTENT_URI, selection, selectionArgs);
    // With the mirror flag set on SDK 14 or later, the same delete is repeated on CALL_LOGS_URI; a
    // failure there is only logged, and the returned count comes from the first delete.
    if (AppConfig.mirrorDeleteToLegacyUri && AppContext.isSdkAtLeast14())
    {
      try
      {
        ContentHelper contentHelper = new ContentHelper(this.context);
        contentHelper.delete(CALL_LOGS_URI, selection, selectionArgs);
      } catch (Exception exception) {
        Log.e("CallLogDao", exception);
      }
    }

    return result;
  }

  @Override
  protected SafeCursor queryRows(String[] projection, String selection, String[] selectionArgs, String sortOrder)
  {
    ContentHelper contentHelper = new ContentHelper(this.context);
    return contentHelper.query(CallLog.Calls.CONTENT_URI, projection, selection, selectionArgs, sortOrder);
  }

  @Override
  protected int updateRows(ContentValues values, String selection, String[] selectionArgs)
  {
    ContentHelper contentHelper = new ContentHelper(this.context);
    return contentHelper.update(CallLog.Calls.CONTENT_URI, values, selection, selectionArgs);
  }
}
