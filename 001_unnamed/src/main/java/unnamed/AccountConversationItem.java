package unnamed;

/**
 * A conversation with an account of a social network (its messages are kept on that server).
 */
public interface AccountConversationItem extends ConversationListEntry {
	AccountInfo getAccount();
}
