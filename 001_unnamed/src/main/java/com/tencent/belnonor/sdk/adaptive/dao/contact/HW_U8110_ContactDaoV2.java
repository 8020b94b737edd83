/*
 * Writes a Huawei extension data row whose data1 holds the contact's number with its dashes
 * removed.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.content.ContentProviderOperation;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import unnamed.ContactFields;

/*
 * 华为U8110
 */
public class HW_U8110_ContactDaoV2 extends SYSContactDaoV2 {
	
	protected HW_U8110_ContactDaoV2() {
		super(null);
	}

	@Override
	protected void prepareValues() {
		helper.prepareValues();
	}
	
	@Override
	protected ContentProviderOperation.Builder addExtensionValues(ContactFields contactFields
			, ContentProviderOperation.Builder builder){
		// Field 2 must be non-null because split is called on it; for example "010-1234-5678"
		// splits into three parts that join to "01012345678".
		String s = contactFields.getValue(2);
		String[] numbers = s.split("-");
		String dialNum = "";//拨号码，去掉 "-"
		for(String number : numbers){
			dialNum += number;
		}
		
		// The mimetype and the data2 value of 3 are the same for every row built here.
		builder.withValue("mimetype", "vnd.android.huawei.cursor.item/google_extension")
		.withValue("data2", 3)
		.withValue("data1", dialNum);
		
		return builder;
	}
	
}
