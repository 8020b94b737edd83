/*
 * Pairs a position index with a GrpInfo member, both set at construction.
 */
package unnamed;

import WelvaLia.GrpInfo;

public class GroupMember
{
	public int index;
	public GrpInfo member;

	public GroupMember(int index, GrpInfo member)
	{
		this.index = index;
		this.member = member;
	}
}
