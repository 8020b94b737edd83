/*
 * Same sending logic as GsmSmsSender, but through android.telephony.SmsManager: texts over 70
 * characters are divided and sent part by part, shorter ones in a single call, all without sent or
 * delivery intents.
 */
package unnamed;

import android.telephony.SmsManager;

import java.util.Iterator;

final class LegacySmsSender
  implements SmsSender
{
  private SmsManager smsManager = SmsManager.getDefault();

  public LegacySmsSender()
  {
  }

  @Override
  public void send(String destination, String text)
  {
    // For a 150-character text, each string returned by divideMessage goes out in its own
    // sendTextMessage call, in list order.
    if (text.length() > 70)
    {
      Iterator parts = this.smsManager.divideMessage(text).iterator();
      while (parts.hasNext())
        this.smsManager.sendTextMessage(destination, null, (String)parts.next(), null, null);
      return;
    }
    this.smsManager.sendTextMessage(destination, null, text, null, null);
  }
}
