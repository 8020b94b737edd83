/*
 * View click handler that opens the invite screen with an explicit intent from the settings
 * activity. It ignores which view was clicked and adds no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.tencent.qqphonebook.ui.profile.InviteActivity;
import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

public class InviteClickListener implements android.view.View.OnClickListener {
   final MainSettingActivity activity;

   public InviteClickListener(MainSettingActivity setting) {
      this.activity = setting;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(this.activity, InviteActivity.class);
      this.activity.startActivity(intent);
   }
}
