package unnamed;

import android.view.SurfaceHolder;

import com.google.zxing.client.android.CaptureActivity;

/**
 * Defers CaptureActivity.openCamera with the given activity and surface holder until run.
 */
public class CapturePreviewTask implements Runnable 
{
    final CaptureActivity activity;
    final SurfaceHolder holder;

    public CapturePreviewTask(CaptureActivity activity, SurfaceHolder holder)
    {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void run()
    {
        CaptureActivity.openCamera(activity, holder);
    }
}
