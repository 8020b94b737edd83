package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.BaseUIActivity;

/**
 * 菜单项点击监听
 */
public class BaseItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	/**
	 * Maps the clicked position to the menu item the popup's adapter shows there.
	 */
	final BaseUIActivity activity;

	public BaseItemClickListener(BaseUIActivity a) {
		activity = a;
	}

	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		activity.onActionItemSelected((ActionPopupMenuItem) activity.menuPopup
				.getAdapter().getItem(position));
	}
}
