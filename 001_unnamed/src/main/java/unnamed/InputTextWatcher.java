package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tencent.qqphonebook.ui.profile.LoginActivity;
import com.tencent.qqphonebook.views.otherview.InputPadView;

/**
 * Two owners use this watcher: the dial pad's number input in dial mode (the hint shows while the
 * input is empty) and the login screen's password and verify-code fields (typing again takes the
 * last failure tip away).
 */
public class InputTextWatcher implements TextWatcher {
	final InputPadView padView;
	final LoginActivity activity;

	public InputTextWatcher(InputPadView padView) {
		this.padView = padView;
		this.activity = null;
	}

	public InputTextWatcher(LoginActivity activity) {
		this.padView = null;
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (padView != null) {
			padView.hintView.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
		} else {
			LoginActivity.doShowTip(activity, "");
		}
	}
}
