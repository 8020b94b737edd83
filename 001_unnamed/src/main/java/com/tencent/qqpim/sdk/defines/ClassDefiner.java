/*
 * Holds three fixed arrays of class name strings and returns the entry at a given index, logging
 * an error and returning null when the index is out of range.
 */
package com.tencent.qqpim.sdk.defines;

import unnamed.FileLogger;

/**
 * Maps indexes to the fully qualified names of login, sync and DAO classes.
 */
public class ClassDefiner {
    /**
     * Tag
     */
    private static final String TAG = "ClassDefiner";
    
    /**
     * Used as the prefix for most, but not all, of the names below.
     */
    private static final String PackageName = "com.tencent.qqpim";

    /**
     * Valid indexes are 0 to 3; the array order defines what each index means, so reordering
     * changes callers' results.
     */
    private static final String E_CLASS_NAMES_LOGIN[] = { 
        PackageName + ".sdk.account.qq.QQLoginModel",
        PackageName + ".sdk.account.mobile.MobileLoginModel",
        PackageName + ".sdk.account.thirdparty.ThirdPartyLoginModel",
        PackageName + ".sdk.account.thirdparty.VKeyLoginModel", };
    
    /**
     * Only index 0 is valid; it is given as a full literal rather than built from the prefix.
     */
    private static final String E_CLASS_NAMES_SYNC[] = { 
        "com.tencent.belnonor.sdk.sync.datasync.tcc.TccDataSyncEngine",};

    /**
     * Valid indexes are 0 to 4; index 0 uses a different package prefix from the others.
     */
    private static final String E_CLASS_NAMES_DAO[] = { 
        "com.tencent.belnonor.sdk.sync.contact.SYSContactDao",
        PackageName + ".sdk.sync.sms.SYSSmsDao",
        PackageName + ".sdk.sync.calllog.SYSCallLogDao",
        PackageName + ".sdk.sync.bookmark.SYSBookmarkDao",
        PackageName + ".sdk.sync.qqbookmark.QQBrowserBookmarkDao",};

    /**
     * A negative or too-large index throws ArrayIndexOutOfBoundsException, a subclass of
     * IndexOutOfBoundsException, so it is caught and logged; e.g. index 4 returns null.
     */
    public static String getLoginClassName(int index) {
        String className = null;
        try {
            className = E_CLASS_NAMES_LOGIN[index];
        } catch (IndexOutOfBoundsException e) {
            FileLogger.error(TAG, "getClassName()"+e.toString());
        }
        return className;
    }
    
    /**
     * Any index other than 0 is logged and returns null.
     */
    public static String getSyncClassName(int index) {
        String className = null;
        try {
            className = E_CLASS_NAMES_SYNC[index];
        } catch (IndexOutOfBoundsException e) {
            FileLogger.error(TAG, "getClassName()"+e.toString());
        }
        return className;
    }
    
    /**
     * Indexes outside 0 to 4 are logged and return null; all three getters log the same
     * "getClassName()" text.
     */
    public static String getDaoClassName(int index) {
        String className = null;
        try {
        	className = E_CLASS_NAMES_DAO[index];
        } catch (IndexOutOfBoundsException e) {
            FileLogger.error(TAG, "getClassName()"+e.toString());
        }
        return className;
    }
}
