package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A search hit row of the conversation list.
 */
public class ListItemConversationForSearch extends AbsListItemConversationForSingleMsg {
	public ListItemConversationForSearch(Context context) {
		super(context);
	}

	public ListItemConversationForSearch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
