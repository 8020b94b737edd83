/*
 * Grid adapter for MenuPopupWindow whose cells show both text and icon, built through
 * PopupGridAdapter.getItemView with view recycling.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MenuGridAdapter extends PopupGridAdapter {
    public MenuGridAdapter(MenuPopupWindow popup, Context context, List items) {
        super(popup, context, items);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return getItemView(position, view, 2130903111, true);
    }
}
