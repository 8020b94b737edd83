/*
 * Receives the ChatSessionInfo delivered in answer to a request.
 */
package unnamed;

public interface ResponseCallback {
    void onResponse(ChatSessionInfo chatSessionInfo);
}
