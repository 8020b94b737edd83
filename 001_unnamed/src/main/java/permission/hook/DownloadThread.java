/*
 * Downloads a network task's resource into a local file on its own thread, and reports state and
 * progress to a listener. Unless the task is resumed, run() first sends a ranged probe, which
 * records whether the server supports ranges and the total size. It then opens the file in append
 * or truncate mode and passes the stream to either the ranged chunk loop or the single-response
 * loop. Both loops advance the task's current size, progress and averaged speed, count bytes
 * received on mobile networks, and resize their read buffer from measured speed. Failures become
 * NetWorkException, which run() turns into error state 2; threads for tasks with the same name
 * serialize on a shared per-name lock array.
 */
package permission.hook;

import BELNONOR.ConnectType;
import unnamed.NetworkStateUtil;

import com.tencent.tmsecure.exception.NetWorkException;
import com.tencent.tmsecure.module.networkload.NetworkLoadTask;
import com.tencent.tmsecure.module.networkload.NetworkloadProperties;
import com.tencent.tmsecure.utils.NetworkUtil;
import com.tencent.tmsecure.utils.WifiUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.util.HashMap;

final class DownloadThread<T extends NetworkLoadTask> extends Thread {
    /**
     * Read buffer sizes in kilobytes, used as tiers 0 to 2; shifting left by 10 gives bytes, e.g.
     * 64 << 10 = 65536.
     */
    private static final short[] bufferSizesKb = {8, 64, 128};
    /**
     * Maps a task name to an array that serves only as a monitor for run(); the map itself is
     * synchronized on for every lookup and insert.
     */
    private static final HashMap<String, byte[]> bufferCache = new HashMap();
    private T task;
    private DownloadListener<T> listener;
    private boolean resumed;
    private String filePath;
    /**
     * Range unit of 307200 bytes: the probe asks for bytes 0-307199, and the ranged loop
     * multiplies it by a speed tier of 1 to 3.
     */
    private int chunkSize = 300 * 1024;
    /**
     * Cleared by cancel(); the loops test it between steps, and the error handlers in run() record
     * a failure only while it is still true.
     */
    private boolean running = true;
    private HttpConnection connection = null;
    private byte[] cachedBytes;
    /**
     * Counts IOException recoveries in downloadBreakable across its recursive calls; once 10 have
     * happened the next IOException is thrown instead.
     */
    private byte retryCount = 0;

    /**
     * When resumed is true, run() skips the probe, so the task must already carry isSupportRange
     * and mSize.
     */
    public DownloadThread(T task, boolean resumed, String filePath) {
        this.task = task;
        this.filePath = filePath;
        this.resumed = resumed;
        synchronized (bufferCache) {
            // Tasks with equal mName get the same array object, so their run() bodies never
            // overlap.
            byte[] cached = bufferCache.get(task.mName);
            if (cached == null) {
                cached = new byte[0];
                bufferCache.put(task.mName, cached);
            }
            this.cachedBytes = cached;
        }
    }

    /**
     * Probes with a Range request for the first chunk; if that does not answer 206, it reconnects
     * once to mUrl without a Range header. A final 206 marks range support and takes the size from
     * the Content-Range total, 200 clears it and takes Content-Length, and any other code leaves
     * both fields unchanged. The connection stays open for the download loops.
     */
    private void initTask() throws NetWorkException {
        try {
            this.connection = HttpConnection.create(this.task.isOnChangeRetry && this.task.mChangeUrl != null ? this.task.mChangeUrl : this.task.mUrl);
            this.connection.setRequestProperty("Range", "bytes=0-" + (this.chunkSize - 1));
            int statusCode = this.connection.connect();
            if (statusCode != 206) {
                this.connection.disconnect();
                this.connection = HttpConnection.create(this.task.mUrl);
                statusCode = this.connection.connect();
            }
            statusCode = this.connection.getResponseCode();
            if (statusCode == 206) {
                this.task.isSupportRange = true;
                this.task.mSize = this.connection.getContentRangeLength();
            } else if (statusCode == 200) {
                this.task.isSupportRange = false;
                this.task.mSize = this.connection.getContentLength();
            }
        } catch (NetWorkException ne) {
            throw ne;
        } catch (Exception e) {
            throw new NetWorkException(-2, "init download task exception " + e.getClass().getName() + " errormsg:" + e.getMessage());
        }
    }

