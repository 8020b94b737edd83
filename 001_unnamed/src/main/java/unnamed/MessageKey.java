package unnamed;

/**
 * Key of a message in the caches: its unique id together with its date.
 */
public class MessageKey {
	private final Object id;
	private final long date;

	private MessageKey(Object id, long date) {
		this.id = id;
		this.date = date;
	}

	public static MessageKey create(Object id, long date) {
		return new MessageKey(id, date);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MessageKey)) {
			return false;
		}
		MessageKey k = (MessageKey) o;
		return date == k.date && (id == null ? k.id == null : id.equals(k.id));
	}

	@Override
	public int hashCode() {
		return (id == null ? 0 : id.hashCode()) * 31 + (int) (date ^ (date >>> 32));
	}
}
