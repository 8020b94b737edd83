package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.tencent.qqphonebook.views.otherview.InputPadView;

/**
 * Watches the pad's number input in dial mode: the hint shows while the input is empty.
 */
public class InputTextWatcher implements TextWatcher {
	final InputPadView padView;

	public InputTextWatcher(InputPadView padView) {
		this.padView = padView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		padView.hintView.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
	}
}
