/*
 * Confirms deletion of one message. On the positive button, it stops playback of that message if
 * playing, asks recipientSource to delete pendingRecord and shows a success or failure toast.
 * Other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class CombineComposeDeleteListener
  implements DialogInterface.OnClickListener
{
  final CombineComposeMsgActivity activity;
  final MessageItem pendingRecord;
  
  public CombineComposeDeleteListener(CombineComposeMsgActivity activity, MessageItem pendingRecord)
  {
    this.activity = activity;
    this.pendingRecord = pendingRecord;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (DialogInterface.BUTTON_POSITIVE == which)
    {
      // stop playback if the message being deleted is the one playing
      if ((CombineComposeMsgActivity.getAudioPlayer(this.activity).isPlaying()) && (this.pendingRecord.getUniqueId().getMsgId() == CombineComposeMsgActivity.getAudioPlayer(this.activity).getCurrentMsgId()))
        CombineComposeMsgActivity.getAudioPlayer(this.activity).stop(true);
      // The count is read before the delete. A count of 1 means a successful delete flags the
      // conversation empty; with 3 the flag is left alone.
      int i = this.activity.messageList.getCount();
      String discriminator = this.pendingRecord.getDiscriminator();
      // A null recipientSource gets the failure toast, the same as a delete that returns false.
      if ((this.activity.recipientSource != null) && (this.activity.recipientSource.deleteMessage(this.pendingRecord)))
      {
        ToastUtils.showToastResWithDuration(2131166279, Toast.LENGTH_SHORT);
        if (i == 1)
          CombineComposeMsgActivity.setConversationEmpty(this.activity, true);
      }
      else
      {
        ToastUtils.showToastResWithDuration(2131166281, Toast.LENGTH_SHORT);
      }
    }
  }
}
