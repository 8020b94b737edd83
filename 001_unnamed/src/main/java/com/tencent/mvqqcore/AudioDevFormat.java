package com.tencent.mvqqcore;

//采集或播放设备参数
public class AudioDevFormat {
	/**
	 * Plain holder with no checks; every field stays zero until assigned.
	 */
	public int	pcmfmt;			//采集或播放数据的格式，现支持16 bits PCM 格式
	public int	freq;			//采集或播放数据的采样率，采集和播放保持一致，单位为Hz
	public int	channels;		//采集或播放数据的声道数目，采集和播放保存一致，单位为个
	public int	framelen;		//采集数据的帧长

}
