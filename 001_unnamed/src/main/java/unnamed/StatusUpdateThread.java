package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.component.remote.SmsStatusReceiver;

/**
 * Background thread that applies the status from a delivery-report PDU to the stored message.
 */
public class StatusUpdateThread extends Thread
{

    public StatusUpdateThread(SmsStatusReceiver smsstatusreceiver, String s, Context context1, Uri uri1, byte abyte0[])
    {
        super(s);
        receiver = smsstatusreceiver;
        context = context1;
        uri = uri1;
        pdu = abyte0;
    }

    @Override
    public void run()
    {
        SafeCursor safecursor = null;
        ContentHelper contenthelper = new ContentHelper(context);
        try
        {
            if(MsgUtil.isMmsUri(uri))
            {
                MessageStorageProxy messageprovider = new MessageStorageProxy(2);
                long l = ContentUris.parseId(uri);
                // The id was parsed above but is parsed again here; a missing message is skipped.
                if(messageprovider.getMsgByUniId(ContentUris.parseId(uri)) != null)
                {
                    ContactQueryBase pdufactory;
                    if(FeatureFlags.imageCacheEnabled)
                        pdufactory = new SmsParser(context);
                    else
                        pdufactory = new GsmSmsParser(context);
                    pdufactory.setPhoto(pdu);
                    int l2 = pdufactory.getCount();
                    // A negative parse result means no status, and nothing is written.
                    if(l2 >= 0)
                    {
                        Logger.i("kqt", new Object[] {
                            (new StringBuilder("updateMessageStatus status=")).append(l2).toString()
                        });
                        ContentValues contentvalues1 = new ContentValues(1);
                        contentvalues1.put("status", Integer.valueOf(l2));
                        messageprovider.updateMsg(l, contentvalues1);
                    }
                }
            } else
            {
                safecursor = contenthelper.query(uri, SmsStatusReceiver.getProjection(), null, null, null);
                // Column 0 of the projection is taken as the message id used to build the status
                // URI.
                if(safecursor != null && safecursor.moveToFirst())
                {
                    int i = safecursor.getInt(0);
                    Uri uri1 = ContentUris.withAppendedId(SmsStatusReceiver.getStatusUri(), i);
                    ContactQueryBase pdufactory1;
                    if(FeatureFlags.imageCacheEnabled)
                        pdufactory1 = new SmsParser(context);
                    else
                        pdufactory1 = new GsmSmsParser(context);
                    pdufactory1.setPhoto(pdu);
                    int k = pdufactory1.getCount();
                    if(k >= 0)
                    {
                        Logger.i("kqt", new Object[] {
                            (new StringBuilder("updateMessageStatus status=")).append(k).toString()
                        });
                        ContentValues contentvalues = new ContentValues(1);
                        contentvalues.put("status", Integer.valueOf(k));
                        contenthelper.update(uri1, contentvalues, null, null);
                        // Only the SMS path notifies listeners; the MMS path just writes the row.
                        PushService.messageHub.reportEvent(i, -1, k, 1);
                    }
                }
            }
        }
        catch(Throwable throwable)
        {
            Logger.w("kqt", new Object[] {
                throwable
            });
        }
        finally
        {
            // The cursor is opened only on the SMS path, hence the null check.
            if(safecursor != null)
                safecursor.close();
        }
    }

    final SmsStatusReceiver receiver;
    final Context context;
    final Uri uri;
    final byte pdu[];
}
