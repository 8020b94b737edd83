/*
 * Click listener that opens an MMS attachment for the activity's message, passing the URI and
 * subject the listener was built with.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.tencent.mms.ui.MmsContainerActivity;

public class MmsContainerClickListener implements View.OnClickListener {
   final MmsContainerActivity activity;
   final String subject;
   final Uri uri;

   public MmsContainerClickListener(MmsContainerActivity activity, Uri uri, String subject) {
      this.activity = activity;
      this.uri = uri;
      this.subject = subject;
   }

   @Override
   public void onClick(View view) {
      // The waiting flag is set before opening. While it stays set, a second click is dropped, but
      // only when repeated-click blocking is enabled in the config.
      if(!MmsContainerActivity.getWaitingForResult(this.activity) || !AppConfig.blockRepeatedClicks) {
         MmsContainerActivity.setWaitingForResult(this.activity, true);
         MmsMessageUtils.openAttachment(this.activity, this.uri, MmsContainerActivity.getMessageId(this.activity), this.subject);
      }

   }
}
