/*
 * Keeps an in-memory map from message Id to send status for messages still in progress. The map is
 * filled from send intents and by direct calls, and read back through getStatus.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.HashMap;

public class SendMsgTracer
{

    private SendMsgTracer()
    {
        statusMap = new HashMap();
    }

    public static SendMsgTracer getInstance()
    {
        if(instance == null)
        {
            synchronized(SendMsgTracer.class)
            {
                if(instance == null)
                    instance = new SendMsgTracer();
            }
        }
        return instance;
    }

    public void setStatus(long dbId, byte idType, int status)
    {
        Id id = Id.of(dbId, idType);
        // status 1 means the message is done and no longer tracked
        if(status == 1)
            statusMap.remove(id);
        else
            statusMap.put(id, Integer.valueOf(status));
        Logger.d("SendMsgTracer", new Object[] {
            "dbId = ", Long.valueOf(dbId), " idtype = ", Byte.valueOf(idType), " status = ", Integer.valueOf(status)
        });
    }

    /**
     * Returns -1 for any message not in the map, which includes one whose last status was 1.
     */
    public int getStatus(long dbId, byte idType)
    {
        Integer status = (Integer)statusMap.get(Id.of(dbId, idType));
        return status != null ? status.intValue() : -1;
    }

    public void trackSendIntent(Intent intent, int status)
    {
        // Only SEND_MESSAGE intents with a data URI count. The URI's trailing numeric id is taken
        // as the database id and recorded with id type 1; ids of zero or below are skipped.
        if(intent != null)
        {
            Uri uri = intent.getData();
            if(uri != null && "com.android.mms.transaction.SEND_MESSAGE".equals(intent.getAction()))
            {
                long dbId = ContentUris.parseId(uri);
                if(dbId > 0L)
                    setStatus(dbId, (byte)1, status);
            }
        }
    }

    private static SendMsgTracer instance;
    private final HashMap statusMap;

}
