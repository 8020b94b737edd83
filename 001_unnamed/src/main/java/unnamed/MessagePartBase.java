/*
 * Abstract base for a composed message part. It holds the text, items, media data, a thumbnail, a
 * thread binding and editing flags. It declares the content operations each subclass provides:
 * adding messages, text and media, building a slideshow, exporting a Uri and checking validity.
 * The setters and getters here only store and return fields, and reset does nothing unless it is
 * overridden.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.android.mms.model.LayoutModel;
import com.android.mms.model.SlideshowModel;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class MessagePartBase {

    protected CharSequence text;
    protected List items;
    protected HashMap extras;
    protected Bitmap thumbnail;
    protected byte[] data;
    protected Uri uri;
    protected Context context;
    protected ComposeCallback callback;
    protected ConversationMsgStore conversation;
    protected String contentType;
    protected int index;
    protected LayoutModel layout;
    /**
     * Defaults: not selected, state 0, duration -1, no thread, editable, unchanged.
     */
    protected boolean selected = false;
    protected byte state = 0;
    protected long duration = -1;
    protected Id threadId = null;
    protected boolean readOnly = false;
    protected boolean dirty = false;

    /**
     * This constructor leaves items, callback and conversation null, so getItems returns null
     * until setItems is called.
     */
    public MessagePartBase(Context ctx) {
        context = ctx;
        text = "";
    }

    /**
     * Starts with an empty items list tied to the given conversation and callback.
     */
    public MessagePartBase(Context ctx, ComposeCallback cb, ConversationMsgStore conv) {
        context = ctx;
        conversation = conv;
        callback = cb;
        items = new ArrayList();
        text = "";
    }

    public abstract void addMessage(MessageItem msg);

    public abstract void appendText(CharSequence txt, boolean newParagraph);

    public abstract MessagePartBase attachUri(Uri uri);

    public abstract SlideshowModel buildSlideshow();

    public abstract Uri exportUri(boolean isMms);

    public abstract void insertText(int idx, String txt);

    public abstract int insertMedia(int idx, Uri uri, boolean readOnly);

    public abstract boolean isEmptyContent();

    public abstract boolean isSendable();

    public abstract boolean isValid();

    public abstract void bindThread(Id threadId);

    public abstract void removeThread(Id threadId);

    public abstract void setSubject(String txt);

    public void reset() {}

    public void setContentType(String type) {
        contentType = type;
    }

    public void setData(byte[] d) {
        data = d;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setDuration(long dur) {
        duration = dur;
    }

    public void setExtras(HashMap extras) {
        this.extras = extras;
    }

    public void setIndex(int idx) {
        index = idx;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setLayout(LayoutModel l) {
        layout = l;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setState(byte value) {
        state = value;
    }

    /**
     * Null is accepted, and hasText then returns false.
     */
    public void setText(CharSequence txt) {
        text = txt;
    }

    public void setThreadId(Id id) {
        threadId = id;
    }

    public void setThumbnail(Bitmap tn) {
        // The previous bitmap is recycled before it is replaced, so callers must not draw the old
        // one afterwards.
        if (thumbnail != null) {
            thumbnail.recycle();
        }
        thumbnail = tn;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public List getItems() {
        return items;
    }

    public HashMap getExtras() {
        return extras;
    }

    public byte getState() {
        return state;
    }

    public long getDuration() {
        return duration;
    }

    public Uri getUri() {
        return uri;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public Id getThreadId() {
        return threadId;
    }

    public CharSequence getText() {
        return text;
    }

    public boolean hasText() {
        // Text that is only whitespace counts as no text.
        return text != null && TextUtils.getTrimmedLength(text) > 0;
    }

    /**
     * A part bound to a conversation sends to that conversation's members, even before any
     * recipient has been picked.
     */
    public boolean hasInputRecipient() {
        return threadId != null;
    }

    /**
     * The send was called off: the text and items stay for editing, and the part is marked changed
     * so that it is kept as a draft.
     */
    public void cancelSend() {
        dirty = true;
    }

    /** What a draft keeps beside its text: the part's items, the recipients picked. */
    public List getAttachments() {
        return items;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean isSelected() {
        return selected;
    }
}
