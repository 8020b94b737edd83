/*
 * Runs on its own thread to turn a delivery-status PDU into a stored status for one message. An
 * MMS URI updates the message through MessageStorageProxy. Any other URI is looked up with a
 * query, updated through ContentHelper and then reported to the message hub. In both paths the PDU
 * is fed to a parser chosen by FeatureFlags.imageCacheEnabled, and a negative parser result leaves
 * the message unchanged.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.component.remote.SmsStatusReceiver;

public class StatusUpdateThread extends Thread
{

    public StatusUpdateThread(SmsStatusReceiver smsstatusreceiver, String threadName, Context appContext, Uri statusUri, byte pduBytes[])
    {
        super(threadName);
        receiver = smsstatusreceiver;
        context = appContext;
        uri = statusUri;
        pdu = pduBytes;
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
                long msgId = ContentUris.parseId(uri);
                // The status is written only when a message can be found by the id parsed from the
                // URI.
                if(messageprovider.getMsgByUniId(ContentUris.parseId(uri)) != null)
                {
                    ContactQueryBase mmsParser;
                    if(FeatureFlags.imageCacheEnabled)
                        mmsParser = new SmsParser(context);
                    else
                        mmsParser = new GsmSmsParser(context);
                    // The value getCount returns after setPhoto receives the PDU is taken as the
                    // status.
                    mmsParser.setPhoto(pdu);
                    int status = mmsParser.getCount();
                    if(status >= 0)
                    {
                        Logger.i("kqt", new Object[] {
                            (new StringBuilder("updateMessageStatus status=")).append(status).toString()
                        });
                        ContentValues statusValues = new ContentValues(1);
                        statusValues.put("status", Integer.valueOf(status));
                        messageprovider.updateMsg(msgId, statusValues);
                    }
                }
            } else
            {
                safecursor = contenthelper.query(uri, SmsStatusReceiver.getProjection(), null, null, null);
                // Only the first row is used; its column 0 is the SMS id, which is appended to
                // SmsStatusReceiver's status URI to name the row to update.
                if(safecursor != null && safecursor.moveToFirst())
                {
                    int smsId = safecursor.getInt(0);
                    Uri statusUri = ContentUris.withAppendedId(SmsStatusReceiver.getStatusUri(), smsId);
                    ContactQueryBase smsParser;
                    if(FeatureFlags.imageCacheEnabled)
                        smsParser = new SmsParser(context);
                    else
                        smsParser = new GsmSmsParser(context);
                    smsParser.setPhoto(pdu);
                    int smsStatus = smsParser.getCount();
                    if(smsStatus >= 0)
                    {
                        Logger.i("kqt", new Object[] {
                            (new StringBuilder("updateMessageStatus status=")).append(smsStatus).toString()
                        });
                        ContentValues contentvalues = new ContentValues(1);
                        contentvalues.put("status", Integer.valueOf(smsStatus));
                        contenthelper.update(statusUri, contentvalues, null, null);
                        // After the update, the new status is reported to PushService.messageHub
                        // for that SMS id.
                        PushService.messageHub.reportEvent(smsId, -1, smsStatus, 1);
                    }
                }
            }
        }
        catch(Throwable throwable)
        {
            // Any Throwable in either path is logged as a warning and the thread ends; the finally
            // block closes the cursor, which only the SMS path opens.
            Logger.w("kqt", new Object[] {
                throwable
            });
        }
        finally
        {
            if(safecursor != null)
                safecursor.close();
        }
    }

    final SmsStatusReceiver receiver;
    final Context context;
    final Uri uri;
    final byte pdu[];
}
