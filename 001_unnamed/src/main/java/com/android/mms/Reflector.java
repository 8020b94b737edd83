/*
 * Builds a ServiceState from a Bundle by invoking its static newFromBundle method through
 * reflection.
 */
package com.android.mms;

import android.os.Bundle;
import android.telephony.ServiceState;

import java.lang.reflect.Method;

public class Reflector {
	// Calls ServiceState.newFromBundle reflectively; any failure yields null.
	public static ServiceState newFromBundle(Bundle bundle)
	{
		ServiceState serviceState = null; 
		try {
			Class serviceStateClass = (Class.forName("android.telephony.ServiceState"));  
			Method method = serviceStateClass.getMethod("newFromBundle", Bundle.class);
			// The null receiver suits a static method; a null return leaves serviceState null.
			Object object = method.invoke(null, bundle);
			if (object != null) {
				serviceState = (ServiceState)object;
			}
		} catch (Throwable throwable) {
		}
		
		return serviceState;
	}
}
