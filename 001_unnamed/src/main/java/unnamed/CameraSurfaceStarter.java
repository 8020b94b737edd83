/*
 * A Runnable that opens the camera for a capture activity on a given surface holder, so
 * CaptureActivity.openCamera runs wherever this Runnable is executed.
 */
package unnamed;

import android.view.SurfaceHolder;

import com.google.zxing.client.android.CaptureActivity;

public class CameraSurfaceStarter
  implements Runnable
{
  final CaptureActivity activity;
  final SurfaceHolder holder;

  public CameraSurfaceStarter(CaptureActivity activity, SurfaceHolder holder)
  {
    this.activity = activity;
    this.holder = holder;
  }

  @Override
  public void run()
  {
	  CaptureActivity.openCamera(this.activity, this.holder);
  }
}
