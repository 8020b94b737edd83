package unnamed;

/**
 * What the server answered to a synchronous upload (a weibo picture or voice post): its result and
 * return codes, the message id, an error text, the media url, and the verification key, picture
 * and url when the server asks for a verification code.
 */
public class WeiboUploadResult {
    public int resultCode;
    public int returnCode;
    public long msgId;
    public String errorString;
    public String mediaUrl;
    public String verifyKey;
    public byte[] verifyBytes;
    public String verifyUrl;
}
