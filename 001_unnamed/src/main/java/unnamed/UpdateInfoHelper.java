/*
 * Decides when to check for newer copies of nldb.sdb, rule_store.sys and yd.sdb, asks the server
 * which ones changed, and downloads them into private app storage. updateFlag is a bitmask of
 * FLAG_UPDATE_* bits shared by every step: setUpdateFlag seeds it, needCheck clears it unless the
 * stored due time has passed, and fetchUpdateInfo replaces it with the files the server listed.
 * confSrcList holds the server's last reply and feeds downloadConfFiles and the size getters, so
 * fetchUpdateInfo must run first. The cookie returned by one request is sent with the next one.
 */
package unnamed;

import BELNONOR.ConfInfo;
import BELNONOR.ConfSrc;
import BELNONOR.ECProduct;
import BELNONOR.MachineInfo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class UpdateInfoHelper {

	/**
	 * 86,400,000 milliseconds.
	 */
	final long dayMillis = 24 * 3600 * 1000;

	private HttpHelper request;

	private String cookie;

	private Context context;

	private int updateFlag;

	private ArrayList confSrcList = new ArrayList();

	public UpdateInfoHelper(Context context) {
		this.context = context;
		request = new HttpHelper(this.context, "Mode_Type_Rule_Nldb");
	}

	public void setUpdateFlag(int value) {
		updateFlag = value;
	}

	public String getUpdateTip() {
		return StringResources.getUpdateTip();
	}

	/**
	 * Adds three days to t only when updateFlag equals exactly one single flag. A combined mask
	 * such as NLDB|YD, which is 5, matches none of the comparisons, so t is stored unchanged.
	 */
	public void saveUpdateTime(long t) {

		int multiple = 0;

		if (updateFlag == UpdateInfoHelper.FLAG_UPDATE_NLDB || updateFlag == UpdateInfoHelper.FLAG_UPDATE_RULE_STORE
				|| updateFlag == UpdateInfoHelper.FLAG_UPDATE_YD) {
			multiple = 3;
		}

		t += (long) multiple * dayMillis;

		ConfigManager.getInstance().getStore().putLong("location_updatetime", t);

	}

	/**
	 * Clears updateFlag to 0 and returns false unless the due time stored under
	 * "location_updatetime" has passed. When it has, the due time moves to now plus three days and
	 * the flag is kept. Nothing is stored unless isSaveConf is true. On a first run the due time
	 * becomes now plus one day: off wifi that is not yet due, but on wifi isTimeUp allows two days
	 * of slack, so the check passes at once.
	 */
	public boolean needCheck(boolean isSaveConf) {

		Logger.debug("UpdateInfoManager", "needCheck()");
		boolean needUpdate = false;
		int mask = 0;
		long now = (new Date()).getTime();

		ConfigStore store = ConfigManager.getInstance().getStore();
		long locationTime = 0;
		if (updateFlag != FLAG_UPDATE_NOTHING) {

			mask = 0;
			Logger.debug("UpdateInfoHelper", "UPDATE LOCATION");

			locationTime = store.getLong("location_updatetime");

			// if this is first time, check only, do not update
			if (locationTime == 0) {
				locationTime = now + dayMillis;
				if (isSaveConf) {
					store.putLong("location_updatetime", locationTime);
				}
			}

			if (isTimeUp(now, locationTime)) {
				locationTime = now + dayMillis * 3;
				if (isSaveConf) {
					store.putLong("location_updatetime", locationTime);
				}
				mask = updateFlag;
			}

			Logger.debug("UpdateInfoHelper", "LAST TIME=" + locationTime + "||NOW TIME=" + now);
		}

		updateFlag = mask;
		Logger.debug("UpdateInfoHelper", "mUpdateFlag=" + updateFlag);
		if (updateFlag != FLAG_UPDATE_NOTHING) {
			needUpdate = true;
		}
		return needUpdate;
	}

	/**
	 * Off wifi the check is due once now passes locationTime; on wifi it is due up to two days
	 * earlier. For example, with the due time 36 hours away, on wifi now + 48h - due = 12h > 0, so
	 * it is due.
	 */
	private boolean isTimeUp(long now, long locationTime) {
		boolean usingWifi = false;

		// network type 4 is wifi
		if (4 == NetConfig.networkType) {
			usingWifi = true;
		}

		boolean done = false;
		if (usingWifi && now + 2 * dayMillis - locationTime > 0) {
			done = true;
		} else if (now - locationTime > 0) {
			done = true;
		}

		return done;
	}

	/**
	 * Reads the file's first 24 bytes. Bytes 8 to 23 become the hex checksum, and bytes 4 to 7
	 * become the timestamp. Null is returned only when the path lookup fails; an exception after
	 * the ConfInfo is created leaves it with only the fields set so far.
	 */
	private ConfInfo loadConfInfo(String confSrcFileName) {
		ConfInfo confInfo = null;
		String filePath = FileUtil.getFilePath(context, confSrcFileName, false);

		if (filePath != null) {
			try {
				confInfo = new ConfInfo();
				FileInputStream fis = context.openFileInput(confSrcFileName);
				byte[] fileBuf = new byte[24];

				fis.read(fileBuf, 0, 24);
				fis.close();

				confInfo.setFilename(confSrcFileName);

				byte[] mdBuf = new byte[16];
				System.arraycopy(fileBuf, 8, mdBuf, 0, 16);
				confInfo.setChecksum(MD5Util.toHexString(mdBuf));

				int timestamp = 0;
				byte[] timeBuf = new byte[4];
				System.arraycopy(fileBuf, 4, timeBuf, 0, 4);
				// reorder the bytes
				int bit8 = 0x000000FF;
				// Builds the int little-endian: bytes 01 00 00 00 give 1. Masking with 0xFF stops
				// sign extension of negative bytes.
				timestamp = (timeBuf[0] & bit8) | (timeBuf[1] & bit8) << 8 | (timeBuf[2] & bit8) << 16
						| (timeBuf[3] & bit8) << 24;
				confInfo.setTimestamp(timestamp);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Logger.error("UpdateInfoHelper", "file " + confSrcFileName + "not found");
			} catch (IOException e) {
				e.printStackTrace();
				Logger.error("UpdateInfoHelper", "read file error");
			} catch (Exception e) {
				e.printStackTrace();
				Logger.error("UpdateInfoHelper", "runtime error");
			}
		} else {
			Logger.error("UpdateInfoHelper", "failed to load " + confSrcFileName + " file");
		}

		return confInfo;
	}

	private ConfInfo loadYdConfInfo() {
		String confSrcFileName = "yd.sdb";
		return loadConfInfo(confSrcFileName);
	}

	private ConfInfo loadNldbConfInfo() {
		String confSrcFileName = "nldb.sdb";
		return loadConfInfo(confSrcFileName);
	}

	/**
	 * The rule store's version and status come from remoteProxy, not from a file header. Null is
	 * returned when the file is missing or an Error is thrown. If remoteProxy is null, an empty
	 * ConfInfo is returned.
	 */
	private ConfInfo loadRuleStoreConfInfo() {
		ConfInfo confInfo = null;
		String confSrcFileName = FileUtil.getFilePath(context, "rule_store.sys", false);

		if (confSrcFileName != null) {
			String path = AppContext.context.getFilesDir() + File.separator + confSrcFileName;
			File file = new File(path);
			if (file.exists()) {
				confInfo = new ConfInfo();
				try {
					if (AppBootstrap.remoteProxy != null) {
						confInfo.setFilename(confSrcFileName);
						confInfo.setChecksum(AppBootstrap.remoteProxy.getVersion());
						confInfo.setTimestamp(AppBootstrap.remoteProxy.getStatus());

					}
				} catch (Error e) {
					Logger.error("gyz", e);
					confInfo = null;
				}
			} else {
				Logger.error("UpdateInfoHelper", "failed to load sms checker file");
			}
		}

		return confInfo;
	}

	/** ConfInfo used to build request */
	public ArrayList getConfInfoList() {

		ArrayList list = new ArrayList();

		if ((updateFlag & FLAG_UPDATE_NLDB) != 0) {
			ConfInfo usrMob = loadNldbConfInfo();

			if (usrMob != null) {
				list.add(usrMob);
			}
		}

		if ((updateFlag & FLAG_UPDATE_RULE_STORE) != 0) {
			ConfInfo smsMob = loadRuleStoreConfInfo();
			if (smsMob != null) {
				list.add(smsMob);
			}
		}

		if ((updateFlag & FLAG_UPDATE_YD) != 0) {
			ConfInfo ydDb = loadYdConfInfo();

			if (ydDb != null) {
				list.add(ydDb);
			}
		}

		return list;
	}

	/** Returns reply-checking result code */
	public int fetchUpdateInfo(boolean force) {

		int ret = -1;

		if (!force && !needCheck(true)) {
			ret = RET_NODATA;
		} else {
			MachineInfo mi = new MachineInfo();

			// lc
			mi.setLc(String.valueOf(AppServerConfig.getAppVersion()));

			// imei
			mi.setImei(SyncSdkContext.getImei(context));

			// sp
			mi.setSp(SimInfo.getSimOperatorType(context));

			mi.setProduct(ECProduct.ECP_Phonebook.value());

			mi.setChannelid(AppServerConfig.getPartnerId());

			ret = RET_NODATA;
			ArrayList list = null;
			list = this.getConfInfoList();
			confSrcList.clear();
			try {
				CmdSender sender = new CmdSender();
                UpdateCookieHolder cookieHolder = new UpdateCookieHolder(cookie);
				// send fills confSrcList with the server's entries and may replace the cookie
				// through the holder. On an exception updateFlag keeps the value that needCheck
				// left.
				sender.send(mi, list, confSrcList, cookieHolder);
				
				cookie = cookieHolder.value;

			} catch (InvalidServiceException ise) {
				ise.printStackTrace();
				Logger.error("UpdateInfoHelper", "network error");
				return RET_NETERROR;
			} catch (Exception e) {
				e.printStackTrace();
				Logger.error("UpdateInfoHelper", "runtime error");
				return RET_RUNTIME;
			}

			// updateFlag is rebuilt from the returned file names, and unknown names are ignored. A
			// reply listing nldb.sdb and yd.sdb gives 0x05 and RET_NEED_UPDATE; an empty reply
			// gives 0 and RET_NODATA.
			if (confSrcList != null) {
				updateFlag = FLAG_UPDATE_NOTHING;
				Iterator iterator = confSrcList.iterator();

				while (iterator.hasNext()) {
					ConfSrc next = (ConfSrc) iterator.next();
					if (next.getFilename().equals("nldb.sdb")) {
						updateFlag |= FLAG_UPDATE_NLDB;
					} else if (next.getFilename().equals("rule_store.sys")) {
						updateFlag |= FLAG_UPDATE_RULE_STORE;
					} else if (next.getFilename().equals("yd.sdb")) {
						updateFlag |= FLAG_UPDATE_YD;
					}
				}

				if (updateFlag != FLAG_UPDATE_NOTHING) {
					ret = RET_NEED_UPDATE;
				}
			}

		}
		return ret;

	}

	/**
	 * Sizes come from the last server reply; 0 means the file was not listed. The same applies to
	 * the yd and rule store getters.
	 */
	public long getNldbSize() {
		long size = 0;
		ConfSrc confsrc = this.findConfSrc("nldb.sdb");

		if (confsrc != null) {
			size = confsrc.getSize();
		}

		return size;
	}

	public long getYdSize() {
		long size = 0;
		ConfSrc confsrc = this.findConfSrc("yd.sdb");

		if (confsrc != null) {
			size = confsrc.getSize();
		}
		return size;
	}

	public long getRuleStoreSize() {
		long size = 0;
		ConfSrc confsrc = this.findConfSrc("rule_store.sys");

		if (confsrc != null) {
			size = confsrc.getSize();
		}
		return size;
	}

	public boolean hasNldb() {
		if ((updateFlag & FLAG_UPDATE_NLDB) != 0) {
			return true;
		}
		return false;
	}

	public boolean hasRuleStore() {
		if ((updateFlag & FLAG_UPDATE_RULE_STORE) != 0) {
			return true;
		}
		return false;
	}

	public boolean hasYd() {
		if ((updateFlag & FLAG_UPDATE_YD) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the first reply entry with that name, or null when the list is empty or has no
	 * match.
	 */
	private ConfSrc findConfSrc(String filename) {
		assert (filename != null) : "confSrcFileName is null";
		ConfSrc srcItem = null;

		if (confSrcList == null) {
			return null;
		}

		if (confSrcList.size() > 0) {
			srcItem = null;
		} else {
			return null;
		}

		Iterator iterator = confSrcList.iterator();

		while (iterator.hasNext()) {
			ConfSrc confSrc = (ConfSrc) iterator.next();
			if (confSrc.getFilename().equals(filename)) {
				srcItem = confSrc;
				break;
			}
		}

		return srcItem;
	}

	/**
	 * For each known entry, sends a GET to the entry's URL with m=def and writes the response over
	 * the file of the same name. The loop stops at the first failure: an exception gives
	 * RET_RUNTIME, and an empty body gives RET_NETERROR. Files written before the failure stay in
	 * place. Databases are reloaded and the proxy synced only on success, which includes an empty
	 * list.
	 */
	public int downloadConfFiles() {

		int ret = RET_SUCCESS;

		Iterator iterator = confSrcList.iterator();

		while (iterator.hasNext()) {
			ConfSrc confSrc = (ConfSrc) iterator.next();
			if (!isKnownConfFile(confSrc.getFilename())) {
				Logger.error("UpdateInfoHelper", "unknown conf file " + confSrc.getFilename());
				continue;
			}
			Logger.info("UpdateInfoHelper", "url", confSrc.getUrl());
			request.setUrl(confSrc.getUrl());
			Logger.debug("gyz", confSrc.getUrl());

			HashMap map = new HashMap();
			map.put("m", "def");

			request.appendParams(map);
			byte[] msg = null;
			try {
				request.configureRequest(1);
				request.useGetMethod();
				msg = request.getResponseBytes();
				request.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
				Logger.error("UpdateInfoHelper", "runtime error");
				ret = RET_RUNTIME;
				break;
			}

			try {
				if (msg != null && msg.length != 0) {
					// MODE_PRIVATE replaces any existing file of that name.
					FileOutputStream fos = context.openFileOutput(confSrc.filename, Context.MODE_PRIVATE);

					fos.write(msg);
					fos.close();
					ret = RET_SUCCESS;
				} else {
					Logger.error("UpdateInfoHelper", "no data recieved");
					ret = RET_NETERROR;
					break;
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Logger.error("UpdateInfoHelper", "file " + confSrc.getFilename() + "not found");
				ret = RET_RUNTIME;
				break;
			} catch (IOException e) {
				e.printStackTrace();
				Logger.error("UpdateInfoHelper", "read file error");
				ret = RET_RUNTIME;
				break;
			} catch (Exception e) {
				e.printStackTrace();
				Logger.error("UpdateInfoHelper", "runtime error");
				ret = RET_RUNTIME;
				break;
			}
		}

		if (ret == RET_SUCCESS) {
			PhoneLocationFinder.getInstance().loadDatabases(context);// reload after downloaded
			if (AppBootstrap.remoteProxy != null) {
				AppBootstrap.remoteProxy.sync();
			}
		}

		return ret;
	}

	/**
	 * Only these three names are ever written to storage; other reply entries are skipped without
	 * changing the result.
	 */
	private static boolean isKnownConfFile(String filename) {
		return "nldb.sdb".equals(filename) || "rule_store.sys".equals(filename) || "yd.sdb".equals(filename);
	}

	// nothing to update
	public static final int RET_NODATA = 1;

	// download remote conf file
	public static final int RET_SUCCESS = 2;

	// network error
	public static final int RET_NETERROR = 3;

	// runtime error
	public static final int RET_RUNTIME = 4;

	// need update conf files
	public static final int RET_NEED_UPDATE = 0;

	/**
	 * Bits that can be combined; checkUpdate sets all three, which gives 0x07.
	 */
	public static final int FLAG_UPDATE_NOTHING = 0x0;
	public static final int FLAG_UPDATE_NLDB = 0x01;
	public static final int FLAG_UPDATE_RULE_STORE = 0x02;
	public static final int FLAG_UPDATE_YD = 0x04;
}
