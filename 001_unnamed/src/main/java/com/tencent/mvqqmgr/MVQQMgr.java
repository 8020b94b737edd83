/*
 * Java front end for a native engine. DoNew returns an int handle, each wrapper method passes it
 * to its native counterpart, and finalize hands it to DoDestory. Init stores the INetworkSend
 * callback and passes this object to the native side. SendData forwards bytes to that callback, or
 * drops them when none is set. RecDevPutData and PlayDevGetData take the same arguments as the
 * recorder and player callbacks. The constants give numeric codes for parameters and for channel,
 * payload, network and application types.
 */
package com.tencent.mvqqmgr;

import com.tencent.mvqqcore.INetworkSend;

public class MVQQMgr {

	public static final int PARAM_AUDIO_IN_FMT			=0;		///<音频接收参数,代表参数是struct AudioDevFormat
	public static final int PARAM_AUDIO_OUT_FMT		=1;		///<音频发送参数,代表参数是struct AudioDevFormat
	public static final int MVQQMGRV2_MAX_CABINFO_BYTELEN =24;
	/** channel类型定义*/
	public static final int MVQQMGRV2_CHANNEL_TYPE_Unknown		=0;		/*!< 未定义*/
	public static final int MVQQMGRV2_CHANNEL_TYPE_Data			=1;		/*!< 数据*/
	public static final int MVQQMGRV2_CHANNEL_TYPE_Msg			=2;		/*!< 信令*/
	public static final int MVQQMGRV2_CHANNEL_TYPE_End			=3;		/*!< 结束*/

	/** 上负载数据类型定义*/
	public static final int MVQQMGRV2_DATA_TYPE_Unknown			=0;		/*!< 未定义*/
	public static final int MVQQMGRV2_DATA_TYPE_Audio			=1;		/*!< 音频*/
	public static final int MVQQMGRV2_DATA_TYPE_Video			=2;		/*!< 视频*/
	public static final int MVQQMGRV2_DATA_TYPE_Msg				=3;		/*!< 信令*/
	public static final int MVQQMGRV2_DATA_TYPE_Error			=4;		/*!< 错误*/
	public static final int MVQQMGRV2_DATA_TYPE_End				=5;		/*!< 结束*/

	/** 网络类型定义*/
	public static final int MVQQMGRV2_NET_TYPE_Unknown			=0;		/*!< 未定义*/
	public static final int MVQQMGRV2_NET_TYPE_GPRS			=1;		/*!<GPRS网络*/
	public static final int MVQQMGRV2_NET_TYPE_3G				=2;		/*!<3G网络*/
	public static final int MVQQMGRV2_NET_TYPE_WIFI			=3;		/*!<wifi网络*/
	public static final int MVQQMGRV2_NET_TYPE_End				=4;		/*!<结束*/

	/** 应用类型定义*/
	public static final int MVQQMGRV2_APPL_TYPE_Unknown			=0;		/*!< 未定义*/
	public static final int MVQQMGRV2_APPL_TYPE_AudioP2P		=1;		/*!< 音频点对点*/
	public static final int MVQQMGRV2_APPL_TYPE_VideoP2P		=2;		/*!< 视频点对点*/
	public static final int MVQQMGRV2_APPL_TYPE_AVP2P			=3;		/*!< 视音频点对点*/
	public static final int MVQQMGRV2_APPL_TYPE_AudioP2MP		=4;		/*!< 音频点对多点*/
	public static final int MVQQMGRV2_APPL_TYPE_VideoP2MP		=5;		/*!< 视频点对多点*/
	public static final int MVQQMGRV2_APPL_TYPE_AVP2MP			=6;		/*!< 视音频点对多点*/
	public static final int MVQQMGRV2_APPL_TYPE_End				=7;		/*!< 结束*/

	/**
	 * Handle from DoNew; every native call is keyed by it, and nothing after the constructor
	 * changes it.
	 */
	private int id = 0;
	private INetworkSend pNetCallback = null; 
	
	public MVQQMgr(int dwVersion){
		id = DoNew(dwVersion);
	}
	
	@Override
	protected void finalize() throws Throwable {
		// Releases the native instance for id only at finalization, whose timing the garbage
		// collector decides.
		DoDestory(id);
		super.finalize();
	}
	
	public int Init(int dwType, int dwMode, INetworkSend pPnjNetWorkCallBack){
		pNetCallback = pPnjNetWorkCallBack;
		// The result comes straight from DoInit; the callback is stored first, even when init
		// fails.
		return DoInit(id, this, dwType, dwMode);
	}
	
	public int UnInit(){
		return DoUnInit(id);
	}
	
	public int RecDevPutData(byte[] precdata, int plen) {
		return DoRecDevPutData(id, precdata, plen);
	}
	
	public int PlayDevGetData(byte[] pplaydata, int plen) {
		return DoPlayDevGetData(id, pplaydata, plen);
	}

	public int Start(){
		return DoStart(id);
	}
	
	public int Stop(){
		return DoStop(id);
	}
	
	public int RecvData(int nChannelIdx, byte[] pdata, int plen){
		return DoRecvData(id, nChannelIdx, pdata, plen);
	}
	
	public int CallMethod(int dwMethod, byte[] pUser_Ctx, long[] pParam){
		return DoCallMethod(id, dwMethod, pUser_Ctx, pParam);
	}
	
	/**
	 * Because plen is an int array, the native side can write a length back into its elements.
	 */
	public int GetInviteInfo(byte[] pphrase, int[] plen){
		return DoGetInviteInfo(id, pphrase, plen);
	}
	
	public int ExchangeCabInfo(byte[] pcabinfo, int plen){
		return DoExchangeCabInfo(id, pcabinfo, plen);
	}
	
	public int GetNetworkQuality(AudioRecvQuality pQuality){
		return DoGetNetworkQuality(id, pQuality);
	}
	
	public void SendData(byte[] pdata, int plen){
		// With no callback from Init, the data is silently discarded.
		if(pNetCallback != null){
			pNetCallback.SendDataToNetwork(pdata, plen);
		}
	}
	
	/**
	 * Each native method takes the handle as its first argument, except DoNew, which creates it.
	 */
	private native int DoNew(int dwVersion);
	private native void DoDestory(int id);
	private native int DoInit(int id, Object obj, int dwType, int dwMode);
	private native int DoUnInit(int id);
	private native int DoRecDevPutData(int id, byte[] precdata, int plen);
	private native int DoPlayDevGetData(int id, byte[] pplaydata, int plen);
	private native int DoStart(int id);
	private native int DoStop(int id);
	private native int DoRecvData(int id, int nChannelIdx, byte[] pdata, int plen);
	private native int DoCallMethod(int id, int dwMethod, byte[] pUser_Ctx, long[] pParam);
	private native int DoGetInviteInfo(int id, byte[] pphrase, int[] plen);
	private native int DoExchangeCabInfo(int id, byte[] pcabinfo, int plen);
	private native int DoGetNetworkQuality(int id, AudioRecvQuality pQuality);
	
	
}
