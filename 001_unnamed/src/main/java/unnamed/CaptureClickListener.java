/*
 * Click handler that reads a boolean from CaptureActivity.a(activity) to choose one of two
 * branches. In each branch, a second boolean from that same object must be true and
 * CaptureActivity.b(activity) must be non-null before b's a method is called with a value taken
 * from the activity.
 */
package unnamed;

import android.view.View;

import com.google.zxing.client.android.CaptureActivity;

public class CaptureClickListener implements View.OnClickListener
{
    final CaptureActivity activity;
    
    public CaptureClickListener(CaptureActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view)
    {
        if (CaptureActivity.a(activity).b()) {
            boolean hasFlash = CaptureActivity.a(activity).d();
            if ((CaptureActivity.b(activity) != null) && hasFlash) {
                CaptureActivity.b(activity).a(CaptureActivity.c(activity));
            }
        } else {
            boolean isFront = CaptureActivity.a(activity).c();
            if ((CaptureActivity.b(activity) != null) && isFront) {
                CaptureActivity.b(activity).a(CaptureActivity.d(activity));
            }
        }
    }
}
