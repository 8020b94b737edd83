/*
 * Shows one MMS message inside a full-screen dialog layout: a bold subject line first, then every
 * media part of every slide, stacked in a vertical container. onCreate reads the intent extras and
 * builds the layout. It adds the subject, then calls loadSlideshow, which resolves the message
 * URI, loads the SlideshowModel and hands each slide's parts to addMediaView. Text parts become
 * smiley-parsed, linkified TextViews. Images, audio and video become ImageViews with click
 * listeners, and other types become a notice line. A waiting-for-result flag is reachable through
 * static accessors and is cleared when any activity result arrives.
 */
package com.tencent.mms.ui;

import android.content.Intent;
import android.drm.mobile1.DrmException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.mms.model.ImageModel;
import com.android.mms.model.MediaModel;
import com.android.mms.model.SlideModel;
import com.android.mms.model.SlideshowModel;
import com.google.android.mms.ContentType;
import com.google.android.mms.MmsException;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.Iterator;

import unnamed.FullScreenDialogBuilder;
import unnamed.FontScaleConfig;
import unnamed.SmileyParser;
import unnamed.LinkNavigationMethod;
import android.text.util.Linkify;
import unnamed.StringUtils;
import unnamed.MmsContainerClickListener;
import unnamed.MmsLinkClickListener;
import unnamed.Logger;
import com.tencent.qqphonebook.R;

public class MmsContainerActivity extends BaseActivity {
    private LinearLayout container;
    private long messageId;
    private Uri messageUri;
    private String recipientName;
    private SlideshowModel slideshow;
    private String subject;
    /**
     * Same key that onCreate passes to getBooleanExtra.
     */
    public final String sysTypeKey = "sysType";
    /**
     * ARGB ints: -16777216 is 0xFF000000 (opaque black) and -1 is 0xFFFFFFFF (opaque white).
     */
    private final int textColor = -16777216;
    private final int backgroundColor = -1;
    private boolean isSysType;
    private boolean waitingForResult = false;

    /**
     * These static accessors take the activity as an argument instead of acting on this.
     */
    public static boolean getWaitingForResult(MmsContainerActivity activity) {
        return activity.waitingForResult;
    }

    /**
     * Returns the value just stored, so a caller can set and test in one expression.
     */
    public static boolean setWaitingForResult(MmsContainerActivity activity, boolean waiting) {
        activity.waitingForResult = waiting;
        return waiting;
    }

    public static long getMessageId(MmsContainerActivity activity) {
        return activity.messageId;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.recipientName = getIntent().getStringExtra("name");
        setContentView(new FullScreenDialogBuilder(this).setContentLayout(2130903168).setTitleRes(2131166489).build());
        // The "url" extra carries a numeric message id and defaults to -1 when absent.
        this.messageId = getIntent().getLongExtra("url", -1L);
        this.subject = getIntent().getStringExtra("sub");
        this.isSysType = getIntent().getBooleanExtra("sysType", false);
        // The container must be in place before addSubjectView and loadSlideshow, because both
        // append to it.
        this.container = ((LinearLayout) findViewById(R.id.mms_container));
        this.container.setBackgroundColor(Color.WHITE);
        this.messageUri = ((Uri) getIntent().getParcelableExtra("msg_uri"));
        // The subject is added first so it sits above all slides; a missing "sub" extra shows up
        // as the text "null".
        addSubjectView();
        loadSlideshow();
    }

    public void loadSlideshow() {
        if (this.messageUri == null) {
            this.messageUri = Uri.withAppendedPath(Telephony.Mms.CONTENT_URI, this.messageId + "");
        }
        // On MmsException the error is only logged and slideshow stays as it was, null on first
        // load, so no slides get added.
        try {
            this.slideshow = SlideshowModel.createFromMessageUri(this, this.messageUri);
        } catch (MmsException e) {
            Logger.log("gyz", new Object[]{e});
        }
        if (this.slideshow != null)
            addSlides();
    }

