package unnamed;

/**
 * Callback of a send that needs a verify code: the code arrives, the send is retried, or it fails.
 */
public interface VerifyCodeSendListener {
    boolean onResult(String number, String code, byte[] codeData);

    void onRetry();

    void onError(int error);
}
