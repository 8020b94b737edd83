package unnamed;

/** Outcome of a QQ login request, read by the login screens' result handlers. */
public enum LoginStatus {
	LOGIN_SUCC,
	LOGIN_RECV_VERIFYCODE,
	LOGIN_FAILED,
	LOGIN_PASS_ERROR,
	LOGIN_TIMEOUT,
	QQNUM_ERROR,
	SEND_LOGIN_MSG_ERROR,
	CHANGE_TOKEN_SUCC,
	OTHER_ERROR
}
