/*
 * Group record that holds an id and a list of items; every last id it stores gets its top four
 * bits set, so setLastId(5) passes 0xf0000005 on.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.List;

public class IdGroup extends GroupInfo
{
    private IdModel.Id groupId;
    private List items;

    public void setGroupId(IdModel.Id id)
    {
        groupId = id;
    }

    public void setItems(List list)
    {
        items = list;
    }

    public List getItems()
    {
        return items;
    }

    @Override
    public void setLastId(int lastId)
    {
        super.setLastId(0xf0000000 | lastId);
    }
}
