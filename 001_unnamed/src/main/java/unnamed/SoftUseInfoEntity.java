/*
 * Mutable holder for one software_use_info row, with one field per column and plain accessors; the
 * Dao fills it from cursors and writes it back field by field.
 */
package unnamed;

/** 
 * Entity，对应一条LOG
 */
public class SoftUseInfoEntity {

	/** 
	 * 自增 数据库表中自增索引
	 */
	private int rowId = 0;

	/** 
	 * 自定义 功能Id
	 */
	private int featureId = 0;

	/** 
	 * 自定义变量 行为描述
	 */
	private String logContent = "";

	/** 
	 * 自定义变量 网络类型
	 */
	private int netType = 0;

	/** 
	 * 自定义变量 执行结果
	 */
	private int succ = 0;
	/** 
	 * 自定义变量 失败原因
	 */
	private int failReason = 0;
	/** 
	 * 自定义变量 次数
	 */
	private int time = 0;

	/** 
	 * 自定义变量 当前时间
	 */
	private long currentTime = 0;
	/** 
	 * 自定义变量 当前进度
	 */
	private long process = 0;

	// getter setter
	public void setFeatureId(int featureId) {

		this.featureId = featureId;
	}
	public int getFeatureId() {

		return featureId;
	}
	public void setLogContent(String logContent) {

		this.logContent = logContent;
	}
	public String getLogContent() {

		return logContent;
	}
	public void setNetType(int netType) {

		this.netType = netType;
	}
	public int getNetType() {

		return netType;
	}
	public void setSucc(int succ) {

		this.succ = succ;
	}
	public int getSucc() {

		return succ;
	}
	public void setFailReason(int failReason) {

		this.failReason = failReason;
	}
	public int getFailReason() {

		return failReason;
	}
	public void setTime(int time) {

		this.time = time;
	}
	public int getTime() {

		return time;
	}
	/**
	 * findMatchingLog calls this when it merges a repeat event into an existing row; the new count
	 * reaches the table only when updateLog writes the entity.
	 */
	public void incrementTime() {

		this.time++;
	}
	public void setCurrentTime(long currentTime) {

		this.currentTime = currentTime;
	}
	public long getCurrentTime() {

		return currentTime;
	}
	/**
	 * getLatestLog and getLogsByFeatureId set this from _id, and updateLog uses it as the where
	 * key; the default 0 matches no row.
	 */
	public void setRowId(int rowId) {

		this.rowId = rowId;
	}
	public int getRowId() {

		return rowId;
	}
	/**
	 * The field is a long, but the column is INTEGER and the Dao reads it with getInt, so only
	 * values in int range survive a round trip.
	 */
	public void setProcess(long process) {

		this.process = process;
	}
	public long getProcess() {

		return process;
	}
}
