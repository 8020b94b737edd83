package com.tencent.tmsecure.exception;

/**
 * Stand-in for the security SDK's network error (outside code): an error code with its message.
 */
public class NetWorkException extends Exception {
    private final int errCode;
    private final String errMsg;

    public NetWorkException(int errCode, String errMsg) {
        super(errCode + ": " + errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
