/*
 * Handles an incoming share. If the message service is activated, it copies the shared stream into
 * the attachment store. It then opens RecipientsBatchActivity with share extras and the new
 * attachment id. If the service is not activated, it opens the message settings screen instead. It
 * finishes itself in both cases.
 */
package com.tencent.qqphonebook.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import unnamed.AttachmentReader;
import unnamed.AttachmentStore;
import unnamed.MessageService;
import unnamed.AttachmentConfig;

public class ShareByQxinIntentAcitivity extends Activity {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (MessageService.getInstance().isActivated()) {
         Uri uri = (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
         long id = importAttachment(uri);

         // The original extras are copied across. setClass then retargets the intent, so
         // RecipientsBatchActivity is the one started, not CombineComposeMsgActivity.
         Intent shareIntent = new Intent(this, CombineComposeMsgActivity.class);
         shareIntent.putExtras(getIntent());
         shareIntent.putExtra("forwarded_message", true);
         shareIntent.putExtra("is_share", true);
         shareIntent.setClass(this, RecipientsBatchActivity.class);
         shareIntent.putExtra("EXTRA_LIST_TYPE", 1);
         shareIntent.putExtra("IS_FORWARD_QXIN", true);
         shareIntent.putExtra("mms_type", 0);
         // Passed as a string; it is -1 when there was no URI or nothing could be read.
         shareIntent.putExtra("attachment_id", id + "");
         shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(shareIntent);
      } else {
         Intent settingsIntent = new Intent(this, QMessageSettingActivity.class);
         startActivity(settingsIntent);
      }
      finish();
   }

   /**
    * Reads the URI's bytes within the configured size limits and saves them with the source name
    * and MIME type. It returns the store's id, or -1 on a null URI or a null read.
    */
   private long importAttachment(Uri uri) {
      long id = -1;
      if (uri == null) {
         return id;
      }
      AttachmentReader importer = new AttachmentReader(this, uri);
      byte[] buffer = importer.readBytes(AttachmentConfig.defaultLimit, AttachmentConfig.currentLimit());
      if (buffer != null) {
         AttachmentStore store = AttachmentStore.getInstance();
         id = store.save(buffer, store.getFolder((byte) 3), importer.getName(), importer.getMimeType());
      }
      return id;
   }
}
