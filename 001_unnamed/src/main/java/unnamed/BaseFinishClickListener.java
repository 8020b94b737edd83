/*
 * Click listener that closes the activity it was built with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.BaseUIActivity;

/**
 * 点击后关闭页面
 */
public class BaseFinishClickListener implements android.view.View.OnClickListener {

	final BaseUIActivity activity;

	public BaseFinishClickListener(BaseUIActivity a) {
		activity = a;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
