/*
 * Row callbacks that ChildViewUtils calls: onSelected from updateItemState and onRefresh from
 * refreshItemStates.
 */
package unnamed;

public interface SettingItemListener {
    int ITEM_TYPE_PRIMARY = PaddingConstants.PAD_SMALL;
    int ITEM_TYPE_SECONDARY = PaddingConstants.PAD_SMALL;

    void onSelected();

    void onRefresh();
}
