/*
 * Binds a conversation list row. The shared fields are bound by the base class; this class then
 * sets the date, attachment, SIM and group markers. bindConversation first delegates to
 * super.bind, keeps the conversation, the group flag and the extra data, and then sets the text
 * sizes. The attachment icon is shown only for a conversation with attachments and no group info.
 * A SIM marker appears only for non-group conversations when more than one SIM is present. The
 * group icon and member count appear only when the row is a group and group info was supplied.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.FontSizeSettings;
import unnamed.ConversationExtra;
import unnamed.FeatureFlags;
import unnamed.NetworkLabels;
import unnamed.BackgroundQuery;
import unnamed.GroupInfo;
import unnamed.SimInfo;
import unnamed.NetworkType;

/**
 * 会话列表项
 */
public class ListItemConversation extends BaseListItemConversation {

    private ImageView photoIcon;

    private TextView nameText;

    private ImageView refuseIcon;

    private ImageView attachmentIcon;

    private TextView unreadCountText;

    private TextView dateText;

    private ImageView networkIcon;

    private TextView networkText;

    private ImageView groupIcon;

    private TextView memberCountText;

    private TextView allCountText;
    
    private boolean isGroup;
    
    /**
     * Holds the conversation from the most recent bindConversation call, along with isGroup and
     * conversationExtra below.
     */
    private BackgroundQuery conversation;
    
    private ConversationExtra conversationExtra;
    
    private Handler handler = new Handler();

    public ListItemConversation(Context context) {
        super(context);
    }

    public ListItemConversation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemConversation(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Looks up the row's child views once after inflation. Every later bind reuses these
     * references.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        // simple view binding
        photoIcon =
                (ImageView) this.findViewById(R.id.iv_photo);
        nameText =
                (TextView) this.findViewById(R.id.name_photo);
        refuseIcon =
                (ImageView) this.findViewById(R.id.iv_refuse);
        attachmentIcon =
                (ImageView) this.findViewById(R.id.iv_attachment);
        unreadCountText =
                (TextView) this.findViewById(R.id.tv_unread_count);
        dateText =
                (TextView) this.findViewById(R.id.tv_date);
        networkIcon =
                (ImageView) this.findViewById(R.id.iv_network);
        networkText =
                (TextView) this.findViewById(R.id.tv_network);
        groupIcon =
                (ImageView) this.findViewById(R.id.iv_group);
        memberCountText =
                (TextView) this.findViewById(R.id.tv_mem_count);
        allCountText =
                (TextView) this.findViewById(R.id.tv_all_count);
    }

    /**
     * 获取未读数目
     */
    public TextView getUnreadCountText() {
        return unreadCountText;
    }

    /**
     * 获取拒绝图标
     */
    public ImageView getRefuseIcon() {
        return refuseIcon;
    }

    /**
     * Get photo icon
     */
    public ImageView getPhotoIcon() {
        return photoIcon;
    }

    /**
     * 获取名字
     */
    public TextView getNameText() {
        return nameText;
    }

    /**
     * 获取allCountText
     */
    public TextView getAllCountText() {
        return allCountText;
    }
    

    /**
     * 绑定会话
     */
    public void bindConversation(BackgroundQuery conversation, boolean isGroup,
                                 GroupInfo groupInfo, int groupTotalCount, ConversationExtra conversationExtra) {
        // The base class binds first, so contentText, which is inherited and used below, is set up
        // before its text size is changed here.
        super.bind(conversation, isGroup, groupInfo, groupTotalCount);

        this.conversation = conversation;
        this.isGroup = isGroup;
        this.conversationExtra = conversationExtra;
        prepareViews();

        // Both sizes come from FontSizeSettings on every bind, so a change to the setting shows up
        // the next time a row is bound.
        dateText.setTextSize(FontSizeSettings.getInstance().getConversationDateTextSize());
        contentText.setTextSize(FontSizeSettings.getInstance().getConversationTextSize());

        dateText.setText(conversation.getSummary().date);
        // 展示是否包含附件图标
        if (conversation.hasAttachment()) {
            // When group info is supplied, the attachment icon stays hidden even if the
            // conversation has attachments.
            if (groupInfo != null) {
                attachmentIcon.setVisibility(View.GONE);
            } else {
                attachmentIcon.setVisibility(View.VISIBLE);
            }
        } else {
            attachmentIcon.setVisibility(View.GONE);
        }

        // The network value is looked up twice: once as a NetworkType to pick the C or G icon, and
        // once as a label for text mode. Text mode takes priority over the icon whenever the flag
        // is set.
        if (!isGroup && SimInfo.getInstance().getSimCount() > 1) {
            NetworkType type = SimInfo.getInstance().getNetworkType(conversation.getNetwork());
            if (FeatureFlags.useNetworkText) {
                this.networkIcon.setVisibility(View.GONE);
                this.networkText.setVisibility(View.VISIBLE);
                this.networkText.setText(NetworkLabels.getLabel(conversation.getNetwork()));
            } else if (type == NetworkType.CDMA) {
                this.networkText.setVisibility(View.GONE);
                networkIcon.setVisibility(View.VISIBLE);
                networkIcon.setImageResource(R.drawable.ic_network_c);
            } else if (type == NetworkType.GSM) {
                this.networkText.setVisibility(View.GONE);
                networkIcon.setVisibility(View.VISIBLE);
                networkIcon.setImageResource(R.drawable.ic_network_g);
            }
        } else {
            // These views are checked for null before being hidden.
            if (networkIcon != null) {
                networkIcon.setVisibility(View.GONE);
            }
            if (networkText != null) {
                networkText.setVisibility(View.GONE);
            }
        }

        // Needs both conditions. A group row whose groupInfo is null has its group icon and member
        // count hidden.
        if (isGroup && groupInfo != null) {
            groupIcon.setVisibility(View.VISIBLE);
            memberCountText.setVisibility(View.VISIBLE);
            memberCountText.setText(String.valueOf(groupInfo.getMemberCount()));
        } else {
            groupIcon.setVisibility(View.GONE);
            memberCountText.setVisibility(View.GONE);
        }
        
    }

    public void reset() {
    }

    private void prepareViews() {

    }

    
    
}
