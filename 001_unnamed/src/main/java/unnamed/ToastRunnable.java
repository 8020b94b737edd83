package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Builds and shows one toast on the main thread, from either a resource id or plain text.
 */
final class ToastRunnable
  implements Runnable
{
  final int resId;
  final Context context;
  final String text;
  final int duration;

  ToastRunnable(int paramInt1, Context paramContext, String paramString, int paramInt2)
  {
    this.resId = paramInt1;
    this.context = paramContext;
    this.text = paramString;
    this.duration = paramInt2;
  }

  @Override
  public void run()
  {
    // Locks on the utility class so toast creation from queued runnables does not interleave.
    synchronized (ToastUtil.class)
    {
      // a resource id of -1 means the plain text is shown instead
      Toast localToast;
      if (this.resId == -1)
        localToast = Toast.makeText(this.context, this.text, this.duration);
      else
        localToast = Toast.makeText(this.context, this.resId, this.duration);
      localToast.show();
      return;
    }
  }
}
