/*
 * Passes outgoing bytes to the network; MVQQMgr.SendData calls it.
 */
package com.tencent.mvqqcore;

//网络发送回调

public interface INetworkSend {
	void SendDataToNetwork(byte[] pdata, int plen);	//发送数据
}
