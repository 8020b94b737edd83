/*
 * Receives the server reply to DeviceInfoUploader's device report and logs its error code, logging
 * it again when the code is nonzero; replies with other flow tags are ignored.
 */
package unnamed;

class DeviceInfoUploadCallback implements RequestResultCallback {
	
	final DeviceInfoUploader owner;
	
	DeviceInfoUploadCallback(DeviceInfoUploader owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(String flowTag, int retCode, int errCode,
			byte[] data) {
		if ("CsCmd.Cmd_H_CSUpDeviceReq".equals(flowTag)) {
			Logger.e("AdapterEngine", "uploadDeviceInfo errCode: ",
					errCode);
			if (errCode != 0) {
				Logger.log("AdapterEngine", "uploadDeviceInfo errCode: ",
						errCode);
			}
		}
	}
}
