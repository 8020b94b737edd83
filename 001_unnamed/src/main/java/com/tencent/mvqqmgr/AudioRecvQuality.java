package com.tencent.mvqqmgr;

//音频网络质量统计

public class AudioRecvQuality {
	/**
	 * 本次上报时段实际接收 语音包来自计数器
	 */
	public long 	nRealAccumRecv;  

	/**
	 * 本次上报时段应该接收 语音包来自计数器
	 */
	public long 	nNorminalAccumRecv; 

	/**
	 * 接收实际丢包数(自上次上报后处于丢包状态的累加时间长度, 只包含连续丢包,
	 * 单次丢包和单纯的音频包之前的间隔不计在内,以秒为单位)
	 */
	public long 	nRealDurRecv;
	
	/**
	 * 接收应该丢包数(自上次上报后处于应该丢包状态累加时间长度,
	 * 单次丢包和单纯的音频包之前的间隔不计在内,以秒为单位)
	 */
	public long 	nNorminalDurRecv;
	
	
	
}
