/*
 * Builds a bookmark insert from cursor rows, copying column 2 into TITLE or URL according to the
 * tag in column 0 and ignoring other tags. It then sets bookmark to 1 and visits, date, creation
 * time and folder to 0. Unlike SamSung_Base_BookMarkDaoV2, it deletes nothing and records no
 * current time.
 */
package com.tencent.qqpim.sdk.adaptive.dao.bookmark;

import android.content.ContentProviderOperation;
import android.provider.Browser;

import com.tencent.qqpim.sdk.sync.bookmark.SYSBookmarkDaoV2;

import unnamed.ContactCursorReader;
import unnamed.ContactFields;

public class SamSung_I579_BookMarkDaoV2 extends SYSBookmarkDaoV2{

	@Override
	protected void fillBookmarkValues(ContactCursorReader contactCursorReader, ContentProviderOperation.Builder builder) {
		while (!contactCursorReader.isAtEnd()) {
			ContactFields contactFields = contactCursorReader.readRow();
			// The tag must be non-null, since equals is called on it.
			String dataType = contactFields.getValue(0);
			if (dataType.equals("TITLE")) {
				builder.withValue(Browser.BookmarkColumns.TITLE, contactFields.getValue(2));
			} else if (dataType.equals("URL")) {
				builder.withValue(Browser.BookmarkColumns.URL, contactFields.getValue(2));
			}
			contactCursorReader.advance();
		}
		builder.withValue(Browser.BookmarkColumns.BOOKMARK, 1);
		builder.withValue(Browser.BookmarkColumns.VISITS, 0);
		builder.withValue(Browser.BookmarkColumns.DATE, 0);
		builder.withValue(Browser.BookmarkColumns.CREATED, 0);
		builder.withValue("folder", 0);
	}
	
	protected SamSung_I579_BookMarkDaoV2() {
		super(null);
	}

}
