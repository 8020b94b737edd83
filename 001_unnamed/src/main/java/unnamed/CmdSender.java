package unnamed;

import BELNONOR.MachineInfo;

import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends the JCE requests of the config/report server: the config update query, the SMS and call
 * reports and the update-network switch. Packets are built, encrypted and posted as the other
 * protocol classes do (see SoftUsageReporter).
 */
public class CmdSender {

	/**
	 * Asks the server which config files changed. The files to fetch are added to confSrcList and
	 * the server's new cookie is put into cookie.
	 */
	public void send(MachineInfo mi, ArrayList confInfos, ArrayList confSrcList, UpdateCookieHolder cookie)
			throws InvalidServiceException {
		UniPacket packet = newPacket("conf", "getConfig");
		packet.put("mi", mi);
		packet.put("vecConfInfo", confInfos);
		packet.put("cookie", cookie.value == null ? "" : cookie.value);
		UniPacket reply = post(packet);
		if (reply == null) {
			throw new InvalidServiceException("no reply from config server");
		}
		Object list = reply.get("vecConfSrc");
		if (list instanceof List) {
			confSrcList.addAll((List) list);
		}
		Object newCookie = reply.get("cookie");
		if (newCookie instanceof String) {
			cookie.value = (String) newCookie;
		}
	}

	/** Uploads SmsReport items; 0 on success, else the server's or the transport's error. */
	public int sendSmsReports(ArrayList reports) {
		return report("reportSms", "vecSmsReport", reports);
	}

	/** Uploads TelReport items; 0 on success, else the server's or the transport's error. */
	public int sendCallReports(ArrayList reports) {
		return report("reportTel", "vecTelReport", reports);
	}

	/** Tells the config server the current update-network switch, off the calling thread. */
	public static void sendCommand() {
		final boolean on = AppServerConfig.isUpdateNetworkSwitch();
		new Thread(new Runnable() {
			public void run() {
				UniPacket packet = newPacket("conf", "setUpdateNetworkSwitch");
				packet.put("switch", Boolean.valueOf(on));
				post(packet);
			}
		}).start();
	}

	private int report(String func, String key, ArrayList reports) {
		if (reports == null || reports.isEmpty()) {
			return 0;
		}
		UniPacket packet = newPacket("report", func);
		packet.put(key, reports);
		UniPacket reply = post(packet);
		if (reply == null) {
			return -1;
		}
		Object ret = reply.get("ret");
		return ret instanceof Integer ? ((Integer) ret).intValue() : 0;
	}

	static UniPacket newPacket(String servant, String func) {
		UniPacket packet = new UniPacket();
		packet.setEncodeName("UTF-8");
		packet.setRequestId(1);
		packet.setServantName(servant);
		packet.setFuncName(func);
		return packet;
	}

	/** Encrypts and posts the packet; the decoded reply, or null when none came. */
	static UniPacket post(UniPacket packet) {
		byte[] data = CipherUtil.teaEncrypt(packet.encode());
		if (data == null) {
			return null;
		}
		AtomicInteger status = new AtomicInteger();
		byte[] resp = SyncSdkContext.sendRequest(data, ConfigFactory.getJsyncBaseUrl(), status);
		if (status.get() != 200 || resp == null) {
			return null;
		}
		return SyncSdkContext.decodePacket(resp);
	}
}
