/*
 * Sends with a SIM chosen by the clicked view. One id asks DualSimManager for the CDMA slot and
 * the other for the GSM slot. Any click, even on another id, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

public class SimSelectClickListener
  implements View.OnClickListener
{
  final CombineComposeMsgActivity activity;
  
  public SimSelectClickListener(CombineComposeMsgActivity combineComposeMsgActivity)
  {
    this.activity = combineComposeMsgActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    if (view.getId() == 2131428856)
      this.activity.submitMessage(DualSimManager.getInstance().getSimSlotForType(PhoneType.CDMA));
    else if (view.getId() == 2131428858)
      this.activity.submitMessage(DualSimManager.getInstance().getSimSlotForType(PhoneType.GSM));
    DialogUtil.dismissDialog();
  }
}
