/*
 * Relays a shared stream to RecipientsBatchActivity as a forwarded MMS share carrying the image
 * URI, then closes itself whether or not a stream was present.
 */
package com.tencent.qqphonebook.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class ShareByMMsIntentAcitivity extends Activity {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      Intent sourceIntent = getIntent();
      Uri streamUri = (Uri) sourceIntent.getParcelableExtra("android.intent.extra.STREAM");

      // With no stream extra, nothing is launched and the activity just finishes.
      if (null != streamUri) {
         Intent intent = new Intent(this, RecipientsBatchActivity.class);
         intent.putExtra("forwarded_message", true);
         intent.putExtra("is_mms", true);
         intent.putExtra("is_share", true);
         intent.putExtra("image_uri", streamUri);
         startActivity(intent);
      }

      finish();
   }

}