    private void addSubjectView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 10);
        // The subject is sized to its text and centred, with a 10-pixel gap below.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        TextView textView = createTextView("主题：" + this.subject, false);
        textView.getPaint().setFakeBoldText(true);
        this.container.addView(textView, layoutParams);
    }

    private void addMediaView(MediaModel mediaModel) {
        if (mediaModel == null)
            return;
        // Parts are full width, each with a 10-pixel gap below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 10);
        if (ContentType.isTextType(mediaModel.getContentType())) {
            String text = null;
            try {
                byte[] data = mediaModel.getData();
                // new String(byte[]) decodes with the platform default charset; with no data, text
                // stays null.
                String decodedText = data != null ? new String(data) : null;
                text = decodedText;
            } catch (DrmException e) {
                Logger.log("gyz", new Object[]{e});
            }
            String normalized = text;
            if (normalized != null)
                normalized = StringUtils.normalizeNewlines(normalized);
            // A null string reaches the builder as an empty one, so the part shows as an empty
            // line.
            SpannableStringBuilder builder = new SpannableStringBuilder(normalized != null ? normalized : "");
            SmileyParser.getInstance().replaceWithImage(builder, -1, -1, 1);
            // Links are made clickable only when Linkify reports it added any, which decides
            // the movement method below.
            boolean hasLinks = Linkify.addLinks(builder, 7);
            TextView textView = createTextView(builder, hasLinks);
            this.container.addView(textView, layoutParams);
        } else if (ContentType.isImageType(mediaModel.getContentType())) {
            // An image part that is not an ImageModel leaves this null, so createImageView returns
            // null and nothing is shown for it.
            ImageModel imageModel = null;
            if ((mediaModel instanceof ImageModel))
                imageModel = (ImageModel) mediaModel;
            ImageView imageView = createImageView(mediaModel.getUri(), mediaModel.getContentType(), imageModel);
            if (imageView != null)
                this.container.addView(imageView, layoutParams);
        } else if (ContentType.isAudioType(mediaModel.getContentType())) {
            // Icon type 0 picks the audio icon in createMediaIconView.
            final ImageView imageView = createMediaIconView(mediaModel.getUri(), (byte) 0, mediaModel.getContentType());
            if (imageView != null)
                this.container.addView(imageView, layoutParams);
        } else if (ContentType.isVideoType(mediaModel.getContentType())) {
            // Icon type 1 picks the video icon.
            final ImageView imageView = createMediaIconView(mediaModel.getUri(), (byte) 1, mediaModel.getContentType());
            if (imageView != null)
                this.container.addView(imageView, layoutParams);
        } else {
            // Unknown content types still get a visible line rather than being dropped.
            TextView textView = createTextView("暂不支持此类型附件", false);
            this.container.addView(textView, layoutParams);
        }
    }

    public void addSlides() {
        // Slides are walked in slideshow order and parts in slide order, each appended below the
        // previous view; null slides are skipped, and null parts are ignored by addMediaView.
        Iterator iterator = this.slideshow.iterator();
        while (iterator.hasNext()) {
            SlideModel slideModel = (SlideModel) iterator.next();
            if (slideModel != null) {
                Iterator mediaIterator = slideModel.iterator();
                while (mediaIterator.hasNext()) {
                    MediaModel mediaModel = (MediaModel) mediaIterator.next();
                    addMediaView(mediaModel);
                }
            }
        }
    }

    private TextView createTextView(CharSequence text, boolean hasLinks) {
        TextView textView = new TextView(this);
        textView.setText(text);
        FontScaleConfig fontScaleConfig = FontScaleConfig.getInstance();
        fontScaleConfig.getClass();
        // The base size of 17 is passed through the shared font scaling before use.
        textView.setTextSize(fontScaleConfig.scaleFont(17.0F));
        textView.setTextColor(this.textColor);
        // Mask 5 is WEB_URLS | PHONE_NUMBERS (1 | 4).
        textView.setAutoLinkMask(5);
        // A movement method is set only when links exist; otherwise it is cleared so plain text
        // does not handle touches.
        if (hasLinks)
            textView.setMovementMethod(LinkNavigationMethod.getInstance());
        else
            textView.setMovementMethod(null);
        return textView;
    }

    public ImageView createImageView(Uri uri, String contentType, ImageModel imageModel) {
        // The bitmap comes only from the ImageModel; uri and contentType are used only by the
        // click listener.
        if (imageModel == null)
            return null;
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(imageModel.getSrcBitmap());
        imageView.setOnClickListener(new MmsContainerClickListener(this, uri, contentType));
        return imageView;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any returning result clears the flag, whatever the request or result code.
        this.waitingForResult = false;
    }

    public ImageView createMediaIconView(Uri uri, byte iconType, String contentType) {
        ImageView imageView = new ImageView(this);
        // Only 0 gives the audio icon; every other value gives the video icon.
        if (iconType == 0) {
            imageView.setImageResource(2130838291);
        } else {
            imageView.setImageResource(2130838292);
        }
        // A tap hands the part's URI and content type to the listener.
        imageView.setOnClickListener(new MmsLinkClickListener(this, uri, contentType));
        return imageView;
    }
}
