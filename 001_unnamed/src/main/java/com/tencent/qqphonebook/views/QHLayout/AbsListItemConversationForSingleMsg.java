package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;

import unnamed.DateUtil;
import unnamed.ListItemView;
import unnamed.MessageItem;
import unnamed.PhoneFormatter;

/**
 * A row of the conversation lists that shows one message (a locked message or a search hit): its
 * sender and date over its text. The rows of one list share a cache of formatted senders.
 */
public abstract class AbsListItemConversationForSingleMsg extends LinearLayout implements ListItemView {
	protected final TextView titleText;
	protected final TextView bodyText;
	protected LinkedHashMap itemCache;

	public AbsListItemConversationForSingleMsg(Context context) {
		this(context, null);
	}

	public AbsListItemConversationForSingleMsg(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		titleText = new TextView(context);
		bodyText = new TextView(context);
		addView(titleText);
		addView(bodyText);
	}

	public void setItemCache(LinkedHashMap itemCache) {
		this.itemCache = itemCache;
	}

	@Override
	public void bind(Object item, Object cache, int position) {
		if (!(item instanceof MessageItem)) {
			return;
		}
		MessageItem msg = (MessageItem) item;
		String address = msg.getAddress();
		String sender = null;
		if (itemCache != null && address != null) {
			sender = (String) itemCache.get(address);
		}
		if (sender == null && address != null) {
			sender = PhoneFormatter.normalize(address);
			if (itemCache != null) {
				itemCache.put(address, sender);
			}
		}
		titleText.setText(sender + "  " + DateUtil.formatChatTime(msg.getDate()));
		bodyText.setText(msg.getBody());
	}
}
