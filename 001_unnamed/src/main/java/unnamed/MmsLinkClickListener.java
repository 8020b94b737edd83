/*
 * Click listener that holds an activity, a URI and a text, and on click opens that URI through
 * MmsMessageUtils.openAttachment, passing the message id read from the activity.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.tencent.mms.ui.MmsContainerActivity;

/**
 * Click listener that opens a part of an mms message
 */
public class MmsLinkClickListener
    implements View.OnClickListener {
    
    final MmsContainerActivity activity;
    final Uri uri;
    final String text;
    
    public MmsLinkClickListener(MmsContainerActivity activity,
        Uri uri, String text) {
        this.activity = activity;
        this.uri = uri;
        this.text = text;
    }
    
    @Override
    public void onClick(final View v) {
      MmsMessageUtils.openAttachment(activity, uri,
          MmsContainerActivity.getMessageId(activity), text);
  }
}
