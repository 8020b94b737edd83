/*
 * Click listener tied to one FocusBatchActivity; every click calls the activity's static submit
 * method with that activity as its argument.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.FocusBatchActivity;

// 处理点击事件
public class FocusBatchClickListener implements View.OnClickListener {
    final FocusBatchActivity activity;
    
    public FocusBatchClickListener(FocusBatchActivity focusBatchActivity) {
        activity = focusBatchActivity;
    }

    public void onClick(View v) {
        FocusBatchActivity.submit(activity);
    }

}
