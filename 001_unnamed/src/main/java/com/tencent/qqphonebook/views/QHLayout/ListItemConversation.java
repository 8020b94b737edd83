package com.tencent.qqphonebook.views.QHLayout;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.BackgroundQuery;
import unnamed.ContactPhotoLoader;
import unnamed.ContactCallUtils;
import unnamed.ConversationMsgStore;
import unnamed.DateUtil;
import unnamed.ListItemView;
import unnamed.RecipientCacheManager;
import unnamed.SmileyParser;
import unnamed.StringUtils;

/**
 * A conversation row of the conversation list: its title, date, unread count and, with details
 * shown, its draft or latest message.
 */
public class ListItemConversation extends LinearLayout implements ListItemView {
	private TextView nameText;
	private TextView dateText;
	private TextView unreadCountText;
	private TextView contentText;
	private ConversationMsgStore dataSource;
	private ContactPhotoLoader photoLoader;
	private boolean showDetail = true;
	private boolean selectable = true;

	public ListItemConversation(Context context) {
		super(context);
	}

	public ListItemConversation(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		nameText = (TextView) findViewById(R.id.name_photo);
		dateText = (TextView) findViewById(R.id.tv_date);
		unreadCountText = (TextView) findViewById(R.id.tv_unread_count);
		contentText = (TextView) findViewById(2131428519);
	}

	public void setParameter(ConversationMsgStore dataSource, ContactPhotoLoader photoLoader,
			boolean showDetail, boolean selectable) {
		this.dataSource = dataSource;
		this.photoLoader = photoLoader;
		this.showDetail = showDetail;
		this.selectable = selectable;
	}

	/** A phone thread's title: its recipients' contact names or numbers (the thread holds recipient ids). */
	private static String titleOf(BackgroundQuery conversation) {
		List numbers = conversation.getThreadId() != null && conversation.getThreadId().isContact()
				? RecipientCacheManager.getInstance().getNamesFromIds(conversation.getAddress()) : null;
		if (numbers == null || numbers.isEmpty()) {
			return conversation.getTitle();
		}
		StringBuilder title = new StringBuilder();
		for (Object number : numbers) {
			String name = ContactCallUtils.getNameByNumber((String) number);
			title.append(title.length() > 0 ? ", " : "").append(name != null ? name : number);
		}
		return title.toString();
	}

	@Override
	public void bind(Object item, Object cache, int position) {
		if (!(item instanceof BackgroundQuery)) {
			return;
		}
		BackgroundQuery conversation = (BackgroundQuery) item;
		setEnabled(selectable);
		if (nameText != null) {
			nameText.setText(titleOf(conversation));
		}
		if (dateText != null) {
			dateText.setText(DateUtil.formatChatTime(conversation.getDate()));
		}
		if (unreadCountText != null) {
			int unread = conversation.getUnreadCount();
			unreadCountText.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
			unreadCountText.setText(String.valueOf(unread));
		}
		if (contentText != null) {
			// A draft is shown in place of the latest message.
			String draft = conversation.getDraft();
			// Smiley texts show as pictures, as in the rows' cached snippets (MsgUtil.buildConvItemCache).
			SpannableStringBuilder text = new SpannableStringBuilder(StringUtils.nullToEmpty(TextUtils.isEmpty(draft) ? conversation.getSnippet() : draft));
			int iconSize = ActivityLauncher.dpToPx(getContext(), 15.0F);
			SmileyParser.getInstance().replaceWithImage(text, iconSize, iconSize, 0);
			contentText.setText(text);
			contentText.setVisibility(showDetail ? View.VISIBLE : View.GONE);
		}
	}
}
