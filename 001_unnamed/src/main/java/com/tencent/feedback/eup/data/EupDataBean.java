/*
 * Holds one crash report as plain fields with getters and setters, filled by
 * EupDataCollector.collectEupData, saved and reloaded by EupData_SharedPreferences, and turned
 * into a Bundle by parseToBundle. The Bundle and the stored preferences use the same snake_case
 * keys, so a new field needs a matching key in parseToBundle, putEupData and getEupData.
 */
package com.tencent.feedback.eup.data;

import android.os.Bundle;

public class EupDataBean {

	/**
	 * The collector sets this to Throwable.toString(), which is the exception class name followed
	 * by its message when there is one.
	 */
	private String		error_MESSAGE;

	private String		thread_NAME;

	private String		pkg_NAME;

	private String		pkg_VERSION_NAME;

	private String		exception_Type;

	/**
	 * The collector stores the first stack frame of the throwable here as text.
	 */
	private String		exception_ADDRESS;

	/**
	 * Text from Utils.getTime. With colons and spaces removed it becomes the storage name of this
	 * report, so two reports with equal time text share one entry.
	 */
	private String		exception_TIME;

	/**
	 * One frame per line, each line ending in a newline; the exception message is not included.
	 */
	private String		stack_TRACE;
	
	/**
	 * Empty when the throwable has no cause, otherwise one Caused by: block for each link of the
	 * cause chain.
	 */
	private String		causeBY;
	
	private String 		battery;
	
	/**
	 * Written under the key cpu, not cup, in both the Bundle and the stored preferences.
	 */
	private String 		cup;
	
	private String 		platform;
	
	/**
	 * The three sizes stay 0 in a new bean, while a bean read back from preferences gets -1 for
	 * any size that was never stored.
	 */
	private long 		freeMem;
	
	private long 		freeSDCard;
	
	private long 		freeStorage;
	
	/**
	 * collectEupData never sets this, so it stays null unless a caller sets it.
	 */
	private String 		log_path;
	
	/**
	 * Holds the upload address, which collectEupData fills from the manifest meta-data key
	 * eup_server_url or from a built-in default.
	 */
	private String      sevice_url;

	/**
	 * @return the sevice_url
	 */
	public String getSevice_url() {
		return sevice_url;
	}

	/**
	 * @param sevice_url the sevice_url to set
	 */
	public void setSevice_url(String sevice_url) {
		this.sevice_url = sevice_url;
	}

	public EupDataBean() {
	}

	/**
	 * @return the error_MESSAGE
	 */
	public String getError_MESSAGE() {
		return error_MESSAGE;
	}

	/**
	 * @return the thread_NAME
	 */
	public String getThread_NAME() {
		return thread_NAME;
	}

	/**
	 * @return the pkg_NAME
	 */
	public String getPkg_NAME() {
		return pkg_NAME;
	}

	/**
	 * @return the pkg_VERSION_NAME
	 */
	public String getPkg_VERSION_NAME() {
		return pkg_VERSION_NAME;
	}

	/**
	 * @return the exception_Type
	 */
	public String getException_Type() {
		return exception_Type;
	}

	/**
	 * @return the exception_ADDRESS
	 */
	public String getException_ADDRESS() {
		return exception_ADDRESS;
	}

	/**
	 * @return the exception_TIME
	 */
	public String getException_TIME() {
		return exception_TIME;
	}

	/**
	 * @return the stack_TRACE
	 */
	public String getStack_TRACE() {
		return stack_TRACE;
	}
	

	/**
	 * @return the causeBY
	 */
	public String getCauseBY() {
		return causeBY;
	}

	public String getBattery() {
		return battery;
	}

	public String getCup() {
		return cup;
	}

	public String getPlatform() {
		return platform;
	}
	
	public long getFreeMem() {
		return freeMem;
	}

	public long getFreeSDCard() {
		return freeSDCard;
	}

	public long getFreeStorage() {
		return freeStorage;
	}

