/*
 * Sends the update-info request and relays the outcome as an event on the main thread. The body is
 * not passed along with the event. On success it is parsed, and if parsing worked it is written to
 * FILE_UPDATE_SK, which UpdateManager.loadUpdateInfo reads back.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class UpdateInfoRequest implements RequestResultCallback {
	public void requestUpdateInfo(int count) {
		MessageBuilder builder = FlagMessage.newBuilder();
		builder.setCount(count);
		FlagMessage flag = builder.buildChecked();
		int reqId = NetTaskManager.getInstance().sendTask(this,
				CmdType.Cmd_CSGetUpdateInfoReq,
				"CsCmd.Cmd_CSGetUpdateInfoReq",
				flag.toByteArray());
		// A -1 request id is reported at once as result code -1, so listeners waiting on the
		// request still get an answer.
		if (-1 == reqId) {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new NetworkErrorNotifier(this));
		}
	}
	
	private void onUpdateInfoResponse(int resultCode, byte[] body) {
		AppInfo updateinfo = null;
		if (0 == resultCode) {
			try {
				updateinfo = AppInfo.parseFrom(body);
			} catch (Exception e) {
				Logger.warn("gray", "Exception:", e.getMessage());
			}
			if (null != updateinfo) {
				FileUtil.writePhoneFile("FILE_UPDATE_SK", body);
			}
		}
		// The code is posted even when parsing failed, so a 0 can arrive while the file still
		// holds the earlier info.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new NetworkResultNotifier(this, resultCode));
	}

	@Override
	public void onResult(String cmdName, int requestId, int resultCode, byte[] body) {
		if (cmdName.equals("CsCmd.Cmd_CSGetUpdateInfoReq"))
			onUpdateInfoResponse(resultCode, body);
	}
}
