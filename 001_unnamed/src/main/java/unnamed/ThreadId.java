package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

/**
 * A conversation id of the system SMS store (a contact-type id): what notifications put into the
 * "thread_id" extra that the compose screen reads back as its id.
 */
public class ThreadId extends IdModel.Id {

	public ThreadId(long id) {
		super(id, (byte) 1, null);
	}

	public static ThreadId valueOf(long threadId) {
		return new ThreadId(threadId);
	}

	public static Long toLongId(int id) {
		return Long.valueOf(id);
	}
}
