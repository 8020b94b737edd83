/*
 * Limits a phone number field to accepted characters: the text before each edit is remembered, and
 * after the edit a rejected value is replaced by the remembered one and a toast is shown.
 * Validity, meaning that the accepted text holds at least one digit, is passed to the submit
 * button when one is set and to the optional callback.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class PhoneNumberWatcher implements TextWatcher {
	private EditText editText = null;
	private String lastText = null;
	private View submitButton = null;
	private TextChangedCallback listener = null;

	public PhoneNumberWatcher(EditText editText) {
		this.editText = editText;
	}

	public PhoneNumberWatcher(EditText editText, TextChangedCallback listener){
		this.editText = editText;
		this.listener = listener;
	}
	public void afterTextChanged(Editable s) {
		// A rejected edit is judged by the remembered text: from 123, typing - gives 123-, which
		// fails, so 123 is checked and stays valid.
		final boolean valid = hasDigits((isValidInput(s.toString()) ? s.toString() : lastText).trim());
		if (submitButton != null) {
			submitButton.setEnabled(valid);
		}
		if (listener != null) {
			listener.onValidityChanged(valid);
		}

		if (!isValidInput(s.toString())) {
			// The watcher removes itself before setText and adds itself back afterwards, so
			// restoring the text does not re-enter afterTextChanged.
			editText.removeTextChangedListener(this);
			editText.setText(lastText);
			if (s.toString().length() == 0) {
				ToastUtils.showToastWithDuration("号码不能为空", Toast.LENGTH_SHORT);
			}
			else {
				ToastUtils.showToastWithDuration("只允许输入数字和非连续通配符*",
						Toast.LENGTH_SHORT);
			}

			editText.setSelection(editText.getEditableText().toString()
					.length());
			editText.addTextChangedListener(this);
			return;
		}
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

		lastText = s.toString();
	}

	public void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	/**
	 * Rejects - / , . ( ) N + and space, and two asterisks in a row: 12*3 passes, while 12**3 and
	 * 1 2 fail.
	 */
	public static boolean isValidInput(String input) {
		return !(input.contains("-") || input.contains("/") || input.contains(",")
				|| input.contains("**") || input.contains(".") || input.contains("(")
				|| input.contains(")") || input.contains("N") || input.contains("+") || input
				.contains(" "));

	}

	/**
	 * True when at least one ASCII digit appears; an empty string or * alone gives false.
	 */
	public static boolean hasDigits(String input) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c >= '0' && c <= '9') {
				sb.append(c);
			}
		}
		return sb.toString().length() > 0;
	}

}
