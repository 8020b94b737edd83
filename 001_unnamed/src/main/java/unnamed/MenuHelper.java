/*
 * Static helpers that add or remove options-menu items by numeric id. Each add is guarded by
 * findItem, so repeated calls never create duplicate items. updateDeleteMenu is the only helper
 * that also removes an item. Labels and icons come from resources through the shared application
 * context.
 */
package unnamed;

import android.view.Menu;

public class MenuHelper {
    /**
     * Keeps item 19 present only while total is positive. It is added when missing if total > 0
     * and removed otherwise, including for zero or negative totals.
     */
    public static void updateDeleteMenu(Menu menu, int total) {
        if (total > 0) {
            if (menu.findItem(19) == null) {
                menu.add(0, 19, 1, AppContext.context.getResources().getString(2131165728)).setIcon(2130838540);
            }
        } else {
            menu.removeItem(19);
        }
    }

    /**
     * Each batch item appears only when its count exceeds one; for example, smsTotal 2 adds item
     * 51 but 1 does not. Items are never removed here, so a falling count leaves them in place.
     */
    public static void addBatchMenuItems(Menu menu, int smsTotal, int callTotal) {
        if (smsTotal > 1 && menu.findItem(51) == null) {
            menu.add(0, 51, 0, AppContext.context.getResources().getString(2131165749)).setIcon(2130838540);
        }
        if (callTotal > 1 && menu.findItem(52) == null) {
            menu.add(0, 52, 1, AppContext.context.getResources().getString(2131165750)).setIcon(2130838540);
        }
    }

    /**
     * With visible equal to 1, item 28 is added. Any nonzero total then adds either item 19 when
     * hasMultiple is true, or items 47 and 30, with isBlock choosing the label and icon for item
     * 30. Because item 30 is only added when missing, the first call fixes its label and later
     * isBlock values do not change it.
     */
    public static void updateMenu(Menu menu, int visible, int total, boolean hasMultiple, boolean isBlock, boolean isAdd) {
        if (menu.findItem(28) == null && visible == 1) {
            menu.add(0, 28, 1, AppContext.context.getResources().getString(2131165680)).setIcon(2130838543);
        }
        if (total != 0) {
            if (hasMultiple) {
                if (menu.findItem(19) == null) {
                    menu.add(0, 19, 1, AppContext.context.getResources().getString(2131165728)).setIcon(2130838540);
                }
            } else {
                if (menu.findItem(47) == null) {
                    menu.add(0, 47, 4, AppContext.context.getResources().getString(2131165682)).setIcon(2130838540);
                }
                if (isBlock) {
                    if (menu.findItem(30) == null) {
                        menu.add(0, 30, 5, AppContext.context.getResources().getString(2131165683)).setIcon(2130838542);
                    }
                } else if (menu.findItem(30) == null) {
                    menu.add(0, 30, 5, AppContext.context.getResources().getString(2131165684)).setIcon(2130838544);
                }
            }
        }
    }

    /**
     * Same item logic as updateMenu: item 28 when visible is 1, then for a nonzero total either
     * item 19 or items 47 and 30, with isBlock choosing the label and icon for item 30.
     */
    public static void updateContactMenu(Menu menu, int visible, int total, boolean hasMultiple, boolean isBlock, boolean isAdd) {
        if (menu.findItem(28) == null && visible == 1) {
            menu.add(0, 28, 1, AppContext.context.getResources().getString(2131165680)).setIcon(2130838543);
        }
        if (total != 0) {
            if (hasMultiple) {
                if (menu.findItem(19) == null) {
                    menu.add(0, 19, 1, AppContext.context.getResources().getString(2131165728)).setIcon(2130838540);
                }
            } else {
                if (menu.findItem(47) == null) {
                    menu.add(0, 47, 4, AppContext.context.getResources().getString(2131165682)).setIcon(2130838540);
                }
                if (isBlock) {
                    if (menu.findItem(30) == null) {
                        menu.add(0, 30, 5, AppContext.context.getResources().getString(2131165683)).setIcon(2130838542);
                    }
                } else if (menu.findItem(30) == null) {
                    menu.add(0, 30, 5, AppContext.context.getResources().getString(2131165684)).setIcon(2130838544);
                }
            }
        }
    }
}
