/*
 * Keeps the current configuration for several subsystems as immutable holder objects in static
 * fields, each starting from a hard-coded default. Callers read a holder through its getter and
 * swap in a whole new holder through the matching Update overload. Holder fields are final and
 * never changed in place, so a reader keeps a consistent set of values for the holder it got. Each
 * getter and updater synchronizes on the holder currently stored in the field it touches.
 */
package com.tencent.feedback.common;

public class Setting {
	
	
	/**
	 * Limits for stored exception records; the default instance below is built with storeMaxNum
	 * 10, uploadNum_Wifi 10, uploadNum_NotWifi 3 and eupMaxUploadTimesDaily 10.
	 */
	public static class ExceptionSetting {
		public final int storeMaxNum;
		
		public final int uploadNum_Wifi;
		public final int uploadNum_NotWifi;
		
		public final int eupMaxUploadTimesDaily;
		public ExceptionSetting(int storeMaxNum, int uploadNum_Wifi,
				int uploadNum_NotWifi,int eupMaxUploadTimesDaily) {
			super();
			this.storeMaxNum = storeMaxNum;
			this.uploadNum_Wifi = uploadNum_Wifi;
			this.uploadNum_NotWifi = uploadNum_NotWifi;
			this.eupMaxUploadTimesDaily = eupMaxUploadTimesDaily;
		}
		
	}
	
	public static class CommonRecordSetting {
		
		public final long MaxDailyConsume;
		
		
		public final int MaxNumToInsert;
		
		public final long TimeOutToInsert;
		
		
		public final int MaxNumToUpload;
		
		public final long MaxSizeToUpload_Wifi;	
		public final long MaxSizeToUpload_NotWifi;	
		
		/**
		 * Parameters arrive in a different order from the field declarations: upload count, the
		 * two upload sizes, insert count, insert timeout, then daily consume. So the default (50,
		 * 60000, 30000, 12, 30000, 2097152) gives MaxNumToUpload 50, MaxNumToInsert 12 and
		 * MaxDailyConsume 2097152, which is 2*1024*1024.
		 */
		public CommonRecordSetting(int maxNumToUpload,long maxSizeToUpload_Wifi,long maxSizeToUpload_NotWifi,
				int maxNumToInsert,long timeOutToInsert,long maxDailyConsume) {
			super();
			this.MaxNumToInsert = maxNumToInsert;
			this.MaxNumToUpload = maxNumToUpload;
			this.MaxSizeToUpload_NotWifi = maxSizeToUpload_NotWifi;
			this.MaxSizeToUpload_Wifi = maxSizeToUpload_Wifi;
			this.TimeOutToInsert = timeOutToInsert;
			this.MaxDailyConsume = maxDailyConsume;
		}
		
	}
	
	
	/**
	 * Default instance: MaxNumToUpload 12, TimeOutToUpload 60000.
	 */
	public static class RealTimeRecordSetting {
		public final int MaxNumToUpload;
		public final long TimeOutToUpload;
		public RealTimeRecordSetting(int MaxNumToUpload,long TimeOutToUpload) {
			this.MaxNumToUpload = MaxNumToUpload;
			this.TimeOutToUpload = TimeOutToUpload;
		}
		
	}
	
	
	
	/**
	 * Default instance: DBMaxSize 60000 and DBRecordKeptDays 7.
	 */
	public static class DBSetting {
		
		public final long DBMaxSize;
		public final int  DBRecordKeptDays;
			
		public DBSetting(long DBMaxSize,int DBRecordKeptDays) {
			this.DBMaxSize = DBMaxSize;
			this.DBRecordKeptDays = DBRecordKeptDays;
		}
	}
	
	
	/**
	 * Default QueryLoopPeriod is 60*1000*60*8 = 28,800,000, eight hours if counted in
	 * milliseconds; query and upload each default to a period of 60000 and at most 1 call.
	 */
	public static class GraySetting {
		

		
		public final long QueryLoopPeriod;
		
		public final long DoQueryMaxCalledPeriod;		
		public final int DoQueryMaxTimesCalled;		
		
		public final long DoUploadMaxCalledPeriod;		
		public final int DoUploadMaxTimesCalled;			
		
		public GraySetting(long QueryLoopPeriod,
				long DoQueryMaxCalledPeriod,int DoQueryMaxTimesCalled,
				long DoUploadMaxCalledPeriod,int DoUploadMaxTimesCalled)
		{
			this.QueryLoopPeriod = QueryLoopPeriod;
			this.DoQueryMaxCalledPeriod = DoQueryMaxCalledPeriod;
			this.DoQueryMaxTimesCalled = DoQueryMaxTimesCalled;
			this.DoUploadMaxCalledPeriod = DoUploadMaxCalledPeriod;
			this.DoUploadMaxTimesCalled = DoUploadMaxTimesCalled;
		}
			
	}
	
	
	public static class RQDSetting {
		public final long QueryLoopPeriod;
		public final long QueryLocalStrategyPeriod;
		
		/**
		 * Defaults QueryLocalStrategyPeriod to 60000, the same value the stored default passes
		 * explicitly through the two-argument constructor.
		 */
		public RQDSetting(long QueryLoopPeriod){
			this.QueryLoopPeriod = QueryLoopPeriod;
			QueryLocalStrategyPeriod = 60*1000L;
		}
		
