/*
 * Receives each full frame of recorded PCM bytes from the recorder's thread.
 */
package com.tencent.mvqqcore;

public interface AudioRecDevCallBack {
	int RecDevDataCallBack(byte[] precdata, int plen);
}
