/*
 * Callbacks for an intent that starts or ends, and for an id or a count that is recorded.
 */
package unnamed;

import android.content.Intent;

public interface IntentListener
{
   public void onIntentStart(Intent intent);
   public void onIntentEnd(Intent intent);
   public void onIdRecorded(long id);
   public void onCountRecorded(int count);
}
