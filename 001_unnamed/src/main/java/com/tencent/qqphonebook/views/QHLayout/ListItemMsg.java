/*
 * Renders one message row of a conversation list and handles taps on it. A caller first calls
 * bindMessage, which stores the message and its MsgItemCache. It then either shows an MMS download
 * prompt or calls bindContent, which fills an exchange-card panel, an attachment panel (MMS slide
 * preview or a clip with play-state icons and a duration) or the text body with animated-smiley
 * substitution, and then sets the status, service-center and lock icons. bindSenderInfo separately
 * fills the avatar and sender name. Optional sub-views are looked up on first use and kept;
 * long-running exchange-card sends run on ExchangeThread, and results come back through
 * internalHandler.
 */
package com.tencent.qqphonebook.views.QHLayout;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.drm.mobile1.DrmException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Telephony;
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
import android.widget.Toast;

import com.android.mms.model.ImageModel;
import com.android.mms.model.SlideModel;
import com.android.mms.transaction.TransactionService;
import com.android.mms.util.DownloadManager;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.abscomposemsg.ui.ViewAnimateSmileyActivity;
import com.tencent.qqphonebook.views.otherview.ContactPhoto;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.AccountInfo;
import unnamed.AnimateSmileyDownloader;
import unnamed.ActivityLauncher;
import unnamed.AnimateSmileyManager;
import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.Attachment;
import unnamed.AttachmentDao;
import unnamed.AttachmentEngine;
import unnamed.ConfigManager;
import unnamed.ConfigStore;
import unnamed.ContactCallUtils;
import unnamed.ContactEngine;
import unnamed.ContactItem;
import unnamed.ContactPhotoLoader;
import unnamed.DialogUtil;
import unnamed.DownloadTask;
import unnamed.ExchangeCardSender;
import unnamed.ExchangeConfirmListener;
import unnamed.ExchangeDialogListener;
import unnamed.ExchangeThread;
import unnamed.FontScaleConfig;
import unnamed.FriendEngine;
import unnamed.ImageLoader;
import unnamed.InternalHandler;
import unnamed.LinkNavigationMethod;
import unnamed.Logger;
import unnamed.MicroMsgEngine;
import unnamed.MessageItem;
import unnamed.MessageHelper;
import unnamed.MmsMessageUtils;
import unnamed.MobileDataListener;
import unnamed.MsgItemCache;
import unnamed.MsgUtil;
import com.tencent.qqphonebook.ui.msg.IdType;
import unnamed.PacketBuilder;
import unnamed.PhoneFormatter;
import unnamed.QxinMessage;
import unnamed.SelectionKey;
import unnamed.SmileyDataModel;
import unnamed.SmsMessageItem;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * The view is its own click listener: each child registered with setOnClickListener(this) (status
 * icon, resend view, smiley images, exchange buttons, contact photo) ends up in onClick, which
 * branches on the child's view id.
 */
public class ListItemMsg extends LinearLayout implements View.OnClickListener
{

    private TextView contactNameText;
    private TextView dateText;

    private ImageView lockIconLeft;
    private ImageView lockIconRight;

    private ImageView selectCheckIcon;
    private View wrapperView;
    private View contentView;
    private TextView timeStampText;
    private View timeStampContainer;
    private TextView bodyText;
    private View bubbleView;

    private TextView infoText;
    private View infoContainer;
    private View resendView;
    private TextView underlineText;

    private ImageView statusIcon;
    private TextView statusText;
    private TextView serviceCenterText;

    private ContactPhoto contactPhoto;

    /**
     * Set during attachment binding: it starts true and ends true only for non-MMS attachments
     * that are not document type and never reach a branch that clears it; isShowingProgress
     * exposes the last value.
     */
    private boolean showProgress;
    private View contactContainer;
    private LinearLayout pttContainer;
    private View pttLeftContainer;
    private View pttRightContainer;
    private ImageView pttLeftIcon;
    private ImageView pttRightIcon;
    private ImageView seenIcon;
    private TextView pttDuration;
    private RelativeLayout.LayoutParams pttLayoutParams;
    private TextView progressText;
    /**
     * True only when the bound attachment is a document type; bindContent copies it into the
     * marked flag of the SelectionKeys tagged onto the status icon and status text.
     */
    private boolean showProgressFlag = false;

    /**
     * Recomputed on every bindContent: set when checkTimes succeeds for a status-4 document
     * attachment or when the status resource is scr_sending, and cleared otherwise; callers read
     * it through isNeedSendingAnimation.
     */
    private boolean needSendingAnimation = false;

    public boolean isNeedSendingAnimation()
    {

        return this.needSendingAnimation;
    }

    public void setNeedSendingAnimation(boolean needSendingAnimation)
    {

        this.needSendingAnimation = needSendingAnimation;
    }

    private View attachmentView;
    private ImageView bodyImage;
    private ImageView placeholderImage;
    private ImageView attachmentImage;

    private View exchangeCardLayout;

    private TextView exchangeCardTypeText;
    private TextView exchangeCardTitle;
    private TextView exchangeCardAddress;

    private Button exchangeAcceptButton;
    private Button exchangeRefuseButton;
    private Button exchangeCancelButton;

    /**
     * While true, bindContent hides both clip icon containers for document attachments that are in
     * neither the transfer nor the status-4 state.
     */
    private boolean recordingPtt = false;

    private ProgressBar attachmentLoading;
    private ProgressBar pttProgress;
    private View pttProgressLayer;
    private ImageView attachmentPlayIcon;
    /**
     * Stays -1 until a non-MMS message is bound; MMS binds do not overwrite it, so it can still
     * hold the id of an earlier SMS.
     */
    private long msgUniqueId = -1;
    /**
     * Recomputed at the start of each bindMessage; a tap on the status icon does anything only
     * when this is true.
     */
    private boolean resendable;
    /**
     * Kept between sendExchangeCard and dismissProgress; while it is showing, further send
     * requests are ignored.
     */
    private ProgressDialog progressDialog;
    /**
     * When null, a resend tap on an SMS status icon is ignored, so the owner must call
     * setCallBackHandle before resend can work.
     */
    private Handler callbackHandler = null;

    /**
     * mMsg, msgData and itemCache are set only by bindMessage; onClick, showDownloadInfo and
     * showExchangeOptions read them, so they need a prior bind.
     */
    private MessageItem mMsg;
	private ContactPhotoLoader msgData;
    private MsgItemCache itemCache;
    /**
     * Created together with the view and given a reference to it; sendCallbackMessage posts what=0
     * messages here carrying an Integer error id.
     */
    private final Handler internalHandler = new InternalHandler(this);

    public void setCallBackHandle(Handler handler)
    {

        callbackHandler = handler;
    }

    /**
     * Chooses between the left-side and right-side variants of the clip icons, lock icon and
     * avatar tag; set by the owner before binding.
     */
    private boolean inboxLayout;

    /**
     * While true, clicks are ignored, the selection check is shown, body links are not navigable
     * and the sender avatar and name are hidden.
     */
    private boolean batchSelectMode = false;
    private Context context;

    /**
     * Read in bindSenderInfo, where the "disable_smart_photo" key forces the regular contact photo
     * instead of a name photo.
     */
    private ConfigStore featureSwitch;
    /**
     * Stored only when a non-MMS message is bound; MMS binds leave the previous value.
     */
    private boolean sendFlag;

    /**
     * These static accessors give code outside the class access to private fields and methods of a
     * given row; each simply forwards to the instance.
     */
    public static Context getMsgContext(ListItemMsg listItemMsg)
    {

        return listItemMsg.context;
    }

    public static void invokeSendCallback(ListItemMsg listItemMsg, int errorId)
    {

        listItemMsg.sendCallbackMessage(errorId);
    }

    public static void invokeRetrieveMms(ListItemMsg listItemMsg, long msgId)
    {

        listItemMsg.retrieveMms(msgId);
    }

    public static void invokeSendExchangeCard(ListItemMsg listItemMsg,
        boolean flag)
    {

        listItemMsg.sendExchangeCard(flag);
    }

    public static MessageItem getMessage(ListItemMsg listItemMsg)
    {

        return listItemMsg.mMsg;
    }

    public static void invokeDismissProgress(ListItemMsg listItemMsg)
    {

        listItemMsg.dismissProgress();
    }

    public static MsgItemCache getItemCache(ListItemMsg listItemMsg)
    {

        return listItemMsg.itemCache;
    }

    public static void invokeShowExchangeOptions(ListItemMsg listItemMsg)
    {

        listItemMsg.showExchangeOptions();
    }

    public static Handler getInternalHandler(ListItemMsg listItemMsg)
    {

        return listItemMsg.internalHandler;
    }

