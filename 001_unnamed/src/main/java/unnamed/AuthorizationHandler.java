/*
 * Applies results from background work to the authorization screen, keyed by message code. Code 1
 * is the countdown tick posted by VerifyCountdownTask. Codes 2 and 3 come from
 * SecurityQueryRunnable after a verify code request. Code 4 carries the result of
 * AuthorizationRequestRunnable.
 */
package unnamed;

import NORVANO.RESULT_TYPE;

import android.os.Handler;
import android.app.Activity;
import android.graphics.Color;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.sync.SyncAuthorizationActivity;

public class AuthorizationHandler extends Handler {
	public AuthorizationHandler(final SyncAuthorizationActivity $activity) {
		super();
		activity = $activity;
	}
	
	final SyncAuthorizationActivity activity;
	
	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
			// Countdown tick for the verify code button
			case 1 : {
				// The counter is decremented before the check, so after a reset to 60 the ticks
				// show 59 down to 0, and the tick that reaches -1 resets it and re-enables the
				// button.
				activity.getAndDecrementCountdown(activity);
				if (activity.getCountdown(activity) < 0) {
					activity.setCountdown(activity, 60);
					activity.getSubmitButton(activity).setTextColor(Color.BLACK);
					activity.getSubmitButton(activity).setClickable(true);
					activity.getSubmitButton(activity).setText((CharSequence)activity.getString(2131165573));
					// The null check skips cancelling when no timer is held; clearing the field
					// stops a second cancel.
					if (activity.getCountdownTimer(activity) != null) {
						activity.getCountdownTimer(activity).cancel();
						activity.setCountdownTimer(activity, null);
					}
				} else
					activity.getSubmitButton(activity).setText((CharSequence)(activity.getString(2131165573) + "( " + activity.getCountdown(activity) + " )"));
				break;
			}
			// Verify code sent: show the masked values
			case 2 : {
				boolean has = false;
				// nullToEmpty makes a null entry count as absent. A present value needs at least
				// four characters or subSequence throws; for example 12345678 becomes 1234****.
				if (!"".equals(StringUtils.nullToEmpty(activity.values[0]))) {
					has = true;
					activity.values[0] = activity.values[0].subSequence(0, activity.values[0].length() - 4) + "****";
					activity.getStatusView(activity).setText((CharSequence)activity.values[0]);
				}
				if (!"".equals(StringUtils.nullToEmpty(activity.values[1]))) {
					has = true;
					activity.values[1] = activity.values[1].subSequence(0, activity.values[1].length() - 4) + "****";
					activity.getResultView(activity).setText((CharSequence)activity.values[1]);
				}
				if (has)
					activity.getTipView(activity).setVisibility(View.VISIBLE);
				break;
			}
			case 3 : {
				// msg.obj goes through String.valueOf, so a null payload shows as the text null.
				ToastUtils.showToastWithDuration(String.valueOf(msg.obj), Toast.LENGTH_SHORT);
				break;
			}
			// Authorization result
			case 4 : {
				int result = msg.arg1;
				if (result == RESULT_TYPE.SUCCESS.value()) {
					// Only a success stores the current time and closes the screen with RESULT_OK;
					// any other code just shows a toast and leaves the screen open for another
					// try.
					ConfigManager.getInstance().getPreferences().putLong("time_authority_interval", System.currentTimeMillis());
					ToastUtils.showToastWithDuration("授权成功", Toast.LENGTH_SHORT);
					// RESULT_OK is passed back to the caller before the screen finishes.
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				} else if (result == RESULT_TYPE.AUTH_CODE_WRONG.value())
					ToastUtils.showToastWithDuration("授权码输入错误,请重新输入", Toast.LENGTH_SHORT);
				else
					ToastUtils.showToastWithDuration("授权失败,请稍候再试", Toast.LENGTH_SHORT);
				break;
			}
		}
	}
}
