package com.tencent.qqpim.sdk.accesslayer.interfaces.statistics;

import android.content.Context;

import com.tencent.tccsync.ITccSyncDbAdapter;

import unnamed.SyncChangeSet;
import unnamed.LocalChangeInfo;

/**
 * 数据统计
 */
public interface IStatisticsUtil {
	/**
	 * 获得远程联系人总数
	 */
	int getRemoteContactTotal();

	/**
	 * 获得本地联系人总数
	 */
	int getTotalLocalContactNum(Context context);

	/**
	 * 获得远程通话记录总数
	 */
	int getRemoteCalllogTotal();

	/**
	 * 获得获得本地通话记录总数
	 */
	int getTotalLocalCalllogNum(Context context);

	/**
	 * 获取远程短信总数
	 */
	int getRemoteSmsTotal();

	/**
	 * 获取获取本地短信总数
	 */
	int getTotalLocalSmsNum(Context context);

	/**
	 * 获取远程书签总数
	 */
	int getRemoteBookmarkTotal();

	/**
	 * 获取获取本地书签总数
	 */
	int getLocalTotalLocalBookmarkNum(Context context);
	
	/**
	 * 获取远程软件总数
	 */
	int getRemoteSoftTotal();
	
	/**
	 * 获取获取本地软件总数
	 */
	public int getTotalLocalSoftNum(Context context);

	/**
	 * 所有数据同步后更新本地状态信息
	 */
	boolean collectRemoteSyncCheck();

	/**
	 * 收集本地数据更改状态信息
	 * @param dbAdapterType
	 */
	LocalChangeInfo syncCollectLocalDataChange(ITccSyncDbAdapter.DbAdapterType dbAdapterType);

	/**
	 * 收集远程服务器返回的更改信息
	 */
	SyncChangeSet collectRemoteSyncDataChange();

}
