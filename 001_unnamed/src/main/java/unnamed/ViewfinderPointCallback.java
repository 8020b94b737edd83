/*
 * ZXing ResultPointCallback that forwards each possible result point reported by the decoder
 * straight to the ViewfinderView's addPossibleResultPoint.
 */
package unnamed;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.client.android.ViewfinderView;

final class ViewfinderPointCallback implements ResultPointCallback {

    private final ViewfinderView viewfinder;

    ViewfinderPointCallback(ViewfinderView viewfinder) {
        this.viewfinder = viewfinder;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinder.addPossibleResultPoint(point);
    }

}
