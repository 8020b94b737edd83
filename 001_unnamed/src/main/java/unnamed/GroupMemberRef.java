/*
 * Same shape as GroupMember: an int index paired with a GrpInfo member.
 */
package unnamed;

import WelvaLia.GrpInfo;

public class GroupMemberRef
{
    public int index;
    public GrpInfo member;

    public GroupMemberRef(int index, GrpInfo member)
    {
        this.index = index;
        this.member = member;
    }
}
