/*
 * Holds the arguments for one toast and builds and shows it when run. ToastUtil posts instances to
 * the main looper, so the toast is created on that thread.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable
  implements Runnable
{
  final int resId;
  final Context context;
  final String text;
  final int duration;

  ToastRunnable(int resId, Context context, String text, int duration)
  {
    this.resId = resId;
    this.context = context;
    this.text = text;
    this.duration = duration;
  }

  @Override
  public void run()
  {
    // Locks ToastUtil.class, so toast creation here never overlaps other code holding that class
    // lock.
    synchronized (ToastUtil.class)
    {
      // a resource id of -1 means the plain text is shown instead
      Toast toast;
      if (this.resId == -1)
        toast = Toast.makeText(this.context, this.text, this.duration);
      else
        toast = Toast.makeText(this.context, this.resId, this.duration);
      toast.show();
      return;
    }
  }
}
