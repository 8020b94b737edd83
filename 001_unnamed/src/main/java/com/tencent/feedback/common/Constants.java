package com.tencent.feedback.common;

/**
 * Master switch of the usage reports: while powered off, UserActionRecord records and uploads
 * nothing.
 */
public final class Constants {

    static volatile boolean allFunctionPowerOff = false;

    public static boolean isAllFunctionPowerOff() {
        return allFunctionPowerOff;
    }
}
