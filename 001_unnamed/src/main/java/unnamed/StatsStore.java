/*
 * Defines a store for statistics keyed by string, holding ints, longs, long ranges, timed longs
 * with a threshold, strings, and accumulated longs, with getValues to read everything back. The
 * two default methods only forward to putString and putInt, with the tag used as the key.
 */
package unnamed;

import java.util.HashMap;

/**
 * 统计信息存储接口
 *
 */
public interface StatsStore {
	/**
	 * 写入int类型统计信息 
	 */
	public void putInt(String key, int val);
	
	/**
	 * 写入long类型统计信息
	 */
	public void putLong(String key, long val);
	
	/**
	 * 写入long范围类型统计信息
	 */
	public void putLongRange(String key, long start, long end);
	
	/**
	 * 写入long带时间信息统计信息
	 */
	public void putTimedLong(String key, long timestamp, long val, long timeThreshold);
	
	/**
	 * 写入字符串类型统计信息
	 */
	public void putString(String key, String val);
	
	/**
	 * 累计long类型统计信息
	 */
	public void addLong(String key, long val);
	/**
	 * 获取所有统计信息
	 */
	public HashMap getValues();

	/**
	 * 上报一条文字统计信息（按标签写入字符串统计）
	 */
	public default void report(String tag, String message) {
		putString(tag, message);
	}

	/**
	 * 上报一个int统计值
	 */
	public default void reportStat(String key, int val) {
		putInt(key, val);
	}
}
