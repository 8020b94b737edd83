/*
 * Checks whether a list of ContentValues already holds a given string under a given key, so that
 * callers can skip duplicate rows.
 */
package com.google.zxing;

import android.content.ContentValues;

import java.util.Iterator;
import java.util.List;

public class QRCodeCommonUtil {
	public static boolean IsContainTheNewObj(List<ContentValues> mobiles, String newObj,String key)
	{
		// A null list reports true, as if the value were present. A non-null list starts at false
		// and turns true at the first row whose value under key equals newObj.
		boolean contains = true;
		if (null != mobiles) {
			contains = false;
			Iterator<ContentValues> iterator = mobiles.iterator();
			while (iterator.hasNext()) {
				ContentValues values = iterator.next();
				if (values.getAsString(key).equals(newObj)) {
					contains = true;
					break;
				}
			}

		}
		return contains;
	}
}
