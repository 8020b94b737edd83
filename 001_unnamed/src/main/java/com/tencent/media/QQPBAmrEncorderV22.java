/*
 * Binds AmrEncoder's init, encode and exit hooks to native code in the qqpbmedia2_2 library.
 */
package com.tencent.media;

import unnamed.AmrEncoder;
import unnamed.AppContext;
import unnamed.NativeLoader;

public class QQPBAmrEncorderV22 extends AmrEncoder {

	private static final String LOGTAG = "QQPBAmrEncorderV22";
	static {
		// Loading the library at class initialization puts it in place before any native call.
		NativeLoader.loadLibrary("qqpbmedia2_2", AppContext.context);
	}
	
	public QQPBAmrEncorderV22(int frequency) {
		super(frequency);
	}
	
	@Override
	protected native int encode(int handle, int size, byte[] input, byte[] output);
	
	@Override
	protected native void exit(int handle);
	
	@Override
	protected native int init(int frequency, int mode);
}
