/*
 * Click listener that clears the typed verification code and reloads the code image from the login
 * helper, showing a hint string when no image comes back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.profile.LoginActivity;
import com.tencent.qqphonebook.R;

public class CaptchaRefreshListener implements View.OnClickListener {

	final LoginActivity outer;

	public CaptchaRefreshListener(LoginActivity outer) {
		this.outer = outer;
	}

	public void onClick(View v) {

		TextView txtTip = (TextView) outer.findViewById(R.id.login_hint_rand);
		EditText edtCode = (EditText) outer.findViewById(R.id.pim_vcode);

		// Cleared before loading, so the field is empty whether or not a new image arrives.
		edtCode.setText("");
		// Fetches the image through the helper; a null result means no image was obtained.
		Bitmap bm = LoginActivity.getLoginHelper(outer).getVCodeBitmap();
		// If a captcha is received, fill with it, otherwise just warn
		if (null != bm) {
			ImageView imgOCode = (ImageView) outer
					.findViewById(R.id.login_ocode_value);
			imgOCode.setImageBitmap(bm);
			// A successful load clears any earlier hint text.
			if (null != txtTip)
				txtTip.setText("");
		} else {
			txtTip.setText(outer.getResources().getString(
					2131165538));
		}
	}
}
