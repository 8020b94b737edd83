/*
 * Checks the recovery password typed into the verify dialog against stored keywords and counts
 * failures per day through PrivateSpaceManager. A match resets the count and moves to the lock
 * password settings screen. A miss raises the count and then either warns and closes the dialog at
 * the third failure or shows how many tries remain.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.lock.LockPasswordSettingActivity;
import com.tencent.qqphonebook.R;

class PasswordCheckListener implements View.OnClickListener {

   final PrivateSpaceManager manager;
   final EditText input;
   final CustomAlertDialog dialog;
   final View progressView;
   final TextView hintView;
   PasswordCheckListener(PrivateSpaceManager manager, EditText input, CustomAlertDialog dialog, View progressView, TextView hintView) {
      this.manager = manager;
      this.input = input;
      this.dialog = dialog;
      this.progressView = progressView;
      this.hintView = hintView;
   }


   public void onClick(View v) {
      String password = input.getText().toString().trim();
      // Empty or all-space input is ignored and does not count as a failure.
      if( password.length() == 0 ) {
         return;
      }
      KeywordEntry keyword = manager.store.findKeyword(password);
      if( keyword == null ) {
         manager.failCount++;
         manager.savePasswordFailCount(manager.failCount);
         // The count is saved before this test. For example, a third miss after two earlier ones
         // stores 3, and showPasswordVerifyDialog then refuses the dialog for the rest of that
         // day.
         if( manager.failCount == 3 ) {
            ToastUtil.showLong(manager.activity, "您已连续3次找回密码输入错误，请明天再试！");
            dialog.dismiss();
         } else {
            progressView.setVisibility(View.VISIBLE);
            // The hint shows 3 minus the count, for example 2 after the first miss, and the box is
            // cleared for the next try.
            hintView.setText(manager.activity.getString(R.string.private_password_verify_hint, 3 - manager.failCount));
            input.setText(null);
         }
      } else {
         manager.savePasswordFailCount(0);
         Intent intent = new Intent(manager.activity, LockPasswordSettingActivity.class);
         manager.activity.startActivity(intent);
         manager.activity.finish();
      }
   }
}
