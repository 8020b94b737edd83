package unnamed;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.HashMap;

/**
 * Process-wide map of in-flight send status keyed by (db id, id type). The map is not
 * synchronized, so concurrent callers must serialize access themselves.
 */
public class SendMsgTracer
{

    private SendMsgTracer()
    {
        statusMap = new HashMap();
    }

    public static SendMsgTracer getInstance()
    {
        // Double-checked init; the field is not volatile.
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

    public void setStatus(long l, byte byte0, int i)
    {
        Id id = Id.of(l, byte0);
        // status 1 means the message is done and no longer tracked
        if(i == 1)
            statusMap.remove(id);
        else
            statusMap.put(id, Integer.valueOf(i));
        Logger.d("SendMsgTracer", new Object[] {
            "dbId = ", Long.valueOf(l), " idtype = ", Byte.valueOf(byte0), " status = ", Integer.valueOf(i)
        });
    }

    public int getStatus(long l, byte byte0)
    {
        Integer integer = (Integer)statusMap.get(Id.of(l, byte0));
        // -1 means untracked or already finished.
        return integer != null ? integer.intValue() : -1;
    }

    public void trackSendIntent(Intent intent, int i)
    {
        if(intent != null)
        {
            Uri uri = intent.getData();
            // Only SEND_MESSAGE intents whose data URI ends in a positive numeric id are tracked,
            // always under id type 1.
            if(uri != null && "com.android.mms.transaction.SEND_MESSAGE".equals(intent.getAction()))
            {
                long l = ContentUris.parseId(uri);
                if(l > 0L)
                    setStatus(l, (byte)1, i);
            }
        }
    }

    private static SendMsgTracer instance;
    private final HashMap statusMap;

}
