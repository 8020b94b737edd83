/*
 * Supplies the device manufacturer name from android.os.Build through the IOSProperty interface.
 */
package com.tencent.qqphonebook.utils;

import android.os.Build;

public final class OSPropertyUtil implements IOSProperty {

	@Override
	public String getManufaturer() {
		return Build.MANUFACTURER;
	}

}
