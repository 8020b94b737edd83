/*
 * Maps an engine key to an upload engine: key 1 yields an EupUploadEngine, while other keys or a
 * null bundle or upload yield null.
 */
package com.tencent.feedback.common.service;

import android.os.Bundle;

import com.tencent.feedback.eup.EupUploadEngine;

public class ConfigPair {
	
	public static UploadEngine getEngine(int key , Bundle bundle , IUpload upload){

		UploadEngine ret = null;
		
		if(bundle == null || upload == null)
			return null;
		
		switch(key){
		case 1:
			ret = new EupUploadEngine(bundle,upload);
			break;
		default :
			break;
		}
		
		return ret;
	}
	
}
