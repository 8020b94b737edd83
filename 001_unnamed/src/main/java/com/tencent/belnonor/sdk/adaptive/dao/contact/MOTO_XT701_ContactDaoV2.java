/*
 * Switches the system contact writer to build its batch of operations in segments, with no other
 * change.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.content.ContentProviderOperation;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import java.util.List;

import unnamed.ContactFields;

public class MOTO_XT701_ContactDaoV2 extends SYSContactDaoV2
{
	
	protected MOTO_XT701_ContactDaoV2()
	{
		super(null);
	}
	
	@Override
	protected boolean buildOperations(List<ContactFields> contactCompareSegContactInfoList, List<ContentProviderOperation> oper, int[] startIndex){
		// Passes all three arguments unchanged to the segmented builder and returns its result.
		boolean ret = buildOperationsSegmented(contactCompareSegContactInfoList, oper, startIndex);
		return ret;
	}
}
