package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The download model's worker: fetches info.fileName (the URL) into info.sessionId (the file
 * path), resuming at info.transferredSize with an HTTP range request. It reports to info.listener
 * with the transfer states the model converts: 0 connected, 1 the server ignores the range (the
 * download restarts from 0), 2 network failure, 3 not enough storage (cause = bytes needed),
 * 4 the file could not be written.
 */
public class DownloadThread extends Thread {
	private final FileTransferInfo info;
	private volatile boolean running;
	private volatile boolean cancelled;

	public DownloadThread(FileTransferInfo info) {
		this.info = info;
	}

	public boolean isRunning() {
		return running;
	}

	/** Stops the transfer; the model reports the pause or cancel itself. */
	public void cancel(boolean interrupt) {
		cancelled = true;
		if (interrupt) {
			interrupt();
		}
	}

	@Override
	public synchronized void start() {
		running = true;
		super.start();
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		try {
			try {
				conn = (HttpURLConnection) new URL(info.fileName).openConnection();
				conn.setConnectTimeout(30000);
				conn.setReadTimeout(60000);
				if (info.transferredSize > 0) {
					conn.setRequestProperty("Range", "bytes=" + info.transferredSize + "-");
				}
				int code = conn.getResponseCode();
				if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
					report((byte) 2, code);
					return;
				}
				if (code == HttpURLConnection.HTTP_OK && info.transferredSize > 0) {
					report((byte) 1, 0);
					info.transferredSize = 0;
				}
				long length = conn.getContentLengthLong();
				info.fileSize = length < 0 ? 0 : info.transferredSize + length;
				report((byte) 0, 0);
				if (length > 0 && length > StorageUtil.getExternalAvailableBytes()) {
					report((byte) 3, length);
					return;
				}
			} catch (IOException e) {
				report((byte) 2, 0);
				return;
			}
			RandomAccessFile out;
			try {
				File file = new File(info.sessionId);
				if (file.getParentFile() != null) {
					file.getParentFile().mkdirs();
				}
				out = new RandomAccessFile(file, "rw");
				out.setLength(info.transferredSize);
				out.seek(info.transferredSize);
			} catch (IOException e) {
				report((byte) 4, 0);
				return;
			}
			byte[] buf = new byte[8192];
			try {
				InputStream in = conn.getInputStream();
				int n;
				while (!cancelled && (n = in.read(buf)) > 0) {
					try {
						out.write(buf, 0, n);
					} catch (IOException e) {
						report((byte) 4, 0);
						return;
					}
					info.transferredSize += n;
					if (info.listener != null) {
						info.listener.onDataReceived(info, buf, n);
					}
				}
				in.close();
				// Without a length from the server the size is known only now; the last report
				// (of 0 bytes) tells the model the file is complete.
				if (!cancelled && info.fileSize < info.transferredSize) {
					info.fileSize = info.transferredSize;
					if (info.listener != null) {
						info.listener.onDataReceived(info, buf, 0);
					}
				}
			} catch (IOException e) {
				if (!cancelled) {
					report((byte) 2, 0);
				}
			} finally {
				try {
					out.close();
				} catch (IOException e) {
					Logger.error("DownloadThread", "close ", e);
				}
			}
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			running = false;
		}
	}

	private void report(byte state, long cause) {
		if (!cancelled && info.listener != null) {
			info.listener.onTransferStateChanged(state, cause, info);
		}
	}
}
