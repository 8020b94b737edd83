/*
 * List-dialog handler whose which value is an item position. Item 0 opens the prompt that matches
 * the update result, and item 1 shows the cache-size dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.setting.MainSettingActivity;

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
         // Result code 0 gets the update prompt with the version and links, and 4 gets the
         // download dialog with file size and path. Other codes do nothing.
         if(this.info.resultCode == 0) {
            MainSettingActivity.invokeShowUpdatePrompt(this.activity, this.info.hasNewVersion, this.info.version, this.info.desc, this.info.channelSelect, this.info.commonChannelSelect, this.info.googleLink, this.info.commonLink, this.info.plink);
         } else if(this.info.resultCode == 4) {
            MainSettingActivity.getUpdateManager(this.activity).showDownloadDialog(this.info.version, this.info.desc, this.info.fileSize, this.info.filePath);
         }
         break;
      case 1:
         MainSettingActivity.invokeShowCacheSizeDialog(this.activity);
      }

   }
}
