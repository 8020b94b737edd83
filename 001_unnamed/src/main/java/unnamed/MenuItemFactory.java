/*
 * Builds the grid menu entries for a conversation from two fixed parallel tables.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MenuItemFactory {

    private final int itemCount;

    /**
     * Indexed by menu position 0 to 7, in step with iconIds. Both tables need 8 entries, because
     * buildMenuItems reads up to itemCount inclusive.
     */
    private static final int[] labelIds = {
            2131167158, 2131167157, 2131167160, 2131167161, 2131167163, 2131167156, 2131167159,
            2131167162
    };


    private static final int[] iconIds = {
            2130838251, 2130838248, 2130838238, 2130838235, 2130838254, 2130838245, 2130838232,
            2130838242
    };

    public MenuItemFactory() {
        itemCount = 7;
    }

    /**
     * Walks positions 0 through itemCount, 8 in all, and drops one of them. A group chat loses
     * position 7 and any other chat loses position 5, so each list has 7 items.
     */
    public List buildMenuItems(boolean groupChat, ThreadInfo threadInfo) {
        ArrayList menuItems = new ArrayList();
        for (int i = 0; i <= itemCount; i++) {
            if (groupChat && i == 7)
                continue;
            if (!groupChat && i == 5)
                continue;
            GridMenuItem menuItem = new GridMenuItem(this);
            menuItem.index = i;
            menuItem.iconRes = iconIds[i];
            menuItem.labelRes = labelIds[i];
            menuItem.checked = false;
            menuItems.add(menuItem);
        }

        return menuItems;
    }
}
