/*
 * Callback contract for receiving an operation's outcome codes and result data.
 */
package unnamed;

public interface XmlRequestCallback {
	/**
	 * Result data is an untyped Object, so receivers must cast it themselves.
	 */
	void onResult(int operationCode, int resultCode, Object resultData);
}
