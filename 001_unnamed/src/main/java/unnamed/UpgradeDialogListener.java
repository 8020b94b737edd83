package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

/**
 * Handles a two-item list. Here which is an item index, not a button constant.
 */
public class UpgradeDialogListener implements DialogInterface.OnClickListener {
   final MainSettingActivity activity;
   final ToolItemData info;

   public UpgradeDialogListener(MainSettingActivity setting, ToolItemData updateInfo) {
      this.activity = setting;
      this.info = updateInfo;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      switch(which) {
      case 0:
         // Only update types 0 and 4 open a prompt. Other types do nothing.
         if(this.info.updateType == 0) {
            MainSettingActivity.invokeShowUpdatePrompt(this.activity, this.info.title, this.info.url, this.info.size, this.info.message, this.info.version, this.info.fileName, this.info.md5, this.info.forceFlag);
         } else if(this.info.updateType == 4) {
            MainSettingActivity.getUpdateManager(this.activity).showDownloadDialog(this.info.url, this.info.size, this.info.patchUrl, this.info.patchSize);
         }
         break;
      case 1:
         MainSettingActivity.invokeShowCacheSizeDialog(this.activity);
      }

   }
}
