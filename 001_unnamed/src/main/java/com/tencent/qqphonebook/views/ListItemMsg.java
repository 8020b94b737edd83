/*
 * Renders one chat message row: the bubble with text, attachment, card or download placeholder,
 * plus its send status, seen marker and an optional sender header. bind stores the message, its
 * precomputed MsgViewState and the avatar loader, then either shows an MMS download placeholder or
 * passes to bindMessageBody. bindMessageBody picks one of three layouts (exchange card,
 * attachment, plain text) and then sets the body text, seen icon and status widgets. The
 * attachment, card and sender sub-layouts are looked up only on first use and kept in fields, so
 * each bind must set the visibility of anything an earlier bind may have shown. onClick acts on
 * the fields the last bind stored, such as msgRowId, needsRetry and message.
 */
package com.tencent.qqphonebook.views;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.drm.mobile1.DrmException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.mms.model.ImageModel;
import com.android.mms.model.SlideModel;
import com.android.mms.transaction.TransactionService;
import com.android.mms.util.DownloadManager;
import com.tencent.provider.Telephony;
import com.tencent.qqphonebook.R;

import java.util.ArrayList;

import unnamed.SlideTypeUtil;
import unnamed.MsgViewState;
import unnamed.MmsDownloadTracker;
import unnamed.ActivityLauncher;
import unnamed.ContactNameFormatter;
import unnamed.DialogUtil;
import unnamed.FontSettings;
import unnamed.AccountUtil;
import unnamed.AvatarLoader;
import unnamed.MsgStatusHelper;
import unnamed.MsgLinkMovementMethod;
import unnamed.Logger;
import unnamed.MsgHelper;
import unnamed.StringUtils;
import unnamed.ListItemMsgHandler;
import unnamed.EditNameListener;
import unnamed.UpdateNameThread;
import unnamed.ExchangeCardThread;
import unnamed.SaveMenuListener;
import unnamed.MsgViewTag;
import unnamed.ConfigStorage;
import unnamed.ConfigKey;
import unnamed.ContactEntry;
import unnamed.MsgItem;
import unnamed.AttachmentInfo;
import unnamed.ContactDataWriter;
import unnamed.ContactDataItem;
import unnamed.LoginInfo;
import unnamed.UserProfile;
import unnamed.AttachmentInfoCache;
import unnamed.ServiceManager;
import unnamed.UserProfileCache;
import unnamed.ChatMsg;
import unnamed.ContactCache;
import unnamed.SmsService;
import unnamed.WbMsgHelper;

/**
 * Row view for one message; it is its own click listener for the avatar, status icon and
 * exchange-card buttons, so the view ids in onClick must match the listeners set in
 * onFinishInflate and the inflate helpers.
 */
public class ListItemMsg extends LinearLayout implements View.OnClickListener {
    /**
     * Message from the most recent bind; onClick and showSaveMenu read its address and id, so they
     * act on whatever item was bound last.
     */
    private MsgItem message;
    private AvatarLoader imageLoader;
    private View senderInfoView;
    private View msgWrapper;
    private View bodyView;
    private View bodyAnimationView;
    private TextView timeText;
    private ImageView statusIcon;
    private TextView statusText;
    private TextView msgText;
    private View timeDivider;

    private View cardView;
    private TextView cardNameText;
    private TextView cardPhoneText;
    private TextView cardTitleText;
    private Button agreeButton;
    private Button disagreeButton;
    private Button saveButton;

    private View attachmentView;
    private ImageView imgAttachmentIcon;
    private ImageView attachmentIcon;
    private ImageView audioIconLeft;
    private ImageView audioIconRight;
    private ProgressBar loadingBar;
    private View uploadView;
    private TextView progressText;
    private TextView playTimeText;
    private ImageView seenIcon;
    private LinearLayout pttLayout;
    private RelativeLayout.LayoutParams pttLayoutParams;
    private View emptyLeftView,emptyRightView;
    private TextView typeText;
    private View typeDivider;
    /**
     * True only when the attachment area still needs its loading bar; every ptt or MMS path clears
     * it, which makes the later block hide the loading bar and image.
     */
    private boolean attachmentShown;
    private TextView sendSmsTipText;
    /**
     * View state from the last bind; bindMessageBody writes some of its fields back (body,
     * attachment errorCode and dbStatus), so the change lasts into later binds of the same state
     * object.
     */
    private MsgViewState viewState;
    private boolean inboxLayout;
    private ImageView avatarImage;
    private ImageView avatarCoverImage;
    private TextView nameText;
    private TextView namePhotoText;
    /**
     * Progress dialog shown while an exchange-card reply is being sent; sendExchangeCard checks it
     * so a second tap while it is showing starts no second worker.
     */
    private ProgressDialog waitDialog;
    /**
     * Set to true whenever the bound item is a ptt voice attachment; copied into the isPtt flag of
     * both status tags.
     */
    private boolean pttDownloading = false;
    /**
     * Whether the caller should run the sending animation for this row; bindMessageBody recomputes
     * it each bind, and callers read it through isSendingAnimation or override it with
     * setNeedSendingAnimation.
     */
    private boolean sendingAnimation = false;

    /**
     * Row id used by the status-icon click to resend; -1 until a non-MMS item is bound, and MMS
     * binds leave the previous value in place.
     */
    private long msgRowId = -1;
    /**
     * Copy of bind's type flag; on retry it chooses ServiceManager.resendMsg when true and
     * SmsService.resendMsg when false.
     */
    private boolean useAlternateSender=false;
    /**
     * Whether tapping the status icon resends; computed by MsgHelper.canResend for non-MMS items
     * and reset to false at the start of every bind.
     */
    private boolean needsRetry=false;

    private ProgressBar uploadProgressBar;
    private Context context;

