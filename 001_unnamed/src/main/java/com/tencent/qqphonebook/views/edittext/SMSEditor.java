/*
 * A message text field that can insert a four-character marker string, shown as an image through
 * an ImageSpan, and delete it as one unit. insertAbstractName inserts the marker at the caret (or
 * at the end), rebuilds the text with the image span and puts the caret after it. onKeyDown
 * removes the whole marker when delete is pressed right after it. findAbstractNameStart,
 * isInAbstractName and both handlers are exposed through static accessors to the helper movement
 * method and handler, and the owner supplies the callback Handler.
 */
package com.tencent.qqphonebook.views.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.MovementMethod;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.tencent.qqphonebook.R;

import unnamed.SmsEditorHandler;
import unnamed.SmsMovementMethod;
import unnamed.Logger;

/**
 * 短信输入框,支持输入短信摘要
 *
 */
public class SMSEditor extends EditText {
	private MovementMethod abstractNameMovement;
	private final int defaultStart = 0;
	private final int defaultEnd = 1;
	/**
	 * Equals the marker's length. The caret move, the search window and the delete range all use
	 * it, so it must match the marker literal.
	 */
	private final int abstractNameLength = 4;
	private Handler callback;
	private Handler innerHandler;

	public static int accessFindAbstractNameStart(SMSEditor editor, int start) {
		return editor.findAbstractNameStart(start);
	}

	public static Handler getCallback(SMSEditor editor) {
		return editor.callback;
	}

	public static boolean accessIsInAbstractName(SMSEditor editor, int start, int end) {
		return editor.isInAbstractName(start, end);
	}

	public static Handler getInnerHandler(SMSEditor editor) {
		return editor.innerHandler;
	}

	public void setCallBack(Handler callback) {
		this.callback = callback;
	}

	public SMSEditor(Context context, AttributeSet attrs) {
		super(context, attrs);
		innerHandler = new SmsEditorHandler(this);
	}

	@Override
	protected MovementMethod getDefaultMovementMethod() {
		if (abstractNameMovement == null) {
			abstractNameMovement = new SmsMovementMethod(this, null);
		}
		return abstractNameMovement;
	}

	public void insertAbstractName() {
		// 选中文字时取消选中状态
		if (isSelected()) {
			setSelected(false);
		}

		// 文字插入并且选中
		int index = getSelectionEnd();
		// A negative selection end means there is no caret, so the marker is appended at the end.
		if (index < 0) {
			index = getText().length();
		}
		getText().insert(index, "[\u79f0\u547c]");
		// Copies the text into a builder, covers the marker's range with the image span and
		// replaces the field's text with it.
		SpannableStringBuilder style = new SpannableStringBuilder(getText());
		Drawable rtn = this.getResources().getDrawable(
				R.drawable.convert_sms_abstract_name_small);
		rtn.setBounds(0, 0, rtn.getIntrinsicWidth(), rtn.getIntrinsicHeight());
		style.setSpan(new ImageSpan(rtn), index,
				index + "[\u79f0\u547c]".length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		setText(style);
		setSelection(index + abstractNameLength, index + abstractNameLength);
	}

	/**
	 * Searches for the marker starting four characters before start (or from 0), and returns its
	 * index only if it begins at or before start, otherwise -1. Example: "hi" followed by the
	 * marker, with start 5: the search begins at 1, finds the marker at 2, and returns 2.
	 */
	private int findAbstractNameStart(int start) {
		int result = -1;
		int find = 0;
		if (start < abstractNameLength) {
			find = 0;
		} else {
			find = start - abstractNameLength;
		}
		result = getText().toString().indexOf(
				"[\u79f0\u547c]", find);
		if (result>start) {
			result=-1;
		}
		return result;
	}

	private boolean isInAbstractName(int start, int end) {
		Logger.d("smseditor", "isInAbstractName start=" + start + " cursor=="
				+ end + " length=" + getText().length());

		// True when start is not negative, end is before the end of the text and the four
		// characters beginning at start are the marker; end is not compared with start.
		if (start > -1
				&& end < getText().length()
				&& (start + abstractNameLength) <= getText().length()
				&& getText().toString()
						.substring(start, start + abstractNameLength).equals(
								"[\u79f0\u547c]")) {
			return true;
		}
		return false;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When delete is pressed with at least four characters before the caret and those
		// characters are the marker, all four are removed and the key is consumed; otherwise the
		// default handling deletes one character.
		if (event.getKeyCode() == KeyEvent.KEYCODE_DEL
				&& getSelectionEnd() >= abstractNameLength) {
			int end = getSelectionEnd();
			String sql = getText().subSequence(end - abstractNameLength, end)
					.toString();
			if (sql.equals("[\u79f0\u547c]")) {
				getText().delete(end - abstractNameLength, end);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
