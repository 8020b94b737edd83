/*
 * Turns a tap in a smiley grid into a sent message. The activity is reached through a weak
 * reference, so taps after it is gone are ignored. The tapped code is stored as draftSubject and
 * submitted with a SIM slot chosen from DualSimManager's settings. The add item starts the
 * download flow instead.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.views.AddSmileyView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;

public class SmileyItemClickListener
  implements AdapterView.OnItemClickListener
{
  WeakReference activityRef;
  
  public SmileyItemClickListener(WeakReference activityRef)
  {
    this.activityRef = activityRef;
  }
  
  /**
   * An AddSmileyView in state 1 is taken as a download in progress, so no second confirm is shown.
   * Any other view or state shows the confirm.
   */
  private void handleAddSmiley(View view)
  {
    if (((view instanceof AddSmileyView)) && (((AddSmileyView)view).getState() == 1))
    {
      Logger.d("BigSmileyClickListener", "already downloading");
      return;
    }
    AnimateSmileyDownloader.showDownloadConfirm(view.getContext(), false, false);
  }
  
  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    if (this.activityRef == null)
      return;
    AbsComposeMsgActivity activity = (AbsComposeMsgActivity)this.activityRef.get();
    if (activity == null)
      return;
    ((CombineComposeMsgActivity)activity).addDummyMessages();
    String smileyCode = (String)parent.getItemAtPosition(position);
    if ((smileyCode == null) || (smileyCode.length() == 0))
      return;
    if ("AnimateSmileyAdapter_add".equals(smileyCode))
    {
      handleAddSmiley(view);
      return;
    }
    // A zero from checkCode counts one SEND_ANIM_SMILE_COUNT event, even if the recipient check
    // below then refuses the send.
    if (SmileyDataModel.getInstance().checkCode(smileyCode) == 0)
      ReportSettings.getInstance().recordEvent(10683, ReportKey.SEND_ANIM_SMILE_COUNT, 1, new Date().getTime(), false);
    if ((activity.dataManager.getItems().size() == 0) && (!activity.dataManager.hasInputRecipient()))
    {
      Toast.makeText(activity, "请先选择收信人", Toast.LENGTH_SHORT).show();
      return;
    }
    activity.draftSubject = smileyCode;
    // Micro messages and single-SIM phones submit with -1. Ask-every-time shows the picker.
    // Otherwise the first usable slot is used, or -1 when none exists.
    if (activity.isMicroMsg())
    {
      activity.submitMessage(-1);
      return;
    }
    if (DualSimManager.getInstance().getSimCount() <= 1)
    {
      activity.submitMessage(-1);
      return;
    }
    if (DualSimManager.getInstance().isAskEveryTime())
    {
      DialogUtil.showNetworkSelectDialog(activity, new SimTypeClickListener(this, activity), null);
      return;
    }
    ArrayList simSlots = DualSimManager.getInstance().getUsableSimSlots();
    if ((simSlots != null) && (simSlots.size() != 0))
    {
      activity.submitMessage(((Integer)simSlots.get(0)).intValue());
      return;
    }
    activity.submitMessage(-1);
  }
}
