/*
 * Builds a full-screen page from an optional title bar, a list panel and an optional two-button
 * bottom panel. The setters only record flags, text, drawables and listeners, and return this for
 * chaining. build then reads all of them at once, creates a fresh root, adds the panels and
 * returns the root view. The panel getters return the objects made by the most recent build, so
 * they are null until build has run with that panel enabled. Panel heights come from dimensions
 * read once from AppContext.context when the class loads, so that context must be set before first
 * use.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public final class FullScreenDialogBuilder {
    private final int themeId;
    final Activity activity;
    /**
     * Pixel paddings converted from 3 and 5 dp once, at class load.
     */
    static final int smallPadding = ActivityLauncher.dpToPx(AppContext.context, 3.0F);
    static final int largePadding = ActivityLauncher.dpToPx(AppContext.context, 5.0F);
    private boolean showTop;
    /**
     * Chooses both the root type and the order in which panels are added; see build.
     */
    private boolean reverseOrder = false;
    private boolean topPanelEnabled;
    private boolean showMessageButton;
    private CharSequence message;
    /**
     * 1 puts the message in the title bar's middle section, 3 builds tabs from the positive and
     * negative buttons, and any other value leaves the middle section untouched.
     */
    private int buttonMode;
    /**
     * Passed unchanged to ListPanel; the default -999999 is whatever ListPanel makes of that
     * value.
     */
    private int listHeight;
    /**
     * Despite its name, this flag governs the title bar's start button, which is shown with
     * topIcon and topListener or else hidden.
     */
    private boolean showMiddle;
    private Drawable topIcon;
    private View.OnClickListener topListener;
    /**
     * Text of the bottom panel's confirm button; neutralText is the text of its cancel button.
     */
    private CharSequence headerText;
    private boolean showHeader;
    private CharSequence neutralText;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private View.OnClickListener messageListener;
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;
    private Drawable topDrawable;
    private View.OnClickListener topDrawableListener;
    private View.OnClickListener bottomListener;
    private Drawable bottomDrawable;
    private View.OnClickListener bottomDrawableListener;
    /**
     * Background resource for the confirm button; 0 keeps the button's own background, and
     * neutralIcon works the same way for the cancel button.
     */
    private int bottomIcon;
    private View.OnClickListener neutralListener;
    private int neutralIcon;
    private View.OnClickListener extraListener;
    /**
     * Also switched on by setBottomButton and setNeutralButton.
     */
    private boolean hasBottomPanel;
    private CharSequence extraText;
    private boolean showExtra;
    private boolean showBottom;
    private boolean showNeutral;
    private TwoButtonDialog bottomPanel;
    private TitleBar topPanel;
    private ListPanel listPanel;
    private static final int topButtonHeight;
    private static final int bottomButtonHeight;
    /**
     * Defaults: the title bar is on in mode 1, its start button finishes the activity, and the
     * confirm button is shown with default text. The bottom panel itself stays off until it is
     * enabled.
     */
    public FullScreenDialogBuilder(Activity activity) {
        this.activity = activity;
        this.themeId = 2131296268;
        this.listHeight = -999999;
        this.topPanelEnabled = true;
        this.buttonMode = 1;
        this.showMiddle = true;
        this.topIcon = this.activity.getResources().getDrawable(2130838454);
        this.topListener = new FinishOnClickListener(this);
        this.showHeader = true;
        this.neutralText = this.activity.getText(2131166259);
        this.headerText = this.activity.getText(2131166247);
    }
    /**
     * Every call creates new panel objects and replaces the ones the getters return, so listeners
     * and text set after build only take effect on the next build.
     */
    public ViewGroup build() {
        // The reverse layout uses a FrameLayout root; the normal layout uses a LinearLayout with
        // orientation 1, which is vertical.
        ViewGroup root = (this.reverseOrder) ?
                ViewFactory.createFrameLayout(this.activity, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), this.themeId) :
                ViewFactory.createLinearLayout(this.activity, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT), 1, this.themeId);
        BaseDialog dialog = new BaseDialog(this.activity, root);
        // Adding order is stacking order: the list goes first in reverse mode and the title bar
        // goes first otherwise, while the bottom panel is always added last.
        if (this.reverseOrder) {
            addListPanel(dialog);
            addButtonPanel(dialog);
        } else {
            addButtonPanel(dialog);
            addListPanel(dialog);
        }
        if (this.hasBottomPanel) {
            bottomPanel = new TwoButtonDialog(this.activity);
            // When showHeader is false, the confirm button keeps whatever visibility
            // TwoButtonDialog gave it.
            if (this.showHeader) {
                bottomPanel.getConfirmButton().setVisibility(View.VISIBLE);
                bottomPanel.getConfirmButton().setText(this.headerText);
                if (this.bottomIcon != 0) { bottomPanel.getConfirmButton().setBackgroundResource(this.bottomIcon); }
                bottomPanel.getConfirmButton().setOnClickListener(this.bottomListener);
            }
            if (this.showNeutral) {
                bottomPanel.getCancelButton().setVisibility(View.VISIBLE);
                bottomPanel.getCancelButton().setText(this.neutralText);
                if (this.neutralIcon != 0) { bottomPanel.getCancelButton().setBackgroundResource(this.neutralIcon); }
                bottomPanel.getCancelButton().setOnClickListener(this.neutralListener);
            } else {
                // Without a cancel button, the panel's top and bottom padding are set to zero,
                // while its own padding is kept on both sides.
                bottomPanel.getView().setPadding(bottomPanel.getPadding(), 0, bottomPanel.getPadding(), 0);
            }
            // -1 is MATCH_PARENT width; weight 0 keeps the panel at its fixed height while the
            // list, with weight 1, takes the remaining space.
            LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(-1, bottomButtonHeight);
            bottomParams.weight = 0;
            dialog.addChild(bottomPanel, bottomParams);
        }
        return (ViewGroup) dialog.getView();
    }
    private void addListPanel(BaseDialog dialog) {
        listPanel = new ListPanel(this.activity, listHeight);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        listParams.weight = 1;
        dialog.addChild(listPanel, listParams);
    }
    /**
     * Adds nothing when the title bar is disabled, and topPanel then keeps the value from any
     * earlier build.
     */
    private void addButtonPanel(BaseDialog dialog) {
        if (this.topPanelEnabled) {
            topPanel = new TitleBar(this.activity);
            if (this.showMiddle) {
                topPanel.setStartButton(this.topIcon, this.topListener);
            } else {
                topPanel.hideStartSection();
            }
            switch (this.buttonMode) {
                case 1:
                    topPanel.setTitleText(message);
                    // setTitleWithClick runs after setTitleText, so the same message becomes
                    // clickable with messageListener.
                    if (this.showMessageButton) {
                        topPanel.setTitleWithClick(message, this.messageListener);
                    }
                    break;
                case 3:
                    topPanel.initTabs();
                    topPanel.setLeftButton(this.positiveText, this.positiveListener);
                    topPanel.setRightButton(this.negativeText, this.negativeListener);
                    break;
                default: break;
            }
            // Each optional title-bar section is either filled or explicitly hidden, so a section
            // that was never configured is hidden rather than left in its default state.
            if(this.showTop) {
                topPanel.setEndButton(this.topDrawable, this.topDrawableListener);
            } else {
                topPanel.hideEndSection();
            }
            if (this.showBottom) {
                topPanel.setExtraButton(this.bottomDrawable, this.bottomDrawableListener);
            } else {
                topPanel.hideExtraSection();
            }
            if (this.showMiddle && 1 == this.buttonMode) {}
            if (this.showExtra) {
                topPanel.setExtraTextButton(this.extraText, this.extraListener);
            } else {
                topPanel.hideExtraTextSection();
            }
            LinearLayout.LayoutParams topPanelParams = new LinearLayout.LayoutParams(-1, topButtonHeight);
            topPanelParams.weight = 0;
            dialog.addChild(topPanel, topPanelParams);
        }
    }
    public FullScreenDialogBuilder setReverseOrder(boolean reverseOrder) {
        this.reverseOrder = reverseOrder;
        return this;
    }
    /**
     * Despite its name, this only sets the height handed to ListPanel.
     */
    public FullScreenDialogBuilder setContentLayout(int listHeight) {
        this.listHeight = listHeight;
        return this;
    }
    public FullScreenDialogBuilder setTopPanelEnabled(boolean topPanelEnabled) {
        this.topPanelEnabled = topPanelEnabled;
        return this;
    }
    public FullScreenDialogBuilder setTitleRes(int messageResId) {
        this.message = this.activity.getText(messageResId);
        return this;
    }
    public FullScreenDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }
    public int topButtonHeightValue() {
        return topButtonHeight;
    }
    public int bottomButtonHeightValue() {
        return bottomButtonHeight;
    }
    public FullScreenDialogBuilder setShowMiddle(boolean showMiddle) {
        this.showMiddle = showMiddle;
        return this;
    }
    /**
     * Passing false hides the start section, and the icon and listener are then ignored.
     */
    public FullScreenDialogBuilder setStartButton(boolean showMiddle, Drawable topIcon, View.OnClickListener topListener) {
        this.showMiddle = showMiddle;
        this.topIcon = topIcon;
        this.topListener = topListener;
        return this;
    }
    /**
     * Configures the title bar's end section.
     */
    public FullScreenDialogBuilder setRightButton(boolean showTop, Drawable topDrawable, View.OnClickListener topDrawableListener) {
        this.showTop = showTop;
        this.topDrawable = topDrawable;
        this.topDrawableListener = topDrawableListener;
        return this;
    }
    /**
     * Despite its name, this configures the title bar's extra drawable button, not the bottom
     * panel.
     */
    public FullScreenDialogBuilder setBottomDrawable(boolean showBottom, Drawable bottomDrawable, View.OnClickListener bottomDrawableListener) {
        this.showBottom = showBottom;
        this.bottomDrawable = bottomDrawable;
        this.bottomDrawableListener = bottomDrawableListener;
        return this;
    }
    /**
     * Configures the title bar's extra text button.
     */
    public FullScreenDialogBuilder setTopButton(boolean showExtra, CharSequence extraText, View.OnClickListener extraListener) {
        this.showExtra = showExtra;
        this.extraText = extraText;
        this.extraListener = extraListener;
        return this;
    }
    /**
     * Calling this with false after setBottomButton or setNeutralButton removes the bottom panel
     * again.
     */
    public FullScreenDialogBuilder setBottomPanelEnabled(boolean hasBottomPanel) {
        this.hasBottomPanel = hasBottomPanel;
        return this;
    }
    /**
     * Configures the bottom panel's confirm button and enables the panel.
     */
    public FullScreenDialogBuilder setBottomButton(boolean showHeader, CharSequence headerText, View.OnClickListener bottomListener) {
        this.hasBottomPanel = true;
        this.showHeader = showHeader;
        this.headerText = headerText;
        this.bottomListener = bottomListener;
        return this;
    }
    public FullScreenDialogBuilder setShowNeutral(boolean showNeutral) {
        this.showNeutral = showNeutral;
        return this;
    }
    /**
     * Configures the bottom panel's cancel button and enables the panel.
     */
    public FullScreenDialogBuilder setNeutralButton(boolean showNeutral, CharSequence neutralText, View.OnClickListener neutralListener) {
        this.hasBottomPanel = true;
        this.showNeutral = showNeutral;
        this.neutralText = neutralText;
        this.neutralListener = neutralListener;
        return this;
    }
    public TitleBar getTopPanel() { return this.topPanel; }
    public TwoButtonDialog getBottomPanel() { return this.bottomPanel; }
    /**
     * These two need a prior build with the bottom panel enabled; otherwise bottomPanel is null
     * and they throw NullPointerException.
     */
    public Button getPositiveButton() { return this.bottomPanel.getConfirmButton(); }
    public Button getNegativeButton()  { return this.bottomPanel.getCancelButton(); }
    public FullScreenDialogBuilder setTopListener(View.OnClickListener topListener) {
        this.topListener = topListener;
        return this;
    }
    public FullScreenDialogBuilder setHeaderText(int headerTextId) {
        this.headerText = this.activity.getText(headerTextId);
        return this;
    }
    public FullScreenDialogBuilder setBottomIcon(int bottomIcon) {
        this.bottomIcon = bottomIcon;
        return this;
    }
    public FullScreenDialogBuilder setBottomListener(View.OnClickListener listener) {
        this.bottomListener = listener;
        return this;
    }
    public FullScreenDialogBuilder setNeutralListener(View.OnClickListener listener) {
        this.neutralListener = listener;
        return this;
    }
    public FullScreenDialogBuilder setButtonMode(int buttonMode) {
        this.buttonMode = buttonMode;
        return this;
    }
    /**
     * The positive and negative buttons are only used when buttonMode is 3.
     */
    public FullScreenDialogBuilder setNegativeButton(CharSequence negativeText, View.OnClickListener listener) {
        this.negativeText = negativeText;
        this.negativeListener = listener;
        return this;
    }
    public FullScreenDialogBuilder setPositiveButton(CharSequence positiveText, View.OnClickListener listener) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
        return this;
    }
    /**
     * Used only when buttonMode is 1.
     */
    public FullScreenDialogBuilder setMessageButton(boolean showMessageButton, View.OnClickListener listener) {
        this.showMessageButton = showMessageButton;
        this.messageListener = listener;
        return this;
    }
    public ListPanel getListPanel() { return listPanel; }
    static {
        topButtonHeight = AppContext.context.getResources().getDimensionPixelSize(2131361851);
        bottomButtonHeight= AppContext.context.getResources().getDimensionPixelSize(2131361853);
    }
}
