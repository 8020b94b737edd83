/*
 * Android Handler holding one SpecialView; it overrides no message handling.
 */
package unnamed;

import android.os.Handler;

import com.tencent.qqphonebook.views.specialview.SpecialView;

public class SpecialViewHandler extends Handler {
    final SpecialView view;

    public SpecialViewHandler(SpecialView view) {
        this.view = view;
    }

}
