/*
 * Reports this device to the server about once an hour at most. uploadIfNeeded asks
 * shouldUploadDeviceInfo, which needs a network connection and a last-upload time more than an
 * hour old or in the future. doUploadDeviceInfo then records the current time and builds the
 * message from the app ID, IMEI, phone number and device info. It sends the message with a
 * DeviceInfoUploadCallback that logs the result.
 */
package unnamed;

public class DeviceInfoUploader {
	
	/**
	 * No code in this class changes these, so the message always carries 0 for level, score and
	 * rank.
	 */
	private int level = 0;
	private int score = 0;
	private int rank = 0;
	
	private static  DeviceInfoUploader instance = null;
	
	private DeviceInfoUploader(){}
	
	public static DeviceInfoUploader getInstance() {
		if(instance == null) {
			synchronized (DeviceInfoUploader.class) {
				if(instance == null)
					instance = new DeviceInfoUploader();
			}
		}
		
		return instance;
	}
	
	public boolean shouldUploadDeviceInfo() {
		if (ActiveNetworkUtil.isNetworkConnected() == false) {
			Logger.log("AdapterEngine", "isNeedUploadDeviceInfo is not newwork");
			return false;
		} else {
			Boolean ret = false;
			long lastTime = ConfigManager.getInstance().getDeviceSettings()
					.getLong("last_upload_deviceinfo_time");
			long spaceTime = System.currentTimeMillis() - lastTime;
			// upload at most once per hour, or when the clock went back
			if (spaceTime > 3600000 || spaceTime < 0) {
				ret = true;
			}
			Logger.e("AdapterEngine", "spaceTime: ", spaceTime, " ret: ",
					ret);
			return ret;
		}
	}
	
	public void uploadIfNeeded() {
		Logger.e("AdapterEngine", "uploadDeviceInfo");
		if (shouldUploadDeviceInfo())
			doUploadDeviceInfo();
	}

	public void doUploadDeviceInfo() {
		// The time is stored before the send, so a failed send still waits the full hour before
		// the next try.
		ConfigManager
				.getInstance()
				.getDeviceSettings()
				.putLong(
						"last_upload_deviceinfo_time",
						System.currentTimeMillis());
		PersonInfoBuilder mb = PlotMessage.newBuilder();
		mb.setCount(AppContext.getAppId());

		String imei = AppContext.getImei();
		if (imei != null) {
			// IMEI and phone number are only set when present; the message leaves those fields
			// unset otherwise.
			mb.setName(imei);
		}
		String phoneNum = AppContext.getLine1Number();
		if (phoneNum != null) {
			mb.setRemark(phoneNum);
		}

		Logger.e("AdapterEngine", "imei: " + imei + " phoneNum: "
				+ phoneNum);
		mb.setSubInfo(AppContext.buildDeviceInfo());
		mb.setLevel(level);
		mb.setScore(score);
		mb.setRank(rank);
		mb.setFlags(0);

		byte[] data = mb.buildChecked().toByteArray();
		if (data == null) {
			Logger.log("AdapterEngine", "uploadDeviceInfo data is null");
			return;
		}
		RequestResultCallback callback = new DeviceInfoUploadCallback(this);
		NetTaskManager.getInstance().sendTask(callback, CmdType.Cmd_H_CSUpDeviceReq,
				"CsCmd.Cmd_H_CSUpDeviceReq", data);
	}
}
