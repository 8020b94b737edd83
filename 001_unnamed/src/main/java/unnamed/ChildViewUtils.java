/*
 * Index helpers for a ViewGroup of settings rows, used to remove a row and then update the row
 * before it. removeItemAt finds the child by view id and looks up the nearest visible sibling
 * before it. It then removes the child and passes that sibling to updateItemState, which calls
 * onSelected only when the sibling's next visible row exists and is not a SettingItemTitle. Every
 * index lookup returns -1 for a null container, a negative argument or no match. Only View.VISIBLE
 * counts as visible, so INVISIBLE and GONE children are skipped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.qqphonebook.ui.setting.view.SettingItemBase;
import com.tencent.qqphonebook.ui.setting.view.SettingItemTitle;

public final class ChildViewUtils {
    /**
     * @param container
     * @param id
     * @return 容器中 id 指定视图的索引值
     */
    public static int indexOfChildWithId(ViewGroup container, int id) {
        if (container != null && id >= 0) {
            int childCount = container.getChildCount();
            int index = 0;
            // Linear scan from index 0, so the first matching child wins. For example, ids [5, 7,
            // 7] with id 7 give 1.
            while (index < childCount && container.getChildAt(index).getId() != id) {
                ++index;
            }
            if (index == childCount) {
                index = -1;
            }
            return index;
        }
        return -1;
    }

    /**
     * @param container
     * @param id
     * @return 实例位于视图索引指定位置之前, 最近的可见实例对应的索引值; 不存在时返回 -1
     */
    public static int findVisibleIndexBeforeId(ViewGroup container, int id) {
        int index = -1;
        if (container != null && id >= 0) {
            int childCount = container.getChildCount();
            index = childCount - 1;
            // Scans from the last child down and stops at index 0 without testing it. An unmatched
            // id therefore leaves index 0, and findPreviousVisibleIndex(0) turns that into -1. An
            // empty container leaves -1 with the same result.
            while (index > 0 && container.getChildAt(index).getId() != id) {
                --index;
            }
            index = findPreviousVisibleIndex(container, index);
        }
        return index;
    }

    /**
     * @param container
     * @param index
     * @return 实例位于视图索引指定位置之前最接近的可见实例对应的索引值; 不存在时返回 -1
     */
    public static int findPreviousVisibleIndex(ViewGroup container, int index) {
        if (container == null || index <= 0) {
            return -1;
        }
        int position = index - 1;
        // Example: children VISIBLE, GONE, INVISIBLE with index 2 skip positions 1 and then stop
        // at 0, returning 0.
        while (position >= 0 && container.getChildAt(position).getVisibility() != View.VISIBLE) {
            --position;
        }
        return position;
    }

    /**
     * @param container
     * @param index
     * @return 实例位于视图索引指定位置之后最接近的可见实例对应的索引值; 不存在时返回 -1
     */
    public static int findNextVisibleIndex(ViewGroup container, int index) {
        if (container != null && index >= 0) {
            int childCount = container.getChildCount();
            // The last child has nothing after it, so an index of childCount - 1 or more returns
            // -1.
            if (index < (childCount - 1)) {
                int position = index + 1;
                while (position < childCount && container.getChildAt(position).getVisibility() != View.VISIBLE) {
                    ++position;
                }
                if (position < childCount) {
                    return position;
                }
            }
        }
        return -1;
    }

    private static void checkItemType(View v) {
        if (v instanceof SettingItemBase) {
            SettingItemListener listener = (SettingItemListener) v;
        }
    }

    private static void invokeItemSelected(View v) {
        if (v instanceof SettingItemBase) {
            SettingItemListener listener = (SettingItemListener) v;
            listener.onSelected();
        }
    }

    /**
     * 其后最近的可见选项存在且不是标题时, 立即执行 onSelected
     *
     * @param container
     * @param index
     */
    public static void updateItemState(ViewGroup container, int index) {
        if (container != null && index >= 0) {
            View childView = container.getChildAt(index);
            // Views that are not SettingItemBase are left untouched.
            if (childView instanceof SettingItemBase) {
                int position = findNextVisibleIndex(container, index);
                // When there is no visible row after it, or the next visible row is a title,
                // onSelected is not called.
                if (position == -1) {
                    checkItemType(childView);
                } else if (container.getChildAt(position) instanceof SettingItemTitle) {
                    checkItemType(childView);
                } else {
                    invokeItemSelected(childView);
                }
            }
        }
    }

    public static View removeItemAt(ViewGroup container, int id) {
        View child = null;
        if (container != null && id >= 0) {
            int index = indexOfChildWithId(container, id);
            if (index >= 0) {
                // Resolved before removeViewAt, because this lookup searches for the child's own
                // id and needs it still in the container.
                int position = findVisibleIndexBeforeId(container, id);
                child = container.getChildAt(index);
                container.removeViewAt(index);
                if (position >= 0) {
                    // The preceding visible row now has a different next neighbour, so its state
                    // is recomputed.
                    updateItemState(container, position);
                }
            }
        }
        return child;
    }

    public static void refreshItemStates(ViewGroup container) {
        // Unlike the other helpers, this one needs a non-null container.
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            if (v instanceof SettingItemBase) {
                ((SettingItemListener) v).onRefresh();
            }
        }
    }
}