    private Handler handler = new Handler();
    /**
     * Receives the messages that postMessageToHandler sends from worker threads; created when the
     * view is constructed, so it runs on that thread's Looper.
     */
    private Handler messageHandler = new ListItemMsgHandler(this);

    public ListItemMsg(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ListItemMsg(Context context) {
        super(context);
        this.context = context;
    }

    public void setInboxLayout(boolean inboxLayout) {
        this.inboxLayout = inboxLayout;
    }

    public boolean isInboxLayout() {
        return inboxLayout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These views exist in the base row layout; the attachment, card and sender views come
        // from stubs and stay null until their inflate helper runs.
        msgWrapper = findViewById(R.id.msg_wrapper);
        bodyView = findViewById(R.id.msg_body);
        bodyAnimationView = findViewById(R.id.msg_body_animation);
        timeText = (TextView) findViewById(R.id.tv_time);
        statusIcon = (ImageView) findViewById(R.id.iv_status);
        statusText = (TextView) findViewById(R.id.tv_status);
        // The status icon is clickable so that a failed non-MMS message can be resent from
        // onClick, as allowed by needsRetry.
        statusIcon.setOnClickListener(this);
        msgText = (TextView) findViewById(R.id.tv_msg);
        timeDivider = findViewById(R.id.time_divider);
        typeText = (TextView) findViewById(R.id.tv_type);
        typeDivider = findViewById(R.id.type_divider);
        sendSmsTipText = (TextView) findViewById(R.id.tv_tip_send_sms);
    }

    public boolean isAttachmentShown() {
        return attachmentShown;
    }

    public void setTvBody(String s){
        msgText.setText(s);
    }
    
    public TextView getMsgText(){
        return msgText;
    }

    /**
     * Entry point per row: stores the item and its helpers, then chooses the download placeholder
     * or the full body. The type flag is passed on to MsgHelper.canResend and
     * MsgStatusHelper.getStatusRes and picks the resend service. isSent is taken but not read in
     * bindMessageBody.
     */
    public void bind(MsgItem message, MsgViewState viewState, boolean type, boolean isSent, AvatarLoader loader) {
        // Cleared first so that an MMS item, which skips the block below, can never resend the row
        // id kept from an earlier bind.
        needsRetry=false;
        this.viewState = viewState;
        this.message = message;
        this.imageLoader = loader;
        if(!viewState.isMms){
            msgRowId=message.getId().getRowId();
            useAlternateSender=type;
            needsRetry=MsgHelper.canResend(message, type);
        }
        // 130: MMS notification indication, the message body is not downloaded yet
        if (viewState.isMms && 130 == message.getMmsMessageType()) {
            bindMmsDownloading(message, viewState);
        } else {
            bindMessageBody(message, viewState,type, isSent);
        }
    }

    private void prepareLayout(boolean timeDividerVisible, boolean isTimeVisible) {
    }

    public void setSeenState(boolean isSeen){
    }

    private void bindMmsDownloading(MsgItem message, MsgViewState viewState) {
        hideAttachmentView();
        hideCardView();
        // Size is rounded up to whole kilobytes by adding 1023 before dividing: 1 byte gives 1,
        // 1024 gives 1, 1025 gives 2 and 0 gives 0.
        String msgTip = context.getString(R.string.message_size_label) + String.valueOf((viewState.attachment.size + 1023) / 1024) + context.getString(R.string.kilobyte);
        String downloadingTip = context.getString(R.string.downloading);
        Uri uri = ContentUris.withAppendedId(Telephony.Mms.CONTENT_URI, message.getId().getRowId());
        // Current download state of this MMS uri from DownloadManager; it decides below whether a
        // download request is sent.
        int state = DownloadManager.getInstance().getState(uri);

        msgText.setTextSize(FontSettings.getInstance().getMsgTextSize());
        msgText.setText(downloadingTip + "\n" + msgTip);
        msgText.setVisibility(View.VISIBLE);
        if (sendSmsTipText != null) {
            sendSmsTipText.setVisibility(View.GONE);
        }
        // The shared MmsDownloadTracker list records which row ids have already been requested, so
        // a row rebound while scrolling starts the transaction service at most once for each id
        // held in that list.
        if (!MmsDownloadTracker.getRequested().contains(message.getId().getRowId())) {
            MmsDownloadTracker.getRequested().add(message.getId().getRowId());
            // State 129 sends nothing; any other state starts TransactionService with the message
            // uri and a type extra of 1.
            switch (state) {
                case 129:
                    break;
                default:
                    Intent intent = new Intent(context, TransactionService.class);
                    intent.putExtra("uri", uri.toString());
                    intent.putExtra("type", 1);
                    context.startService(intent);
                    break;
            }
        }
    }
    
    /**
     * Cuts milliseconds down to whole seconds and adds a double-quote mark: 4999 gives 4" and 0
     * gives 0".
     */
    private String formatSeconds(int sec){
        return (sec/1000)+"\"";
    }
    
    /**
     * Label for the full voice length in milliseconds: 0 gives an empty string, 500 rounds up to
     * 1", 42300 gives 42", and anything above 59000 shows as 60".
     */
    private String formatDurationLabel(int length){
        int s = length / 1000;
        if(length==0){
            return "";
        }else if (length> 59000) {
            s=60;
        }else if(s==0 &&  length>0){
            s=1;
        }
        return s + "\"";        
    }

    /**
     * Width of the voice bubble grows with duration on the curve 10s/3 - s²/36 plus 60, in dp,
     * using integer seconds s. For example 0 ms gives 60 dp, 1000 ms gives 3 + 0 + 60 = 63 dp,
     * 30000 ms gives 100 - 25 + 60 = 135 dp, and 60000 ms gives 200 - 100 + 60 = 160 dp.
     */
    private int getPttWidth(int length){
        int s = length / 1000;
        int width = 0;
        if((float)120<=1f){
            width = 0;
        }else{
            width = 10 * s / 3 - s * s / 36;
        }
        width += 60f;
        // The dp value is converted to pixels for the current display so the bubble looks the same
        // size on every screen density.
        return ActivityLauncher.dpToPx(context, (float) width);
    }

    /**
     * Tries a real preview first; the error image is shown only when bindAttachmentPreview reports
     * that it drew nothing.
     */
    private void showImageError(MsgItem message, MsgViewState viewState) {
        byte msgType = viewState.attachment.masterType;
        // Master type 4 with slides takes the type of the first slide, so a slideshow whose first
        // slide is an image still gets an image preview.
        if (msgType == 4 && viewState.attachment.slides != null) {
            msgType = SlideTypeUtil.getMasterType(viewState.attachment.slides.get(0));
        }
        if (bindAttachmentPreview(msgType, viewState)) {
            imgAttachmentIcon.setVisibility(View.VISIBLE);
            imgAttachmentIcon.setImageResource(R.drawable.ic_photos_error);
            attachmentIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when nothing usable was drawn: an image with no slides, no image or a null
     * bitmap, a DRM failure, or a master type other than 0, 1 or 2. Audio and video show a fixed
     * launcher icon and return false.
     */
    private boolean bindAttachmentPreview(byte masterType, MsgViewState viewState) {
        boolean forceVisible = true;
        switch (masterType) {
            case 0: {
                // image
                if (viewState.attachment.slides != null) {
                    SlideModel slide = viewState.attachment.slides.get(0);
                    if (slide != null && slide.hasImage()) {
                        ImageModel image = slide.getImage();
                        try {
                            if (image != null) {
                                // The DRM check can throw DrmException; it is logged and the
                                // method returns true, which leads showImageError to show the
                                // error picture.
                                Bitmap bitmap = image.getBitmapWithDrmCheck();
                                if (bitmap != null) {
                                    forceVisible = false;
                                    attachmentIcon.setVisibility(View.VISIBLE);
                                    // A decoded image gets the slideshow play overlay in
                                    // attachmentIcon on top of the bitmap shown in
                                    // imgAttachmentIcon.
                                    attachmentIcon.setImageResource(R.drawable.btn_slideshow_play);
                                    imgAttachmentIcon.setImageBitmap(bitmap);
                                    imgAttachmentIcon.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (DrmException e) {
                            Logger.error("Log", e);
                        }
                    }
                }
                break;
            }
            case 1:
                // audio
                attachmentIcon.setImageResource(R.drawable.ic_launcher_musicplayer_2);
                attachmentIcon.setVisibility(View.VISIBLE);
                imgAttachmentIcon.setVisibility(View.GONE);
                forceVisible = false;
                break;
            case 2:
                // video
                attachmentIcon.setImageResource(R.drawable.ic_launcher_video_player);
                attachmentIcon.setVisibility(View.VISIBLE);
                imgAttachmentIcon.setVisibility(View.GONE);
                forceVisible = false;
                break;
        }
        return forceVisible;
    }

    /**
     * The error speaker icon goes on the side that matches the bubble direction. The spacer views
     * are switched the opposite way so the icon sits at the bubble's outer edge.
     */
    private void showAudioError() {
        if (inboxLayout) {
            audioIconLeft.setVisibility(View.VISIBLE);
            audioIconLeft.setImageResource(R.drawable.ic_audio_error_left);
            emptyLeftView.setVisibility(View.VISIBLE);
            emptyRightView.setVisibility(View.GONE);
        } else {
            audioIconRight.setVisibility(View.VISIBLE);
            audioIconRight.setImageResource(R.drawable.ic_audio_error_right);
            emptyLeftView.setVisibility(View.GONE);
            emptyRightView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Three mutually exclusive layouts: exchange card, attachment (MMS, ptt voice or other file),
     * or text only. Afterwards the shared tail sets the seen icon, body text, status widgets and
     * SMS tip for every case. Per-bind flags are reset at the top because the view may have shown
     * another item before.
     */
    private void bindMessageBody(MsgItem message, MsgViewState viewState, boolean type, boolean isSent) {
        boolean isSeen = true;
        sendingAnimation = false;
        pttDownloading = false;
        if (viewState.isExchangeCard) {
            ChatMsg msg2 = (ChatMsg) message;
            hideAttachmentView();
            inflateCardView();
            cardView.setVisibility(View.VISIBLE);
            // Message type 1 shows the response buttons according to the card status and the
            // sender's number. Other types hide all buttons and show the logged-in account's
            // number.
            if (1 == message.getType()) {
                switch (((ChatMsg) message).getExchangeCardStatus()) {
                    case 2:
                        agreeButton.setVisibility(View.VISIBLE);
                        disagreeButton.setVisibility(View.VISIBLE);
                        saveButton.setVisibility(View.GONE);
                        break;
                    case 3:
                        agreeButton.setVisibility(View.GONE);
                        disagreeButton.setVisibility(View.GONE);
                        saveButton.setVisibility(View.GONE);
                        break;
                    // Status 5 offers saving only when the address is not already a saved contact.
                    case 5:
                        agreeButton.setVisibility(View.GONE);
                        disagreeButton.setVisibility(View.GONE);
                        if (ContactNameFormatter.isSavedContact(message.getAddress())) {
                            saveButton.setVisibility(View.GONE);
                        } else {
                            saveButton.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                cardPhoneText.setText(StringUtils.formatPhone(message.getAddress()));
                if (msg2.getExchangeCardType() == 0) {
                    cardTitleText.setText(context.getString(R.string.str_request_card_title_in));
                } else if (msg2.getExchangeCardType() == 1) {
                    cardTitleText.setText(context.getString(R.string.str_recieve_card_title_in));
                }
            } else {
                agreeButton.setVisibility(View.GONE);
                disagreeButton.setVisibility(View.GONE);
                saveButton.setVisibility(View.GONE);
                if (msg2.getExchangeCardType() == 0) {
                    cardTitleText.setText(context.getString(R.string.str_request_card_title_out));
                } else if (msg2.getExchangeCardType() == 1) {
                    cardTitleText.setText(context.getString(R.string.str_recieve_card_title_out));
                }
                cardPhoneText.setText(AccountUtil.getDisplayNumber(LoginInfo.getInstance().getUin()));
            }

            // Clearing the body makes the text section below hide msgText, so the card is the only
            // content in the bubble.
            viewState.body = "";
            cardNameText.setText(viewState.name);
            isSeen = true;

        } else if (viewState.hasAttachment) {
            inflateAttachmentView();
            hideCardView();
            // The ptt layout is hidden first and shown again only on the voice path, so a recycled
            // row that last showed a voice message does not keep it for another kind of
            // attachment.
            pttLayout.setVisibility(View.GONE);
            attachmentView.setVisibility(View.VISIBLE);
            attachmentShown = true;
            boolean showPlayTime = false;

            // MMS attachments go through the preview or error image path and never show the
            // loading bar.
            if (viewState.isMms) {
                attachmentShown = false;
                showImageError(message, viewState);
            } else if (AttachmentInfo.isPtt(viewState.attachment.kind)){
                pttDownloading = true;
                pttLayout.setVisibility(View.VISIBLE);
                attachmentIcon.setVisibility(View.GONE);
                audioIconLeft.setVisibility(View.GONE);
                audioIconRight.setVisibility(View.GONE);
                // Bubble width is set from the voice duration through getPttWidth, changing the
                // shared params object in place; the 40 dp height set in inflateAttachmentView
                // stays the same.
                pttLayoutParams.width = getPttWidth(viewState.attachment.duration);
                pttLayout.setLayoutParams(pttLayoutParams);
                Logger.debug("ptt","id=="+message.getId()+" attachmentDBStatus:"+viewState.attachment.dbStatus+" box:"+message.getType());
                // The unseen marker appears only for a type 1 message that has not been seen and
                // whose attachment dbStatus is not 4; everything else counts as seen.
                if(message.isSeen()||1!=message.getType() || viewState.attachment.dbStatus==4){
                    isSeen=true;
                }else{
                    isSeen=false;
                }

                // A failed voice item whose file is already cached is treated as downloaded: the
                // error is cleared and dbStatus set to 5 in the view state, so this and later
                // binds take the normal path instead of the error icon.
                if (viewState.attachment.errorCode != 0) {
                    AttachmentInfo info = AttachmentInfoCache.getInstance().get(viewState.attachment.key);
                    if(info != null && !StringUtils.isEmpty(info.filePath)){
                        viewState.attachment.errorCode = 0;
                        viewState.attachment.dbStatus = 5;
                    }else{
                        showAudioError();
                    }
                    imgAttachmentIcon.setVisibility(View.GONE);
                    attachmentShown = false;
                } else {
                    // dbStatus 4 is the sending state named below; the group id comes from the
                    // message when positive, otherwise it is looked up from the address, and stays
                    // 0 when the address is empty.
                    if (viewState.attachment.dbStatus == 4) {
                        attachmentShown = false;
                        //sending
                        ChatMsg msg = (ChatMsg) message;
                        long grpId=0;
                        if(msg.getGrpId()>0){
                            grpId=msg.getGrpId();
                        }else if(!StringUtils.isEmpty(message.getAddress())){
                            grpId=AccountUtil.getGroupId(message.getAddress());
                        }
                        // If the service is not sending this message any more, the same recovery
                        // as the error case applies: a cached file path makes it downloaded,
                        // otherwise the error icon appears. Otherwise the sending animation is
                        // requested.
                        if(!ServiceManager.getInstance().isPttSending(false,grpId, message.getMsgId())){
                            AttachmentInfo info = AttachmentInfoCache.getInstance().get(viewState.attachment.key);
                            if(info != null && !StringUtils.isEmpty(info.filePath)){
                                viewState.attachment.errorCode = 0;
                                viewState.attachment.dbStatus = 5;
                            }else{
                                showAudioError();
                            }
                        }else{
                            sendingAnimation = true;
                        }
                        imgAttachmentIcon.setVisibility(View.GONE);
                    } else {
                        imgAttachmentIcon.setVisibility(View.GONE);
                        attachmentShown = false;
                        // Types 6 and 4 skip the speaker icon and play-time label here; the block
                        // after the playback branches then also hides both spacers.
                        if(message.getType() == 6 || message.getType() == 4){
                        }else if (viewState.attachment.playLeftTime >= 0){
                            showPlayTime = true;
                            if (inboxLayout) {
                                audioIconLeft.setVisibility(View.VISIBLE);
                                int idRes;
                                switch (viewState.attachment.playFrame) {
                                    case 0:
                                        idRes = R.drawable.ic_audio_playing_left_1;
                                        break;
                                    case 1:
                                        idRes = R.drawable.ic_audio_playing_left_2;
                                        break;
                                    case 2:
                                        idRes = R.drawable.ic_audio_playing_left_3;
                                        break;
                                    default:
                                        idRes = R.drawable.ic_audio_playing_left_3;
                                        break;
                                }
                                audioIconLeft.setImageResource(idRes);
                                emptyLeftView.setVisibility(View.VISIBLE);
                                emptyRightView.setVisibility(View.GONE);
                            } else {
                                audioIconRight.setVisibility(View.VISIBLE);
                                int idRes;
                                switch (viewState.attachment.playFrame) {
                                    case 0:
                                        idRes = R.drawable.ic_audio_playing_right_1;
                                        break;
                                    case 1:
                                        idRes = R.drawable.ic_audio_playing_right_2;
                                        break;
                                    case 2:
                                        idRes = R.drawable.ic_audio_playing_right_3;
                                        break;
                                    default:
                                        idRes = R.drawable.ic_audio_playing_right_3;
                                        break;
                                }
                                switch (viewState.attachment.playFrame) {
                                    default:
                                        audioIconRight.setImageResource(idRes);
                                        emptyLeftView.setVisibility(View.GONE);
                                        emptyRightView.setVisibility(View.VISIBLE);
                                        break;
                                }
                            }
                            playTimeText.setText(formatSeconds(viewState.attachment.playLeftTime));
                        } else {
                            showPlayTime = true;
                            if (inboxLayout) {
                                audioIconLeft.setVisibility(View.VISIBLE);
                                audioIconLeft.setImageResource(R.drawable.ic_audio_playing_left_3);
                                emptyLeftView.setVisibility(View.VISIBLE);
                                emptyRightView.setVisibility(View.GONE);
                            } else {
                                audioIconRight.setVisibility(View.VISIBLE);
                                audioIconRight.setImageResource(R.drawable.ic_audio_playing_right_3);
                                emptyLeftView.setVisibility(View.GONE);
                                emptyRightView.setVisibility(View.VISIBLE);
                            }
                            playTimeText.setText(formatDurationLabel(viewState.attachment.duration));
	                    	}
                        if(message.getType() == 6 || message.getType() == 4){
                        	emptyLeftView.setVisibility(View.GONE);
                        	emptyRightView.setVisibility(View.GONE);
                            showPlayTime =false;
                        }
                    }
                }
            }else{
            	// Non-voice, non-MMS attachments keep the generic icon unless their kind is one
            	// whose icon AttachmentInfo says to hide.
            	if(AttachmentInfo.isIconHidden(viewState.attachment.kind)){
            		attachmentIcon.setVisibility(View.GONE);
            	}
            }
            // Because MMS and voice paths clear attachmentShown, the loading bar is hidden for
            // them; the attachment image is hidden too except for MMS, which keeps its preview or
            // error picture.
            if(!attachmentShown){
                loadingBar.setVisibility(View.GONE);
                if(!viewState.isMms){
                    imgAttachmentIcon.setVisibility(View.GONE);
                }
            }else if(!AttachmentInfo.isIconHidden(viewState.attachment.kind)){
                loadingBar.setVisibility(viewState.hasAttachment ? View.VISIBLE : View.GONE);
            }
            
            if(showPlayTime){
                playTimeText.setVisibility(View.VISIBLE);
            }else{
                playTimeText.setVisibility(View.GONE);
            }

            // The upload overlay is shown only for uploadable kinds on type 6 or 4 messages. A
            // progress value of 1 to 100 adds a percent label, for example 37 shows 37%, while 0
            // or values above 100 show the overlay without text.
            if (viewState.hasAttachment && AttachmentInfo.isUploadable(viewState.attachment.kind)  && (message.getType() == 6 || message.getType() == 4)){
                    if(viewState.attachment.progress>0 && viewState.attachment.progress<101){
                        uploadView.setVisibility(View.VISIBLE);
                        progressText.setVisibility(View.VISIBLE);
                        progressText.setText(viewState.attachment.progress+"%");
                    }else{
                        uploadView.setVisibility(View.VISIBLE);
                        progressText.setVisibility(View.GONE);
                    }
                } else {
                    uploadView.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);
                }
        } else {
            hideAttachmentView();
            hideCardView();
            isSeen =  true;
        }

        if (seenIcon != null){
            // The seen icon is tagged with the row id through MsgViewTag and is shown only when
            // isSeen ended up false, which only the voice path can cause.
            seenIcon.setTag(MsgViewTag.forSeenIcon(message.getId().getRowId()));
            seenIcon.setVisibility(isSeen ? View.GONE:View.VISIBLE);
        }

        if (!TextUtils.isEmpty(viewState.body)) {
            msgText.setTextSize(FontSettings.getInstance().getMsgTextSize());
            msgText.setVisibility(View.VISIBLE);

            String phone = message.getAddress();
            // The special address -10001 gets its own body handling; any other address, or a null
            // one, shows the body as is, with link handling only when hasLinks is set.
            if (phone == null || 0 != phone.compareTo("-10001")) {
                msgText.setText(viewState.body);
                if(viewState.hasLinks){
                    msgText.setMovementMethod(MsgLinkMovementMethod.getInstance());
                }else{
                    // The movement method is reset to null for bodies without links because a
                    // recycled row may still carry the link handler from an earlier item.
                    msgText.setMovementMethod(null);
                }
            } else {
                // A notice body is replaced by a fixed resource string, stored back into the view
                // state, and shown with its tail highlighted by highlightText.
                if (WbMsgHelper.isWbNotice(message.getBody())) {
                    viewState.body = context.getString(R.string.to_see_wb);
                    msgText.setText(viewState.body);
                    highlightText(viewState.body.toString(),msgText);
                } else {
                    String wbAdd = context.getString(R.string.wb_auto_add_tag);
                    // A body equal to the auto-add tag string hides the text view entirely, so the
                    // bubble shows no text.
                    if(0==wbAdd.compareTo(viewState.body.toString())){
                        msgText.setVisibility(View.GONE);
                    }else{
                        msgText.setText(viewState.body);
                        if(viewState.hasLinks){
                            msgText.setMovementMethod(MsgLinkMovementMethod.getInstance());
                        }else{
                            msgText.setMovementMethod(null);
                        }
                    }
                }
            }
        } else {
            msgText.setVisibility(View.GONE);
        }

        // Tags carry the message id plus whether the row is a voice item, so other code can find
        // and update these status views for a given message.
        MsgViewTag statusIconTag = MsgViewTag.forStatusIcon(message.getMsgId());
        MsgViewTag statusTextTag = MsgViewTag.forStatusText(message.getMsgId());
        statusIconTag.isPtt= pttDownloading;
        statusTextTag.isPtt= pttDownloading;
        // Both status views start hidden; type 1 non-MMS rows and exchange cards keep them hidden,
        // and only the remaining rows go through the resource lookup below.
        this.statusIcon.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        if (!viewState.isMms && 1 == message.getType()) {
            this.statusIcon.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        }else if(!viewState.isExchangeCard){
            int resId = MsgStatusHelper.getStatusRes(message, type);
            boolean showStatusIcon=false;
            boolean showStatusText=false;
            Logger.debug("status","msgid=="+message.getMsgId()+" res= "+resId + "status="+message.getStatus());

            // Sent and read resources are shown as text, the sending resource as the icon. Any
            // other resource id is used as an image for the icon.
            if(resId == R.string.msg_statues_sended || resId == R.string.msg_statues_readed){
                showStatusText=true;
            }else if( resId == R.string.msg_statues_sending){
                showStatusIcon=true;
            }

            if (showStatusIcon) {
                this.statusIcon.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
            }
            if (showStatusIcon) {
                // While sending, the animation runs for MMS, text-only items and non-uploadable
                // attachments. Uploadable attachments use the upload overlay instead, so the
                // animation is switched off.
                if(viewState.isMms || !viewState.hasAttachment ||!AttachmentInfo.isUploadable(viewState.attachment.kind)){
                    sendingAnimation = true;
                }else{
                    sendingAnimation = false;
                }
            }else{
                sendingAnimation = false;
                if(showStatusText){
                    statusText.setVisibility(View.VISIBLE);
                    this.statusIcon.setVisibility(View.GONE);
                    statusText.setText(resId);
                }else{
                    statusText.setVisibility(View.GONE);
                    this.statusIcon.setVisibility(View.VISIBLE);
                    this.statusIcon.setImageResource(resId);
                }
            }
        }
        statusIcon.setTag(statusIconTag);
        statusText.setTag(statusTextTag);

        // The SMS tip line depends only on the message's service center value as judged by
        // MsgHelper.needsSmsTip.
        if (MsgHelper.needsSmsTip(message.getServiceCenter())) {
            sendSmsTipText.setVisibility(View.VISIBLE);
        } else {
            sendSmsTipText.setVisibility(View.GONE);
        }
    }
    
    /**
     * Read by the caller after bind to decide whether to start the send animation on
     * getBodyAnimationView.
     */
    public boolean isSendingAnimation(){
        return sendingAnimation;
    }

    public void setNeedSendingAnimation(boolean sendingAnimation){
        this.sendingAnimation = sendingAnimation;
    }

    /**
     * Underlines and colours blue the part after the first full-width colon, or the whole string
     * if there is none. For example a 7-character string with the colon at index 3 gets spans over
     * indices 4 to 7. The indices come from content, so content must be the text already set on
     * textView.
     */
    private void highlightText(String content, TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textView.getText());
        int beginIndex;
        if (content.indexOf("：") == -1) {
            beginIndex = 0;
        } else {
            beginIndex = content.indexOf("：") + 1;
        }
        builder.setSpan(new UnderlineSpan(), beginIndex, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.BLUE), beginIndex, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * padding is used as both width and height of the marker. One LayoutParams instance is aligned
     * to the bubble's bottom and placed right of it for inbox rows (seen icon) or left of it
     * otherwise (status text and icon). Inbox rows also hide both status views.
     */
    public void setStatusAndSeenParam(boolean inbox, int padding) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(padding, padding);
        params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.msg_wrapper);
        if (inbox) {
            params.addRule(RelativeLayout.RIGHT_OF, R.id.msg_wrapper);
            if(seenIcon != null){
                seenIcon.setLayoutParams(params);
            }
            if (statusIcon != null) {
                statusIcon.setVisibility(View.GONE);
            }
            if (statusText != null) {
                statusText.setVisibility(View.GONE);
            }
        } else {
            params.addRule(RelativeLayout.LEFT_OF, R.id.msg_wrapper);
            if (statusText != null) {
                statusText.setLayoutParams(params);
            }
            if (statusIcon != null) {
                statusIcon.setLayoutParams(params);
            }
        }
    }

    /**
     * Shows the sender header with name and avatar. The address, or the logged-in uin for outgoing
     * rows, is stored as a tag on all three avatar views because onClick reads it from there.
     * prepareLayout is called but has an empty body.
     */
    public void bindSender(MsgItem message, MsgViewState viewState,
                           AvatarLoader imageLoader,
                           RelativeLayout.LayoutParams params) {
        prepareLayout(true, true);
        inflateSenderView();
        senderInfoView.setLayoutParams(params);
        senderInfoView.setVisibility(View.VISIBLE);
        int resId = 0;

        if (isInboxLayout()) {
            avatarImage.setTag(message.getAddress());
            avatarCoverImage.setTag(message.getAddress());
            namePhotoText.setTag(message.getAddress());
            // The two special addresses get fixed drawables; any other inbox address takes
            // MsgHelper's default avatar, and outgoing rows keep resId 0.
            if ("-10000".equals(message.getAddress())) {
                resId = R.drawable.bg_admin;
            } else if ("-10001".equals(message.getAddress())) {
                resId = R.drawable.ic_wb;
            } else {
                resId = MsgHelper.getDefaultAvatar(message.getAddress());
            }
        } else {
            String myPhone = LoginInfo.getInstance().getUin() + "";
            avatarImage.setTag(myPhone);
            avatarCoverImage.setTag(myPhone);
            namePhotoText.setTag(myPhone);
        }
        nameText.setText(viewState.name);
        nameText.setVisibility(VISIBLE);

        ContactEntry contactInfo = ContactCache.getInstance().getContact(viewState.contactId);
        UserProfile systemAccount = null;
        // A profile looked up by phone is used only when no contact matches and the service
        // reports a login.
        if(null == contactInfo && ServiceManager.getInstance().isLoggedIn()){
            systemAccount =  UserProfileCache.getInstance().findByPhone(message.getAddress());
        }
        // A letter avatar made from the short name replaces the picture only for inbox rows with
        // resId 0, where the matched contact or profile has no photo, a short name exists and the
        // DISPLAY_AUTO_PHOTO setting is on. Otherwise the loader fetches the avatar with resId as
        // fallback.
        if (isInboxLayout() && resId == 0 && ((contactInfo != null && !contactInfo.hasPhoto()) || (systemAccount != null && !systemAccount.hasPhoto()))
                && ContactNameFormatter.getShortName(viewState.name) != null && ConfigStorage.getInstance().getBoolean(ConfigKey.DISPLAY_AUTO_PHOTO)) {
            namePhotoText.setVisibility(VISIBLE);
            namePhotoText.setText(ContactNameFormatter.getShortName(viewState.name));
        } else {
            namePhotoText.setVisibility(INVISIBLE);
            if (imageLoader != null) {
                imageLoader.loadAvatar(avatarImage, viewState.contactId, resId, null);
            }
        }
    }

    /**
     * Null-safe because the attachment views exist only after inflateAttachmentView has run once.
     */
    private void hideAttachmentView() {
        if (attachmentView != null) {
            attachmentView.setVisibility(View.GONE);
        }
    }

    private void hideCardView() {
        if (cardView != null) {
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only while attachmentView is null, so the stub is shown and its children are looked up
     * once per row view; later binds reuse the cached references.
     */
    private void inflateAttachmentView() {
        if (attachmentView == null) {
            Logger.debug("att", "inflateAttachmentView");
            findViewById(R.id.stub_attachment).setVisibility(View.VISIBLE);
            attachmentView = findViewById(R.id.att_view);
            imgAttachmentIcon = (ImageView) findViewById(R.id.iv_img_attachment);
            attachmentIcon = (ImageView) findViewById(R.id.iv_attachment);
            audioIconLeft = (ImageView) findViewById(R.id.iv_audio_icon_left);
            audioIconRight = (ImageView) findViewById(R.id.iv_audio_icon_right);
            loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
            uploadView = findViewById(R.id.upload_view);
            uploadProgressBar = (ProgressBar) findViewById(R.id.pb_upload);
            progressText = (TextView) findViewById(R.id.tv_progress);
            playTimeText = (TextView)findViewById(R.id.tv_play_left_time);
            
            seenIcon =(ImageView)findViewById(R.id.iv_seen);
            // The seen marker starts hidden; bindMessageBody shows it only for unseen voice
            // messages.
            seenIcon.setVisibility(View.GONE);
            pttLayout = (LinearLayout)findViewById(R.id.layout_ptt);
            emptyLeftView = findViewById(R.id.view_empty_left);
            emptyRightView = findViewById(R.id.view_empty_right);
            // One params object, 80 by 40 dp converted to pixels, is kept and its width is changed
            // for each voice bind.
            pttLayoutParams = new RelativeLayout.LayoutParams(ActivityLauncher.dpToPx(context,80f),ActivityLauncher.dpToPx(context,40f));
        }
    }

    /**
     * Shows the card stub once and registers the three response buttons with this view's onClick.
     */
    private void inflateCardView() {
        if (cardView == null) {
            findViewById(R.id.stub_card).setVisibility(View.VISIBLE);
            cardView = findViewById(R.id.card_view);
            cardView.setVisibility(View.VISIBLE);
            cardTitleText = (TextView) findViewById(R.id.cardtitle);
            cardNameText = (TextView) findViewById(R.id.tvName);
            cardPhoneText = (TextView) findViewById(R.id.tvPhone);
            agreeButton = (Button) findViewById(R.id.btnAgree);
            disagreeButton = (Button) findViewById(R.id.btnDisagree);
            saveButton = (Button) findViewById(R.id.btn_save);
            agreeButton.setOnClickListener(this);
            disagreeButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
        }
    }

    /**
     * Shows the sender stub once; the avatar, cover and letter-avatar views all share onClick and
     * rely on the tags set in bindSender.
     */
    private void inflateSenderView() {
        if (senderInfoView == null) {
            findViewById(R.id.stub_sender).setVisibility(View.VISIBLE);
            senderInfoView = findViewById(R.id.sender_info_view);
            avatarImage = (ImageView) findViewById(R.id.iv_avatar);
            avatarImage.setOnClickListener(this);
            nameText = (TextView) findViewById(R.id.tv_name);
            avatarCoverImage = (ImageView) findViewById(R.id.iv_avatar_cover);
            avatarCoverImage.setOnClickListener(this);
            namePhotoText = (TextView) findViewById(R.id.name_photo);
            namePhotoText.setOnClickListener(this);
        }
    }

    public void setWrapperParam(RelativeLayout.LayoutParams params) {
        msgWrapper.setLayoutParams(params);
    }

    public void setStatusParam(RelativeLayout.LayoutParams params) {
        statusIcon.setLayoutParams(params);
    }

    public ImageView getStatusIcon() {
        return statusIcon;
    }

    public View getBodyView() {
        return bodyView;
    }

    /**
     * Applies the current small font size on every call, so a font-size change takes effect the
     * next time the caller asks for the view.
     */
    public TextView getTimeText() {
    	timeText.setTextSize(FontSettings.getInstance().getSmallTextSize());
        return timeText;
    }

    public View getTimeDivider() {
        return timeDivider;
    }

    public TextView getTypeText() {
    	typeText.setTextSize(FontSettings.getInstance().getSmallTextSize());
        return typeText;
    }

    public View getTypeDivider() {
        return typeDivider;
    }

    public ImageView getAttachmentIcon() {
        return attachmentIcon;
    }

    public ImageView getImgAttachment() {
        return imgAttachmentIcon;
    }

    public ProgressBar getLoadingBar() {
        return loadingBar;
    }

    /**
     * Avatar taps ignore empty and special addresses. For an inbox SMS whose contact id is 0 or
     * below they start adding a contact; otherwise they open the contact by number. A status-icon
     * tap resends only when the last bind set needsRetry.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
            case R.id.name_photo:
            case R.id.iv_avatar_cover: {
                String phone = (String) v.getTag();
                if (!StringUtils.isEmpty(phone) && !phone.equals("-10000") && !phone.equals("-10001")) {
                    if (this.isInboxLayout() && this.message.getId().isSms() && viewState.contactId <= 0) {
                        AccountUtil.addContact(this.context, this.message.getAddress(), "");
                    } else {
                        ActivityLauncher.openContactByNumber(this.context, phone, true);
                    }
                }
                break;
            }
            case R.id.iv_status:{
                if(needsRetry){
                    if(useAlternateSender){
                        ServiceManager.getInstance().resendMsg(msgRowId);
                    }else{
                        SmsService.getInstance().resendMsg(msgRowId);
                    }
                }
                break;
            }
            case R.id.btnAgree: {
                // Agreeing requires a name on the user's own profile; when there is none, the name
                // dialog runs first and its listener carries the agree flag for the later step.
                if (isContactNameEmpty()) {
                    showNameEditDialog(true);
                } else {
                    sendExchangeCard(true);
                }

                break;
            }
            case R.id.btnDisagree: {
                sendExchangeCard(false);
                break;
            }
            case R.id.btn_save: {
                showSaveMenu();
                break;
            }
        }
    }

    /**
     * A missing profile for the logged-in uin counts as an empty name.
     */
    private boolean isContactNameEmpty() {
        UserProfile info = UserProfileCache.getInstance().getByUin(LoginInfo.getInstance().getUin());
        return (info == null) || StringUtils.isEmpty(info.getName());
    }

    private void showNameEditDialog(final boolean isAgree) {
        DialogUtil.showInputDialog(context, R.string.str_edit_name_title, R.string.str_hint_input_name, null, R.string.ok,
                R.string.cancel, false, new EditNameListener(this, isAgree));
    }

    /**
     * Writes the new name as data type 0 to the user's own contact and then updates the cached
     * profile; nothing happens when no profile exists for the logged-in uin.
     */
    private void updateContactName(String newName) {
        UserProfile info = UserProfileCache.getInstance().getByUin(LoginInfo.getInstance().getUin());
        if (info != null) {
            ContactDataItem contactData = new ContactDataItem();
            contactData.contactId = info.getContactId();
            contactData.dataType = 0;
            contactData.value = newName;
            ArrayList<ContactDataItem> dataList = new ArrayList<ContactDataItem>(1);
            dataList.add(contactData);
            ContactDataWriter controller = new ContactDataWriter();
            controller.update(contactData.contactId, dataList);
            UserProfileCache.getInstance().updateName(LoginInfo.getInstance().getUin(), newName);
        }
    }

    /**
     * Runs the name update on a separate thread so it does not block the thread that handles
     * clicks.
     */
    private void startWorker(final String newName) {
        Thread worker = new UpdateNameThread(this, newName);
        worker.start();
    }

    /**
     * The wait dialog is shown before the worker starts; a tap while it is still showing is
     * ignored, which stops a second reply from being sent.
     */
    private void sendExchangeCard(final boolean isAgree) {
        if (waitDialog == null || !waitDialog.isShowing()) {
            waitDialog = ProgressDialog.show(context, "", context.getString(R.string.str_exchange_waitting));
            Thread worker = new ExchangeCardThread(this, "sendExchangeCard", isAgree);
            worker.start();
        }
    }

    /**
     * Checks isShowing so the dismiss call is skipped when the dialog was never shown or is
     * already closed.
     */
    private void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Sends what=0 with the int boxed as obj to messageHandler, which moves work from worker
     * threads back to the thread that created this view.
     */
    private void postMessageToHandler(int msg) {
        Message m = messageHandler.obtainMessage(0);
        m.obj = msg;
        messageHandler.sendMessage(m);
    }

    /**
     * The profile found for the message address, which may be null, is given to SaveMenuListener
     * along with the save-menu entries from resources.
     */
    private void showSaveMenu() {
        UserProfile account = UserProfileCache.getInstance().findByPhone(this.message.getAddress());
        if (account != null) {
            account.getName();// name
        }
        this.message.getAddress(); // phone
        String[] saveMenu = this.getResources().getStringArray(R.array.save_menu);
        DialogUtil.showListDialog(this.context, this.context.getString(R.string.str_btn_save), saveMenu,
                new SaveMenuListener(this,account));
    }

    public View getBodyAnimationView() {
        return this.bodyAnimationView;
    }

    /**
     * After the normal pass, the animation overlay is measured again to exactly the body's
     * measured width and height, so the send animation covers the bubble precisely.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View vBody = findViewById(R.id.msg_body);
        View vAni = findViewById(R.id.msg_body_animation);
        vAni.measure(MeasureSpec.makeMeasureSpec(vBody.getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec
                .makeMeasureSpec(vBody.getMeasuredHeight(), MeasureSpec.EXACTLY));
    }
}
