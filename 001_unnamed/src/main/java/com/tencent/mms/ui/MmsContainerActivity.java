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

/**
 * Shows an MMS message as one vertical list: a bold subject line, then each media part of each
 * slide in slide order.
 */
public class MmsContainerActivity extends BaseActivity {
    private LinearLayout container;
    private long messageId;
    private Uri messageUri;
    private String recipientName;
    private SlideshowModel slideshow;
    private String subject;
    public final String sysTypeKey = "sysType";
    private final int textColor = -16777216;
    private final int backgroundColor = -1;
    private boolean isSysType;
    private boolean waitingForResult = false;

    /**
     * Static accessors let the click listeners read and set waitingForResult and read messageId
     * from outside the instance.
     */
    public static boolean getWaitingForResult(MmsContainerActivity paramMmsContainerActivity) {
        return paramMmsContainerActivity.waitingForResult;
    }

    public static boolean setWaitingForResult(MmsContainerActivity paramMmsContainerActivity, boolean paramBoolean) {
        paramMmsContainerActivity.waitingForResult = paramBoolean;
        return paramBoolean;
    }

    public static long getMessageId(MmsContainerActivity paramMmsContainerActivity) {
        return paramMmsContainerActivity.messageId;
    }

    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        this.recipientName = getIntent().getStringExtra("name");
        setContentView(new FullScreenDialogBuilder(this).setContentLayout(2130903168).setTitleRes(2131166489).build());
        // The message id is read from the "url" extra; -1 means absent and is only used when no
        // "msg_uri" is given.
        this.messageId = getIntent().getLongExtra("url", -1L);
        this.subject = getIntent().getStringExtra("sub");
        this.isSysType = getIntent().getBooleanExtra("sysType", false);
        this.container = ((LinearLayout) findViewById(R.id.mms_container));
        // White background matches the black text set in createTextView.
        this.container.setBackgroundColor(Color.WHITE);
        this.messageUri = ((Uri) getIntent().getParcelableExtra("msg_uri"));
        // Subject must be added first so it sits above all slide content.
        addSubjectView();
        loadSlideshow();
    }

    /**
     * A passed "msg_uri" wins; otherwise the URI is built from the id, e.g. id 42 gives the MMS
     * content URI with "/42" appended.
     */
    public void loadSlideshow() {
        if (this.messageUri == null) {
            this.messageUri = Uri.withAppendedPath(Telephony.Mms.CONTENT_URI, this.messageId + "");
        }
        try {
            this.slideshow = SlideshowModel.createFromMessageUri(this, this.messageUri);
        } catch (MmsException localMmsException) {
            // A load failure is only logged; slideshow stays null and nothing beyond the subject
            // is shown.
            Logger.log("gyz", new Object[]{localMmsException});
        }
        if (this.slideshow != null)
            addSlides();
    }

    private void addSubjectView() {
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        localLayoutParams.setMargins(0, 0, 0, 10);
        localLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // If no "sub" extra was given the subject text shows the literal "null".
        TextView localTextView = createTextView("主题：" + this.subject, false);
        localTextView.getPaint().setFakeBoldText(true);
        this.container.addView(localTextView, localLayoutParams);
    }

    /**
     * Each part gets full width and a 10 px bottom margin; null parts are skipped.
     */
    private void addMediaView(MediaModel paramMediaModel) {
        if (paramMediaModel == null)
            return;
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        localLayoutParams.setMargins(0, 0, 0, 10);
        if (ContentType.isTextType(paramMediaModel.getContentType())) {
            String str3 = null;
            try {
                byte[] arrayOfByte = paramMediaModel.getData();
                // Bytes are decoded with the platform default charset; a DRM failure leaves the
                // text null.
                String str1 = arrayOfByte != null ? new String(arrayOfByte) : null;
                str3 = str1;
            } catch (DrmException localDrmException) {
                Logger.log("gyz", new Object[]{localDrmException});
            }
            String str2 = str3;
            if (str2 != null)
                str2 = StringUtils.normalizeNewlines(str2);
            // A null string reaches the builder as an empty one, so the part shows as an empty
            // line.
            SpannableStringBuilder localSpannableStringBuilder = new SpannableStringBuilder(str2 != null ? str2 : "");
            SmileyParser.getInstance().replaceWithImage(localSpannableStringBuilder, -1, -1, 1);
            // Links are made clickable only when Linkify reports it added any, which decides
            // the movement method below.
            boolean bool = Linkify.addLinks(localSpannableStringBuilder, 7);
            TextView localTextView = createTextView(localSpannableStringBuilder, bool);
            this.container.addView(localTextView, localLayoutParams);
        } else if (ContentType.isImageType(paramMediaModel.getContentType())) {
            ImageModel localImageModel = null;
            // Non-ImageModel image parts produce no view, because createImageView returns null
            // without an ImageModel.
            if ((paramMediaModel instanceof ImageModel))
                localImageModel = (ImageModel) paramMediaModel;
            ImageView localImageView = createImageView(paramMediaModel.getUri(), paramMediaModel.getContentType(), localImageModel);
            if (localImageView != null)
                this.container.addView(localImageView, localLayoutParams);
        } else if (ContentType.isAudioType(paramMediaModel.getContentType())) {
            // Type 0 selects the audio icon; any other byte selects the video icon.
            final ImageView localImageView = createMediaIconView(paramMediaModel.getUri(), (byte) 0, paramMediaModel.getContentType());
            if (localImageView != null)
                this.container.addView(localImageView, localLayoutParams);
        } else if (ContentType.isVideoType(paramMediaModel.getContentType())) {
            final ImageView localImageView = createMediaIconView(paramMediaModel.getUri(), (byte) 1, paramMediaModel.getContentType());
            if (localImageView != null)
                this.container.addView(localImageView, localLayoutParams);
        } else {
            // Unsupported types still leave a visible placeholder line rather than vanishing.
            TextView localTextView = createTextView("暂不支持此类型附件", false);
            this.container.addView(localTextView, localLayoutParams);
        }
    }

    public void addSlides() {
        Iterator localIterator = this.slideshow.iterator();
        while (localIterator.hasNext()) {
            SlideModel localSlideModel = (SlideModel) localIterator.next();
            // Null slides are skipped; null media inside a slide are filtered by addMediaView.
            if (localSlideModel != null) {
                Iterator localIterator2 = localSlideModel.iterator();
                while (localIterator2.hasNext()) {
                    MediaModel localMediaModel = (MediaModel) localIterator2.next();
                    addMediaView(localMediaModel);
                }
            }
        }
    }

    private TextView createTextView(CharSequence paramCharSequence, boolean paramBoolean) {
        TextView localTextView = new TextView(this);
        localTextView.setText(paramCharSequence);
        FontScaleConfig localFontScaleConfig = FontScaleConfig.getInstance();
        localFontScaleConfig.getClass();
        // Base size 17 is passed through the shared font-scale setting.
        localTextView.setTextSize(localFontScaleConfig.scaleFont(17.0F));
        localTextView.setTextColor(this.textColor);
        localTextView.setAutoLinkMask(5);
        // A null movement method keeps plain text from swallowing touches when no links were
        // added.
        if (paramBoolean)
            localTextView.setMovementMethod(LinkNavigationMethod.getInstance());
        else
            localTextView.setMovementMethod(null);
        return localTextView;
    }

    public ImageView createImageView(Uri paramUri, String paramString, ImageModel paramImageModel) {
        if (paramImageModel == null)
            return null;
        ImageView localImageView = new ImageView(this);
        localImageView.setImageBitmap(paramImageModel.getSrcBitmap());
        localImageView.setOnClickListener(new MmsContainerClickListener(this, paramUri, paramString));
        return localImageView;
    }

    protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        super.onActivityResult(paramInt1, paramInt2, paramIntent);
        // Any returning activity clears the wait flag, whatever its request or result code.
        this.waitingForResult = false;
    }

    public ImageView createMediaIconView(Uri paramUri, byte paramByte, String paramString) {
        ImageView localImageView = new ImageView(this);
        if (paramByte == 0) {
            localImageView.setImageResource(2130838291);
        } else {
            localImageView.setImageResource(2130838292);
        }
        localImageView.setOnClickListener(new MmsLinkClickListener(this, paramUri, paramString));
        return localImageView;
    }
}
