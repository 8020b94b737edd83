/*
 * Builds a configurable title bar on top of BaseDialog's rootView: a center title, optional start,
 * end and extra button sections, and an optional two-tab mode. Only the bar, center section and
 * title are found at construction. Each side section is looked up and cached the first time its
 * setter runs, so hide and icon methods affect only sections set up earlier. The center section's
 * side margins follow the side sections: hiding one applies DEFAULT_MARGIN on that side, and
 * setting its button resets that margin to zero. initTabs must run before the tab setters or tab
 * clicks, because it is what looks up the tab views.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tencent.qqphonebook.R;

public class TitleBar extends BaseDialog implements OnClickListener {
	LinearLayout bottomBar;
	RelativeLayout startSection;
	RelativeLayout centerSection;
	RelativeLayout endSection;
	RelativeLayout extraSection;
	RelativeLayout extraTextSection;

	ImageButton startButton;
	ImageButton endButton;
	ImageButton extraButton;
	Button extraTextButton;

	ImageView leftTabIndicator;
	ImageView rightTabIndicator;
	ImageView startIcon;
	ImageView centerIcon;
	ImageView endIcon;
	ImageView extraIcon;
	TextView titleView;

	View groupIcon;
	View extraDivider;

	OnClickListener leftClickListener;
	OnClickListener rightClickListener;

	/**
	 * Compared in setHighlighted so the title's flag drawable is rebuilt only on a real change; it
	 * starts as false.
	 */
	boolean highlighted;

	boolean tabsVisible;
	/**
	 * 1 means the left tab is selected and 2 the right. It is set to 1 by initTabs and read by
	 * onClick to skip re-selecting the current tab.
	 */
	int selectedTab;
	View divider;
	Button leftButton;
	Button rightButton;
	FrameLayout leftTabContainer;
	FrameLayout rightTabContainer;

	/**
	 * Computed once when the class loads, from AppContext.context. It is the margin given to the
	 * center section on a side whose section is hidden.
	 */
	public static final int DEFAULT_MARGIN = ActivityLauncher.dpToPx(AppContext.context, 58.0F);

	public TitleBar(Context context, View contentView) {
		super(context, contentView);

		initViews();
	}

	public TitleBar(Context context) {
		super(context, R.layout.title_bar_layout);

		initViews();
	}

	private void initViews() {
		// Without a rootView from BaseDialog nothing is looked up, and every view field stays
		// null.
		if (rootView != null) {
			bottomBar = (LinearLayout) rootView.findViewById(R.id.public_title_bar);
			centerSection = (RelativeLayout) bottomBar.findViewById(R.id.public_head_title_layout);
			titleView = (TextView) centerSection.findViewById(R.id.public_head_title_middle_text);

			if (AppConfig.narrowTitle) {
				// setWidth takes pixels, so the narrow title is fixed at 205 px regardless of
				// screen density.
				titleView.setWidth(205);
			}
		}
	}

	/**
	 * startSection is null until setStartButton has run, in which case only the margin changes.
	 */
	public void hideStartSection() {
		if (startSection != null) {
			startSection.setVisibility(View.GONE);
		}

		// The margin takes up the space the hidden start section leaves, keeping the title in
		// place.
		LinearLayout.LayoutParams tempParams = (LinearLayout.LayoutParams) centerSection.getLayoutParams();
		tempParams.leftMargin = DEFAULT_MARGIN;
		centerSection.setLayoutParams(tempParams);
	}

	/**
	 * Unlike the side sections, hiding the center changes no margins.
	 */
	public void hideCenterSection() {
		centerSection.setVisibility(View.GONE);
	}

	public void hideEndSection() {
		if (endSection != null) {
			endSection.setVisibility(View.GONE);
		}

		LinearLayout.LayoutParams tempParams = (LinearLayout.LayoutParams) centerSection.getLayoutParams();
		tempParams.rightMargin = DEFAULT_MARGIN;
		centerSection.setLayoutParams(tempParams);
	}

	/**
	 * @deprecated Do not use the extra section view.
	 */

	@Deprecated
	public void hideExtraSection() {
		// Only visibility is changed here; no center margin is adjusted for the extra section.
		if (extraSection != null) {
			extraSection.setVisibility(View.GONE);
		}
	}

	/**
	 * @deprecated Do not use the extra text section view.
	 */
	@Deprecated
	public void hideExtraTextSection() {
		if (extraTextSection != null) {
			extraTextSection.setVisibility(View.GONE);
		}
	}

	/**
	 * The caller's listener always runs first. The colors and indicators change only when the
	 * tapped tab is not already selected, so tapping the current tab again just repeats the
	 * callback.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.public_title_bar_left_button: {
			if (leftClickListener != null) {
				leftClickListener.onClick(view);
			}

			// Selecting the left tab gives it the pressed text color and visible indicator, and
			// gives the right tab the normal color with its indicator hidden.
			if (1 != selectedTab) {
				selectedTab = 1;
				leftButton.setTextColor(rootView.getResources().getColor(R.color.public_title_bar_tab_text_pressed_color));
				rightButton.setTextColor(rootView.getResources().getColor(R.color.public_title_bar_tab_text_color));
				leftTabIndicator.setVisibility(View.VISIBLE);
				rightTabIndicator.setVisibility(View.GONE);
			}
			break;
		}
		case R.id.public_title_bar_right_button: {
			if (rightClickListener != null) {
				rightClickListener.onClick(view);
			}

			// Mirror of the left case: the right tab takes the pressed color and indicator.
			if (2 != selectedTab) {
				selectedTab = 2;
				rightButton.setTextColor(rootView.getResources().getColor(R.color.public_title_bar_tab_text_pressed_color));
				leftButton.setTextColor(rootView.getResources().getColor(R.color.public_title_bar_tab_text_color));
				leftTabIndicator.setVisibility(View.GONE);
				rightTabIndicator.setVisibility(View.VISIBLE);
			}

			break;
		}
		}
	}

	/**
	 * leftButton exists only after initTabs; the listener is called from onClick, not attached to
	 * the button directly.
	 */
	public void setLeftButton(CharSequence text, OnClickListener listener) {
		leftButton.setText(text);
		leftClickListener = listener;
	}

	public void setRightButton(CharSequence text, OnClickListener listener) {
		rightButton.setText(text);
		rightClickListener = listener;
	}

	public void setTitleText(CharSequence text) {
		titleView.setText(text);
	}

	/**
	 * Besides setting the text, this makes the title itself clickable.
	 */
	public void setTitleWithClick(CharSequence text, OnClickListener listener) {
		titleView.setText(text);
		titleView.setOnClickListener(listener);
	}

	public void initTabs() {
		// The left tab starts selected, matching the colors and indicators applied below.
		tabsVisible = true;
		selectedTab = 1;

		bottomBar.findViewById(R.id.public_title_bar_tabs).setVisibility(View.VISIBLE);

		View v = bottomBar.findViewById(R.id.public_head_title_touch_layout);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
		// Weight 1 stretches the touch layout to fill the width left over in the bar.
		params.weight = 1f;
		v.setLayoutParams(params);

		leftTabContainer = (FrameLayout) rootView.findViewById(R.id.public_title_bar_left_button_holder);
		rightTabContainer = (FrameLayout) rootView.findViewById(R.id.public_title_bar_right_button_holder);
		leftTabIndicator = (ImageView) rootView.findViewById(R.id.public_title_bar_left_button_indicator);
		rightTabIndicator = (ImageView) rootView.findViewById(R.id.public_title_bar_right_button_indicator);
		leftButton = (Button) rootView.findViewById(R.id.public_title_bar_left_button);
		rightButton = (Button) rootView.findViewById(R.id.public_title_bar_right_button);

		// Both tabs route to this class's onClick, which forwards to the stored listeners and
		// updates the selection.
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		leftButton.setTextColor(rootView.getResources().getColor(R.color.public_title_bar_tab_text_pressed_color));
		rightButton.setTextColor(rootView.getResources().getColor(R.color.public_title_bar_tab_text_color));
		rightTabIndicator.setVisibility(View.GONE);

		divider = rootView.findViewById(R.id.public_head_titlebar_bottom_line);

		// The tab row replaces the title, and the end button is dropped. hideEndSection also gives
		// the center a right margin.
		hideCenterSection();
		hideEndSection();

		hideExtraSection();
	}

	/**
	 * The first call reveals the outer section and caches the holder and button; later calls reuse
	 * them and only swap the icon and listener.
	 */
	public void setStartButton(Drawable pendingIcon, OnClickListener listener) {

		if (startSection == null) {
			bottomBar.findViewById(R.id.public_title_bar_start_button_section).setVisibility(View.VISIBLE);
			startSection = (RelativeLayout) bottomBar.findViewById(R.id.public_title_bar_start_button_holder);
			startButton = (ImageButton) startSection.findViewById(R.id.public_title_bar_start_button);
		}

		startSection.setVisibility(View.VISIBLE);
		startButton.setImageDrawable(pendingIcon);
		startButton.setOnClickListener(listener);

		// With the start section showing, the center section needs no left margin.
		LinearLayout.LayoutParams tempParams = (LinearLayout.LayoutParams) centerSection.getLayoutParams();
		tempParams.leftMargin = 0;
		centerSection.setLayoutParams(tempParams);
	}

	public void setEndButton(Drawable pendingIcon, OnClickListener listener) {
		if (endSection == null) {
			bottomBar.findViewById(R.id.public_title_bar_end_button_section).setVisibility(View.VISIBLE);
			endSection = (RelativeLayout) bottomBar.findViewById(R.id.public_title_bar_end_button_holder);
			endButton = (ImageButton) endSection.findViewById(R.id.public_title_bar_end_button);
			// The group icon view is cached along with the end section on its first setup.
			groupIcon = endSection.findViewById(R.id.public_title_bar_group_icon);
		}

		endSection.setVisibility(View.VISIBLE);
		endButton.setImageDrawable(pendingIcon);
		endButton.setOnClickListener(listener);

		// With the end section showing, the right margin reserved by hideEndSection is cleared.
		LinearLayout.LayoutParams tempParams = (LinearLayout.LayoutParams) centerSection.getLayoutParams();
		tempParams.rightMargin = 0;
		centerSection.setLayoutParams(tempParams);
	}

	/**
	 * Does nothing until setEndButton has created the button.
	 */
	public void setEndButtonIcon(Drawable icon) {
		if (endButton != null) {
			endButton.setImageDrawable(icon);
		}
	}

	/**
	 * flag is a View visibility constant. Only the button changes, not the section, so the center
	 * margins stay as they are.
	 */
	public void setEndButtonVisibility(int flag) {

		if (endButton != null) {
			endButton.setVisibility(flag);
		}
	}

	/**
	 * @deprecated Do not use the extra section view.
	 */
	@Deprecated
	public void setExtraButton(Drawable pendingIcon, OnClickListener listener) {

		// Same lazy setup as the other sections, but the center margins are never adjusted for
		// this one.
		if (extraSection == null) {
			bottomBar.findViewById(R.id.public_title_bar_extra_button_section).setVisibility(View.VISIBLE);
			extraSection = (RelativeLayout) bottomBar.findViewById(R.id.public_title_bar_extra_button_holder);
			extraDivider = extraSection.findViewById(R.id.public_title_bar_extra_button_divider);
			extraButton = (ImageButton) extraSection.findViewById(R.id.public_title_bar_extra_button);
		}

		extraSection.setVisibility(View.VISIBLE);
		extraButton.setImageDrawable(pendingIcon);
		extraButton.setOnClickListener(listener);
	}

	/**
	 * @deprecated Do not use the extra text section view.
	 */
	@Deprecated
	public void setExtraTextButton(CharSequence text, OnClickListener listener) {

		if (extraTextSection == null) {
			bottomBar.findViewById(R.id.public_title_bar_extra_text_button_section).setVisibility(View.VISIBLE);
			extraTextSection = (RelativeLayout) bottomBar.findViewById(R.id.public_title_bar_extra_text_button_holder);
			extraTextButton = (Button) extraTextSection.findViewById(R.id.public_title_bar_extra_text_button);
		}

		extraTextSection.setVisibility(View.VISIBLE);
		extraTextButton.setText(text);
		extraTextButton.setOnClickListener(listener);
	}

	/**
	 * positionFlag picks the section: 0 start, 1 center, 2 end, 3 extra; any other value returns
	 * at once. The ImageView and its resource are set only when that slot is empty. A later call
	 * only makes the existing icon visible again and ignores resource, so setIcon(2, A) followed
	 * by setIcon(2, B) still shows A.
	 */
	public void setIcon(int positionFlag, int resource) {
		ImageView pendingView = null;
		RelativeLayout pendingHolder = null;
		boolean isPending = false;
		switch (positionFlag) {
		case 0:
			if (startIcon == null) {
				startIcon = new ImageView(context);
				startIcon.setImageResource(resource);
				isPending = true;
			}
			pendingView = startIcon;
			pendingHolder = startSection;

			break;
		case 1:
			if (centerIcon == null) {
				centerIcon = new ImageView(context);
				centerIcon.setImageResource(resource);
				isPending = true;
			}
			pendingView = centerIcon;
			pendingHolder = centerSection;

			break;
		case 2:
			if (endIcon == null) {
				endIcon = new ImageView(context);
				endIcon.setImageResource(resource);
				isPending = true;
			}
			pendingView = endIcon;
			pendingHolder = endSection;

			break;
		case 3:
			if (extraIcon == null) {
				extraIcon = new ImageView(context);
				extraIcon.setImageResource(resource);
				isPending = true;
			}
			pendingView = extraIcon;
			pendingHolder = extraSection;

			break;
		default:
			return;
		}

		if (isPending) {
			// A new icon wraps its content and is pinned to the top with PAD_TINY top and right
			// margins.
			RelativeLayout.LayoutParams tempParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

			// The center icon sits right of the title text, others at the right edge
			if (positionFlag == 1) {
				tempParams.addRule(RelativeLayout.RIGHT_OF, R.id.public_head_title_middle_text);
			} else {
				tempParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
			tempParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			tempParams.topMargin = PaddingConstants.PAD_TINY;
			tempParams.rightMargin = PaddingConstants.PAD_TINY;

			// If that section was never set up, the icon is created but left unattached. Because
			// its field is no longer null, later calls then only change its visibility.
			if (pendingHolder != null) {
				pendingHolder.addView(pendingView, tempParams);
			}
		} else {
			pendingView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The field is cleared even when the holder is null, so the next setIcon for this slot builds
	 * a new ImageView with its resource.
	 */
	public void removeIcon(int positionFlag) {
		ImageView pendingView = null;
		RelativeLayout pendingHolder = null;
		switch (positionFlag) {
		case 0:
			pendingView = startIcon;
			pendingHolder = startSection;
			startIcon = null;
			break;
		case 1:
			pendingView = centerIcon;
			pendingHolder = centerSection;
			centerIcon = null;
			break;
		case 2:
			pendingView = endIcon;
			pendingHolder = endSection;
			endIcon = null;
			break;
		case 3:
			pendingView = extraIcon;
			pendingHolder = extraSection;
			extraIcon = null;
			break;
		default:
			return;
		}

		if (pendingHolder != null) {
			pendingHolder.removeView(pendingView);
		}
	}

	public void reset() {

	}

	/**
	 * The flag drawable goes on the title's right side and is swapped only on a change. Since
	 * highlighted starts false, the first call with false does nothing, and the normal flag
	 * appears only after a true-to-false transition.
	 */
	public void setHighlighted(boolean hightlight) {
		if (highlighted != hightlight) {
			highlighted = hightlight;
			Drawable rightDrawable = context.getResources().getDrawable(highlighted ? R.drawable.public_title_bar_special_flag : R.drawable.public_title_bar_nor_flag);
			rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), 0);
			titleView.setCompoundDrawablePadding(PaddingConstants.PAD_SMALL);
			titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
		}
	}

	public boolean isHighlighted() {
		return highlighted;
	}

}
