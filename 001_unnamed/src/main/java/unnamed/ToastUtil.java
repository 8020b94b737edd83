package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class ToastUtil
{
  /**
   * Posts to the main looper so callers on any thread can show a toast; the boolean flag is
   * accepted but not used here.
   */
  private static void showToast(Context context, int paramInt1, String paramString, int paramInt2, boolean paramBoolean)
  {
    Looper looper = context.getMainLooper();
    new Handler(looper).post(new ToastRunnable(paramInt1, context, paramString, paramInt2));
  }

  public static void show(Context context, int paramInt)
  {
    showToast(context, paramInt, null, 0, false);
  }

  public static void show(Context context, int paramInt, boolean paramBoolean)
  {
    showToast(context, paramInt, null, 0, paramBoolean);
  }

  public static void show(Context context, String paramString)
  {
    // A resource id of -1 makes the runnable show the text instead of a resource.
    showToast(context, -1, paramString, 0, false);
  }

  public static void show(Context context, String paramString, boolean paramBoolean)
  {
    showToast(context, -1, paramString, 0, paramBoolean);
  }

  /**
   * Duration 1 is the long toast length; the other overloads pass 0 for short.
   */
  public static void showLong(Context context, String paramString)
  {
    showToast(context, -1, paramString, 1, false);
  }
}
