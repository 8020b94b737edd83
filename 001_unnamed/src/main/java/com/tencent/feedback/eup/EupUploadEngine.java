/*
 * Builds and uploads one crash report from the details held in the inherited bundle. process first
 * checks that the log file exists, then calls createReport to write a text report into a temp
 * file; that call also fills the pkgName, verName, hash, type and address fields. createProtocol
 * then reads those fields, so it must run after createReport, and packs them with a zip of the
 * report and log into a binary packet. doRequest posts the packet, and a reply code of 0 deletes
 * the uploaded log and data files along with older ones.
 */
package com.tencent.feedback.eup;

import android.content.Context;
import android.net.Proxy;
import android.os.Bundle;

import com.tencent.feedback.common.ELog;
import com.tencent.feedback.common.FileOperation;
import com.tencent.feedback.common.Packet;
import com.tencent.feedback.common.ProtocolHelper;
import com.tencent.feedback.common.ResultBean;
import com.tencent.feedback.common.Utils;
import com.tencent.feedback.common.service.IUpload;
import com.tencent.feedback.common.service.UploadEngine;
import com.tencent.feedback.eup.data.EupDataCollector;
import com.tencent.feedback.eup.data.EupLogCollector;
import com.tencent.feedback.net.NetStateUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class EupUploadEngine extends UploadEngine {

	/**
	 * Used only to zip the report and log in createProtocol.
	 */
	private FileOperation fileOperation = null;

	private Context context;

	/**
	 * These five fields stay empty until createReport assigns them from the bundle; createProtocol
	 * writes them into the packet.
	 */
	private String pkgName = "";
	private String verName = "";

	private String hash = "";
	private String type = "";
	private String address = "";

	private IUpload mUpload;

	public EupUploadEngine(Bundle bd, IUpload upload) {
		super(bd, upload);

		fileOperation = new FileOperation();

		this.mUpload = upload;
		this.context = mUpload.getContext();
	}

	/**
	 * Writes a one-byte length and then the raw bytes in the platform default charset. The length
	 * is cast to a byte, so only its low eight bits are kept: a 300-byte string records 44.
	 */
	private void addStringToProtocol(Packet.EnPacket en, String data) {
		byte[] desBuff = data.getBytes();
		en.putInt8((byte) desBuff.length);
		en.putBytes(desBuff);
	}

	/**
	 * Lays out a header, a body and a footer, then patches the body length into the header after
	 * encoding.
	 */
	private byte[] createProtocol(File logFile, File tempReportFile) {
		int lenPos;
		int tempBodyPos;

		ELog.info("ziping");

		// The order of files matches the order of entry names, so the report becomes "report.txt"
		// and the log becomes "log.txt" inside the zip.
		File[] files = new File[] { tempReportFile, logFile };
		String[] names = new String[] { "report.txt", "log.txt" };

		byte[] zipfile = fileOperation.zip(files, names);

		Packet.EnPacket message = new Packet.EnPacket();

		// The returned position is the header slot that setBodyLen fills in at the end.
		lenPos = ProtocolHelper.createHeader(message, (short) 1);

		tempBodyPos = message.getPosition();

		message.putInt8((byte) 6);

		addStringToProtocol(message, pkgName);

		addStringToProtocol(message, verName);

		addStringToProtocol(message, type);

		addStringToProtocol(message, address);

		// Unlike the other strings, the hash is written with no length byte, so a reader must
		// already know its size.
		message.putBytes(hash.getBytes());

		// The zip block (two marker bytes, a 32-bit length, then the data) is added only when
		// zipping produced bytes; otherwise the body ends after the hash.
		if (zipfile != null && zipfile.length > 0) {
			ELog.info("content length=" + zipfile.length);

			message.putInt8((byte) 10);
			message.putInt8((byte) 0);
			message.putInt32(zipfile.length);
			message.putBytes(zipfile);
		}

		// This is captured before the footer so that the footer is not counted in the body length.
		int tempEndPos = message.getPosition();

		ProtocolHelper.createFooter(message);

		byte[] buffer = message.encode();

		message.close();

		// For example, a body starting at offset 20 and ending at offset 120 gets a recorded
		// length of 100.
		ProtocolHelper.setBodyLen(buffer, lenPos, tempEndPos - tempBodyPos);

		return buffer;

	}

	/**
	 * Returns false only when the report file cannot be opened; every missing bundle value is
	 * still written, as the text "null" or as 0 for longs.
	 */
	private boolean createReport(String path) {
		EupReport report = new EupReport();

		if (!report.open(path, false)) {
			ELog.error("open report file failure[" + path + "]");
			return false;
		}

		StringBuffer buff = new StringBuffer();

		report.writeLine(this.bundle.getString("platform"));

		pkgName = this.bundle.getString("pkg_name");
		verName = this.bundle.getString("pkg_version_name");

		buff.append("package=");
		buff.append(pkgName);
		buff.append(", versionName=");
		buff.append(verName);

		report.writeLine(buff.toString());
		buff.setLength(0);

		buff.append("Time: ");
		buff.append(this.bundle.getString("exception_time"));

		report.writeLine(buff.toString());

		report.writeLine("-----------------------------------------------------------");

		String calltrack = this.bundle.getString("stack_trace");

		// The MD5 of the stack trace appears in the report as the crash signature and also goes
		// into the packet.
		hash = Utils.MD5(calltrack);

		buff.setLength(0);
		buff.append("Crash Signature: ");
		buff.append(hash);

		report.writeLine(buff.toString());

		type = this.bundle.getString("exception_type");

		buff.setLength(0);
		buff.append("Type: ");
		buff.append(type);

		report.writeLine(buff.toString());

		String errMsg = this.bundle.getString("error_message");

		buff.setLength(0);
		buff.append("Error: ");
		buff.append(errMsg);

		report.writeLine(buff.toString());

		address = this.bundle.getString("exception_address");

		buff.setLength(0);
		buff.append("Address: ");
		buff.append(address);

		report.writeLine(buff.toString());

		String thread = this.bundle.getString("thread_name");

		buff.setLength(0);
		buff.append("Thread: ");
		buff.append(thread);

		report.writeLine(buff.toString());
		report.writeLine("\n");

		report.writeLine("CallStack:");
		report.write(calltrack);
		report.writeLine("\n");

		report.writeLine("CauseBy:");
		report.write(this.bundle.getString("cause_by_trace"));

		report.writeLine("-----------------------------------------------------------");

		buff.setLength(0);
		buff.append("Battery: ");
		buff.append(this.bundle.getString("battery"));
		buff.append("%\n");

		buff.append("CPU: ");
		buff.append(this.bundle.getString("cpu"));
		buff.append("%\n");

		buff.append("FreeMem: ");
		buff.append(this.bundle.getLong("free_memory"));
		buff.append("\n");

		buff.append("FreeStorage: ");
		buff.append(this.bundle.getLong("free_storage"));
		buff.append("\n");

		buff.append("FreeSDCard:: ");
		buff.append(this.bundle.getLong("free_sdcard"));

		report.writeLine(buff.toString());

		report.writeLine("-----------------------------------------------------------");

		buff.setLength(0);
		buff.append("IMEI: ");
		buff.append(this.bundle.getString("imei"));
		buff.append("\n");

		buff.append("Contact: ");
		buff.append(this.bundle.getString("user_contract"));

		report.writeLine(buff.toString());

		report.commit();

		return true;
	}

	/**
	 * Cleanup runs only for code 0; process passes -1 when no reply could be parsed, so the files
	 * stay on disk for a later attempt.
	 */
	private void handleComplete(int result) {
		if (result == 0) {
			ELog.info("上报成功,开始清除数据！");
			if (this.bundle != null) {
				String filePath = this.bundle.getString("log_path");
				String packageName = this
						.bundle.getString("pkg_name");
				String exceptionTime = this.bundle
						.getString("exception_time");

				this.removeEupInfo(filePath, packageName, exceptionTime);
				// Older log files are searched for in the directory that holds the current log.
				this.clearEupInfoBeforeTime(new File(filePath).getParent(),
						packageName, exceptionTime);
			}
		}
	}

	@Override
	protected void beforeProcess() {

	}

	public void clearEupInfoBeforeTime(String logDirPath, String packageName,
			String exceptionTime) {
		ELog.info("remove log file before " + exceptionTime);
		EupLogCollector.removeEupLogFileBeforeTime(logDirPath, exceptionTime);

		ELog.info("remove eup data file before " + exceptionTime);
		EupDataCollector.removeEupDataFileBeforeTime(packageName,
				exceptionTime);
	}

	/**
	 * The timeout, in milliseconds, applies to both connecting and reading. Any method other than
	 * "post" sends the body as a query string. The method returns null on a non-200 status, on a
	 * missing entity, or on an exception.
	 */
	public byte[] doRequest(String url, byte[] post, String method,
			int timeoutInt, String netType) {
		DataInputStream reader = null;

		HttpUriRequest http = null;

		BasicHttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, timeoutInt);
		HttpConnectionParams.setSoTimeout(params, timeoutInt);

		ByteArrayEntity bae = new ByteArrayEntity(post);
		if (method.toLowerCase().equals("post")) {
			http = new HttpPost(url);
			((HttpPost) http).setEntity(bae);
		} else {
			http = new HttpGet(url + "?" + new String(post));
		}

		byte[] reply = null;
		try {
			DefaultHttpClient client = new DefaultHttpClient(params);

			// Network names that contain "wap" are routed through the system default proxy.
			if (netType != null && netType.toLowerCase().contains("wap")) {
				ELog.info("use proxy " + netType);

				String proxyHost = Proxy.getDefaultHost();

				int proxyPort = Proxy.getDefaultPort();

				HttpHost proxy = new HttpHost(proxyHost, proxyPort);

				client.getParams().setParameter(
						ConnRoutePNames.DEFAULT_PROXY, proxy);
			}

			ELog.info("do request!");

			HttpResponse res = client.execute(http);

			if (res.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				ELog.error("request failure!");
				return null;
			}

			HttpEntity entity = res.getEntity();
			if (entity == null) {
				ELog.error("no response!");
				return null;
			}

			ELog.info("get response and read!");

			reader = new DataInputStream(entity.getContent());

			ByteArrayOutputStream buffer = new ByteArrayOutputStream();

			// Copies the response one byte at a time until the end of the stream (-1).
			while (true) {
				int temp = reader.read();
				if (temp == -1)
					break;
				buffer.write(temp);
			}

			buffer.flush();
			reply = buffer.toByteArray();

			ELog.info("read end!");

			return reply;
		} catch (Exception e) {
			e.printStackTrace();
			ELog.error(e.getMessage());
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
					ELog.error(e.getMessage());
				}
			}
		}
		// Reached only after an exception, so reply is still null here.
		return reply;
	}

	@Override
	protected void process() {
		ELog.info("EupUploadEngine::process");

		File logFile;

		try {
			// A missing or empty log path, or a log file that does not exist, ends processing
			// before any report is created.
			String logPath = this.bundle.getString("log_path");

			if (logPath == null || logPath.equals("")) {
				ELog.error("EupUploadEngine:can't found log path![" + logPath
						+ "]");
				return;
			} else {
				logFile = new File(logPath);
				if (!logFile.exists()) {
					ELog.error("EupUploadEngine:can't found log file!["
							+ logFile.getPath() + "]");
					return;
				}
			}

			// The temp file name only starts with "report.txt"; the name inside the zip is set
			// separately in createProtocol.
			File tempReport = File.createTempFile("report.txt", null,
					context.getFilesDir());

			if (tempReport == null && !tempReport.exists()) {
				ELog.error("EupUploadEngine:can't create temp report file!");
				return;
			} else {
				ELog.info("create temp file succeed:[" + tempReport.getPath()
						+ "]");
			}

			if (!createReport(tempReport.getPath())) {
				ELog.error("EupUploadEngine:creat report fail!");
				return;
			}

			ELog.info("create protocol");

			byte[] message = createProtocol(logFile, tempReport);

			// The temp report is deleted as soon as it has been zipped, before the upload, so it
			// is gone whether or not the upload succeeds.
			tempReport.delete();

			ELog.info("remove temp report file!");

			ELog.info("requesting");

			String netstate = NetStateUtil.getNetworkName(context);

			// Uses a 60-second timeout for both connecting and reading, and passes the current
			// network name so that WAP connections go through the proxy.
			byte[] rspData = doRequest(
					this.bundle.getString("eup_server_url"), message, "post",
					60000, netstate);
			if (rspData == null) {
				ELog.error("reply is null!");
			}

			ResultBean rst = ProtocolHelper.parseNormalReply(rspData);

			// Stays at -1 unless a parsed result supplies a code, so cleanup is skipped when there
			// is no reply.
			byte ret = -1;

			if (rst != null) {
				ELog.info("rst is not null " + rst.getCode());
				ret = rst.getCode();
			} else {
				ELog.error("rst is null! ");
			}

			handleComplete(ret);

		} catch (Exception e) {
			e.printStackTrace();
			ELog.error("EupUploadEngine:" + e.getMessage());
		}
	}

	/**
	 * Deletes the specific log file and the data file matching this package and exception time.
	 */
	public void removeEupInfo(String logPath, String packageName,
			String exceptionTime) {
		ELog.info("remove log file " + logPath);
		EupLogCollector.removeLogFile(logPath);

		ELog.info("remove eup data file " + exceptionTime);
		EupDataCollector.removeEupDataFile(packageName, exceptionTime);
	}

}
