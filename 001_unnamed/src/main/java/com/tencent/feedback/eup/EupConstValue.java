/*
 * Shared keys and values that tie crash collection, ConfirmDialog, EupConfirmReceiver and the
 * upload service together. Senders and receivers must use the same names for bundle keys, extras
 * and broadcast actions. SERVER_ACTION_VERTION is the only field that can change, through its
 * setter.
 */
package com.tencent.feedback.eup;

import com.tencent.feedback.common.ELog;

public class EupConstValue {
	
	public static final String SERVER_URL = "http://feedback.example/ExceptionUpload/Upload";
	
	/**
	 * CrashHandler uses this as the upload intent's action and UploadService logs it. A new value
	 * affects only intents built after the change.
	 */
	public static String SERVER_ACTION_VERTION = "com.tencent.mqq.wsd.fb.upservice.v2.2";
	
	public static void setServerActionVertion(String s){
		
		SERVER_ACTION_VERTION = s;
		
		ELog.info("reset server action :" + SERVER_ACTION_VERTION);
	}

	/**
	 * Bundle key for the contact string that startUploadServer adds.
	 */
	public static final String USER_CONTRACT = "user_contract";
	/**
	 * Extra under which CrashHandler passes the whole crash bundle to ConfirmDialog.
	 */
	public static final String EUP_BUNDLE = "eup_bundle";
	
	/**
	 * Extra that carries the package name shown in the dialog.
	 */
	public static final String CONFIRM_LABEL = "confirm_label";
	public static final String CONFIRM_DIALOG_TITLE = "异常上报";
	/**
	 * Holds one %s placeholder; the label sent under CONFIRM_LABEL is the package name.
	 */
	public static final String CONFIRM_DIALOG_MSG = "很抱歉，%s出现异常了，是否需要上传您的错误信息？\n您可以输入您的联系方式(QQ号、电话号码或邮箱)方便我们联系您。";
	public static final String CONFIRM_DIALOG_YES = "是";
	public static final String CONFIRM_DIALOG_NO = "否";

	/**
	 * Bundle key for the IMEI that startUploadServer adds.
	 */
	public static final String IMEI = "imei";
	public static final String EUP_SERVER_URL = "eup_server_url";
	
	/**
	 * handleLocalEup reads this key to label the confirmation dialog.
	 */
	public static final String PKG_NAME = "pkg_name";
	public static final String PKG_VERSION_NAME = "pkg_version_name";
	public static final String EUP_BUILD_NUMBER = "eup_build_number";
	
	public static final String EXCEPTION_ADDRESS = "exception_address";
	public static final String EXCEPTION_TYPE = "exception_type";
	public static final String EXCEPTION_TIME = "exception_time";
	public static final String ERROR_MESSAGE = "error_message";
	public static final String STACK_TRACE = "stack_trace";
	public static final String CAUSE_BY_TRACE = "cause_by_trace";
	public static final String THREAD_NAME = "thread_name";
	
	public static final String CPU = "cpu";
	public static final String BATTERY = "battery";
	public static final String FREE_SDCARD = "free_sdcard";
	public static final String FREE_STORAGE = "free_storage";
	public static final String FREE_MEMORY = "free_memory";
	
	public static final String PLATFORM = "platform";
	
	public static final String LOG_NAME = "log.txt";
	public static final String REPORT_NAME = "report.txt";
	public static final String REPORT_SEPARATE = "-----------------------------------------------------------";
	public static final String EUPLOG_FNAME_PREFIX = "euplog";
	
	public static final String LOG_FILTER = "log_tag";
	public static final String LOG_SZIE = "log_size";
	/**
	 * Key for the saved log file's path, which handleException gets from EupLogCollector.
	 */
	public static final String LOG_PATH = "log_path";
	
	public static final byte C_PLT_ID = 6;
	public static final short C_EUP_CMD = 1;
	public static final byte C_CONTENT_TYPE = 10;
	
	/**
	 * Evaluates to 60000.
	 */
	public static final int EUP_TIMEOUT = 60 * 1000;
	
	public static final String CMD_KEY = "cmd_key";
	
	/**
	 * Action EupConfirmReceiver listens for; USER_SELECT holds the boolean answer and
	 * USER_CONTACT_INFO the contact string.
	 */
	public static final String USER_SELECT_BROADCAST = "com.tencent.wsd.eup.bc.usrsel";
	public static final String USER_SELECT = "user_select";
	public static final String USER_CONTACT_INFO = "contact_info";
	public static final String UPLOAD_COMPLETED = "上传成功";
	
	public static final int LOG_COUNT_DEFAULT = 50;
	public static final int LOG_COUNT_MAX = 300;
}
