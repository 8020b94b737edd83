package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.component.qqpimsecure.view.CheckBoxView;

/**
 * The views of one blocked-SMS row of SmsFilterAdapter: header texts, body, protocol icon, the
 * three action buttons and their bar, and the check box of the selection mode.
 */
public class SmsViewHolder {
	public TextView nameView;
	public TextView dateView;
	public TextView numberView;
	public TextView bodyView;
	public ImageView iconView;
	public LinearLayout contentLayout;
	public LinearLayout headerLayout;
	public LinearLayout bodyLayout;
	public View dividerView;
	public LinearLayout actionsContainer;
	public LinearLayout firstAction;
	public LinearLayout secondAction;
	public LinearLayout thirdAction;
	public CheckBoxView checkBox;
}
