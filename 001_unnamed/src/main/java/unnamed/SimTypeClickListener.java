/*
 * Makes the same slot choice as SimSelectClickListener, but for any AbsComposeMsgActivity. The
 * CDMA or GSM slot from DualSimManager is submitted by the clicked view's id, and every click
 * dismisses the dialog. SmileyItemClickListener creates it for its ask-every-time dialog.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;

class SimTypeClickListener
  implements View.OnClickListener
{
  final AbsComposeMsgActivity activity;
  final SmileyItemClickListener parentListener;
  
  SimTypeClickListener(SmileyItemClickListener smileyItemClickListener, AbsComposeMsgActivity absComposeMsgActivity)
  {
    this.parentListener = smileyItemClickListener;
    this.activity = absComposeMsgActivity;
  }
  
  @Override
  public void onClick(View v)
  {
    if (v.getId() == 2131428856)
      this.activity.submitMessage(DualSimManager.getInstance().getSimSlotForType(PhoneType.CDMA));
    else if (v.getId() == 2131428858)
      this.activity.submitMessage(DualSimManager.getInstance().getSimSlotForType(PhoneType.GSM));
    DialogUtil.dismissDialog();
  }
}
