/*
 * A dialog button listener that keeps the keyword-setting activity; its click handler does no work
 * of its own.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.KeyWordSettingActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
  final KeyWordSettingActivity activity;

  public DialogCancelListener(KeyWordSettingActivity activity) {
    this.activity = activity;

  }

  @Override
  public void onClick(DialogInterface dialog, int which) {

  }

}
