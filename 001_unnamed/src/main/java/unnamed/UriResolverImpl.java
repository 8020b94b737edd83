/*
 * Adapts each UriResolver call into a direct call on a ConversationMsgStore, which is the
 * MatchStrategy singleton by default.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

class UriResolverImpl implements UriResolver
{

	private ConversationMsgStore source;

	public UriResolverImpl()
	{
		this(MatchStrategy.getInstance());
	}

	public UriResolverImpl(ConversationMsgStore source)
	{
		this.source = source;
	}

	public Uri resolveUri(MessageItem item, AtomicReference tableReference)
	{
		return source.saveMessage(item, tableReference);
	}

	public Long[] toLongArray(List l, ArrayList origin)
	{
		return source.assignThreadIds(l, origin);
	}

	public void recordStatus(Uri uri, int status)
	{
		// Every call passes 0 as the third argument.
		source.moveMessageToFolder(uri, status, 0);
	}

}
