/*
 * Limits how many HttpUtil instances are out at once through a lazily created singleton. acquire()
 * builds a new HttpUtil and counts it, waiting on the pool's monitor while the count is above
 * maxCount. release() decrements the count, closes the handler and wakes one waiter.
 */
package unnamed;

public class HttpUtilPool
{
    private static HttpUtilPool instance = null;

    final int maxCount = 5;
    int count = 0;

    private HttpUtilPool()
    {

    }

    public static HttpUtilPool getInstance()
    {
        if (instance == null)
        {
            synchronized (HttpUtilPool.class)
            {
                if (instance == null)
                {
                    instance = new HttpUtilPool();
                }
            }
        }

        return instance;
    }

    public synchronized HttpUtil acquire(String url)
    {
        // Because the test is count > maxCount, six instances are handed out before a caller
        // waits; an interrupted wait returns null.
        if (count > maxCount)
        {
            try
            {
                wait();
            }
            catch (InterruptedException ex)
            {
                return null;
            }
        }

        HttpUtil util = new HttpUtil(url);
        count++;
        Logger.e("jdx", "acquireHttpUtil mCount??", count);
        return util;
    }

    public synchronized void release(HttpUtil handler)
    {
        if (handler != null)
        {
            count--;
            try
            {
                handler.close();
            }
            finally
            {
                Logger.e("jdx", "releaseHttpUtil mCount??", count);
                notify();
            }
        }
    }
}
