package unnamed;

import android.telephony.gsm.SmsManager;

import java.util.Iterator;

final class GsmSmsSender
  implements SmsSender
{
  private SmsManager smsManager = SmsManager.getDefault();

  public GsmSmsSender()
  {
  }

  @Override
  public void send(String paramString1, String paramString2)
  {
    // Bodies longer than 70 characters are split by the platform and each part is sent as its own
    // message, with no delivery callbacks.
    if (paramString2.length() > 70)
    {
      Iterator localIterator = this.smsManager.divideMessage(paramString2).iterator();
      while (localIterator.hasNext())
        this.smsManager.sendTextMessage(paramString1, null, (String)localIterator.next(), null, null);
      return;
    }
    this.smsManager.sendTextMessage(paramString1, null, paramString2, null, null);
  }
}
