/*
 * Supplies one frame of PCM bytes each time the player's thread asks.
 */
package com.tencent.mvqqcore;

public interface AudioPlayDevCallBack {
	int PlayDevDataCallBack(byte[] pplaydata, int plen);
}
