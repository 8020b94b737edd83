package unnamed;

import com.tencent.qqphonebook.ui.msg.IdType;

import java.util.List;

/**
 * The item lists behind the conversation lists (conversations, locked messages, search hits): a
 * plain list of items, read by position, with the id of the item at a position.
 */
public abstract class BaseListAdapter implements ItemSource {
    protected List items;

    public BaseListAdapter() {
    }

    public BaseListAdapter(List items) {
        this.items = items;
    }

    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    @Override
    public Object getItemAt(int position) {
        return getItem(position);
    }

    public abstract IdType getIdAt(int position);
}
