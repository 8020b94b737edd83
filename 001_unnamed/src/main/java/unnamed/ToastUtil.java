/*
 * Static helpers that show a toast from any thread by posting a ToastRunnable to the context's
 * main looper. Overloads taking a resource id pass no text, and those taking text pass -1 as the
 * id. The durations 0 and 1 are Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class ToastUtil
{
  private static void showToast(Context context, int resId, String text, int duration, boolean paramBoolean)
  {
    Looper looper = context.getMainLooper();
    // Posting returns at once; the toast appears later, when the main thread handles the message.
    new Handler(looper).post(new ToastRunnable(resId, context, text, duration));
  }

  public static void show(Context context, int resId)
  {
    showToast(context, resId, null, 0, false);
  }

  public static void show(Context context, int resId, boolean paramBoolean)
  {
    showToast(context, resId, null, 0, paramBoolean);
  }

  public static void show(Context context, String text)
  {
    showToast(context, -1, text, 0, false);
  }

  public static void show(Context context, String text, boolean paramBoolean)
  {
    showToast(context, -1, text, 0, paramBoolean);
  }

  public static void showLong(Context context, String text)
  {
    showToast(context, -1, text, 1, false);
  }
}
