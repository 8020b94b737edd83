package unnamed;

/**
 * The verify-code check reply (command 1018), posted as qxin event 3.
 */
public class VerifyCodeResult
{
	public boolean success;
	public String message;
	public byte[] verifyCode;
}
