package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.Telephony;
import android.text.SpannableString;

import com.android.mms.MessageUtils;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduBody;
import com.google.android.mms.pdu.PduPart;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.SendReq;
import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The compose model that sends text as SMS and, when a picture is attached, as MMS: the picture is
 * shrunk first (MessageUtils.resizeImageAsync), saved as a draft MMS and handed to MmsSendTask.
 */
public class MessageSendController extends SmsComposeModel implements MessageUtils.ResizeImageResultCallback {
    int simSlotPos = -1;
    Uri imageUri;
    Uri savedMms;
    PduBody mmsModel = new PduBody();
    private SendReq sendReq;
    private String mmsText;

    public MessageSendController(Context context, ComposeCallback cb, ConversationMsgStore cv) {
        super(context, cb, cv);
    }

    /** The picture the next message carries (the compose screen's chosen photo). */
    @Override
    public int insertMedia(int slot, Uri uri, boolean notify) {
        imageUri = uri;
        return 0;
    }

    /** Hands the attached picture to another route (the IM line); the next message starts without it. */
    public Uri takePicture() {
        Uri picture = imageUri;
        imageUri = null;
        return picture;
    }

    @Override
    public boolean isValid() {
        return imageUri != null || super.isValid();
    }

    /** Text alone goes as SMS; with a picture the message goes as MMS with the text as its subject. */
    @Override
    public void insertText(int simSlot, String text) {
        simSlotPos = simSlot;
        if (imageUri == null) {
            reportSendStats();
            new Thread(text != null ? new MessageSendTextTask(this, new ArrayList(items), text)
                    : new SendSpannableTask(this, new ArrayList(items), new SpannableString(this.text))).start();
            return;
        }
        // kept apart: the input box is cleared (and the model's text with it) while the MMS is built
        mmsText = text;
        new Thread(new SendMmsTask(this, new ArrayList(items))).start();
    }

    /**
     * Leaving the screen with a picture attached: the picture (shrunk as for sending) and the text
     * are kept as the recipients' draft MMS. Returns false when no picture is attached.
     */
    public boolean saveDraft() {
        if (imageUri == null) {
            return false;
        }
        mmsText = text == null ? null : text.toString();
        final List numbers = providePersister(items);
        final Uri picture = imageUri;
        new Thread(new Runnable() {
            public void run() {
                PduPart part = MessageUtils.resizeImage(context, picture);
                if (part != null) {
                    mmsModel.removeAll();
                    mmsModel.addPart(part);
                    new SaveMmsTask(MessageSendController.this, numbers, PduPersister.getPduPersister(context), sendReq).run();
                }
            }
        }).start();
        return true;
    }

    /** The draft MMS at uri is written on: its picture is attached again, its subject is the text. */
    @Override
    public MessagePartBase attachUri(Uri uri) {
        try {
            SendReq req = (SendReq) PduPersister.getPduPersister(context).load(uri);
            for (int i = 0; i < req.getBody().getPartsNum(); i++) {
                if (new String(req.getBody().getPart(i).getContentType()).startsWith("image/")) {
                    imageUri = req.getBody().getPart(i).getDataUri();
                }
            }
            savedMms = uri;
            text = req.getSubject() == null ? "" : req.getSubject().getString();
        } catch (MmsException e) {
            Logger.e("sendmms", e.toString());
        }
        return this;
    }

    /**
     * Returns whether the attached picture has to be shrunk before sending; failed is set when
     * there is nothing to send or nobody to send it to.
     */
    boolean prepareSend(AtomicBoolean failed) {
        failed.set(items == null || items.isEmpty() || (imageUri == null && !hasText()));
        return imageUri != null;
    }

    /** Builds the send request to the recipients' numbers and returns the numbers it goes to. */
    List providePersister(List recipients) {
        sendReq = new SendReq();
        List numbers = new ArrayList();
        for (Object recipient : recipients) {
            numbers.add(String.valueOf(recipient));
        }
        sendReq.setTo(EncodedStringValue.encodeStrings((String[]) numbers.toArray(new String[numbers.size()])));
        if (mmsText != null && mmsText.trim().length() > 0) {
            sendReq.setSubject(new EncodedStringValue(mmsText));
        }
        return numbers;
    }

    @Override
    public void onResizeResult(PduPart part, boolean append) {
        if (part == null) {
            // the picture could not be read: nothing is sent
            reset();
            callback.onCleared();
            return;
        }
        if (!append) {
            mmsModel.removeAll();
        }
        mmsModel.addPart(part);
        sendMms(simSlotPos);
        // the picture is sent: the next message starts without it
        imageUri = null;
        savedMms = null;
    }

    /** Saves the message as a draft MMS (or updates the saved one) and sends it from the slot. */
    void sendMms(int simSlot) {
        try {
            PduPersister persister = PduPersister.getPduPersister(context);
            if (savedMms == null) {
                savedMms = saveMms(context, simSlot, persister, sendReq, mmsModel);
                if (savedMms == null) {
                    throw new MmsException("draft mms not stored");
                }
            } else {
                persister.updateHeaders(savedMms, sendReq);
                persister.updateParts(savedMms, mmsModel, null);
            }
            new MmsSendTask(context, savedMms, messageSize(mmsModel), simSlot).processMessage(System.currentTimeMillis());
        } catch (MmsException e) {
            Logger.e("sendmms", e.toString());
            callback.onCleared();
        }
    }

    private static long messageSize(PduBody body) {
        long size = 0;
        for (int i = 0; i < body.getPartsNum(); i++) {
            byte[] data = body.getPart(i).getData();
            size += data == null ? 0 : data.length;
        }
        return size;
    }

    /** Stores the request with the body as a new draft MMS; returns its uri, null on failure. */
    static Uri saveMms(Context context, int simSlot, PduPersister persister, SendReq req, PduBody body) {
        try {
            req.setBody(body);
            return persister.persist(req, Telephony.Mms.Draft.CONTENT_URI, true, false, null);
        } catch (MmsException e) {
            Logger.e("sendmms", e.toString());
            return null;
        }
    }

    /** Writes the request's headers and the body into the saved MMS. */
    static void updateMms(Context context, int simSlot, Uri uri, PduPersister persister, PduBody body, SendReq req) {
        try {
            persister.updateHeaders(uri, req);
            persister.updateParts(uri, body, null);
        } catch (MmsException e) {
            Logger.e("sendmms", e.toString());
        }
    }

    /** Called once a draft has been stored in thread id: the compose view hears of it. */
    void onDraftSaved(IdModel.Id id) {
        threadId = id;
        notifyIdChanged(id);
    }
}
