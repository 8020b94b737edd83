/*
 * Probes content URIs through ContentHelper and inspects the returned cursor. hasMatchingValue
 * scans rows for a column value, while getColumnStatus only checks whether a column exists; both
 * use 0 for found and 1 for not found. markDualSim passes the extra name "dual_sim" to
 * applyDualSimFlag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class SimCardUtils {

  // Returns -1 when there is no cursor or no rows, 0 when a row's column equals
  // either value, and 1 otherwise.
  public static int hasMatchingValue(Context context,Uri uri, String column, String value1, String value2) {
    int result = 1;  

    SafeCursor c = null;
    try {
      c = new ContentHelper(context).query(uri, null, null, null, null);
      if (c != null) {
        if (c.getCount() > 0) {
          if (c.moveToFirst()) {
            int index = c.getColumnIndex(column);
            // A missing column leaves the result at 1 rather than -1, as if no row matched.
            if (index > -1) {
              do {
                String val = c.getString(index);
                if (val != null && (val.equals(value1) || val.equals(value2))) {
                  result = 0;
                  break;
                }
              } while (c.moveToNext());
            }
          }
        } else result = -1; 
      } else result = -1;
    } catch (Throwable t) {
      // A failure after the count check returns the current result, normally 1. The finally block
      // still closes the cursor.
      t.printStackTrace();
    } finally {
      if (c != null) 
        c.close();
    }
    return result;
  }

  // Returns 0 when the queried table has the given column, 1 otherwise.
  public static int  getColumnStatus (Context context,Uri uri, String field) {
    int status=1;
    if(uri==null||field==null){
      return status;
    }
    SafeCursor c = null;
    ContentHelper res = new ContentHelper(context);
    // Unlike hasMatchingValue, this does not catch query errors, so they reach the caller; a null
    // cursor leaves the status at 1.
    c = res.query(uri, null, null, null, null);
    if (c != null) {

      int index  = c.getColumnIndex(field);
      Logger.d("dual_sim", "field=",field,"|index=",index);
      status= index>=0 ? 0:1;  
      c.close();
    }
    return status;
  }

  public static void preload( Class clazz){
  }

  public static void markDualSim(Intent i) {
    applyDualSimFlag(i, "dual_sim");
  }

  public static void applyDualSimFlag(Intent i, String extraName) {
  }
  
}
