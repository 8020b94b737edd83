package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

class UriResolverImpl implements UriResolver
{

	private ConversationDataSource2 source;

	public UriResolverImpl()
	{
		source = MatchStrategy.getInstance();
	}

	public Uri resolveUri(MessageItem item, AtomicReference tableReference)
	{
		return source.resolveUri(item, tableReference);
	}

	public Long[] toLongArray(List l, ArrayList origin)
	{
		return source.toLongArray(l, origin);
	}

	public void recordStatus(Uri uri, int status)
	{
		source.recordStatus(uri, status, 0);
	}

}
