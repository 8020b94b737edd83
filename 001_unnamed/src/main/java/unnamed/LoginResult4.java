package unnamed;

/**
 * The decoded login reply (command 1015) that ContactRecordHolder stores for the waiting request;
 * LoginCallback2 copies it to the caller's out-parameters.
 */
class LoginResult4
{
	final long uin;
	final long sessionHandle;
	final int subRet;
	final byte[] verifyCode;
	final String verifyMessage;
	final int verifyFlag;

	LoginResult4(long uin, long sessionHandle, int subRet, byte[] verifyCode, String verifyMessage, int verifyFlag)
	{
		this.uin = uin;
		this.sessionHandle = sessionHandle;
		this.subRet = subRet;
		this.verifyCode = verifyCode;
		this.verifyMessage = verifyMessage;
		this.verifyFlag = verifyFlag;
	}
}
