/*
 * Handler that logs each incoming message. For code 10001 it reads a result object's exception and
 * result fields by reflection and logs them.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.setting.SecretSettingActivity;

public class SmscResultHandler extends Handler {

	final SecretSettingActivity activity;

	public SmscResultHandler(SecretSettingActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		Logger
				.debug("HELLOWORLD", "handleMessage() msg.what:" + msg.what + " data:" + msg.peekData()
						+ " result:" + msg.obj.toString());
		if (10001 == msg.what) {
			this.readSmscResult(msg.obj);
		}
	}

	private void readSmscResult(Object result) {
		try {
			// Fields are looked up by name with getDeclaredField, so the result class must declare
			// fields called exception and result that are accessible from here. Any reflection
			// failure or cast error is swallowed by the empty catch.
			Throwable throwable = (Throwable) result.getClass().getDeclaredField("exception").get(
					result);
			Object resultValue = result.getClass().getDeclaredField("result").get(result);
			if (resultValue != null) {
				Logger.debug("HELLOWORLD", "dealSmscResult() result:" + resultValue.toString());
				// Only the text before the first comma is logged; for example, "a,b" logs a.
				String[] str = ((String) resultValue).split(",");
				Logger.debug("HELLOWORLD", "dealSmscResult() smsc:" + str[0]);
			}
			if (throwable != null) {
				Logger.debug("HELLOWORLD", "dealSmscResult() throwable:" + throwable.getMessage());
			}
		} catch (Exception e) {
		}
	}
}
