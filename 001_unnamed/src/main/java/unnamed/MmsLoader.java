/*
 * Fills a message's display cache from the MMS store. A notification message only has its declared
 * size read from the saved notification PDU. Any other message gets display text built from its
 * decoded subject and the text parts of its first slide. It is also marked as having an attachment
 * unless the slideshow is text only, and smileys in the text become image spans. All results go
 * into the msgItemCache fields attachInfo, isAttachment, textSpan and displayText.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.drm.mobile1.DrmException;
import android.net.Uri;
import android.provider.Telephony;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.android.mms.model.MediaModel;
import com.android.mms.model.SlideModel;
import com.android.mms.model.SlideshowModel;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduPersister;

import java.util.Iterator;

public class MmsLoader {

    public void loadMmsInfo(Context context, MsgItemCache msgItemCache, MessageItem messageItem) {
        // A fresh attachment record replaces any earlier one on every call, so old slides or sizes
        // from a previous load never remain.
        msgItemCache.attachInfo = new MsgAttachInfo();
        // The row URI is the MMS content URI with the item's unique id appended; both branches
        // load from it.
        Uri msgUri = ContentUris.withAppendedId(Telephony.Mms.CONTENT_URI, messageItem.getUniqueId()
                .getValue());
        PduPersister pduPersister = PduPersister.getPduPersister(AppContext.context);
        if (PduHeaders.MESSAGE_TYPE_NOTIFICATION_IND == messageItem.getMmsMessageType()) {
            try {
                NotificationInd ni = (NotificationInd)pduPersister.load(msgUri);
                if (ni != null) {
                    // The PDU size is narrowed from long to int; if loading fails or returns null,
                    // size keeps its default.
                    msgItemCache.attachInfo.size = (int)ni.getMessageSize();
                }
            } catch (Throwable e) {
                Logger.e("gyz", e);
            }
        } else {
            int charset = messageItem.getMmsSubjectCharset();
            String subject = MsgUtil.decodeSubject(messageItem.getMmsSubject(), charset);

            // A blank or null subject gives empty text; otherwise the subject follows a prefix
            // taken from a string resource.
            String msgText = StringUtils.isBlank(subject) ? "" : (context
                    .getString(2131165429) + StringUtils.nullToEmpty(subject));
            // 彩信则根据他的Type做相应的工作
            try {
                SlideshowModel slideShow = SlideshowModel.createFromMessageUri(context, msgUri);
                msgItemCache.attachInfo.slides = slideShow;
                int slideshowType = MmsMessageUtils.getSlideshowType(slideShow);
                msgItemCache.attachInfo.slideType = (byte)slideshowType;
                // Only the first slide is read. The newline is added only when subject text
                // already exists, so a message without a subject does not start with a blank line.
                if (slideShow.size() > 0) {
                    SlideModel slide = slideShow.get(0);
                    if (!TextUtils.isEmpty(msgText)) {
                        msgText += "\n";
                    }
                    Iterator<MediaModel> mit = slide.iterator();
                    while (mit.hasNext()) {
                        MediaModel media = mit.next();
                        try {
                            byte[] mediaData = media.getData();
                            if (mediaData != null) {
                                // Media bytes are decoded with the platform default charset; only
                                // the text parts are appended (the picture shows as the attachment).
                                if (media.isText()) {
                                    String tmpMsg = new String(mediaData);
                                    msgText += tmpMsg;
                                }
                            }
                        } catch (DrmException e) {
                            Logger.e("gyz", e);
                        }
                    }
                }

                // Any slideshow type other than 3 (text only) has an attachment to show.
                if (slideshowType != 3) {
                    msgItemCache.isAttachment = true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // displayText keeps this same builder once smileys are replaced, and textSpan is
            // derived from it.
            SpannableStringBuilder ssb = new SpannableStringBuilder(msgText);
            SmileyParser.getInstance().replaceWithImage(ssb, -1, -1, 1);
            msgItemCache.textSpan = SpanUtils.createSpanned(ssb, 7);
            msgItemCache.displayText = ssb;
        }
    }
}
