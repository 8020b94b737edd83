package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * The contact tab's title: the name of the shown group, with an indicator that is open while the
 * group list drops down from it and collapsed when the list closes. The messages tab's title also
 * carries an icon button beside it (iconView) and the lock guide's state.
 */
public class GroupTitleBar extends Button {
	public GroupTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public View iconView;

	public int guideState;

	public void setCollapsed(boolean collapsed) {
		setSelected(!collapsed);
	}

	public void setIcon(Drawable icon, View.OnClickListener listener) {
		iconView.setBackgroundDrawable(icon);
		iconView.setOnClickListener(listener);
		iconView.setVisibility(View.VISIBLE);
	}

	public void clearIcon() {
		iconView.setVisibility(View.GONE);
	}

	public void setGuideState(int state) {
		guideState = state;
	}
}
