/*
 * Reuses the parent's bookmark filling unchanged, then adds one extra column, fileposition,
 * holding a fixed Chinese label, to every insert this builder produces.
 */
package com.tencent.qqpim.sdk.adaptive.dao.bookmark;

import android.content.ContentProviderOperation;

import com.tencent.qqpim.sdk.sync.bookmark.SYSBookmarkDaoV2;

import unnamed.ContactCursorReader;

public class ZTE_U960_BookMarkDaoV2 extends SYSBookmarkDaoV2{

	@Override
	protected void fillBookmarkValues(ContactCursorReader contactCursorReader, ContentProviderOperation.Builder builder) {
		super.fillBookmarkValues(contactCursorReader,builder);
		builder.withValue("fileposition", "我的收藏");
	}
	
	protected ZTE_U960_BookMarkDaoV2() {
		super(null);
	}

}
