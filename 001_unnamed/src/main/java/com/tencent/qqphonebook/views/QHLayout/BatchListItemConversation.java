package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.BackgroundQuery;
import unnamed.ConvItemCache;

/**
 * A conversation row of the batch screen: a checkbox (tagged with the row's position) before the
 * conversation's name and latest message.
 */
public class BatchListItemConversation extends LinearLayout {
	private final CheckBox checkBox;
	private final TextView nameText;
	private final TextView snippetText;

	public BatchListItemConversation(Context context) {
		this(context, null);
	}

	public BatchListItemConversation(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		checkBox = new CheckBox(context);
		checkBox.setId(R.id.local_object);
		// The row handles the tap and toggles the box itself.
		checkBox.setFocusable(false);
		checkBox.setClickable(false);
		LinearLayout texts = new LinearLayout(context);
		texts.setOrientation(VERTICAL);
		nameText = new TextView(context);
		snippetText = new TextView(context);
		texts.addView(nameText);
		texts.addView(snippetText);
		addView(checkBox);
		addView(texts);
	}

	public CheckBox getCheckBox() {
		return checkBox;
	}

	public void bind(BackgroundQuery conversation, ConvItemCache cache, int position) {
		checkBox.setTag(Integer.valueOf(position));
		if (cache != null && cache.recipientName != null) {
			nameText.setText(cache.recipientName);
		} else {
			nameText.setText(conversation.getTitle());
		}
		snippetText.setText(cache != null && cache.snippet != null ? cache.snippet : conversation.getSnippet());
	}
}
