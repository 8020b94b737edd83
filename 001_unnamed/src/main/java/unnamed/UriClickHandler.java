/*
 * Dialog button listener for a scanned URI result. The positive button opens the URI through
 * CaptureActivity.openUri with the stored message, and the negative button sends a fixed message
 * id to the activity's handler. Any other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.result.URIParsedResult;

public class UriClickHandler
  implements DialogInterface.OnClickListener
{
  final CaptureActivity activity;
  final String message;
  final URIParsedResult result;

  public UriClickHandler(CaptureActivity captureActivity, URIParsedResult result, String message)
  {
    this.activity = captureActivity;
    this.result = result;
    this.message = message;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (which == DialogInterface.BUTTON_POSITIVE)
      CaptureActivity.openUri(this.activity, this.result.getURI(), this.message);
    // Acts as an if: for every button except the negative one it returns at once, so the handler
    // message goes out only on the negative button.
    while (which != DialogInterface.BUTTON_NEGATIVE)
      return;
    CaptureActivity.handlerOf(this.activity).obtainMessage(2131427329).sendToTarget();
  }
}