    /**
     * Clears running before disconnecting, so any exception raised by the loops after the
     * connection is dropped is not reported as a failure by run().
     */
    void cancel() {
        this.running = false;
        if (this.connection != null) {
            try {
                this.connection.disconnect();
                this.connection = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void setListener(DownloadListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Serializes with every other thread whose task has the same name.
        synchronized (this.cachedBytes) {
            FileChannel fileChan = null;
            this.task.mNetworkType = NetworkUtil.getNetworkType();
            this.task.mNetworkName = NetworkStateUtil.getNetworkExtraInfo();
            FileOutputStream stream = null;
            try {
                // A task already at full, non-zero size is reported as done (state 3, progress 1)
                // without any network work; the finally block still runs and reports state 3
                // again.
                if (this.task.mCurrentSize == this.task.mSize && this.task.mCurrentSize > 0) {
                    this.task.mState = 3;
                    this.task.mErrorCode = 0;
                    this.task.mErrorMsg = "";
                    this.task.mErrorRssi = -1;
                    this.task.mProgress = 1.0f;
                    this.listener.onStateChanged(this.task);
                    return;
                }
                // State 0 is announced before the probe and the download start.
                this.task.mState = 0;
                this.listener.onStateChanged(this.task);
                // On a resume, connection is still null here, so the loops open their own
                // connection.
                if (!this.resumed) {
                    initTask();
                }
                // With range support the file is opened in append mode and positioned at
                // mCurrentSize, so bytes from the earlier run are kept and new data is written
                // after them. Without it the whole resource is fetched again, so the file starts empty.
                if (!this.task.isSupportRange) {
                    this.task.mCurrentSize = 0;
                }
                stream = new FileOutputStream(this.filePath, this.task.isSupportRange);
                fileChan = stream.getChannel();
                // In append mode this matches the file end only if the file holds exactly
                // mCurrentSize bytes.
                fileChan.position(this.task.mCurrentSize);
                if (!this.task.isSupportRange) {
                    // Reuses the probe's connection if it is still open, which for this path means
                    // a 200 reply.
                    downloadUnbreakable(stream);
                } else {
                    downloadBreakable(stream);
                }
                stream.flush();
            } catch (NetWorkException ne) {
                ne.printStackTrace();
                if (this.running) {
                    this.task.mState = 2;
                    this.task.mErrorCode = ne.getErrCode();
                    this.task.mErrorMsg = ne.getErrMsg();
                }
            } catch (FileNotFoundException e3) {
                e3.printStackTrace();
                if (this.running) {
                    this.task.mState = 2;
                    this.task.mErrorCode = -7001;
                    this.task.mErrorMsg = e3.getMessage();
                }
            } catch (Exception e4) {
                e4.printStackTrace();
                if (this.running) {
                    this.task.mState = 2;
                    this.task.mErrorCode = -7002;
                    this.task.mErrorMsg = "final exception " + e4.getClass().getName() + " :" + e4.getMessage();
                }
            } finally {
                // Marked complete when the full size was reached, or when a download without range
                // support and with no known size (mSize <= 0) received data, did not fail and was
                // not cancelled.
                if ((this.task.mCurrentSize == this.task.mSize && this.task.mCurrentSize > 0) || (this.task.mState != 2 && this.running && !this.task.isSupportRange && this.task.mSize <= 0 && this.task.mCurrentSize > 0)) {
                    // A failed task that still reached full size becomes state 3 but keeps its
                    // error code and message.
                    if (this.task.mState != 2) {
                        this.task.mErrorCode = 0;
                        this.task.mErrorMsg = "";
                    }
                    this.task.mErrorRssi = -1;
                    this.task.mState = 3;
                } else if (this.task.mState == 2) {
                    // For a failure, a Wi-Fi signal level on a five-level scale is stored with the
                    // error.
                    this.task.mErrorRssi = WifiUtil.calculateSignalLevel(5);
                }
                this.task.mRedirectUrl = null;
                if (this.connection != null) {
                    this.task.mHostAddress = this.connection.getHostAddress();
                    // The redirect URL is kept only when a failed download resolved to the
                    // loopback address.
                    if ("127.0.0.1".equals(this.task.mHostAddress) && this.task.mState == 2) {
                        this.task.mRedirectUrl = this.connection.getRedirectUrl();
                    }
                } else {
                    this.task.mHostAddress = "";
                }
                // The final state is reported before the file and connection are closed.
                this.listener.onStateChanged(this.task);
                if (fileChan != null) {
                    try {
                        fileChan.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (stream != null) {
                    try {
                        stream.flush();
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (this.connection != null) {
                    this.connection.disconnect();
                    this.connection = null;
                }
            }
        }
    }

    /**
     * Requests consecutive byte ranges starting at mCurrentSize, each chunkSize times bufferIndex
     * long and clamped to mSize - 1, and appends every reply to the stream. For example, with
     * mSize 1000000 the first range is bytes=0-307199; at tier 3 the next is 307200 + 921600 - 1 =
     * 1228799, clamped to 999999.
     */
    private void downloadBreakable(FileOutputStream stream) throws NetWorkException {
        byte[] buffer = new byte[(bufferSizesKb[1] << 10)];
        long startTime = 0;
        int bufferIndex = 1;
        // stays 1 until the first 206 reply, so an already open connection is reused once
        int c_s = 1;
        int recv = 0;
        long totalRecv = 0;
        boolean mobile = false;
        BufferedInputStream in = null;
        long mobileRecv = 0;
        int pos = 0;
        try {
            while (this.running && this.task.mProgress != 1.0f) {
                String url;
                long current_size;
                StringBuffer range = new StringBuffer();
                current_size = this.task.mCurrentSize;
                long rangeEnd = current_size + (((long) this.chunkSize) * ((long) bufferIndex)) - 1;
                if (rangeEnd >= this.task.mSize) {
                    rangeEnd = this.task.mSize - 1;
                }
                if (current_size >= rangeEnd) {
                    break;
                }
                range.append("bytes=").append(current_size).append('-').append(rangeEnd);
                if (!this.running) {
                    break;
                }
                pos = 0;
                // The connection is null on a resume or after an IOException retry, so a fresh one
                // is opened with the current range.
                if (this.connection == null) {
                    if (this.task.isOnChangeRetry && this.task.mChangeUrl != null) {
                        url = this.task.mChangeUrl;
                    } else {
                        url = this.task.mUrl;
                    }
                    this.connection = HttpConnection.create(url);
                    this.connection.setRequestProperty("Range", range.toString());
                    this.connection.connect();
                } else {
                    // On the first pass the open probe connection, which asked for bytes 0 to
                    // chunkSize - 1, is read as is; on later passes a new connection is built from
                    // the old one with the next range.
                    if (c_s == 0) {
                        this.connection.disconnect();
                        this.connection = HttpConnection.createFrom(this.connection);
                        this.connection.setRequestProperty("Range", range.toString());
                        this.connection.connect();
                    }
                }
                if (!this.running) {
                    break;
                }
                int code = this.connection.getResponseCode();
                // Any reply other than 206 fails with code minus 3000, e.g. 200 becomes -2800.
                if (code != 206) {
                    throw new NetWorkException(code - 3000, "breakable download response code is not 206 error, but " + code);
                }
                if (c_s != 0) {
                    c_s = 0;
                }
                // The network type is sampled once per range, so all bytes of one range are
                // counted as either mobile or Wi-Fi.
                if (NetworkUtil.getNetworkType() != ConnectType.CT_WIFI) {
                    mobile = true;
                } else {
                    mobile = false;
                }
                if (!this.running) {
                    break;
                }
                // pos records the step reached and appears in the IOException message.
                pos = 1;
                in = new BufferedInputStream(this.connection.getInputStream(), buffer.length);
                startTime = System.currentTimeMillis();
                while (this.running) {
                    pos = 2;
                    recv = in.read(buffer);
                    // At the end of the reply, if more bytes arrived than the known size, the
                    // received count becomes the size and progress is set to 1.
                    if (recv <= 0) {
                        if (this.task.mCurrentSize > this.task.mSize && this.task.mSize > 0) {
                            this.task.mSize = this.task.mCurrentSize;
                            this.task.mProgress = 1.0f;
                        }
                        break;
                    }
                    if (!this.running) {
                        pos = 2;
                        break;
                    }
                    pos = 3;
                    try {
                        // Flushing each write keeps the file length in step with mCurrentSize; the
                        // IOException retry resumes from the file length.
                        stream.write(buffer, 0, recv);
                        stream.flush();
                        this.task.mCurrentSize += (long) recv;
                    } catch (IOException e) {
                        throw new NetWorkException(-7056, "breakable download write file IOException:" + e.getMessage());
                    }
                    totalRecv += (long) recv;
                    if (mobile) {
                        mobileRecv += (long) recv;
                    }
                    // Progress is reported only while incomplete; completion is reported by run().
                    if (this.task.mSize != this.task.mCurrentSize) {
                        this.task.mProgress = ((float) this.task.mCurrentSize) / ((float) this.task.mSize);
                        pos = 4;
                        this.listener.onProgressChanged(this.task);
                        pos = 5;
                    } else {
                        this.task.mProgress = 1.0f;
                        pos = 3;
                        break;
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    in = null;
                }
                long downloadTime = System.currentTimeMillis() - startTime;
                // Speed is bytes per millisecond for this range, with zero elapsed time counted as
                // 1 ms. For example, 307200 bytes in 5000 ms gives 61, which selects tier 2.
                int downloadSpeed = (int) ((this.task.mCurrentSize - current_size) / (downloadTime <= 0 ? 1 : downloadTime));
                if (this.task.mSpeed == 0) {
                    this.task.mSpeed = downloadSpeed;
                } else {
                    // Each new measurement is averaged with the stored speed, so older ranges lose
                    // half their weight each time.
                    this.task.mSpeed = (this.task.mSpeed + downloadSpeed) / 2;
                }
                // Below 33 the buffer is 8 KB and one chunk is requested next, below 65 it is 64
                // KB and two chunks, otherwise 128 KB and three chunks. A buffer is reallocated
                // only when its tier changes.
                if (downloadSpeed < 33) {
                    bufferIndex = 1;
                    if (buffer.length != (bufferSizesKb[0] << 10)) {
                        buffer = new byte[(bufferSizesKb[0] << 10)];
                    }
                } else if (downloadSpeed < 65) {
                    bufferIndex = 2;
                    if (buffer.length != (bufferSizesKb[1] << 10)) {
                        buffer = new byte[(bufferSizesKb[1] << 10)];
                    }
                } else {
                    bufferIndex = 3;
                    if (buffer.length != (bufferSizesKb[2] << 10)) {
                        buffer = new byte[(bufferSizesKb[2] << 10)];
                    }
                }
                // Mobile bytes are added to the stored total after each range and the local count
                // is reset, so none are counted twice.
                if (mobileRecv > 0) {
                    pos = 6;
                    NetworkloadProperties.updateSelfMobileDownloadBytes(NetworkloadProperties.getSelfMobileDownloadBytes() + mobileRecv);
                    mobileRecv = 0;
                    pos = 7;
                }
            }
        } catch (NetWorkException e4) {
            throw e4;
        } catch (UnsupportedEncodingException e5) {
            throw new NetWorkException(-59, "breakable download UnsupportedEncodingException encoding: " + e5.getMessage());
        } catch (IOException e6) {
            // Post-increment lets retries happen while the count is 0 to 9, so ten recoveries in
            // total per thread; after a cancel it fails at once.
            if (!this.running || this.retryCount++ >= 10) {
                throw new NetWorkException(-7056, "breakable download IOException: " + e6.getMessage() + " pos:" + pos);
            }
            // reopen the file in append mode and resume from its current length
            try {
                stream.flush();
                stream.close();
                this.connection.disconnect();
                this.connection = null;
                // Resumes from the number of bytes on disk, not from the in-memory count.
                this.task.mCurrentSize = new File(this.filePath).length();
                stream = new FileOutputStream(this.filePath, true);
                stream.getChannel().position(this.task.mCurrentSize);
                // The recursive call starts a fresh loop with tier 1 and a 64 KB buffer; its own
                // finally closes the stream opened here, because retryCount is now above zero.
                downloadBreakable(stream);
            } catch (IOException e8) {
                e8.printStackTrace();
                throw new NetWorkException(-7056, "breakable download IOException on try " + this.retryCount + " IOException:" + e8.getMessage());
            }
        } catch (Exception e9) {
            throw new NetWorkException(-2, "breakable download Exception " + e9.getClass().getName() + " :" + e9.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // After a retry the stream was opened by this method, so it is closed here; otherwise
            // run() owns and closes it.
            if (this.retryCount > (byte) 0 && stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (mobileRecv > 0) {
                NetworkloadProperties.updateSelfMobileDownloadBytes(NetworkloadProperties.getSelfMobileDownloadBytes() + mobileRecv);
            }
        }
    }

    /**
     * Fetches the whole resource in one response that must be 200, using the probe's connection
     * when one is open. Reading stops at end of stream, at exactly mSize, or on cancel. Speed and
     * buffer size are recomputed each time more than chunkSize bytes have been received since the
     * last check.
     */
    private void downloadUnbreakable(FileOutputStream stream) throws NetWorkException {
        BufferedInputStream in = null;
        byte[] buffer = new byte[(bufferSizesKb[1] << 10)];
        long mobileRecv = 0;
        int recv = 0;
        try {
            String url;
            if (this.connection == null) {
                // The change URL is used only when starting from zero bytes; otherwise mUrl is
                // used.
                if (this.task.mCurrentSize == 0 && this.task.isOnChangeRetry && this.task.mChangeUrl != null) {
                    url = this.task.mChangeUrl;
                } else {
                    url = this.task.mUrl;
                }
                this.connection = HttpConnection.create(url);
                this.connection.connect();
            }
            int code = this.connection.getResponseCode();
            if (code != 200) {
                throw new NetWorkException(code - 3000, "unbreakable download response code is not 200 error, but " + code);
            }
            in = new BufferedInputStream(this.connection.getInputStream(), buffer.length);
            long startTime = System.currentTimeMillis();
            long current_size = this.task.mCurrentSize;
            boolean mobile = NetworkUtil.getNetworkType() != ConnectType.CT_WIFI;
            int chunkRecv = 0;
            while (this.running) {
                recv = in.read(buffer);
                if (recv <= 0) {
                    // If the stream ran past a known size, the received count becomes the size.
                    if (this.task.mCurrentSize > this.task.mSize && this.task.mSize > 0) {
                        this.task.mSize = this.task.mCurrentSize;
                    }
                    break;
                }
                stream.write(buffer, 0, recv);
                this.task.mCurrentSize += (long) recv;
                chunkRecv += recv;
                if (mobile) {
                    mobileRecv += (long) recv;
                }
                // With an unknown size (mSize <= 0) this never matches, so reading continues to
                // end of stream.
                if (this.task.mSize == this.task.mCurrentSize) {
                    this.task.mProgress = 1.0f;
                    break;
                }
                // Progress callbacks are sent only when the total size is known.
                if (this.task.mSize > 0) {
                    this.task.mProgress = ((float) this.task.mCurrentSize) / ((float) this.task.mSize);
                    this.listener.onProgressChanged(this.task);
                }
                if (!this.running) {
                    break;
                }
                if (chunkRecv > this.chunkSize) {
                    long downloadTime = System.currentTimeMillis() - startTime;
                    // current_size and startTime are fixed before the loop, so this is the average
                    // over the whole response, e.g. 600000 bytes after 10000 ms gives 60.
                    int downloadSpeed = (int) ((this.task.mCurrentSize - current_size) / (downloadTime > 0 ? downloadTime : 1));
                    if (this.task.mSpeed == 0) {
                        this.task.mSpeed = downloadSpeed;
                    } else {
                        this.task.mSpeed = (this.task.mSpeed + downloadSpeed) / 2;
                    }
                    // The same speed tiers as the ranged path, but only the buffer changes, since
                    // no further ranges are requested.
                    if (downloadSpeed < 33) {
                        if (buffer.length != (bufferSizesKb[0] << 10)) {
                            buffer = new byte[(bufferSizesKb[0] << 10)];
                        }
                    } else if (downloadSpeed < 65) {
                        if (buffer.length != (bufferSizesKb[1] << 10)) {
                            buffer = new byte[(bufferSizesKb[1] << 10)];
                        }
                    } else if (buffer.length != (bufferSizesKb[2] << 10)) {
                        buffer = new byte[(bufferSizesKb[2] << 10)];
                    }
                    if (mobileRecv > 0) {
                        NetworkloadProperties.updateSelfMobileDownloadBytes(NetworkloadProperties.getSelfMobileDownloadBytes() + mobileRecv);
                        mobileRecv = 0;
                    }
                    chunkRecv = 0;
                }
            }
        } catch (NetWorkException e3) {
            throw e3;
        } catch (UnsupportedEncodingException e4) {
            throw new NetWorkException(-59, "unbreakable download unsupported encoding: " + e4.getMessage());
        } catch (IOException e5) {
            // There is no retry here; an IOException ends the download with -7056.
            throw new NetWorkException(-7056, "unbreakable download IOException: " + e5.getMessage());
        } catch (Exception e2) {
            throw new NetWorkException(-2, "unbreakable download Exception: " + e2.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Adds mobile bytes received since the last periodic update.
            if (mobileRecv > 0) {
                NetworkloadProperties.updateSelfMobileDownloadBytes(NetworkloadProperties.getSelfMobileDownloadBytes() + mobileRecv);
            }
        }
    }
}
