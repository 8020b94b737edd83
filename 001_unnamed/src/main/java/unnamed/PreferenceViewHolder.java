/*
 * Holds a preference view's parts for PreferenceAdapter.getView. Parts the record's kind lacks
 * stay null, and getView skips null ones when binding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;

/*
 * @class PreferenceViewHolder : 组件的持有类
 */
class PreferenceViewHolder {
	public TextView titleView;
	public TextView summaryView;
	public LinearLayout container;
	public View view;
	public CheckBoxView checkBox;
	final PreferenceAdapter adapter;
	PreferenceViewHolder(final PreferenceAdapter adapter) {
	    this.adapter = adapter;
	}
};
