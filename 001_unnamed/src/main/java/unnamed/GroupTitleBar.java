package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The contact tab's title: the name of the shown group, with an indicator that is open while the
 * group list drops down from it and collapsed when the list closes.
 */
public class GroupTitleBar extends Button {
	public GroupTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCollapsed(boolean collapsed) {
		setSelected(!collapsed);
	}
}
