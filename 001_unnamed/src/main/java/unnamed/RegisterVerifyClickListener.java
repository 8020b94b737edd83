/*
 * Verify button on RegisterForVCodeActivity: while MicroMsgEngine is loading, a confirm dialog
 * appears instead of a send.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.profile.RegisterForVCodeActivity;

/**
 * 发送请求的按钮响应者
 * 
 */

public class RegisterVerifyClickListener implements View.OnClickListener {
	final RegisterForVCodeActivity activity;
	
	public RegisterVerifyClickListener(RegisterForVCodeActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// The engine's loading state decides the branch, so the code is not sent while an earlier
		// request is still running.
		if (MicroMsgEngine.getInstance().isLoading()) {
			ConfirmDialogHelper.showConfirmDialog(activity);
		} else {
			RegisterForVCodeActivity.sendVerifyCode(activity);
		}

	}
}
