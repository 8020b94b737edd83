/*
 * Checkable ThreadInfo that wraps a replaceable contact list. Its summary lists the recipients of
 * those contacts, and it reports the service as ready only while MicroMsgEngine is connected.
 */
package unnamed;

import java.util.List;

public class SelectableContactList extends ThreadInfo
{

	protected List contacts;

	public SelectableContactList(List list)
	{
		contacts = list;
		checkable = true;
	}

	@Override
	public String getTaskName()
	{
		return "SelectableContactList";
	}

	@Override
	public void setContacts(List list)
	{
		contacts = list;
	}

	@Override
	public String getSummary()
	{
		return MsgUtil.getRecipients(contacts, true, threadId == null ? false : threadId.isGroup());
	}

	@Override
	public boolean isServiceReady()
	{
		return MicroMsgEngine.getInstance().isConnected();
	}
}
