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

  public UriClickHandler(CaptureActivity captureActivity, URIParsedResult paramURIParsedResult, String paramString)
  {
    this.activity = captureActivity;
    this.result = paramURIParsedResult;
    this.message = paramString;
  }

  @Override
  public void onClick(DialogInterface dialog, int paramInt)
  {
    // -1 is the positive button: open the URI with the given message.
    if (paramInt == DialogInterface.BUTTON_POSITIVE)
      CaptureActivity.openUri(this.activity, this.result.getURI(), this.message);
    // Any button other than -2 (negative) ends here; only the negative button falls through to
    // post the handler message.
    while (paramInt != DialogInterface.BUTTON_NEGATIVE)
      return;
    CaptureActivity.handlerOf(this.activity).obtainMessage(2131427329).sendToTarget();
  }
}
