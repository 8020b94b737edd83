package unnamed;

import java.util.HashMap;

/**
 * Per-message retry counter; the map is static and shared by all instances.
 */
public class SmsSendThrottle
{

    public SmsSendThrottle()
    {
    }

    public boolean tryAcquire(long l, int i)
    {
        boolean flag = true;
        // Errors other than -1103 and -1104 are never retried.
        if(isRetryableError(i))
        {
            Integer integer = (Integer)sendCounts.get(Long.valueOf(l));
            // only one retry is allowed per message
            if(integer == null || integer.intValue() < 1)
            {
                // The counter goes from absent to 1, so each message id gets at most one retry
                // until resetCount clears it.
                int j = integer == null ? 1 : integer.intValue() + 1;
                sendCounts.put(Long.valueOf(l), Integer.valueOf(j));
                return flag;
            }
        }
        return false;
    }

    public void resetCount(long l)
    {
        sendCounts.remove(Long.valueOf(l));
    }

    public boolean isSending(long l)
    {
        Integer integer = (Integer)sendCounts.get(Long.valueOf(l));
        return integer != null ? integer.intValue() > 0 : false;
    }

    private boolean isRetryableError(int i)
    {
        return i == -1103 || i == -1104;
    }

    public boolean hasSentRecently()
    {
        return getLastSendSuccess() > 0L;
    }

    public long getLastSendSuccess()
    {
        // The key spelling must stay as is to read values already stored.
        return ConfigManager.getInstance().getMsgConfig().getLong("last_send_sucess");
    }

    public void setLastSendSuccess(long l)
    {
        ConfigManager.getInstance().getMsgConfig().putLong("last_send_sucess", l);
    }

    public static final HashMap sendCounts = new HashMap();

}
