package com.tencent.qqphonebook.utils;

/** The device property that OSPropertyUtil reports. */
public interface IOSProperty {

	String getManufaturer();

}
