/*
 * Holds the state of a plain SMS draft and sends it. Draft content is tracked in a flag bitmask
 * plus a state byte, and isSendable combines these with the text checks. Sending runs on a new
 * thread through SendTextRunnable or SendSpannableRunnable; each resolves the thread id once and
 * calls doSend. Draft saving and thread binding also run on background threads.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;

import com.android.mms.model.SlideshowModel;
import com.tencent.qqphonebook.ui.msg.IdModel;
import com.tencent.qqphonebook.ui.msg.IdType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Compose model for a plain text SMS.
 */
public class SmsComposeModel extends MessagePartBase {

	private Uri draftUri;
	private int draftType = 0;

	private CharSequence draftText;

	/**
	 * Bitmask of draft content: appendText sets or clears bit 2, and hasFlagSet reads bit 16; zero
	 * means empty.
	 */
	private int stateFlags;
	
	@Override
	public MessagePartBase attachUri(Uri uri) {
	  return  withUri(uri);
	}
	
	public SmsComposeModel(Context context, ComposeCallback cb, ConversationMsgStore cv) {
      super(context, cb, cv);
  }

	@Override
	public boolean isEmptyContent() {
		// Empty while no state flag is set.
		return stateFlags == 0;
	}

	@Override
	public void reset() {
		this.draftUri = null;
		stateFlags = 0;
		this.draftText = null;
		this.draftType = 0;
	}

	public SmsComposeModel withUri(Uri uri) {
	   return null;
	}

	@Override
	public Uri exportUri(boolean orCreate) {
	   return null;
	}

	@Override
	public boolean isValid() {
		// Example: setState((byte) 3) makes the model valid, while a negative byte such as -128
		// leaves it invalid.
		return draftType > 0;
	}

	@Override
	public int insertMedia(final int slot, final Uri uri, final boolean notify) {
		return -1;
	}

	@Override
	public void setState(byte state) {
		draftType = state;
	}

	@Override
	public byte getState() {
      return (byte) draftType;
	}

	/**
	 * Notifies only on a change between empty and non-empty. Going from 0 to 2 calls
	 * onModeChanged(true). From 18, clearing bit 2 leaves 16, which is forced to 0 and calls
	 * onModeChanged(false).
	 */
	private void updateFlag(final int what, boolean on, boolean notify) {
      int oldFlags = stateFlags;
      if (on) { 
          stateFlags |= what;
      } else {
          stateFlags &= ~what;
      }
      // flag 16 alone does not count once any other flag has been cleared
      if (stateFlags == 16 && (oldFlags & ~16) > 0) {
          stateFlags = 0;
      }
      if(notify){
          if (oldFlags == 0 && stateFlags != 0) {
              callback.onModeChanged(true);
          } else if (oldFlags != 0 && stateFlags == 0) {
              callback.onModeChanged(false);
          }
      }
  }

	public boolean hasDraftText() {
      // Text of only whitespace, such as three spaces, trims to length 0 and does not count.
      return draftText != null && TextUtils.getTrimmedLength(draftText) > 0;
  }

	@Override
	public void appendText(CharSequence sequence, boolean notify) {
      draftText = sequence;
      // The typed text is the model's text (what a draft save keeps).
      text = sequence;
      updateFlag(2, sequence != null, notify);
  }

	public boolean hasFlagSet() {
      return (stateFlags & 16) > 0;
  }

	@Override
	public void setSubject(String subject) {
	  insertText(-1, subject);
	}

  @Override
  public void insertText(int simSlot, String text) {
    // Statistics are recorded on every call, before the send thread starts.
    reportSendStats();

    // A non-null string is sent as plain text; null sends the model's current text as a
    // SpannableString copy.
    if (text != null) {
      new Thread(new SendTextRunnable(this, simSlot, text)).start();
    }
    else {
      SpannableString spanString = new SpannableString(this.text);
      new Thread(new SendSpannableRunnable(this, simSlot, spanString)).start();
    }
  }
  
  void reportSendStats() {
    int smsSize = items != null ? items.size() : 0;
    int simType = draftType;
    ReportSettings.getInstance().recordEvent(10119, ReportKey.SMS_Send_Text, smsSize, new Date().getTime(), false);
  }

  @Override
  public void addMessage(MessageItem msg) {
    new Thread(new LoadThreadRunnable(this, msg)).start();
  }
  
  final void doSend(SpannableString text, final MessageItem msg, final List recipients, final String slot) {
    
    Logger.d("SendSMS", "start send:" + System.currentTimeMillis());
    
    // The slot argument carries the plain body: when content is null it becomes the body, and
    // onRecipientsChanged gets true only when slot is null, which is the spannable path.
    String body = text == null ? slot : text.toString();
    
    // The callback receives locally built items before sendMsg runs; the ids that sendMsg fills in
    // go to onMessagesSent afterwards.
    callback.onRecipientsChanged(msg.getThreadId(), slot == null, buildMessages(body, recipients));

    AtomicReference theIds = new AtomicReference();
    conversation.sendMsg(recipients, msg, text, false, extras, null, theIds);

    notifyIdChanged(msg.getThreadId());
    callback.onMessagesSent((List<IdModel.Id>) theIds.get());
    
    Logger.d("SendSMS", "end send:" + System.currentTimeMillis());
  }
  
  private List<MessageItem> buildMessages(String body, List recipients) {
    List<MessageItem> msgs = new ArrayList<MessageItem>();
    // Each recipient must be a String address. One outgoing item of type 6 is built per address,
    // so two recipients give two items with the same body.
    for (String address : (List<String>)recipients) {
      SmsMessageItem sms = new SmsMessageItem();
      sms.setBody(body);
      sms.setAddress(address);
      sms.setDate(DateUtil.getNowMillis());
      sms.setType(6);
      sms.setDiscriminator("sms");
      sms.setRead(1);
      sms.setThreadId(threadId);
      sms.setId(IdModel.Id.forContact(-1));
      msgs.add(sms);
    }
    
    return msgs;
  }

  public void notifyIdChanged(IdModel.Id id) {
     conversation.countMsgs(id, false);
  }

  public boolean isLocked() {
    return false;
  }
  
  @Override
  public boolean isSendable() {
   // Any one check is enough; isLocked always returns false here.
   return hasText() || hasDraftText() || isValid() || isLocked() || hasFlagSet();
  }

  @Override
  public SlideshowModel buildSlideshow() {
    return null;
  }

  @Override
  public void removeThread(IdModel.Id preChangedId) {
    // No draft is saved once bindThread has set selected, nor while the text is empty.
    if (selected || TextUtils.isEmpty(text)) 
      return;

    new Thread(new UpdateDraftRunnable(this, preChangedId)).start();
  }

  @Override
  public synchronized void bindThread(IdModel.Id threadId) {
      // Only the first call goes past this point; because the method is synchronized, concurrent
      // calls cannot start two MarkIdRunnable threads.
      if (selected)
          return;
      selected = true;

      if (IdType.isValid(threadId)) {
        new Thread(new MarkIdRunnable(this, threadId)).start();
      }
  }
  
}