	public String getLog_path() {
		return log_path;
	}

	public void setBattery(String battery) {
		this.battery = battery;
	}

	public void setCup(String cup) {
		this.cup = cup;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setFreeMem(long freeMem) {
		this.freeMem = freeMem;
	}

	public void setFreeSDCard(long freeSDCard) {
		this.freeSDCard = freeSDCard;
	}

	public void setFreeStorage(long freeStorage) {
		this.freeStorage = freeStorage;
	}

	public void setLog_path(String log_path) {
		this.log_path = log_path;
	}

	/**
	 * @param causeBY the causeBY to set
	 */
	public void setCauseBY(String causeBY) {
		this.causeBY = causeBY;
	}

	/**
	 * @param error_MESSAGE the error_MESSAGE to set
	 */
	public void setError_MESSAGE(String error_MESSAGE) {
		this.error_MESSAGE = error_MESSAGE;
	}

	/**
	 * @param thread_NAME the thread_NAME to set
	 */
	public void setThread_NAME(String thread_NAME) {
		this.thread_NAME = thread_NAME;
	}

	/**
	 * @param pkg_NAME the pkg_NAME to set
	 */
	public void setPkg_NAME(String pkg_NAME) {
		this.pkg_NAME = pkg_NAME;
	}

	/**
	 * @param pkg_VERSION_NAME the pkg_VERSION_NAME to set
	 */
	public void setPkg_VERSION_NAME(String pkg_VERSION_NAME) {
		this.pkg_VERSION_NAME = pkg_VERSION_NAME;
	}

	/**
	 * @param exception_Type the exception_Type to set
	 */
	public void setException_Type(String exception_Type) {
		this.exception_Type = exception_Type;
	}

	/**
	 * @param exception_ADDRESS the exception_ADDRESS to set
	 */
	public void setException_ADDRESS(String exception_ADDRESS) {
		this.exception_ADDRESS = exception_ADDRESS;
	}

	/**
	 * @param exception_TIME the exception_TIME to set
	 */
	public void setException_TIME(String exception_TIME) {
		this.exception_TIME = exception_TIME;
	}

	/**
	 * @param stack_TRACE the stack_TRACE to set
	 */
	public void setStack_TRACE(String stack_TRACE) {
		this.stack_TRACE = stack_TRACE;
	}
	
	/**
	 * Copies every field into a new Bundle, null strings included. The getters are read on each
	 * call, so later setter calls do not change a Bundle already returned.
	 */
	public Bundle parseToBundle(){
		
		Bundle resultBundle = new Bundle();
		
		resultBundle.putString("error_message", this.getError_MESSAGE());
		
		resultBundle.putString("exception_address", this.getException_ADDRESS());
		
		resultBundle.putString("exception_time", this .getException_TIME());
		
		resultBundle.putString("exception_type", this.getException_Type());
		
		resultBundle.putString("stack_trace", this.getStack_TRACE());
		
		// causeBY and sevice_url go out under keys that differ from their field names:
		// cause_by_trace and eup_server_url.
		resultBundle.putString("cause_by_trace", this.getCauseBY());
		
		resultBundle.putString("pkg_name", this.getPkg_NAME());
		
		resultBundle.putString("pkg_version_name", this.getPkg_VERSION_NAME());
		
		resultBundle.putString("thread_name", this.getThread_NAME());
		
		resultBundle.putString("battery", this.getBattery());
		
		resultBundle.putString("cpu", this.getCup());
		
		resultBundle.putString("platform", this.getPlatform());
		
		resultBundle.putLong("free_memory", this.getFreeMem());
		
		resultBundle.putLong("free_sdcard", this.getFreeSDCard());
		
		resultBundle.putLong("free_storage", this.getFreeStorage());
		
		resultBundle.putString("log_path", this.getLog_path());
		
		resultBundle.putString("eup_server_url", this.getSevice_url());
		
		return resultBundle;
	}
}
