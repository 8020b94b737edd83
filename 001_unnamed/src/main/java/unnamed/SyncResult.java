/*
 * Mutable record of one data-sync outcome. It holds the result, an error code, the data and sync
 * types, and add, modify, delete and merge counts for the client and server sides. The constructor
 * sets only result, and the other fields keep their defaults until their setters run. logResult
 * writes every field to FileLogger in a single line.
 */
package unnamed;

/**
 * 数据同步结果类
 *
 */
public class SyncResult {
	
	private int result = 0;
	private int errCode = 0;
	/**
	 * These defaults of 1 and 202 apply unless setDataType or setSyncType is called.
	 */
	private int dataType = 1;
	private int syncType = 202;
	private int clientAdd = 0;	
	private int clientModify = 0;	
	private int clientDel = 0;	
	private int clientMerge = 0;
	private int serverAdd = 0;
	private int serverModify = 0;
	private int serverDel = 0;
	private int serverMerge = 0;
	
	/**
	 * The value goes through setResult, so a subclass that overrides setResult also receives this
	 * first value.
	 */
	public SyncResult(int result) {
		setResult(result);
	}
	
	public void setResult(int result) {
		this.result = result;
	}
	public int getResult() {
		return result;
	}
	
	public void setSyncType(int syncType) {
		this.syncType = syncType;
	}
	public int getSyncType() {
		return syncType;
	}
	
	public void setDataType(int dataType) {
		this.dataType = dataType;
	}
	public int getDataType() {
		return dataType;
	}
	
	public int getClientAdd() {
		return clientAdd;
	}
	public void setClientAdd(int clientAdd) {
		this.clientAdd = clientAdd;
	}
	public int getClientModify() {
		return clientModify;
	}
	public void setClientModify(int clientModify) {
		this.clientModify = clientModify;
	}
	public int getClientDel() {
		return clientDel;
	}
	public void setClientDel(int clientDel) {
		this.clientDel = clientDel;
	}
	public int getServerAdd() {
		return serverAdd;
	}
	public void setServerAdd(int serverAdd) {
		this.serverAdd = serverAdd;
	}
	public int getServerModify() {
		return serverModify;
	}
	public void setServerModify(int serverModify) {
		this.serverModify = serverModify;
	}
	public int getServerDel() {
		return serverDel;
	}
	public void setServerDel(int serverDel) {
		this.serverDel = serverDel;
	}
	
	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}
	
	/**
	 * Logs under the tag "DataSyncResult", with all twelve fields as key=value pairs; a fresh
	 * SyncResult(0) gives "dataType=1 syncType=202 result=0 errCode=0" followed by eight counts of
	 * 0.
	 */
	public void logResult() {
		FileLogger.info("DataSyncResult", "dataType=" + dataType + " syncType=" + syncType + " result=" + result + " errCode=" + errCode + " ClientAdd=" + clientAdd + " mClientModify=" + clientModify 
				      + " mClientDel=" + clientDel + " mClientMerge=" + clientMerge + " mServerAdd=" + serverAdd + " mServerModify=" + serverModify + " mServerDel=" + serverDel
				      + " mServerMerge=" + serverMerge);
		
	}
}
