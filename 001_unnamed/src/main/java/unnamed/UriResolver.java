package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Writes messages into one SMS store (the system store or the private one): one message, a batch
 * with their thread ids, or the status of a stored row.
 */
public interface UriResolver {
	Uri resolveUri(MessageItem item, AtomicReference threadIdRef);

	Long[] toLongArray(List items, ArrayList threadIds);

	void recordStatus(Uri uri, int status);
}
