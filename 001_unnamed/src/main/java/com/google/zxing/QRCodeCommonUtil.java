package com.google.zxing;

import android.content.ContentValues;

import java.util.Iterator;
import java.util.List;

/**
 * Linear duplicate check over a list of ContentValues. A null list counts as containing the value,
 * so callers must create the list before asking.
 */
public class QRCodeCommonUtil {
	public static boolean IsContainTheNewObj(List<ContentValues> mobiles, String newObj,String key)
	{
		boolean flag = true;
		if (null != mobiles) {
			flag = false;
			Iterator<ContentValues> iterator = mobiles.iterator();
			while (iterator.hasNext()) {
				ContentValues contentvalue = iterator.next();
				if (contentvalue.getAsString(key).equals(newObj)) {
					flag = true;
					break;
				}
			}

		}
		return flag;
	}
}
