package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Click listener that drops an ActionPopup below the clicked view: a click while it shows closes
 * it, otherwise the subclass fills it (preparePopup) and it opens. The popup is created once, by
 * createPopup().
 */
public abstract class PopupMenuClickListener implements View.OnClickListener, PopupWindow.OnDismissListener {

    private ActionPopup popup;

    protected abstract ActionPopup createPopup();

    protected ActionPopup getPopup() {
        if (popup == null) {
            popup = createPopup();
            popup.setOnDismissListener(this);
        }
        return popup;
    }

    /** Called before each showing, to set the items. */
    protected void preparePopup() {
    }

    protected void onPopupShown() {
    }

    protected void onPopupHidden() {
    }

    @Override
    public void onDismiss() {
        onPopupHidden();
    }

    @Override
    public void onClick(View view) {
        ActionPopup actionPopup = getPopup();
        if (actionPopup.isShowing()) {
            actionPopup.dismiss();
            return;
        }
        preparePopup();
        actionPopup.showAsDropDown(view, 0, 0);
        onPopupShown();
    }
}
