/*
 * Grid adapter for one page of the shared tool item list. It shows a window of at most columns
 * times rows items, starting at that page's offset, and binds each item to a TabToolItemView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tencent.qqphonebook.views.QHLayout.TabToolItemView;

import java.util.List;

public class TabToolAdapter extends BaseAdapter
{

    private final Context context;

    private List items;

    final TabToolItemManager owner;

    private int pageSize;

    private int pageOffset;

    public TabToolAdapter(TabToolItemManager owner, Context c, int columns, int rows,
            int pageIndex, List items)
    {
        this.owner = owner;
        // Example: 2 columns, 3 rows and page 2 give a page size of 6 and an offset of 12.
        pageSize = columns * rows;
        pageOffset = pageSize * pageIndex;
        context = c;
        this.items = items;
    }

    /**
     * Lets a cached adapter be pointed at a new page or list without creating a new one.
     */
    public void update(int columns, int rows, int pageIndex, List items)
    {
        pageSize = columns * rows;
        pageOffset = pageSize * pageIndex;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView,
            ViewGroup parent)
    {
        TabToolItemView btn = null;
        if (convertView == null)
        {
            // Views the grid passes back are reused; new ones take the manager's screen width.
            btn = new TabToolItemView(context, owner.screenWidth);
            convertView = btn;
        }
        else
        {
            btn = (TabToolItemView) convertView;
        }
        ToolsPluginInfo ppi = (ToolsPluginInfo) getItem(position);
        PersonalCenterItem item = (PersonalCenterItem) ppi.entries
                .get(ItemType.PERSONAL_CENTER);
        // Only items carrying a personal-center entry are bound. The tag set here is what
        // ToolItemClickListener reads on click.
        if (item != null)
        {
            PersonalCenterInfo info = (PersonalCenterInfo) item.payload;
            btn.setName(info.title);
            btn.setBack(info.id);
            btn.setNumber(ppi.badgeCount, ppi.isNew);
            btn.setTag(ppi);
        }
        return convertView;
    }

    @Override
    public int getCount()
    {
        // Counts the items left after the offset, capped at the page size: 14 items on page 2 give
        // 14 - 12 = 2.
        int size = totalItems() - pageOffset;
        return size > pageSize ? pageSize : size;
    }

    @Override
    public long getItemId(int position)
    {
        // Ids and items are indexed over the whole list, so with 6 per page, page 1 position 0
        // maps to item 6.
        position = pageOffset + position;
        return position;
    }

    @Override
    public Object getItem(int position)
    {
        position = pageOffset + position;
        return items.get(position);
    }

    public int totalItems()
    {
        return items.size();
    }

}
