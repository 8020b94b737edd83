package unnamed;

import android.graphics.Bitmap;

/**
 * Result of a QQ login or verify-code request, posted by the login threads to the login screens.
 * On LOGIN_RECV_VERIFYCODE it carries the code image and its session; on success the account
 * details; on failure the server's message.
 */
public class LoginResult {

	public LoginStatus status;

	public String errorMessage;

	public Bitmap verifyImage;

	public String verifySession;

	public String photoUrl;

	public String extraInfo;

	public String alias;

	public String countryCode;

	public LoginResult(LoginStatus status) {
		this.status = status;
	}
}
