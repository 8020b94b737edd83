/*
 * Item click listener that passes each clicked row's position to DialogUtil.setCheckedPosition and
 * does nothing else.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ChoiceListItemClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		DialogUtil.setCheckedPosition(position);
	}
}
