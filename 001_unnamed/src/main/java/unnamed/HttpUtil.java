/*
 * Wraps one HttpURLConnection whose response body is streamed into a file. Callers construct it
 * with a URL, call open() to append query parameters and set headers, optionally call
 * getResponseCode(), then download(), and finally close(); HttpUtilPool hands out instances and
 * calls close() on release. Nothing goes over the network until getResponseCode() or download()
 * uses the connection. Errors are logged, not thrown: open() may leave connection null,
 * getResponseCode() reports 400, and download() returns false.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtil
{
    /**
     * Reads go through a 512-byte buffer and are batched into writes of up to 102400 bytes.
     */
    HttpUtil(String url)
    {
        bufferSize = 512;
        chunkSize = 100 * 1024;
        connection = null;
        responseBody = null;
        this.url = url;
    }

    /**
     * Builds the query as &key=value pairs with URL-encoded values and raw keys, then turns the
     * first & into ? when the URL has no ? yet. Example: path p with {a: 1} becomes p?a=1, while
     * p?x=0 becomes p?x=0&a=1.
     */
    public void open(Map params, Map headers)
    {
        try
        {
            if (params != null && params.size() > 0)
            {
                StringBuffer stringbuffer = new StringBuffer();
                java.util.Map.Entry entry;

                // The loop's update part appends the encoded value after the body has appended
                // &key=, so each pair comes out in order.
                for (java.util.Iterator iterator = params.entrySet().iterator(); iterator.hasNext(); stringbuffer.append(URLEncoder.encode(entry.getValue().toString())))
                {
                    entry = (java.util.Map.Entry)iterator.next();
                    String key = (String)entry.getKey();
                    stringbuffer.append("&");
                    stringbuffer.append(key);
                    stringbuffer.append("=");
                }

                if (stringbuffer.length() > 0)
                {
                    String query = stringbuffer.toString();

                    if (url != null && url.indexOf("?") < 0)
                    {
                        query = query.replaceFirst("&", "?");
                    }

                    url = url + query;
                }
            }

            // Sets 30-second connect and read timeouts and asks the server to close the connection
            // after the response.
            connection = (HttpURLConnection)(new URL(url)).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Connection", "close");

            if (headers != null && headers.size() > 0)
            {
                java.util.Map.Entry header;

                // As above, each header is set in the update part after the entry is fetched; a
                // key or value that isn't a String makes the cast throw, and the outer catch logs
                // it.
                for (java.util.Iterator headerIterator = headers.entrySet().iterator(); headerIterator.hasNext(); connection.setRequestProperty((String)header.getKey(), (String)header.getValue()))
                {
                    header = (java.util.Map.Entry)headerIterator.next();
                }
            }

            Logger.e("jdx", "httpUtil openConnection mHttpURLConnection = " + connection + "  url: " + url);
        }
        catch (Exception ex)
        {
            Logger.logException("jdx", ex);
        }
    }

    /**
     * Sends the request if it hasn't been sent yet. Any throwable, including one from a null
     * connection after a failed open(), yields 400.
     */
    public int getResponseCode()
    {
        int responseCode;

        try
        {
            responseCode = connection.getResponseCode();
            Logger.e("jdx", "httpUtil getResposeCode: " + responseCode + "  mHttpURLConnection: " + connection);
        }
        catch (Throwable ex)
        {
            responseCode = 400;
            Logger.logException("jdx", ex);
        }

        return responseCode;
    }

    /**
     * downloadSize is the number of bytes already in the file: above 0 the file is appended to,
     * otherwise it is truncated. A missing file gets its parent directories and itself created
     * first. Returns true only after the whole response is copied.
     */
    public boolean download(File file, int downloadSize, DownloadProgressCallback progressCallback)
    {
        if (connection == null)
        {
            Logger.e("jdx", "getResponse write file mHttpURLConnection == null");
            return false;
        }
        
        if (file == null)
        {
            Logger.e("jdx", "getResponse newFile is null");
            return false;
        }
        
        FileOutputStream fos = null;

        try
        {
            if (!file.exists())
            {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            if (downloadSize > 0)
            {
                fos = new FileOutputStream(file, true);
            }
            else
            {
                fos = new FileOutputStream(file, false);
            }
        }
        catch (Exception ex)
        {
            Logger.logException("jdx", ex);
        }

        if (fos == null)
        {
            return false;
        }

        InputStream is = null;

        try
        {
            Logger.e("jdx", connection.getHeaderFields().toString());
            is = connection.getInputStream();

            if (is == null)
            {
                return false;
            }

            // total is the response length plus the bytes already on disk; for example, resuming
            // at 1000 with a 4000-byte response reports 5000. getContentLength() gives -1 when the
            // length is unknown.
            int length = connection.getContentLength();
            int recvSize = downloadSize;
            int total = length + recvSize;
            byte[] buff = new byte[bufferSize];
            byte[] cacheBuff = new byte[chunkSize];
            int cacheCount = 0;

            if (progressCallback != null)
            {
                progressCallback.onProgress(downloadSize, total);
            }

            // Reads up to 512 bytes at a time into the cache and writes the cache out first when
            // the next read would overflow it. Example: 200 reads of 512 bytes fill it to 102400;
            // the next read would make 102912, so 102400 bytes are written and that read starts a
            // fresh cache.
            for (int readCount = 0; (readCount = is.read(buff, 0, bufferSize)) != -1;)
            {
                if (cacheCount + readCount > chunkSize)
                {
                    // Progress is reported only when the cache is flushed, not on every read, and
                    // downloadSize advances only for that report.
                    if (progressCallback != null)
                    {
                        downloadSize += cacheCount;
                        progressCallback.onProgress(downloadSize, total);
                    }

                    fos.write(cacheBuff, 0, cacheCount);
                    cacheCount = 0;
                }

                System.arraycopy(buff, 0, cacheBuff, cacheCount, readCount);
                cacheCount += readCount;
            }

            // Writes the final partial cache, and the last report covers downloadSize plus this
            // tail.
            if (cacheCount > 0)
            {
                if (progressCallback != null)
                {
                    progressCallback.onProgress(downloadSize + cacheCount, total);
                }

                fos.write(cacheBuff, 0, cacheCount);
            }

            Logger.e("jdx", "getResponse write file mHttpURLConnection == ", connection);
            return true;
        }
        catch (Exception e)
        {
            Logger.logException("jdx", e);
        }
        finally
        {
            // This block also runs on success: the response stream is closed and the file flushed
            // and closed before true reaches the caller.
            Logger.e("jdx", "apk length =", file.length());

            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (Throwable ex)
                {
                    Logger.logException("jdx", ex);
                }

                is = null;
            }

            try
            {
                fos.flush();
                fos.close();
                fos = null;
            }
            catch (Throwable ex)
            {
                Logger.logException("jdx", ex);
            }
        }

        return false;
    }

    /**
     * A second call only logs, since connection is cleared the first time.
     */
    public void close()
    {
        if (connection != null)
        {
            connection.disconnect();
            connection = null;
        }

        Logger.e("jdx", "httpUtil close");
    }

    private final int bufferSize;
    private final int chunkSize;
    /**
     * Null until open() succeeds and again after close().
     */
    HttpURLConnection connection;
    private String url = null;
    String responseBody;
}
