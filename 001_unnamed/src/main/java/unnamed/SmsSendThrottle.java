/*
 * Tracks, per message id, whether a failed send may be retried, and stores the time of the last
 * successful send in the message config.
 */
package unnamed;

import java.util.HashMap;

public class SmsSendThrottle
{

    public SmsSendThrottle()
    {
    }

    public boolean tryAcquire(long msgId, int errorCode)
    {
        // Only error codes accepted by isRetryableError can return true. Example: the first call
        // for id 7 with -1103 finds no count, stores 1 and returns true; a second call finds 1 and
        // returns false until resetCount(7) removes the entry.
        boolean allowed = true;
        if(isRetryableError(errorCode))
        {
            Integer count = (Integer)sendCounts.get(Long.valueOf(msgId));
            // only one retry is allowed per message
            if(count == null || count.intValue() < 1)
            {
                int newCount = count == null ? 1 : count.intValue() + 1;
                sendCounts.put(Long.valueOf(msgId), Integer.valueOf(newCount));
                return allowed;
            }
        }
        return false;
    }

    public void resetCount(long msgId)
    {
        sendCounts.remove(Long.valueOf(msgId));
    }

    public boolean isSending(long msgId)
    {
        Integer count = (Integer)sendCounts.get(Long.valueOf(msgId));
        return count != null ? count.intValue() > 0 : false;
    }

    private boolean isRetryableError(int errorCode)
    {
        return errorCode == -1103 || errorCode == -1104;
    }

    public boolean hasSentRecently()
    {
        return getLastSendSuccess() > 0L;
    }

    public long getLastSendSuccess()
    {
        return ConfigManager.getInstance().getMsgConfig().getLong("last_send_sucess");
    }

    public void setLastSendSuccess(long time)
    {
        ConfigManager.getInstance().getMsgConfig().putLong("last_send_sucess", time);
    }

    /**
     * Static, so the counts are shared by every instance of this class.
     */
    public static final HashMap sendCounts = new HashMap();

}
