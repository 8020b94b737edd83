/*
 * Declares setters for request settings such as version, size, retry, timeout, offset and limit,
 * together with begin, commit and clear.
 */
package unnamed;

public interface RequestBuilder {

	void clear();

	void setVersion(short version);

	void setSize(short size);

	void setRetry(int retry);

	void setTimeout(int timeout);

	void setPriority(short priority);

	void setFlag(boolean sync);

	void setOffset(int offset);

	void setLimit(int limit);

	void setEnabled(boolean enabled);

	void setLevel(int level);

	void begin();
	
	void commit();
	
}
