/*
 * Overrides the parent's filling completely and never calls super, so no title-based deletion
 * happens. TITLE and URL come from column 2 of the matching cursor rows; bookmark is 1, and
 * visits, date, creation time and folder are 0.
 */
package com.tencent.qqpim.sdk.adaptive.dao.bookmark;

import android.content.ContentProviderOperation;
import android.provider.Browser;

import unnamed.ContactCursorReader;
import unnamed.ContactFields;

/**
 * 三星 S5670
 * 
 *
 */
public class Sumsung_S5670_BookMarkDaoV2 extends SamSung_Base_BookMarkDaoV2{

	@Override
	protected void fillBookmarkValues(ContactCursorReader contactCursorReader, ContentProviderOperation.Builder builder) {
		while (!contactCursorReader.isAtEnd()) {
			ContactFields contactFields = contactCursorReader.readRow();
			String dataType = contactFields.getValue(0);
			// A later TITLE row overwrites an earlier one on the builder.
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
}