		public RQDSetting(long QueryLoopPeriod, long queryLocalStrategyPeriod){
			this.QueryLoopPeriod = QueryLoopPeriod;
			this.QueryLocalStrategyPeriod = queryLocalStrategyPeriod;
		}
	}

	/**
	 * 异常接口设置
	 */
	private static ExceptionSetting mExceptionSetting = new ExceptionSetting(10,10,3,10);
	
	/**
	 * The lock is on the object the field holds at this moment, and the reference is returned as
	 * is, so every caller gets the same shared immutable holder.
	 */
	public static ExceptionSetting getExceptionSetting() {
		synchronized (mExceptionSetting) {
			return mExceptionSetting;
		}
	}
	
	
	/**
	 * 常规记录上报设置
	 */
	private static CommonRecordSetting mCommonRecordSetting = new CommonRecordSetting(50,60*1000L,30*1000L,12,30*1000,(2*1024*1024));
	
	public static CommonRecordSetting getCommonRecordSetting() {
		synchronized (mCommonRecordSetting) {
			return mCommonRecordSetting;
		}
	}
	
	
	/**
	 * 记实时录上报设置
	 */
	private static RealTimeRecordSetting mRealTimeRecordSetting = new RealTimeRecordSetting(12,60*1000L);
	
	public static RealTimeRecordSetting getRealTimeRecordSetting() {
		synchronized (mRealTimeRecordSetting) {
			return mRealTimeRecordSetting;
		}
	}
	
	/**
	 * 数据库配置信息
	 */
	private static DBSetting mDBSetting = new DBSetting(60*1000L,7);
	
	public static DBSetting getDBSetting() {
		synchronized (mDBSetting) {
			return mDBSetting;
		}
	}
	
	/**
	 * 查询与上报配置信息
	 */
	private static GraySetting mGraySetting = new GraySetting(60*1000L*60*8,60*1000L,1,60*1000L,1);
	
	public static GraySetting getGraySetting() {
		synchronized (mGraySetting) {
			return mGraySetting;
		}
	}
	
	
	
	/**
	 * Default QueryLoopPeriod is 60*1000*60*6 = 21,600,000 and QueryLocalStrategyPeriod is 60000.
	 */
	private static RQDSetting mRQDSetting = new RQDSetting(60*1000L*60*6, 60*1000L);
	public static RQDSetting getRQDSetting() {
		synchronized (mRQDSetting) {
			return mRQDSetting;
		}
		
	}
	
	
	
	/**
	 * 更新异常配置
	 */
	public static void Update(ExceptionSetting mExceptionSetting){
	
		// The argument is logged before the null check, so a null shows up in the log even though
		// it is then ignored and the previous setting stays.
		ELog.info("Update "+mExceptionSetting);
		
		if(mExceptionSetting==null){
			return ;
		}
		
		// Locks the holder being replaced, then repoints the field; later callers lock the new
		// holder instead.
		synchronized (Setting.mExceptionSetting) {
			ELog.debug("update ExceptionSetting");
			Setting.mExceptionSetting = mExceptionSetting;
		}
		
		
	}
	
	/**
	 * 更新常规记录配置
	 */
	public static void Update(CommonRecordSetting mCommonRecordSetting){
		
		// Same null guard and replace-under-lock sequence as the exception overload; a null
		// argument leaves the current common record setting in place.
		ELog.info("Update "+mCommonRecordSetting);
		
		if(mCommonRecordSetting==null){
			return ;
		}
		
		synchronized (Setting.mCommonRecordSetting) {
 			ELog.debug("update CommonSetting");
 			Setting.mCommonRecordSetting = mCommonRecordSetting;
		}

	}
	
	public static void Update(RealTimeRecordSetting mRealTimeRecordSetting){
		
		ELog.info("Update "+mRealTimeRecordSetting);
		
		if(mRealTimeRecordSetting==null){
			return ;
		}
		
		synchronized (Setting.mRealTimeRecordSetting) {
 			ELog.debug("update CommonSetting");
 			Setting.mRealTimeRecordSetting = mRealTimeRecordSetting;
		}

	}
	
	/**
	 * 更新数据库配置
	 */
	public static void Update(DBSetting mDBSetting){
			
			ELog.info("Update "+mDBSetting);
			
			if(mDBSetting==null){
				return ;
			}
			
			synchronized (Setting.mDBSetting) {
				ELog.debug("update mDBSetting");
				Setting.mDBSetting = mDBSetting;
			}
			
	}
	
	/**
	 * 更新查询与上报配置
	 */
	public static void Update(GraySetting mGraySetting){
			
			ELog.info("Update "+mGraySetting);
			
			if(mGraySetting==null){
				return ;
			}
			
			synchronized (Setting.mGraySetting) {
	 			ELog.debug("update GraySetting");
	 			Setting.mGraySetting = mGraySetting;
			}

	}
	
	
	/**
	 * A null argument leaves the current RQDSetting unchanged; otherwise the new holder replaces
	 * it while the old one is locked.
	 */
	public static void Update(RQDSetting mRQDSetting){
		ELog.info("Update "+mRQDSetting);
		if(mRQDSetting==null){
			return ;
		}
		synchronized (Setting.mRQDSetting) {
 			ELog.debug("update mRQDSetting");
 			Setting.mRQDSetting = mRQDSetting;
		}
	}
	
}
