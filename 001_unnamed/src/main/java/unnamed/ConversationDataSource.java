/*
 * Contract for a refreshable conversation source that can select a thread by id.
 */
package unnamed;

public interface ConversationDataSource {
	void refresh();

	void select(long threadId);

	void setListener(MessageLoop listener);

	boolean isEmpty();
}
