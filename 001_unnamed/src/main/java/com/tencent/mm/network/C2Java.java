/*
 * Static callbacks that hand network events and request data to the NetTaskManager singleton and
 * answer environment queries with fixed values. Three of them, onGYNetEnd, req2Buf and buf2Resp,
 * forward to the manager when getInstance is non-null; each catches any Exception, logs its stack
 * trace through Logger and returns a default result. The remaining methods are empty or return
 * constants, so no state is shared apart from the manager.
 */
package com.tencent.mm.network;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import unnamed.Logger;
import unnamed.NetTaskManager;

class C2Java {
    private static final String TAG = "C2Java";
    
    /**
     * Stat type codes numbered 1 to 11, one for each kind of network event.
     */
    public static final int MM_STAT_CGI_INFO = 1; //CGI信息上报
    public static final int MM_STAT_NETWORK_UNREACHABLE = 2;
    public static final int MM_STAT_LONGLINK_BUILD = 3;//长连建连上报
    public static final int MM_STAT_LONGLINK_CONNECT = 4;
    public static final int MM_STAT_LONGLINK_DISCONNECT = 5;
    public static final int MM_STAT_LONGLINK_FUNC_CONNECT = 6;
    public static final int MM_STAT_CGI_NETWORK_COST = 7;
    public static final int MM_STAT_DNS = 8;
    public static final int MM_Stat_Noop_Send = 9;
    public static final int MM_Stat_Network_Changed = 10;
    public static final int MM_Stat_Local_GetHostByName = 11;
    
    /**
     * 通知业务层cgi请求已返回
     * @param data cgi返回数据
     */
    public static void onNotify(int taskId, int type, byte[] data) {
    }
    
    /**
     * Captures the full printed stack trace, causes included, as one String so Logger.error gets
     * it in a single message.
     */
    private static String exception2String(Exception e) {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		return sw.toString();
	}

    /**
     * 当cgi返回，业务层将返回数据传入
     * @param cmdId cgi序号
     * @return 返回状态
     */
    public static int onGYNetEnd(int taskId, int cmdId, String longLinkHost, int errType, byte[] resp) {

		if (NetTaskManager.getInstance() != null) {
			// Nothing is forwarded when getInstance returns null; either way the method returns 0,
			// so the caller cannot tell success, failure or a missing manager apart.
			try {
				NetTaskManager.getInstance().onNetworkEnd(taskId, cmdId,
						longLinkHost, errType, resp);
			} catch (Exception e) {
				// The exception is logged and printed, but it is not rethrown to the caller.
				Logger.error(TAG, exception2String(e));
				e.printStackTrace();
			}
		}
        return 0;
    }
    
       
    public static void onRequestDoSync() {
       
    }

	/**
     * 组包，将buf转换为request包
     */
    public static boolean req2Buf(int cmdId , ByteArrayOutputStream os) {
      
    	// False covers three cases: no manager, an exception from copyRequestBuffer, or the
    	// manager itself returning false.
    	boolean ret = false; 
    	
    	
    	if (NetTaskManager.getInstance() != null) {
			try {
				 // The manager writes the request bytes for cmdId into the caller's stream.
				 ret = NetTaskManager.getInstance().copyRequestBuffer(cmdId, os);
			} catch (Exception e) {
				Logger.error(TAG, exception2String(e));
				e.printStackTrace();
			}
		}
    	
    	return ret;
    }
    
    /***
     * 解包，将response包转换为buf
     */
    public static int buf2Resp(int cmdId , byte[] buff , ByteArrayOutputStream resp) {
       
    	// -1 means there is no manager or onResponse threw; otherwise onResponse's own value
    	// passes through unchanged.
    	int ret = -1; 
    	if (NetTaskManager.getInstance() != null) {
			try {
				 ret = NetTaskManager.getInstance().onResponse(cmdId, buff, resp);
			} catch (Exception e) {
				Logger.error(TAG, exception2String(e));
				e.printStackTrace();
			}
		}
    	
    	return ret;
    }
            
    public static void sessionTimeOut(){

    }
    
    /**
     * Fixed true: callers are always told that authorization is in place.
     */
    public static boolean makeSureAuth() {
    	return true;
    }
    
    /**
     * 登录验证标识
     */
    public static boolean isLogoned() {
    	// Fixed true, whatever the real login state.
    	return true;
    }

    public static void onOOBNotify(long oobType, long taskId){
    	
    }
    
    public static int getClientVersion(){
    	return 0;
    }
    
    public static int getSyncCheckInfo(ByteArrayOutputStream os1,ByteArrayOutputStream os2){
    	return 0;
    }

    public static void onOOBNotify(String msg){
    	
    }
    
    
    /**
     * 流量统计
     */
    public static void reportFlowData(int netType,int accumulateSentBytes, int sentBytes, int recvBytes){
    }
    
    /**
     * 上报网络类型
     */
    public static void reportNetConnectInfo(int netType){
    	
    }
    
    /**
     * 获取UserName
     * @return UserName
     */
    public static String getUserName(){
    	// Returns null, so callers must cope without a user name.
    	return null;
    }    
    
    /**
     * 获取Uin
     * @return Uin
     */
    public static int getUin(){
    	return 0;
    }
    
    /**
     * 获取帐号信息
     * @return AccountInfo
     */
    public static MMNativeNetComm.AccountInfo getAccountInfo(){
    	// A new AccountInfo with its constructor defaults is built on each call.
    	MMNativeNetComm.AccountInfo account =new 
				MMNativeNetComm.AccountInfo();
    	return account;
    }    
    /**
     * crash上报
     */
    public static void reportCrashStatistics(String extInfo, String crashZipPath) {
            
    }
    
    public static void reportStat(long uiReqTime, long uiReqSendTime, long uiReqRespTime, long uiReportTime ,String pcBuff,
            String showUrl, int uiStatType , boolean b, int uiNetType, int needNotify, long ad, long auin, int havenqueuetime, int cachestr, int curNetType, long clientip4, long serverip4, long clientid) {
            
    }
    
    public static String getUplodLogExtrasInfo(){
            return null;
    }
    
    public static String getWatchDogPath(){
            // Both are relative directory names ending in a slash, ready for a file name to be
            // appended.
            return "watchdog/";
    }  
    public static String getKVCommPath(){
            return "kvcomm/";
    }
    /* crash文件路径
     * @return crash路径
     */  
    public static String getCrashFilePath(int crashType){
    	String dir = null;
        try{
            // The same fixed path is returned for every crashType value.
            dir = "/sdcard/tencent/test.txt";
        }catch (Exception e) {
            e.printStackTrace();
        }
        return dir;
    }
       /**
    * 国家码
    * @return 国家码
    */
    public static String getUserIDCLocale() {
            return "CN" ;
    }

    public static long getNextNoopTime(){
    	// The same fixed value that getNoopInterval returns below.
    	return 1000000;
    }
    
    public static long getNoopInterval(){
    	return 1000000;
    }
    
    public static void onRequestDoSyncCheck(){
    	
    }
    
    public static String getCurLanguage(){
    	return "zh_CN";
    }

    /**
     * 设备类型
     */
    private static final String DEVICE_TYPE
            = "android-" + android.os.Build.VERSION.SDK_INT;
    
    /**
     * 获取设备类型
     * @return 设备类型
     */
    public static String getDeviceType() {
        // Built once when the class loads, e.g. SDK level 30 gives "android-30".
        return DEVICE_TYPE;
    }

    public static void reportMsgAndKillProcess(String s){
    	
    }

}
