package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A locked message row of the conversation list.
 */
public class ListItemConversationForLock extends AbsListItemConversationForSingleMsg {
	public ListItemConversationForLock(Context context) {
		super(context);
	}

	public ListItemConversationForLock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
