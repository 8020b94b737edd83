/*
 * Holds message items for a list, gives each position's unique id, and appends items, creating the
 * backing list on the first add when none was given.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdType;

import java.util.ArrayList;
import java.util.List;

public class AppendableIdList extends BaseListAdapter
    implements MessageList
{

    public AppendableIdList(List list)
    {
        super(list);
    }

    @Override
    public IdType getIdAt(int i)
    {
        // With no backing list, every position gives null instead of failing.
        if(items == null)
        {
            return null;
        } else
        {
            return ((MessageItem)items.get(i)).getUniqueId();
        }
    }

    @Override
    public void addItem(MessageItem item)
    {
        if(items == null)
            items = new ArrayList();
        items.add(item);
    }
}