    /**
     * Both constructors end in initialize, so the context and the config store are set however the
     * view is created.
     */
    public ListItemMsg(Context context)
    {

        super(context);
        initialize(context);
    }

    public ListItemMsg(Context context, AttributeSet attrs)
    {

        super(context, attrs);
        initialize(context);
    }

    public void setInboxLayout(boolean isInbox)
    {

        inboxLayout = isInbox;
    }

    public boolean isInboxLayout()
    {

        return inboxLayout;
    }

    /**
     * Caches the ConfigManager store once per view; bindSenderInfo reads feature switches from it
     * on every bind.
     */
    private void initialize(Context context)
    {

        featureSwitch = ConfigManager.getInstance().getStore();
        this.context = context;
    }

    public void setBatchSelectMode(boolean batch)
    {

        batchSelectMode = batch;
    }

    /**
     * Looks up the views that every row layout contains; attachment, exchange-card and sender
     * views are not looked up here but later by the inflate helpers, so they stay null until first
     * used.
     */
    @Override
    protected void onFinishInflate()
    {

        super.onFinishInflate();
        underlineText = (TextView)findViewById(R.id.base_underline_text);
        infoText = (TextView)findViewById(R.id.mms_info_text);
        resendView = findViewById(R.id.resend);
        infoContainer = findViewById(R.id.mms_layout_view_parent);
        wrapperView = findViewById(R.id.base_wrapper);
        contentView = findViewById(R.id.base_content);
        bubbleView = findViewById(R.id.bubble);
        dateText = (TextView)findViewById(R.id.date_view);
        statusIcon = (ImageView)findViewById(R.id.msg_status);
        statusText = (TextView)findViewById(R.id.msg_status_detail);
        lockIconLeft = (ImageView)findViewById(R.id.lock_icon_left);
        lockIconRight = (ImageView)findViewById(R.id.lock_icon_right);
        // Registers the status icon and the resend view with this view's onClick; the body and
        // smiley images are registered separately in updateContextMenuRegistration.
        statusIcon.setOnClickListener(this);
        bodyText = (TextView)findViewById(R.id.tv_body);
        bodyImage = (ImageView)findViewById(R.id.smiley_content_image);
        placeholderImage = (ImageView)findViewById(R.id.smiley_placeholder_image);
        timeStampText = (TextView)findViewById(R.id.header_time_stamp);
        timeStampContainer = findViewById(R.id.header_time_stamp_container);
        serviceCenterText = (TextView)findViewById(R.id.badge_for_service_center_info);
        selectCheckIcon = (ImageView)findViewById(R.id.checkbox_select);
        resendView.setOnClickListener(this);
        // Sets the underline flag on the paint itself, so the text stays underlined whatever text
        // is set later.
        underlineText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Clears every view that the MMS prompt and the text body use, so the bind that follows starts
     * from a blank row.
     */
    private void hideBaseViews()
    {

        underlineText.setVisibility(View.GONE);
        infoText.setVisibility(View.GONE);
        resendView.setVisibility(View.GONE);
        bodyText.setVisibility(View.GONE);
        infoContainer.setVisibility(View.GONE);
    }

    /**
     * Builds the two-line MMS prompt: a fixed notice, then the message size in kilobytes with a
     * unit string, and shows it together with the resend view that onClick treats as the retrieve
     * button.
     */
    private void showDownloadInfo()
    {

        hideBaseViews();
        String notifyInfo = context.getString(R.string.mms_download_notify1);
        // Rounds the byte size up to whole kilobytes: 1500 bytes gives (1500+1023)/1024 = 2, 1024
        // gives 1, and 0 gives 0.
        int total = (itemCache.attachInfo.size + 1023) / 1024;
        String infoArgs = "(" + String.valueOf(total)
            + context.getString(R.string.mms_download_notify2) + ")";
        FontScaleConfig fontScale = FontScaleConfig.getInstance();
        // Applies the user's font scaling to a base size of 17 each time, so a changed scale
        // setting takes effect on the next bind.
        infoText.setTextSize(fontScale.scaleFont(17F));
        infoText.setText(notifyInfo + "\n" + infoArgs);
        infoText.setVisibility(View.VISIBLE);
        resendView.setVisibility(View.VISIBLE);
        infoContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the expiry date of an MMS notification with the underline text and resend views; it
     * does not hide views itself and relies on bindMessage having called hideBaseViews first.
     */
    private void showExpiryDate()
    {

        underlineText.setVisibility(View.VISIBLE);
        infoText.setVisibility(View.VISIBLE);
        resendView.setVisibility(View.VISIBLE);
        // The expiry is in seconds and Date expects milliseconds; the 1000L literal forces long
        // multiplication, so large second counts cannot overflow an int.
        Date expiry = new Date(mMsg.getMmsExpiry() * 1000L);
        // The pattern wraps literal characters around MM and dd, so only month and day are shown,
        // formatted in the default time zone.
        java.text.SimpleDateFormat formatter = new SimpleDateFormat(
            "有效期MM月dd日");
        infoText.setText(formatter.format(expiry));
    }

    /**
     * Switches the smiley images between batch-select mode, where clicks, long clicks and context
     * menus are removed, and normal mode, where both images call onClick and are registered for
     * the hosting Activity's context menu.
     */
    private void updateContextMenuRegistration()
    {

        if (batchSelectMode)
        {
            bodyImage.setOnClickListener(null);
            bodyImage.setClickable(false);
            placeholderImage.setOnClickListener(null);
            placeholderImage.setClickable(false);
            // Context menus can only be registered through an Activity; with any other context
            // only the click listeners change.
            if (context instanceof Activity)
            {
                ((Activity)context).unregisterForContextMenu(placeholderImage);
                ((Activity)context).unregisterForContextMenu(bodyImage);
            }
            bodyImage.setLongClickable(false);
            placeholderImage.setLongClickable(false);
        }
        else
        {
            bodyImage.setOnClickListener(this);
            placeholderImage.setOnClickListener(this);
            if (context instanceof Activity)
            {
                ((Activity)context).registerForContextMenu(placeholderImage);
                ((Activity)context).registerForContextMenu(bodyImage);
                return;
            }
        }
    }

    public boolean isShowingProgress()
    {

        return showProgress;
    }

    public void setTvBody(String body)
    {

        bodyText.setText(body);
    }

    public TextView getBodyText()
    {

        return bodyText;
    }

    public void setRecordingPtt(boolean recording)
    {

        recordingPtt = recording;
    }

    /**
     * Entry point for binding a row. It must run before onClick, showDownloadInfo or
     * showExchangeOptions, because they read mMsg and itemCache set here. hasNext is passed on to
     * bindContent, whose shown code does not use it.
     */
    public void bindMessage(MessageItem msgItem, MsgItemCache msgItemCache,
        boolean sendFlag, boolean hasNext, ContactPhotoLoader msgData)
    {

        resendable = false;
        itemCache = msgItemCache;
        mMsg = msgItem;
        this.msgData = msgData;
        // SMS resendability comes from MsgUtil.matchesStatus on the message and send flag, MMS
        // resendability from MsgUtil.isMmsError; onClick later uses the result to accept or ignore
        // status-icon taps.
        if (!msgItemCache.isMms)
        {
            msgUniqueId = msgItem.getUniqueId().getValue();
            this.sendFlag = sendFlag;
            resendable = MsgUtil.matchesStatus(msgItem, sendFlag);
        }
        else
        {
            resendable = MsgUtil.isMmsError(msgItem);
        }
        // Resets the smiley images, their drawables and tags, so a row that is reused for another
        // message shows nothing from the earlier bind.
        bodyImage.setVisibility(View.GONE);
        bodyImage.setImageDrawable(null);
        bodyImage.setTag(null);
        placeholderImage.setVisibility(View.GONE);
        placeholderImage.setImageDrawable(null);
        placeholderImage.setTag(null);
        hideBaseViews();
        // Only MMS items of message type 130, and only while AppConfig.mmsEnabled is false, get
        // the download-state prompt; every other message goes through bindContent.
        if (!AppConfig.mmsEnabled && msgItemCache.isMms
            && 130 == msgItem.getMmsMessageType())
        {
            bindMmsDownloadState(msgItem, msgItemCache);
        }
        else
        {
            bindContent(msgItem, msgItemCache, sendFlag, hasNext);
        }
        // Runs last so the check icon matches the current batch mode whichever binding path was
        // taken.
        updateSelectCheck();
    }

    public void setSelectable(boolean selectable)
    {

    }

    private void setAttachmentFlags(boolean holderOnClick, boolean attachmentBg)
    {

    }

    private void updateSelectCheck()
    {

        if (batchSelectMode)
        {
            selectCheckIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            selectCheckIcon.setVisibility(View.GONE);
        }
    }

    public ImageView getSelectCheckIcon()
    {

        return selectCheckIcon;
    }

    /**
     * Decides between the expiry-date view and the download-size view for an MMS notification, and
     * may start retrieval. A download state of -1 on the item is treated as not yet known and
     * filled from DownloadManager, and the result is written back so later binds skip the lookup.
     */
    private void bindMmsDownloadState(MessageItem msgItem,
        MsgItemCache msgItemCache)
    {

        hideAttachmentView();
        hideExchangeCard();
        int downloadState = msgItem.getMmsDownloadState();
        if (downloadState == -1)
        {
            Uri messageUri = ContentUris.withAppendedId(
                Telephony.Mms.CONTENT_URI, msgItem.getUniqueId().getValue());
            downloadState = DownloadManager.getInstance().getState(messageUri);
            msgItem.setMmsDownloadState(downloadState);
        }

        if (serviceCenterText != null)
        {
            serviceCenterText.setVisibility(View.GONE);
        }
        boolean needDownload;
        // State mapping: -1 and 129 show the size prompt; 0, 130 and 131 show the expiry date; any
        // other value starts a retrieve transaction and shows the size prompt.
        switch (downloadState)
        {
        case -1:
        case 129:
            needDownload = false;
            break;
        case 0:
            needDownload = true;
            break;
        default:
            // For any state other than 130 and 131 the retrieve request is sent on every bind that
            // reaches here, since the stored state is not changed in this branch.
            if (131 != downloadState && 130 != downloadState)
            {
                // Start retrieving the message right away
                Logger.debug("mms", "startService|Transaction.RETRIEVE_TRANSACTION");
                // Same intent as retrieveMms: the message content URI plus type 1, but started
                // from the view's context and without refreshing the prompt.
                Intent service = new Intent(context, TransactionService.class);
                service.putExtra("uri", ContentUris.withAppendedId(
                    Telephony.Mms.CONTENT_URI, msgItem.getUniqueId().getValue())
                    .toString());
                service.putExtra("type", 1);
                context.startService(service);
                needDownload = false;
                break;
            }
            needDownload = true;
            break;
        }
        // needDownload true leads to showExpiryDate and false to showDownloadInfo, which also
        // shows the resend view for manual retrieval.
        if (needDownload)
        {
            showExpiryDate();
        }
        else
        {
            showDownloadInfo();
        }
        // Null checks let this work with layouts that do not contain lock icons; download-state
        // rows never show a lock.
        if (lockIconLeft != null)
        {
            lockIconLeft.setVisibility(View.GONE);
        }
        if (lockIconRight != null)
        {
            lockIconRight.setVisibility(View.GONE);
        }
    }

    /**
     * Turns milliseconds into whole seconds followed by a double-quote mark, truncating: 4500
     * gives 4" and 999 gives 0".
     */
    private String formatDuration(int duration)
    {

        int min = duration / 1000;
        return min + "\"";
    }

    /**
     * Fills in a missing length from the attachment store, but only for attachments whose cached
     * contentLen is 0; the DAO query runs on the calling thread.
     */
    private int getAudioDuration(MsgItemCache msgItemCache)
    {

        if (msgItemCache.isAttachment && msgItemCache.attachInfo.contentLen == 0)
        {
            AttachmentDao attachmentDao = new AttachmentDao();
            Attachment attachment = attachmentDao
                .queryById(msgItemCache.attachInfo.attachId);
            if (attachment != null)
            {
                msgItemCache.attachInfo.status = attachment.status;
                // Resetting playTime to -1 sends the next bindContent down the not-playing branch,
                // which shows the static clip icon and the total length.
                msgItemCache.attachInfo.playTime = -1;
                msgItemCache.attachInfo.contentLen = attachment.contentLen;
            }
        }
        return msgItemCache.attachInfo.contentLen;
    }

    /**
     * Formats the clip's total length, reloading it through getAudioDuration when the cache holds
     * 0, and returns an empty string when no length is known.
     */
    private String formatAudioDuration(MsgItemCache msgItemCache)
    {

        int audioTotalTime = msgItemCache.attachInfo.contentLen;
        if (audioTotalTime == 0)
        {
            audioTotalTime = getAudioDuration(msgItemCache);
            if (audioTotalTime == 0)
            {
                return "";
            }
        }
        // Whole seconds, at least 1 and at most 60: 500 ms gives 1", 59000 ms gives 59", and 59001
        // ms or more gives 60".
        int audioTotalSecond = audioTotalTime / 1000;
        if (audioTotalTime > 59000)
        {
            audioTotalSecond = 60;
        }
        else if (audioTotalSecond == 0 && audioTotalTime > 0)
        {
            audioTotalSecond = 1;
        }
        return audioTotalSecond + "\"";
    }

    /**
     * Width of the clip bubble in dp before conversion: 60 + s*10/3 - s*s/36 with s in whole
     * seconds. 0 s gives 60 dp, 10 s gives 60+33-2 = 91 dp, and 60 s gives 60+200-100 = 160 dp.
     * The curve peaks at 60 s, so longer clips get narrower again, for example 120 s gives 60 dp.
     */
    private int calcPttWidth(int audioTotalTime)
    {

        int audioTotalSecond = audioTotalTime / 1000;
        int pttWidth = (audioTotalSecond * 10) / 3 - (audioTotalSecond
            * audioTotalSecond) / 36;
        pttWidth += 60;
        // Converted to pixels for the current display density, so the same clip length has the
        // same physical width on every screen.
        return ActivityLauncher.dpToPx(context, (float)pttWidth);
    }

    /**
     * Picks the preview for an MMS attachment. Slide type 4 with slides present is refined to the
     * type of the first slide, and hasAttachment is then set so an image preview shows the
     * extra-attachment badge.
     */
    private void bindMmsAttachment(MessageItem msgItem,
        MsgItemCache msgItemCache)
    {

        byte slideType = msgItemCache.attachInfo.slideType;
        boolean hasAttachment = false;
        if (4 == slideType && msgItemCache.attachInfo.slides != null)
        {
            SlideModel slide = msgItemCache.attachInfo.slides.get(0);
            slideType = MmsMessageUtils.getSlideType(slide, true);
            hasAttachment = true;
        }
        // showMmsAttachment returns true when it showed nothing, and the image and play icon are
        // then hidden so no earlier preview remains.
        if (showMmsAttachment(slideType, msgItemCache, hasAttachment))
        {
            attachmentImage.setVisibility(View.GONE);
            attachmentPlayIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false when it has shown a preview and true when it has not. Type 0 shows an image
     * from the first slide or the cached thumbnail, types 1 and 2 show a fixed play icon with no
     * image, and every other type shows nothing.
     */
    private boolean showMmsAttachment(byte slideType,
        MsgItemCache msgItemCache, boolean hasAttachment)
    {

        Logger.debug("img", "showMmsAttachment|type=", slideType);
        switch (slideType)
        {
        default:
            return true;

        case 0:
            // When slides exist, only the first slide's image is used; the cached thumbnail is
            // used only when the slide list itself is null.
            if (msgItemCache.attachInfo.slides != null)
            {
                SlideModel slide = msgItemCache.attachInfo.slides.get(0);
                if (slide != null && slide.hasImage())
                {
                    ImageModel image = slide.getImage();
                    if (image != null)
                    {
                        Logger.debug("img", "src=" + image.getSrc());
                        try
                        {
                            // The DRM-checked decode may throw DrmException; the image size is
                            // stored in the cache before the null check, so it is kept even when
                            // no bitmap results.
                            Bitmap bitmap = image.getBitmapWithDrmCheck();
                            msgItemCache.attachInfo.height = image.getHeight();
                            msgItemCache.attachInfo.width = image.getWidth();
                            if (bitmap != null)
                            {
                                // The overlay badge is shown only when the slide type was refined
                                // from type 4 in bindMmsAttachment.
                                if (hasAttachment)
                                {
                                    attachmentPlayIcon.setVisibility(View.VISIBLE);
                                    attachmentPlayIcon
                                        .setImageResource(R.drawable.mms_demo_pic_have_att);
                                }
                                else
                                {
                                    attachmentPlayIcon.setVisibility(View.GONE);
                                }
                                attachmentImage.setImageBitmap(bitmap);
                                attachmentImage.setVisibility(View.VISIBLE);
                                return false;
                            }
                            else
                            {
                                return true;
                            }
                        }
                        catch (DrmException drme)
                        {
                            // A DRM failure is logged and control falls through to return true, so
                            // the caller hides the preview.
                            Logger.error("gyz", new Object[] {
                                drme
                            });
                        }
                    }
                }
                return true;
            }
            if (msgItemCache.attachInfo.thumbnail != null)
            {
                attachmentPlayIcon.setVisibility(View.GONE);
                attachmentImage.setImageBitmap(msgItemCache.attachInfo.thumbnail);
                attachmentImage.setVisibility(View.VISIBLE);
                return false;
            }
            else
            {
                return true;
            }

        // Types 1 and 2 differ only in the overlay drawable; the image view is hidden because
        // these types have no bitmap.
        case 1:
            attachmentPlayIcon.setImageResource(R.drawable.mms_demo_icon_audio);
            attachmentPlayIcon.setVisibility(View.VISIBLE);
            attachmentImage.setVisibility(View.GONE);
            return false;

        case 2:
            attachmentPlayIcon.setImageResource(R.drawable.biz_info_list_video);
            attachmentPlayIcon.setVisibility(View.VISIBLE);
            attachmentImage.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Shows the pause-frame icon on the side that matches the row: left container for inbox rows,
     * right container otherwise, and hides the other container.
     */
    private void setPttIcons()
    {

        if (inboxLayout)
        {
            pttLeftIcon.setVisibility(View.VISIBLE);
            pttLeftIcon.setImageResource(R.drawable.audio_icon_pause);
            pttLeftContainer.setVisibility(View.VISIBLE);
            pttRightContainer.setVisibility(View.GONE);
        }
        else
        {
            pttRightIcon.setVisibility(View.VISIBLE);
            pttRightIcon.setImageResource(R.drawable.audio_icon_pause2);
            pttLeftContainer.setVisibility(View.GONE);
            pttRightContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the message body area. Exactly one of three panels is set up: exchange card,
     * attachment, or neither. Then the text body and smiley, status icon or text, service-center
     * badge and lock icon are set. Each mutable flag is reset at the top, so nothing carries over
     * from an earlier bind.
     */
    private void bindContent(MessageItem msgItem, MsgItemCache msgItemCache,
        boolean sendFlag, boolean hasNext)
    {

        // Becomes false only for an unseen incoming document attachment that is not in status 4;
        // later it decides whether the unseen marker is shown.
        boolean isSeen = true;
        needSendingAnimation = false;
        showProgressFlag = false;
        // Exchange-card messages are treated as QxinMessage; the cast throws ClassCastException if
        // the cache flag is set on another kind of message.
        if (msgItemCache.isExchangeCard)
        {
            QxinMessage qxinMsg = (QxinMessage)msgItem;
            hideAttachmentView();
            inflateExchangeCard();
            exchangeCardLayout.setVisibility(View.VISIBLE);
            // Only incoming items (type 1) get action buttons. Status 2 shows accept and refuse, 3
            // hides everything, 5 shows cancel unless the address is a favourite number. Any other
            // status leaves the buttons as an earlier bind set them.
            if (1 == msgItem.getType())
                switch (((QxinMessage)msgItem).getExchangeCardStatus())
                {
                default:
                    break;
                case 2:
                    exchangeAcceptButton.setVisibility(View.VISIBLE);
                    exchangeRefuseButton.setVisibility(View.VISIBLE);
                    exchangeCancelButton.setVisibility(View.GONE);
                    break;
                case 3:
                    exchangeAcceptButton.setVisibility(View.GONE);
                    exchangeRefuseButton.setVisibility(View.GONE);
                    exchangeCancelButton.setVisibility(View.GONE);
                    break;
                case 5:
                    exchangeAcceptButton.setVisibility(View.GONE);
                    exchangeRefuseButton.setVisibility(View.GONE);
                    if (ContactCallUtils.isFavoriteNumber(msgItem.getAddress()))
                    {
                        exchangeCancelButton.setVisibility(View.GONE);
                    }
                    else
                    {
                        exchangeCancelButton.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            else
            {
                exchangeAcceptButton.setVisibility(View.GONE);
                exchangeRefuseButton.setVisibility(View.GONE);
                exchangeCancelButton.setVisibility(View.GONE);
            }
            // Incoming cards show the sender's address, while outgoing ones show the user's own
            // account id formatted by PhoneFormatter; card types other than 0 and 1 leave the type
            // text unchanged.
            if (1 == msgItem.getType())
            {
                exchangeCardAddress.setText(StringUtils.nullToEmpty(msgItem
                    .getAddress()));
                if (qxinMsg.getExchangeCardType() == 0)
                {
                    exchangeCardTypeText.setText(context
                        .getString(R.string.item_card_extype_friend));
                }
                else if (qxinMsg.getExchangeCardType() == 1)
                {
                    exchangeCardTypeText.setText(context
                        .getString(R.string.item_card_extype_group));
                }
            }
            else
            {
                if (qxinMsg.getExchangeCardType() == 0)
                {
                    exchangeCardTypeText.setText(context
                        .getString(R.string.item_card_extype_friend2));
                }
                else if (qxinMsg.getExchangeCardType() == 1)
                {
                    exchangeCardTypeText.setText(context
                        .getString(R.string.item_card_extype_group2));
                }
                exchangeCardAddress.setText(PhoneFormatter
                    .formatLong(AccountInfo.getInstance().getQxinId()));
            }
            // Clearing the display text makes the later TextUtils.isEmpty check hide the body
            // text, so only the card panel shows.
            msgItemCache.displayText = "";
            exchangeCardTitle.setText(msgItemCache.senderName);
        }
        else if (msgItemCache.isAttachment)
        {
            // The attachment views are looked up on first use; hideExchangeCard keeps a reused row
            // from also showing a card from an earlier bind.
            inflateAttachmentView();
            hideExchangeCard();
            attachmentImage.setVisibility(View.GONE);
            attachmentPlayIcon.setVisibility(View.GONE);
            pttContainer.setVisibility(View.GONE);
            attachmentView.setVisibility(View.VISIBLE);
            boolean isPtt = false;
            // Starts true; only non-MMS attachments that are not document type keep it true, since
            // both other branches clear it.
            showProgress = true;
            if (msgItemCache.isMms)
            {
                showProgress = false;
                bindMmsAttachment(msgItem, msgItemCache);
            }
            else if (Attachment.isDocumentType(msgItemCache.attachInfo.attachType))
            {
                // Document attachments use the clip panel: the generic image and play icon are
                // hidden and the side icons are hidden until a state branch shows one.
                showProgressFlag = true;
                pttContainer.setVisibility(View.VISIBLE);
                attachmentPlayIcon.setVisibility(View.GONE);
                attachmentImage.setVisibility(View.GONE);
                pttLeftIcon.setVisibility(View.GONE);
                pttRightIcon.setVisibility(View.GONE);
                Logger.debug("ptt", "id==" + msgItem.getUniqueId()
                    + " attachmentDBStatus:" + msgItemCache.attachInfo.status + " box:"
                    + msgItem.getType());
                // The unseen marker applies only to unseen incoming items whose attachment status
                // is not 4.
                if (!msgItem.isSeen() && 1 == msgItem.getType()
                    && msgItemCache.attachInfo.status != 4)
                {
                    isSeen = false;
                }
                // A nonzero transfer state with a stored file path is treated as finished: the
                // cache is updated to state 0 and status 5 so later binds take the normal branch.
                // Without a path the pause icon is shown.
                if (msgItemCache.attachInfo.transferState != 0)
                {
                    Attachment attTmp = AttachmentEngine.getInstance()
                        .getAttachment(msgItemCache.attachInfo.attachId);
                    if (attTmp != null && !StringUtils.isBlank(attTmp.path))
                    {
                        msgItemCache.attachInfo.transferState = 0;
                        msgItemCache.attachInfo.status = 5;
                    }
                    else
                    {
                        setPttIcons();
                    }
                    showProgress = false;
                }
                else if (msgItemCache.attachInfo.status == 4)
                {
                    isPtt = false;
                    showProgress = false;
                    // The target id is the group id when it is positive, otherwise the id parsed
                    // from the address, and 0 when both are missing; checkTimes is called with it
                    // and the message id.
                    long toPhone = 0;
                    QxinMessage qxinMsg = (QxinMessage)msgItem;
                    if (qxinMsg.getGrpId() > 0L)
                    {
                        toPhone = qxinMsg.getGrpId();
                    }
                    else if (!StringUtils.isBlank(msgItem.getAddress()))
                    {
                        toPhone = PhoneFormatter.parseContactId(msgItem.getAddress());
                    }
                    // When checkTimes returns true, only the sending animation flag is set and no
                    // clip icon is shown; otherwise the path check and pause-icon fallback from
                    // the transfer-state branch are repeated.
                    if (MicroMsgEngine.getInstance().checkTimes(false, toPhone,
                        msgItem.getMsgId()))
                    {
                        needSendingAnimation = true;
                    }
                    else
                    {
                        Attachment attTmp = AttachmentEngine.getInstance()
                            .getAttachment(msgItemCache.attachInfo.attachId);
                        if (attTmp != null
                            && !StringUtils.isBlank(attTmp.path))
                        {
                            msgItemCache.attachInfo.transferState = 0;
                            msgItemCache.attachInfo.status = 5;
                        }
                        else
                        {
                            setPttIcons();
                        }
                    }
                }
                else
                {
                    // Default state: no loading indicator; the icon depends on whether recording
                    // is active and whether a playback position is recorded.
                    showProgress = false;
                    if (recordingPtt)
                    {
                        pttLeftContainer.setVisibility(View.GONE);
                        pttRightContainer.setVisibility(View.GONE);
                        isPtt = false;
                    }
                    else if (msgItemCache.attachInfo.playTime >= 0)
                    {
                        if (inboxLayout)
                        {
                            pttLeftIcon.setVisibility(View.VISIBLE);
                            int resId = R.drawable.audio_talk_1_left;
                            // playFrame selects one of three animation frames; values other than
                            // 0, 1 and 2 keep the default talk icon set just before the switch.
                            switch (msgItemCache.attachInfo.playFrame)
                            {
                            case 0:
                                resId = R.drawable.audio_icon_repeat;
                                break;

                            case 1:
                                resId = R.drawable.audio_icon_repeat2;
                                break;

                            case 2:
                                resId = R.drawable.audio_talk_1_left;
                                break;
                            }
                            pttLeftIcon.setImageResource(resId);
                            pttLeftContainer.setVisibility(View.VISIBLE);
                            pttRightContainer.setVisibility(View.GONE);
                        }
                        else
                        {
                            pttRightIcon.setVisibility(View.VISIBLE);
                            int resId = R.drawable.audio_talk_1_right;
                            switch (msgItemCache.attachInfo.playFrame)
                            {
                            case 0:
                                resId = R.drawable.audio_icon_repeat_right;
                                break;

                            case 1:
                                resId = R.drawable.audio_icon_repeat2_right;
                                break;

                            case 2:
                                resId = R.drawable.audio_talk_1_right;
                                break;
                            }
                            // This switch has only a default label, so the icon and container
                            // visibility are always applied whatever playFrame is.
                            switch (msgItemCache.attachInfo.playFrame)
                            {
                            default:
                                pttRightIcon.setImageResource(resId);
                                pttLeftContainer.setVisibility(View.GONE);
                                pttRightContainer.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                        // While playing, the duration label shows the playTime milliseconds as
                        // truncated seconds through formatDuration.
                        isPtt = true;
                        pttDuration.setText(formatDuration(msgItemCache.attachInfo.playTime));
                    }
                    else
                    {
                        // Not playing: static talk icon plus the total length from
                        // formatAudioDuration, which may load the length from the attachment
                        // store.
                        isPtt = true;
                        if (inboxLayout)
                        {
                            pttLeftIcon.setVisibility(View.VISIBLE);
                            pttLeftIcon
                                .setImageResource(R.drawable.audio_talk_1_left);
                            pttLeftContainer.setVisibility(View.VISIBLE);
                            pttRightContainer.setVisibility(View.GONE);
                        }
                        else
                        {
                            pttRightIcon.setVisibility(View.VISIBLE);
                            pttRightIcon
                                .setImageResource(R.drawable.audio_talk_1_right);
                            pttLeftContainer.setVisibility(View.GONE);
                            pttRightContainer.setVisibility(View.VISIBLE);
                        }
                        pttDuration.setText(formatAudioDuration(msgItemCache));
                        Logger.debug("pttLen",
                            new Object[] {
                                " TotalSecond = ",
                                formatAudioDuration(msgItemCache),
                                " audioTotalTime = ", Integer.valueOf(msgItemCache.attachInfo.contentLen),
                                " msgid = ",msgItem.getMsgId()
                            });
                    }
                }
                // The width comes from the raw contentLen, not the clamped seconds shown in the
                // label; the shared layout params object is reused on every bind.
                pttLayoutParams.width = calcPttWidth(msgItemCache.attachInfo.contentLen);
                pttContainer.setLayoutParams(pttLayoutParams);
                Logger.debug("pttLen",
                    new Object[] {
                        " width = ", Integer.valueOf(pttLayoutParams.width),
                        " audioTotalTime = ", Integer.valueOf(msgItemCache.attachInfo.contentLen),
                        " msgid = ", msgItem.getMsgId()
                    });
            }
            else
            {
                // Non-document, non-MMS attachments get no clip panel.
                pttContainer.setVisibility(View.GONE);
            }
            // Without progress, the loading spinner is hidden and, for non-MMS items, the image
            // too. With progress, the spinner is shown only for types that are neither audio nor
            // image; otherwise its visibility is left as it was.
            if (!showProgress)
            {
                attachmentLoading.setVisibility(View.GONE);
                if (!msgItemCache.isMms)
                {
                    attachmentImage.setVisibility(View.GONE);
                }
            }
            else if (!Attachment.isAudioType(msgItemCache.attachInfo.attachType)
                && !Attachment.isImageType(msgItemCache.attachInfo.attachType))
            {
                attachmentLoading.setVisibility(View.VISIBLE);
            }
            // The duration label is visible only when one of the clip branches set isPtt.
            if (isPtt)
            {
                pttDuration.setVisibility(View.VISIBLE);
            }
            else
            {
                pttDuration.setVisibility(View.GONE);
            }
            // Image attachments on items of type 6 or 4 get the progress overlay. A progress of 0
            // to 100 also shows its value, for example 42 gives "42%", while a progress outside
            // that range, such as -1, shows the overlay without a number.
            if (msgItemCache.isAttachment
                && Attachment.isImageType(msgItemCache.attachInfo.attachType)
                && (msgItem.getType() == 6 || msgItem.getType() == 4))
            {
                if (msgItemCache.attachInfo.progress >= 0 && msgItemCache.attachInfo.progress < 101)
                {
                    pttProgressLayer.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.VISIBLE);
                    progressText.setText(msgItemCache.attachInfo.progress + "%");
                }
                else
                {
                    pttProgressLayer.setVisibility(View.VISIBLE);
                    progressText.setVisibility(View.GONE);
                }
            }
            else
            {
                pttProgressLayer.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
            }
        }
        else
        {
            hideAttachmentView();
            hideExchangeCard();
        }
        // seenIcon exists only after inflateAttachmentView has run; it is tagged with the row id
        // key whether or not it is visible.
        if (seenIcon != null)
        {
            seenIcon.setTag(SelectionKey.ofRowId(msgItem.getUniqueId()
                .getValue()));
            if (isSeen)
            {
                seenIcon.setVisibility(View.GONE);
            }
            else
            {
                seenIcon.setVisibility(View.VISIBLE);
            }
        }
        // Text bodies use the message font scale at base size 17; an empty display text hides the
        // body instead.
        if (!TextUtils.isEmpty(msgItemCache.displayText))
        {
            FontScaleConfig fontScale = FontScaleConfig.getInstance();
            bodyText.setTextSize(fontScale.scaleMessage(17F));
            bodyText.setVisibility(View.VISIBLE);

            String addr = msgItem.getAddress();
            // Items from address "-10001" get special handling: a body that is a web URL is
            // replaced by a fixed link string, a display text equal to the
            // service_notification_info2 string hides the body, and anything else is shown
            // normally.
            if (addr != null && addr.compareTo("-10001") == 0)
            {
                if (PacketBuilder.isWebUrl(msgItem.getBody()))
                {
                    msgItemCache.displayText = context
                        .getString(R.string.buffer_info_click_friend_link);
                    bodyText.setText(msgItemCache.displayText);
                    // highlightLink styles the text just set, from the character after the first
                    // full-width colon; the movement method is removed so taps on the text are not
                    // handled as links.
                    highlightLink(msgItemCache.displayText.toString(), bodyText);
                    bodyText.setMovementMethod(null);
                }
                else if (context.getString(R.string.service_notification_info2)
                    .compareTo(msgItemCache.displayText.toString()) == 0)
                {
                    bodyText.setVisibility(View.GONE);
                }
                else
                {
                    bodyText.setText(msgItemCache.displayText);
                    // Link navigation is enabled only when the cache reports links and the row is
                    // not in batch-select mode, so selection taps are not taken over by links.
                    if (msgItemCache.hasLinks && !batchSelectMode)
                    {
                        bodyText.setMovementMethod(LinkNavigationMethod
                            .getInstance());
                    }
                    else
                    {
                        bodyText.setMovementMethod(null);
                    }
                }
            }
            else
            {
                bodyText.setText(msgItemCache.displayText);
                if (msgItemCache.hasLinks && !batchSelectMode)
                {
                    bodyText.setMovementMethod(LinkNavigationMethod
                        .getInstance());
                }
                else
                {
                    bodyText.setMovementMethod(null);
                }
            }
            // needSmileyDownload is reset on every bind and set again below only for incoming
            // smileys whose image is not available; the placeholder click handler reads it from
            // the message's own cache.
            String strMsg = msgItem.getBody();
            itemCache.needSmileyDownload = false;
            // Runs before the smiley switch so the click listeners and context menus match the
            // current batch mode.
            updateContextMenuRegistration();
            // checkCode 0 looks the smiley up by body text, and 1 looks up its index in the
            // built-in resource list. If nothing is found, incoming items show the placeholder and
            // keep the download flag, while outgoing items keep the plain text. Other codes leave
            // the text as set.
            switch (SmileyDataModel.getInstance().checkCode(strMsg))
            {
            case 0:
            {
                Drawable smiley = AnimateSmileyManager.getDrawable(strMsg,
                    !msgItemCache.stopAnimation);
                // A found smiley replaces the text with the image, tagged with the message so
                // onClick can read its body; stopAnimation in the cache decides whether it
                // animates.
                if (null != smiley)
                {
                    msgItemCache.isSmiley = true;
                    bodyText.setVisibility(View.GONE);
                    placeholderImage.setVisibility(View.GONE);
                    bodyImage.setVisibility(View.VISIBLE);
                    bodyImage.setImageDrawable(smiley);
                    bodyImage.setTag(msgItem);
                    bodyImage.setOnClickListener(this);
                }
                else if (1 == msgItem.getType())
                {
                    itemCache.needSmileyDownload = true;
                    bodyText.setVisibility(View.GONE);
                    bodyImage.setVisibility(View.GONE);
                    placeholderImage.setVisibility(View.VISIBLE);
                    placeholderImage.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.smiley_placeholder));
                    placeholderImage.setTag(msgItem);
                    msgItemCache.isSmiley = true;
                }
            }
            break;

            case 1:
            {
                // indexOfName returns -1 when the name is unknown; otherwise the same index picks
                // the drawable resource from getResIds.
                int index = AnimateSmileyManager.indexOfName(strMsg);
                if (index != -1)
                {
                    int resId = AnimateSmileyManager.getResIds()[index];
                    Drawable smiley = ImageLoader.getInstance().getDrawableById(
                        AppContext.context, resId, !msgItemCache.stopAnimation);
                    msgItemCache.isSmiley = true;
                    bodyText.setVisibility(View.GONE);
                    placeholderImage.setVisibility(View.GONE);
                    bodyImage.setVisibility(View.VISIBLE);
                    bodyImage.setImageDrawable(smiley);
                    bodyImage.setTag(msgItem);
                }
                else if (1 == msgItem.getType())
                {
                    itemCache.needSmileyDownload = true;
                    bodyText.setVisibility(View.GONE);
                    bodyImage.setVisibility(View.GONE);
                    placeholderImage.setVisibility(View.VISIBLE);
                    placeholderImage.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.smiley_placeholder));
                    placeholderImage.setTag(msgItem);
                    msgItemCache.isSmiley = true;
                }
            }
            break;
            }
        }
        else
        {
            bodyText.setVisibility(View.GONE);
        }
        // Both keys are built from the message id and marked with the document-attachment flag;
        // they become the tags of the status icon and status text below.
        SelectionKey key = SelectionKey.ofKey(msgItem.getMsgId());
        SelectionKey progressKey = SelectionKey
            .ofThread(msgItem.getMsgId());
        key.marked = showProgressFlag;
        progressKey.marked = showProgressFlag;
        // Status views start hidden and stay hidden for incoming SMS items and for exchange cards.
        statusIcon.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        if (!msgItemCache.isMms && 1 == msgItem.getType())
        {
            statusIcon.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        }
        else if (!msgItemCache.isExchangeCard)
        {
            // The status resource id comes from MessageHelper and is used either as a string (text
            // states) or as a drawable (all other states).
            int res = MessageHelper.getStatusIconRes(msgItem, sendFlag);
            boolean isText = false;
            boolean isIcon = false;
            Logger.debug("status", "msgid==" + msgItem.getMsgId() + " res= "
                + res + "status=" + msgItem.getStatus());
            // scr_senting and scr_wait_resend are shown as text; scr_sending is shown as an icon
            // with the sending animation; every other resource is treated as a drawable for the
            // icon.
            switch (res)
            {
            case R.string.scr_senting:
            case R.string.scr_wait_resend:
                isText = true;
                break;

            case R.string.scr_sending:
                isIcon = true;
                break;
            }
            if (isIcon)
            {
                statusIcon.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                // Resource 0 clears the icon image, so only the animation driven through
                // needSendingAnimation shows.
                statusIcon.setImageResource(0);
                // Non-MMS image attachments have their own progress overlay, so the sending icon
                // and animation are suppressed for them.
                if (!msgItemCache.isMms && msgItemCache.isAttachment
                    && Attachment.isImageType(msgItemCache.attachInfo.attachType))
                {
                    statusIcon.setVisibility(View.GONE);
                    needSendingAnimation = false;
                }
                else
                {
                    needSendingAnimation = true;
                }
            }
            else
            {
                needSendingAnimation = false;
                if (isText)
                {
                    statusText.setVisibility(View.VISIBLE);
                    statusIcon.setVisibility(View.GONE);
                    statusText.setText(res);
                }
                else
                {
                    statusText.setVisibility(View.GONE);
                    statusIcon.setVisibility(View.VISIBLE);
                    statusIcon.setImageResource(res);
                }
            }
        }
        // Tags are set in every case, even when the views are hidden, so the row's current keys
        // are always on the views.
        statusIcon.setTag(key);
        statusText.setTag(progressKey);
        // The service-center badge depends only on MsgUtil.isConvertedSys for the message's
        // service center.
        if (MsgUtil.isConvertedSys(msgItem.getServiceCenter()))
        {
            serviceCenterText.setVisibility(View.VISIBLE);
        }
        else
        {
            serviceCenterText.setVisibility(View.GONE);
        }
        // Locked messages (locked == 1) show the right lock icon on inbox rows and the left one
        // otherwise.
        if (msgItem.getLocked() == 1)
        {
            if (inboxLayout)
            {
                lockIconRight.setVisibility(View.VISIBLE);
                lockIconLeft.setVisibility(View.GONE);
            }
            else
            {
                lockIconRight.setVisibility(View.GONE);
                lockIconLeft.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            lockIconRight.setVisibility(View.GONE);
            lockIconLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Restyles the text currently shown in destTextView, so it must be called after that text is
     * set and text must match it. Blue colour and underline run from just after the first
     * full-width colon to the end; with no colon the whole text is styled, for example "abc：xyz"
     * is styled from index 4.
     */
    private void highlightLink(String text, TextView destTextView)
    {

        SpannableStringBuilder builder = new SpannableStringBuilder(
            destTextView.getText());
        // The int is the ARGB value of opaque blue (alpha 0xFF, blue 0xFF).
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(-16776961);
        UnderlineSpan span = new UnderlineSpan();
        int start = 0;
        if (!(text.indexOf("：") == -1))
        {
            start = text.indexOf("：") + 1;
        }
        // 0x21 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not styled.
        builder.setSpan(span, start, text.length(), 0x21);
        builder.setSpan(blueSpan, start, text.length(), 0x21);
        destTextView.setText(builder);
    }

    /**
     * Gives the status or seen view a square size of width by width, bottom-aligned with the
     * bubble wrapper (rule 8 is ALIGN_BOTTOM). Left rows place the seen icon to the right of the
     * wrapper and hide the status views; other rows place the status views to its left.
     */
    public void setStatusAndSeenParam(boolean isLeft, int width)
    {

        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(
            width, width);
        statusParams.addRule(8, R.id.base_wrapper);
        if (isLeft)
        {
            statusParams.addRule(1, R.id.base_wrapper);
            if (seenIcon != null)
            {
                seenIcon.setLayoutParams(statusParams);
            }
            if (statusIcon != null)
            {
                statusIcon.setVisibility(View.GONE);
            }
            if (statusText != null)
            {
                statusText.setVisibility(View.GONE);
            }
        }
        else
        {
            // Rule 0 is LEFT_OF; a single params object is shared by statusText and statusIcon, so
            // a later change to it affects both.
            statusParams.addRule(0, R.id.base_wrapper);
            if (statusText != null)
            {
                statusText.setLayoutParams(statusParams);
            }
            if (statusIcon != null)
            {
                statusIcon.setLayoutParams(statusParams);
            }
        }
    }

    public void setLockParam(boolean isLeft, int width)
    {

    }

    /**
     * Fills the avatar and sender name, looking the views up on first use. In batch-select mode
     * both are hidden. Otherwise the avatar's tag is set to the address that onClick opens, and
     * either a contact photo or a name photo is chosen. The elapsed time is logged in nanoseconds.
     */
    public void bindSenderInfo(MessageItem message,
        MsgItemCache msgItemCache, ContactPhotoLoader msgData,
        RelativeLayout.LayoutParams photoLayoutParam)
    {

        long start = System.nanoTime();
        inflateSenderInfo();
        if (batchSelectMode)
        {
            contactContainer.setVisibility(View.GONE);
            contactNameText.setVisibility(View.GONE);
        }
        else
        {
            setAttachmentFlags(true, true);
            if (msgItemCache.showSenderName)
            {
                contactNameText.setText(msgItemCache.senderName);
                contactNameText.setVisibility(View.VISIBLE);
            }
            else
            {
                contactNameText.setVisibility(View.GONE);
            }
            contactContainer.setLayoutParams(photoLayoutParam);
            contactContainer.setVisibility(View.VISIBLE);
            int iconId = 0;
            // Inbox rows tag the avatar with the sender address, and the two special addresses get
            // fixed icons; other rows use the user's own account id, so a tap opens the user's own
            // entry.
            if (isInboxLayout())
            {
                contactPhoto.setTag(message.getAddress());
                if ("-10000".equals(message.getAddress()))
                {
                    iconId = R.drawable.ic_mms;
                }
                else if ("-10001".equals(message.getAddress()))
                {
                    iconId = R.drawable.mbe_icon;
                }
            }
            else
            {
                String myAddress = "" + AccountInfo.getInstance().getQxinId();
                contactPhoto.setTag(myAddress);
            }
            // Unknown senders on inbox rows get an icon derived from the number when no special
            // icon was chosen.
            ContactItem lc = ContactEngine.getInstance().getContact(
                msgItemCache.contactId);
            if (isInboxLayout() && lc == null && iconId == 0)
            {
                iconId = MsgUtil.getNumberIconRes(message.getAddress());
            }
            DownloadTask friend = null;
            // The friend lookup runs only for senders without a local contact and only while
            // MicroMsgEngine reports a connection.
            if (lc == null && MicroMsgEngine.getInstance().isConnected())
            {
                friend = FriendEngine.getInstance().findFriend(
                    message.getAddress());
            }
            // A name photo is used only on inbox rows with no fixed icon, where the local contact
            // is disabled or the found friend is unverified, a name photo exists and
            // "disable_smart_photo" is off; in every other case the contact photo or icon is set.
            if (!isInboxLayout() || iconId != 0
                || ((lc == null || lc.isEnabled()) && (friend == null || friend.isVerified()))
                || msgItemCache.namePhoto == null
                || featureSwitch.getBoolean("disable_smart_photo"))
            {
                contactPhoto.setContact(msgItemCache.contactId, iconId);
            }
            else
            {
                contactPhoto.setNamePhoto(msgItemCache.namePhoto);
            }
        }
        long tt = System.nanoTime() - start;
        Logger.debug("getView",
            new Object[] {
                "getView bindSenderInfo", Long.valueOf(tt)
            });
    }

    /**
     * Null-safe, because the attachment views may never have been looked up for this row.
     */
    private void hideAttachmentView()
    {

        if (attachmentView != null)
        {
            attachmentView.setVisibility(View.GONE);
        }
    }

    /**
     * Null-safe, since the card layout exists only after inflateExchangeCard has run.
     */
    private void hideExchangeCard()
    {

        if (exchangeCardLayout != null)
        {
            exchangeCardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the attachment and clip views once per row; later binds reuse them. seenIcon starts
     * hidden, and bindContent decides its visibility.
     */
    private void inflateAttachmentView()
    {

        if (attachmentView == null)
        {
            Logger.debug("att", "inflateAttachmentView");
            attachmentView = findViewById(R.id.message_attachment_holder);
            attachmentPlayIcon = (ImageView)findViewById(R.id.attachment_play_icon);
            pttLeftIcon = (ImageView)findViewById(R.id.left_ptt_flag);
            pttRightIcon = (ImageView)findViewById(R.id.right_ptt_flag);
            attachmentLoading = (ProgressBar)findViewById(R.id.attachment_loading);
            pttProgressLayer = findViewById(R.id.attachment_progress_layer);
            pttProgress = (ProgressBar)findViewById(R.id.attachment_progress);
            progressText = (TextView)findViewById(R.id.attachment_progress_text);
            attachmentImage = (ImageView)findViewById(R.id.message_attachment);
            pttDuration = (TextView)findViewById(R.id.ptt_duration);
            seenIcon = (ImageView)findViewById(R.id.seen_icon_message);
            seenIcon.setVisibility(View.GONE);
            pttContainer = (LinearLayout)findViewById(R.id.audio_message_layout);
            pttLeftContainer = findViewById(R.id.audio_message_left_layout);
            pttRightContainer = findViewById(R.id.audio_message_right_layout);
            // Initial clip size of 80 by 40 dp; bindContent replaces the width on each bind from
            // calcPttWidth.
            pttLayoutParams = new RelativeLayout.LayoutParams(
                ActivityLauncher.dpToPx(context, 80F),
                ActivityLauncher.dpToPx(context, 40F));
        }
    }

    /**
     * Makes the stub holder visible before looking up the card views, since they can only be found
     * once it is shown; the buttons are wired to onClick once.
     */
    private void inflateExchangeCard()
    {

        if (exchangeCardLayout == null)
        {
            findViewById(R.id.exchange_card_view_stub_holder).setVisibility(View.VISIBLE);
            exchangeCardLayout = findViewById(R.id.exchange_card_layout);
            exchangeCardLayout.setVisibility(View.VISIBLE);
            exchangeCardTypeText = (TextView)findViewById(R.id.text_exchange_card_type);
            exchangeCardTitle = (TextView)findViewById(R.id.text_exchange_card_title);
            exchangeCardAddress = (TextView)findViewById(R.id.text_exchange_card_address);
            exchangeAcceptButton = (Button)findViewById(R.id.btn_exchange_accept);
            exchangeRefuseButton = (Button)findViewById(R.id.btn_exchange_refuse);
            exchangeCancelButton = (Button)findViewById(R.id.btn_exchange_cancel);
            exchangeAcceptButton.setOnClickListener(this);
            exchangeRefuseButton.setOnClickListener(this);
            exchangeCancelButton.setOnClickListener(this);
        }
    }

    /**
     * Looks up the sender views once; the contact photo's click opens or creates the contact
     * through onClick.
     */
    private void inflateSenderInfo()
    {

        if (contactContainer == null)
        {
            contactContainer = findViewById(R.id.contact_container_message);
            contactNameText = (TextView)findViewById(R.id.contact_name_text);
            contactPhoto = (ContactPhoto)findViewById(R.id.contact_photo);
            contactPhoto.setOnClickListener(this);
        }
    }

    public void setWrapperParam(RelativeLayout.LayoutParams params)
    {

        wrapperView.setLayoutParams(params);
    }

    public void setStatusParam(RelativeLayout.LayoutParams params)
    {

        statusIcon.setLayoutParams(params);
    }

    public ImageView getStatusIcon()
    {

        return statusIcon;
    }

    public View getContentView()
    {

        return contentView;
    }

    /**
     * Each call also reapplies the user's font scale at base size 13, so the date text always
     * follows the current setting.
     */
    public TextView getDateText()
    {

        FontScaleConfig fontScale = FontScaleConfig.getInstance();
        dateText.setTextSize(fontScale.scaleFont(13F));
        return dateText;
    }

    /**
     * Like getDateText, it reapplies the scaled 13 size on every call.
     */
    public TextView getTimeStampText()
    {

        FontScaleConfig fontScale = FontScaleConfig.getInstance();
        timeStampText.setTextSize(fontScale.scaleFont(13F));
        return timeStampText;
    }

    public View getTimeStampContainer()
    {

        return timeStampContainer;
    }

    public ImageView getAttachmentPlayIcon()
    {

        return attachmentPlayIcon;
    }

    public ImageView getAttachmentImage()
    {

        return attachmentImage;
    }

    public ProgressBar getAttachmentProgress()
    {

        return attachmentLoading;
    }

    /**
     * Dispatches taps by view id; in batch-select mode every tap is ignored so the list's own
     * selection handling takes over.
     */
    @Override
    public void onClick(View v)
    {

        if (batchSelectMode)
        {
            return;
        }
        switch (v.getId())
        {
        case R.id.resend:
            // Only messages on an MMS protocol are retrieved here. Without mobile data, a dialog
            // offering the data setting is shown instead; a tap on a non-MMS item does nothing.
            if (mMsg != null
                && MsgUtil.isMmsProtocol(mMsg.getDiscriminator()) == true)
            {
                if (!MmsMessageUtils.isMobileDataEnabled(context))
                {
                    DialogUtil.showMessageDialog(context,
                        R.string.menu_setting_mobile_data, R.string.str_check_network_setting,
                        R.string.ok, R.string.cancel, new MobileDataListener(this));
                }
                else
                {
                    retrieveMms(mMsg.getUniqueId().getValue());
                }
            }
            else if (mMsg == null)
            {
                Logger.debug("mms_tag", "mMsg == null");
            }
            return;

        case R.id.msg_status:
            // Resend applies only when bindMessage found the message resendable. SMS goes to the
            // owner's handler as a message with what=87 and the item as obj, while MMS only gets a
            // toast and an error log.
            if (resendable == true)
            {
                if (itemCache.isMms == false)
                {
                    if (callbackHandler != null)
                    {
                        Message m = callbackHandler.obtainMessage(87, mMsg);
                        callbackHandler.sendMessage(m);
                    }
                }
                else
                {
                    ToastUtils.showToastWithDuration("彩信不支持重发", Toast.LENGTH_SHORT);
                    Logger.logError("mms_tag", "resend mms!");
                }
            }
            return;

        case R.id.btn_exchange_accept:
            // When isSendAllowed returns true, the user confirms first through
            // ExchangeConfirmListener; otherwise the accepting card is sent at once.
            if (ExchangeCardSender.isSendAllowed())
            {
                showExchangeConfirm(true);
            }
            else
            {
                sendExchangeCard(true);
            }
            return;

        case R.id.btn_exchange_cancel:
            showExchangeOptions();
            return;

        case R.id.btn_exchange_refuse:
            sendExchangeCard(false);
            return;

        case R.id.smiley_content_image:
            if (context != null)
            {
                // The tag is the MessageItem set when the smiley was bound; the cast assumes it is
                // an SmsMessageItem.
                SmsMessageItem sms = (SmsMessageItem)v.getTag();
                if (sms == null)
                {
                    Logger.error("ListItemMsg", new Object[] {
                        "逻辑错误：动态表情view没有设置tag"
                    });
                    return;
                }
                // Opens the smiley viewer with the message body as its input.
                Intent intent = new Intent(context, ViewAnimateSmileyActivity.class);
                intent.putExtra("EXTRA_INPUT_DATA", sms.getBody());
                context.startActivity(intent);
            }
            return;

        case R.id.smiley_placeholder_image:
            // The placeholder's tag is set by bindContent to the message; the download
            // confirmation appears only while that message's cache still has needSmileyDownload
            // set.
            SmsMessageItem sms = (SmsMessageItem)v.getTag();
            if (sms == null)
            {
                Logger.error("ListItemMsg", new Object[] {
                    "逻辑错误：动态表情view没有设置tag"
                });
                return;
            }
            MsgItemCache cache = sms.getItemCache();
            if (cache != null && cache.needSmileyDownload == true)
            {
                AnimateSmileyDownloader.showDownloadConfirm(context, true, true);
            }
            return;

        // The tag is the address set by bindSenderInfo. Blank and special addresses are ignored.
        case R.id.contact_photo:
            String addr = (String)v.getTag();
            if (!StringUtils.isBlank(addr)
                && !addr.equals("-10000")
                && !addr.equals("-10001"))
            {
                // A known contact id plus at least one search hit counts as a saved contact;
                // those, like non-inbox rows and rows with an empty thread id, open the contact by
                // number.
                boolean isFriend = itemCache.contactId != 0;
                List contactList = ContactEngine.getInstance()
                    .search(addr);
                boolean unknownContact = contactList == null
                    || contactList.size() == 0;
                if (!isInboxLayout() || IdType.isEmpty(mMsg.getThreadId())
                    || isFriend && !unknownContact)
                {
                    ActivityLauncher.openContactByNumber(context, addr, true);
                }
                else
                {
                    DownloadTask friend = FriendEngine.getInstance()
                        .findFriend(addr);
                    // Otherwise, if no friend is found or its isTotalSizeUnknown is true, a new
                    // contact is created with the address; if not, the contact whose id comes from
                    // the friend's getCurrentSize is edited.
                    if (friend == null || friend.isTotalSizeUnknown())
                    {
                        PhoneFormatter.insertContactWithName(context, addr, "");
                    }
                    else
                    {
                        PhoneFormatter.editContactById(context,
                            friend.getCurrentSize(), false, false);
                    }
                }
            }
            return;
        }
    }

    /**
     * Starts the retrieve transaction for the given MMS row id through the application context,
     * then redraws the size prompt from the cached attachment info, which needs itemCache from a
     * prior bindMessage.
     */
    private void retrieveMms(long msgId)
    {

        Intent service = new Intent(AppContext.context, TransactionService.class);
        service.putExtra("uri", ContentUris.withAppendedId(
            Telephony.Mms.CONTENT_URI, msgId).toString());
        service.putExtra("type", 1);
        AppContext.context.startService(service);
        showDownloadInfo();
    }

    /**
     * The listener receives this view and the accept choice, so confirming can continue with the
     * same send.
     */
    private void showExchangeConfirm(boolean accept)
    {

        DialogUtil.showMessageDialog(context, R.string.add_friend_confirm_title,
            R.string.item_card_exchange_confirm,
            R.string.buffer_info_button_ok, R.string.btn_cancel,
            new ExchangeConfirmListener(this, accept), null, false);
    }

    /**
     * Ignores repeated requests while the progress dialog is showing; otherwise shows it and runs
     * the send on a new ExchangeThread, so the network work stays off the calling thread. The
     * dialog is closed through dismissProgress.
     */
    private void sendExchangeCard(boolean accept)
    {

        if (progressDialog != null
            && progressDialog.isShowing())
        {
            return;
        }
        else
        {
            progressDialog = ProgressDialog.show(context, context.getString(R.string.sending_msg), context.getString(R.string.item_card_title1));
            (new ExchangeThread(this, "sendExchangeCard", accept)).start();
            return;
        }
    }

    /**
     * Closes the send dialog only if it is still showing, so calling it twice or before any send
     * is harmless.
     */
    private void dismissProgress()
    {

        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    /**
     * Wraps the error id as an Integer in a what=0 message on internalHandler, so it is handled on
     * that handler's thread rather than the caller's.
     */
    private void sendCallbackMessage(int i)
    {

        Message msg = internalHandler.obtainMessage(0);
        msg.obj = Integer.valueOf(i);
        internalHandler.sendMessage(msg);
    }

    /**
     * Builds a list dialog of exchange-card options for the current message's address; the friend
     * found for that address, possibly null, goes to ExchangeDialogListener with this view.
     */
    private void showExchangeOptions()
    {

        DownloadTask dtask = FriendEngine.getInstance().findFriend(
            mMsg.getAddress());
        if (dtask != null)
        {
            dtask.getTag();
        }
        mMsg.getAddress();
        String[] items = getResources().getStringArray(
            R.array.item_card_longclick_options2);
        DialogUtil.showListDialog(context, context.getString(R.string.item_card_option_title), items, new ExchangeDialogListener(this, dtask));
    }

    public View getBubbleView()
    {

        return bubbleView;
    }

    /**
     * Rule of the measure pass: the bubble is measured again after the normal pass, using
     * MeasureSpec.EXACTLY (0x40000000) with the content's measured width and height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size the bubble exactly to the measured content
        View content = findViewById(R.id.base_content);
        View bubble = findViewById(R.id.bubble);
        bubble.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(
                content.getMeasuredWidth(), 0x40000000),
            android.view.View.MeasureSpec.makeMeasureSpec(
                content.getMeasuredHeight(), 0x40000000));
    }

    /**
     * Turns off drawing caches for this view and its children before every draw, so each frame
     * draws from the live views.
     */
    @Override
    public void draw(Canvas canvas)
    {

        setDrawingCacheEnabled(false);
        setChildrenDrawingCacheEnabled(false);
        setChildrenDrawnWithCacheEnabled(false);
        super.draw(canvas);
    }

    /**
     * Always returns null, so callers asking this row for a cached bitmap get none.
     */
    @Override
    public Bitmap getDrawingCache(boolean autoScale)
    {

        return null;
    }

    /**
     * Adds nothing to the parent layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {

        super.onLayout(changed, l, t, r, b);
    }
}
