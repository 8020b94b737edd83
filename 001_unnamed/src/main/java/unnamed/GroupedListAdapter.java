/*
 * Base list adapter that flattens a list of RowBuilder groups into items and display rows whenever
 * notifyDataSetChanged runs. Subclasses index both lists by the same position. createRowView picks
 * one of four outer layouts by row type, inserts the subclass layout into it and adjusts padding
 * through isCompact. bindView, getSpanSize and onScroll feed a PinnedHeaderListView its section
 * titles.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.component.qqpimsecure.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.tencent.qqphonebook.R;

public abstract class GroupedListAdapter extends BaseAdapter implements ItemViewProvider, AbsListView.OnScrollListener
{

    protected Context context;
    protected List groups;
    protected List items;
    protected List rows;
    protected LayoutInflater inflater;
    
    public GroupedListAdapter(Context context, List groups)
    {
        items = new ArrayList();
        rows = new ArrayList();
        this.groups = groups;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return (long)position;
    }

    /**
     * Each group adds its items and then its rows, because the loop's update step runs after the
     * body, so both lists follow group order. groups must be non-null and hold only RowBuilder
     * objects.
     */
    @Override
    public void notifyDataSetChanged()
    {
        items.clear();
        rows.clear();
        RowBuilder group;
        for(Iterator iterator = groups.iterator(); iterator.hasNext(); rows.addAll(group.buildRows()))
        {
            group = (RowBuilder)iterator.next();
            items.addAll(group.getItems());
        }

        super.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Maps row type 0 to 0, type 3 to 1, type 1 to 2 and any other type to 3. These match the
        // four views of getViewTypeCount and the four layouts in createRowView, so a recycled view
        // always has the right outer layout.
        ListItem item = (ListItem)rows.get(position);
        if(item.getType() == 0)
            return 0;
        if(item.getType() == 3)
            return 1;
        return item.getType() != 1 ? 3 : 2;
    }

    @Override
    public int getViewTypeCount()
    {
        return 4;
    }

    public View createRowView(int position, int innerLayoutId)
    {
        ListItem item = (ListItem)rows.get(position);
        View rowView;
        if(item.getType() == 0)
            rowView = inflater.inflate(2130903316, null);
        else
        if(item.getType() == 3)
            rowView = inflater.inflate(2130903266, null);
        else
        if(item.getType() == 1)
            rowView = inflater.inflate(2130903310, null);
        else
            rowView = inflater.inflate(2130903292, null);
        // The inner layout is inserted at index 0 of the fixed container before padding is
        // adjusted.
        addInnerLayout(rowView, innerLayoutId);
        resetPadding(rowView);
        return rowView;
    }

    public void addInnerLayout(View rowView, int innerLayoutId)
    {
        LinearLayout row = (LinearLayout)rowView.findViewById(2131427942);
        row.addView(inflater.inflate(innerLayoutId, null), 0);
    }

    private void resetPadding(View rowView)
    {
        // Paddings are zeroed only when not compact. Any padding view missing from the layout is
        // skipped.
        if(!isCompact()){
            LinearLayout bigPadding = (LinearLayout)rowView.findViewById(R.id.bigPadding);
            LinearLayout smallPadding = (LinearLayout)rowView.findViewById(R.id.smallPadding);
            LinearLayout rowViewLayout = (LinearLayout)rowView.findViewById(R.id.rowViewLayout);
            if(bigPadding != null)
                bigPadding.setPadding(0, 0, 0, 0);
            if(smallPadding != null)
                smallPadding.setPadding(0, 0, 0, 0);
            if(rowViewLayout != null)
                rowViewLayout.setPadding(0, 0, 0, 0);
        }
    }

    public List getItems()
    {
        return items;
    }

    /**
     * Does not rebuild the lists; notifyDataSetChanged must follow, as RecordListAdapter does.
     */
    public void setGroups(List groups)
    {
        this.groups = groups;
    }

    public abstract boolean isCompact();

    @Override
    public void bindView(View view, int position, int count)
    {
        ButtonViewHolder view2ViewHolder = (ButtonViewHolder)view.getTag();
        if(view2ViewHolder == null)
        {
            view2ViewHolder = new ButtonViewHolder();
            view.setTag(view2ViewHolder);
        }
        String text = getRowTitle(position);
        view2ViewHolder.button.setText(text);
    }

    @Override
    public int getSpanSize(int position)
    {
        // Returns 0 for a negative position or empty items. Otherwise the result is 2 when the
        // next row's title differs and 1 when it doesn't. With titles "A","A","B": position 0
        // gives 1, position 1 gives 2, and position 2, the last, gives 1.
        if(position < 0 || items == null || items.size() == 0)
            return 0;
        if(position + 1 < items.size())
        {
            String currentKey = getRowTitle(position);
            String nextKey = getRowTitle(position + 1);
            if(currentKey != null && nextKey != null && !currentKey.equals(nextKey))
                return 2;
        }
        return 1;
    }

    private String getRowTitle(int position)
    {
        // A row that is not a ListItem has an empty title.
        Object row = rows.get(position);
        return row instanceof ListItem ? ((ListItem)row).getText() : "";
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Only a PinnedHeaderListView is updated; other list views are ignored.
        if(view instanceof PinnedHeaderListView)
            ((PinnedHeaderListView)view).updatePinnedHeader(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
