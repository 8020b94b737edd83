/*
 * Downloads one URL over HTTP with a client from the parent helper and stores the body either in a
 * byte array or in a named file under the app's files directory. download() sets the request URI,
 * runs the GET, checks the status, then passes the body to saveStream() and, for file mode, to
 * moveTempFile(). saveStream() reports progress through dispatchResult(2, bundle). File mode
 * writes to a fixed temp file in the cache directory before copying it to its final path. Any
 * nonzero error code ends up in the bundle as "errcode" and is sent with dispatchResult(1,
 * bundle).
 */
package unnamed;

import android.content.Context;
import android.net.Proxy;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.InflaterInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class HttpDownloader extends HttpClientHelper {
    private Context context;
    private HttpGet request;
    private String cacheDir;
    private String filesDir;
    private String fileName;
    /**
     * Holds its initial 0 here; each method below keeps its error code in a local variable.
     */
    private int errorCode;
    /**
     * Set only by moveTempFile() in file mode; read through getSavePath().
     */
    private String savePath;
    /**
     * Checked before the request, after the status check and after each chunk read; a true value
     * ends the transfer with a negative code.
     */
    private boolean cancelled;
    /**
     * Filled by saveStream() in memory mode, including a partial body when the transfer is
     * cancelled.
     */
    private byte[] data;
    private boolean inMemory;
    /**
     * Read by saveStream() through isPaused() once per chunk to decide whether the reading thread
     * should block.
     */
    private boolean paused;
    /**
     * Stores the cache and files directory paths once, so later temp and final paths are built
     * from these strings rather than from the context.
     */
    public HttpDownloader(Context context){
        this.request = null;
        this.cacheDir = null;
        this.filesDir = null;
        this.fileName = null;
        this.errorCode = 0;
        this.savePath = null;
        this.cancelled = false;
        this.data = null;
        this.inMemory = false;
        this.paused = false;
        this.context = context;
        this.cacheDir = context.getCacheDir().getAbsolutePath();
        this.filesDir = context.getFilesDir().getAbsolutePath();
        this.request = new HttpGet();
        // Routes requests through the system default proxy host and port only when the network
        // type is reported as WAP.
        if (HttpExchange.getNetworkType() == NetworkType.WAP) {
            setProxy(Proxy.getDefaultHost(), Proxy.getDefaultPort());
            setUseProxy(true);
        }
    }
    /**
     * Returns 0 when the string parses as a URI and -1053 when it does not; on failure the request
     * keeps whatever URI it had before.
     */
    private int setUrl(final String url) {
        URI uri = null;
        int errcode = 0;
        try {
            uri = new URI(url);
        }
        catch (URISyntaxException e3) {
            FileLogger.error("HttpBase", "url error: " + e3.getMessage());
            errcode = -1053;
        }
        if (uri != null) {
            this.request.setURI(uri);
        }
        return errcode;
    }
    public boolean download(final String url, final boolean isGzip, final AtomicLong downloadsize) {
        final Bundle b = new Bundle();
        // Starts as a generic failure; the finally block reports any value other than 0, so each
        // path must leave the final code here.
        int errcode = -3000;
        // Resets the caller's counter so it counts only this download's bytes, which saveStream()
        // then adds chunk by chunk.
        if (downloadsize != null) {
            downloadsize.set(0L);
        }
        HttpClient httpClient = null;
        try {
            httpClient = this.createClient();
            errcode = this.setUrl(url);
            // A bad URL returns -1053 from setUrl(), and the finally block still dispatches it.
            if (errcode != 0) {
                return false;
            }
            if (this.cancelled) {
                errcode = -3003;
                return false;
            }
            // Covers a request that never got a URI, for example when the first URL given to this
            // object failed to parse.
            if (this.request.getURI() == null) {
                errcode = -3053;
                FileLogger.error("HttpBase", "url == null");
                return false;
            }
            final HttpResponse response = httpClient.execute(this.request);
            final StatusLine statusLine = response.getStatusLine();
            final int statusCode = statusLine.getStatusCode();
            FileLogger.info("HttpBase", "statusCode == " + statusCode);
            // Accepts full (200) and partial (206) responses; any other status becomes a code
            // below -3000, e.g. 404 gives -3000 - 404 = -3404.
            if (statusCode != 200 && statusCode != 206) {
                errcode = -3000 - statusCode;
                return false;
            }
            if (this.cancelled) {
                errcode = -3003;
                return false;
            }
            final HttpEntity httpEntity = response.getEntity();
            if (httpEntity != null) {
                FileLogger.info("HttpBase", "length: " + httpEntity.getContentLength());
                InputStream contentStream = httpEntity.getContent();
                // Wraps the body in a zlib inflater; the body is not decompressed unless the
                // caller passes true.
                if (isGzip) {
                    contentStream = new InflaterInputStream(contentStream);
                }
                // The length passed on is the entity's content length, which HttpEntity reports as
                // a negative number when it is unknown; receivers of the progress bundle see that
                // value unchanged.
                errcode = this.saveStream(contentStream, b, httpEntity.getContentLength(), downloadsize);
                if (errcode != 0) {
                    return false;
                }
                // In memory mode moveTempFile() does nothing and returns 0, so only file mode can
                // fail here.
                errcode = this.moveTempFile();
                if (errcode != 0) {
                    return false;
                }
            }
            else {
                errcode = -4000;
                FileLogger.error("HttpBase", "httpEntity == null");
                return false;
            }
            return true;
        }
        catch (ClientProtocolException e) {
            errcode = -3051;
            FileLogger.error("HttpBase", "protocol error:" + e.getMessage());
        }
        catch (SocketException e2) {
            errcode = -3054;
            FileLogger.error("HttpBase", "socket error:" + e2.getMessage());
        }
        catch (SocketTimeoutException e3) {
            errcode = -3055;
            FileLogger.error("HttpBase", "socket timeout error:" + e3.getMessage());
        }
        catch (IOException e4) {
            errcode = -3056;
            FileLogger.error("HttpBase", "io error:" + e4.getMessage());
        }
        catch (Exception e5) {
            errcode = -3000;
            FileLogger.error("HttpBase", "get error:" + e5.getMessage());
        }
        finally {
            // Shutting down the connection manager releases this call's connections; a new client
            // is created on each download() call.
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
            // A successful return leaves errcode at 0, so only failures reach the type-1 callback.
            if (errcode != 0) {
                b.putInt("errcode", errcode);
                this.dispatchResult(1, b);
            }
        }
        // exceptions are reported through the callback above and fail the download like the other errors
        return false;
    }
    /**
     * Returns 0 on a complete read, -5003 on cancel, negative codes for I/O errors, and -7000
     * without reading anything when neither a file name nor memory mode is set.
     */
    private int saveStream(final InputStream inputStream, final Bundle b, final long length, final AtomicLong dataNow) {
        FileOutputStream fos = null;
        ByteArrayOutputStream memOut = null;
        int errcode = -7000;
        if (this.fileName != null || this.isInMemory()) {
            final byte[] buffer = new byte[1024];
            try {
                if (this.isInMemory()) {
                    memOut = new ByteArrayOutputStream();
                }
                else {
                    // The temp file has one fixed name in the cache directory, so it is deleted
                    // and re-created at the start of every file-mode download.
                    final File tmpFile = new File(this.cacheDir + File.separator + "temp.dat");
                    if (tmpFile.exists()) {
                        tmpFile.delete();
                        fos = new FileOutputStream(tmpFile);
                    }
                    else {
                        tmpFile.getParentFile().mkdirs();
                        tmpFile.createNewFile();
                        fos = new FileOutputStream(tmpFile);
                    }
                }
                long receiveSize = 0L;
                // The same bundle is reused for every progress event: it carries the total length,
                // and the progress value is overwritten each time; the first event reports 0.
                b.putLong("key_donwload_file_size", length);
                b.putLong("key_donwload_progress", receiveSize);
                this.dispatchResult(2, b);
                int count;
                while ((count = inputStream.read(buffer)) != -1) {
                    // Blocks on this object's monitor until waitIfPaused(false) calls notifyAll();
                    // an interrupt also ends the wait.
                    if (this.isPaused()) {
                        this.waitIfPaused(true);
                    }
                    // The check follows a read, so the chunk just read is dropped; in memory mode
                    // data keeps only the bytes received before it.
                    if (this.cancelled) {
                        if (memOut != null) {
                            this.data = memOut.toByteArray();
                        }
                        errcode = -5003;
                        return errcode;
                    }

                    if (fos != null) {
                        fos.write(buffer, 0, count);
                    }
                    if (memOut != null) {
                        memOut.write(buffer, 0, count);
                    }
                    // Each read returns up to 1024 bytes; a 2500-byte body read in full chunks
                    // reports progress as 1024, 2048 and then 2500.
                    receiveSize += count;
                    if (null != dataNow) dataNow.addAndGet(count);
                    b.putLong("key_donwload_progress", receiveSize);
                    this.dispatchResult(2, b);
                    FileLogger.info("HttpBase", "received 1k...");
                }
                // Flush happens only after the whole body is read; closing is left to the finally
                // block so it also runs on error or cancel.
                if (fos != null) {
                    fos.flush();
                }
                if (memOut != null) {
                    this.data = memOut.toByteArray();
                }
                errcode = 0;
            }
            catch (FileNotFoundException fnfe) {
                errcode = -7001;
                FileLogger.error("HttpBase", "file not found");
            }
            catch (SocketException e) {
                errcode = -5054;
                FileLogger.error("HttpBase", "socket error:" + e.getMessage());
            }
            catch (SocketTimeoutException e2) {
                errcode = -5055;
                FileLogger.error("HttpBase", "socket timeout error:" + e2.getMessage());
            }
            catch (IOException e3) {
                errcode = -5056;
                FileLogger.error("HttpBase", "socket or file io error");
            }
            catch (Exception e4) {
                errcode = -5000;
                FileLogger.error("HttpBase", "receive data error");
            }
            finally {
                if (fos != null) {
                    FileLogger.info("HttpBase", "closing file");
                    try {
                        fos.close();
                    }
                    catch (IOException e6) {
                        // A close failure replaces any earlier result, including 0, with -7000.
                        errcode = -7000;
                        FileLogger.error("HttpBase", "close file error");
                    }
                }
            }
        }

        return errcode;
    }
    /**
     * Copies the temp file to its final path in 1024-byte chunks, then deletes the temp file; it
     * returns 0 at once in memory mode and -7001 if the temp file is missing.
     */
    private int moveTempFile() {
        int errcode = 0;
        FileInputStream fin = null;
        FileOutputStream out = null;
        if (!this.isInMemory()) {
            try {
                final File tmpFile = new File(this.cacheDir + File.separator + "temp.dat");
                if (tmpFile.exists()) {
                    fin = new FileInputStream(tmpFile);
                    // Both branches place the file under the app files directory; with an external
                    // path it is opened directly and any old file is deleted first, otherwise
                    // Context.openFileOutput writes it in private mode.
                    if (DeviceInfo.getExternalPath() != null) {
                        this.setSavePath(this.filesDir + File.separator + this.fileName);
                        final File file = new File(this.getSavePath());
                        if (file.exists()) {
                            file.delete();
                            out = new FileOutputStream(file);
                        }
                        else {
                            file.getParentFile().mkdirs();
                            file.createNewFile();
                            out = new FileOutputStream(file);
                        }
                    }
                    else {
                        this.setSavePath(this.context.getFilesDir().getAbsolutePath() + File.separator + this.fileName);
                        out = this.context.openFileOutput(this.fileName, Context.MODE_PRIVATE);
                    }
                    final byte[] buffer = new byte[1024];
                    int length = 0;
                    while ((length = fin.read(buffer)) != -1) {
                        out.write(buffer, 0, length);
                    }
                    // The temp file is deleted only after the full copy; if an exception breaks
                    // the copy, it stays in the cache directory until the next download replaces
                    // it.
                    final boolean deleted = tmpFile.delete();
                    FileLogger.info("HttpBase", "TEMP File delete:" + tmpFile.getAbsolutePath() + " suce=" + deleted);
                }
                else {
                    errcode = -7001;
                }
            }
            catch (FileNotFoundException e) {
                errcode = -7001;
                FileLogger.error("HttpBase", "file not found");
            }
            catch (IOException e2) {
                errcode = -7056;
                FileLogger.error("HttpBase", "file io error");
            }
            catch (Exception e3) {
                errcode = -7000;
                FileLogger.error("HttpBase", "file op error");
            }
            finally {
                if (fin != null) {
                    try {
                        fin.close();
                    }
                    catch (IOException e5) {
                        errcode = -7000;
                        FileLogger.error("HttpBase", "close file error");
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    }
                    catch (IOException e6) {
                        errcode = -7000;
                        FileLogger.error("HttpBase", "close file error");
                    }
                }
            }

        }
        return errcode;
    }
    public void setSavePath(final String savePath) {
        this.savePath = savePath;
    }
    /**
     * Returns an empty string rather than null until a file-mode download has set a path.
     */
    public String getSavePath() {
        return (this.savePath == null) ? "" : this.savePath;
    }
    public void clearData() {
        this.setData(null);
    }
    private void setData(final byte[] data) {
        this.data = data;
    }
    public byte[] getData() {
        return this.data;
    }
    public void setInMemory(final boolean b) {
        this.inMemory = b;
    }
    public boolean isInMemory() {
        return this.inMemory;
    }

    // true blocks the calling thread, false wakes the waiting threads
    private void waitIfPaused(boolean flag){
        // Both waiting and waking lock this object, so a thread blocked in saveStream() is
        // released by a later call with false on the same downloader.
        synchronized (this) {
            if (flag) {
                try {
                    wait();
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            } else {
                notifyAll();
            }
        }
    }

    /**
     * Not synchronized; saveStream() reads this flag without holding the monitor.
     */
    public boolean isPaused(){
        return paused;
    }
}
