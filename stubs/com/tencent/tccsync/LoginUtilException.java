package com.tencent.tccsync;

/** Stand-in for the tccsync library's login error: a login request that can't be built or read. */
public class LoginUtilException extends Exception {
    public LoginUtilException(String message) {
        super(message);
    }
}
