/*
 * Dialer list item whose flags report the avatar, number and separator as visible, allow
 * multi-select and selection, and always report the service as ready. Its summary lists the
 * recipients of its contacts, and the group flag comes from thread when one is present.
 */
package unnamed;

import java.util.List;

public class DialerContactList extends ContactListItemBase
{

	public DialerContactList(List list)
	{
		super(list);
		avatarVisible = true;
		checkable = true;
	}

	@Override
	public String getSummary()
	{
		return MsgUtil.getRecipients(contacts, false, thread == null ? false : thread.isGroup());
	}

	@Override
	public boolean isGroupItem()
	{
		return true;
	}

	@Override
	public boolean isAvatarVisible()
	{
		return true;
	}

	@Override
	public boolean isServiceReady()
	{
		return true;
	}

	@Override
	public boolean isNumberVisible()
	{
		return true;
	}

	@Override
	public boolean isMultiSelect()
	{
		return true;
	}

	@Override
	public boolean isSelectable()
	{
		return true;
	}

	@Override
	public boolean isSeparatorVisible()
	{
		return true;
	}
}
