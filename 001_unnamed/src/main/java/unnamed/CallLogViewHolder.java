package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;

/**
 * The views of one blocked-call row of CallLogAdapter: texts, the three action buttons and their
 * bar, the check box, and in group mode the container of the group's calls.
 */
public class CallLogViewHolder {
	public TextView nameView;
	public TextView dateView;
	public TextView numberView;
	public LinearLayout typeLayout;
	public TextView tagView;
	public LinearLayout itemLayout;
	public LinearLayout actionLayout;
	public LinearLayout firstAction;
	public LinearLayout secondAction;
	public LinearLayout thirdAction;
	public CheckBoxView checkBox;
	public LinearLayout groupContainer;
	public View divider;
	public View separator;
}
