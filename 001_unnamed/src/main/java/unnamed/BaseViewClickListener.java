/*
 * Click listener that passes the clicked view to the activity's onTabSelected, so the page handles
 * every click as a tab selection.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.BaseUIActivity;

/**
 * 把点击转交给页面处理
 */
public class BaseViewClickListener implements android.view.View.OnClickListener {

	final BaseUIActivity activity;

	public BaseViewClickListener(BaseUIActivity a) {
		activity = a;
	}

	public void onClick(View view) {
		activity.onTabSelected(view);
	}
}
