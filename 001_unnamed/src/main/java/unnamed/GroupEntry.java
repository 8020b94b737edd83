/*
 * Group record with a numeric id, name, owner id and untyped member list.
 */
package unnamed;

import java.util.ArrayList;

public class GroupEntry
{
    public long groupId;
    public String name;
    public QxinId owner;
    public ArrayList members;
}
