package unnamed;

import android.content.Context;

import BELNONOR.ECProduct;
import BELNONOR.MachineInfo;
import BELNONOR.ServerCmdInfo;

import com.qq.jce.wup.UniPacket;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks the cloud command server for its commands (update offers, ads, SMS backgrounds, tips).
 * type tells which check this is (4 at start-up, 7 by hand, 8 and 10 the other checks). The
 * packet is built, encrypted and posted as the other protocol classes do (see CmdSender).
 */
public class UpdateRequest {
	private final Context context;

	/**
	 * The same request type carries a package download for the download manager (the smiley
	 * packages): where from, the resource id, the target folder and who hears of it.
	 */
	public String url;
	public String resId;
	public String saveDir;
	public DownloadCallback callback;

	public UpdateRequest(Context context) {
		this.context = context;
	}

	/** A download request; its fields are filled in by the caller. */
	public UpdateRequest() {
		this(null);
	}

	/** The server's reply, or null when none came. */
	public ServerCmdInfo request(int type) {
		MachineInfo mi = new MachineInfo();
		mi.setLc(String.valueOf(AppServerConfig.getAppVersion()));
		mi.setImei(StringUtils.nullToEmpty(SyncSdkContext.getImei(context)));
		mi.setProduct(ECProduct.ECP_Phonebook.value());
		mi.setChannelid(StringUtils.nullToEmpty(AppServerConfig.getPartnerId()));

		UniPacket packet = new UniPacket();
		packet.setEncodeName("UTF-8");
		packet.setRequestId(1);
		packet.setServantName("cloudcmd");
		packet.setFuncName("getServerCmdInfo");
		packet.put("mi", mi);
		packet.put("type", Integer.valueOf(type));
		byte[] data = CipherUtil.teaEncrypt(packet.encode());
		if (data == null) {
			return null;
		}
		AtomicInteger status = new AtomicInteger();
		byte[] resp = SyncSdkContext.sendRequest(data, ConfigFactory.getJsyncBaseUrl(), status);
		if (status.get() != 200 || resp == null) {
			Logger.e("UpdateRequest", "request() type ", type, " http ", status.get());
			return null;
		}
		UniPacket reply = SyncSdkContext.decodePacket(resp);
		Object info = reply == null ? null : reply.get("resp");
		return info instanceof ServerCmdInfo ? (ServerCmdInfo) info : null;
	}
}
