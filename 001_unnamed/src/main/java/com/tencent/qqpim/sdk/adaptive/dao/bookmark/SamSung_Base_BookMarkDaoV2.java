/*
 * Fills a bookmark insert from cursor rows tagged TITLE or URL, taking each value from column 2,
 * then sets fixed values for the bookmark flag, visits, date and folder, plus the current time as
 * creation time. When a title was found, it first deletes existing rows with that title and
 * bookmark=0 through the inherited contentResolver, immediately rather than in the batch.
 */
package com.tencent.qqpim.sdk.adaptive.dao.bookmark;

import android.content.ContentProviderOperation;
import android.provider.Browser;

import com.tencent.qqpim.sdk.sync.bookmark.SYSBookmarkDaoV2;

import unnamed.ContactCursorReader;
import unnamed.ContactFields;

public class SamSung_Base_BookMarkDaoV2 extends SYSBookmarkDaoV2{

	@Override
	protected void fillBookmarkValues(ContactCursorReader contactCursorReader, ContentProviderOperation.Builder builder) {
		String title = null;
		while (!contactCursorReader.isAtEnd()) {
			ContactFields contactFields = contactCursorReader.readRow();
			String dataType = contactFields.getValue(0);
			if (dataType.equals("TITLE")) {
				// When several TITLE rows appear, the last one sets both the column and the title
				// used for the deletion.
				title = contactFields.getValue(2);
				builder.withValue(Browser.BookmarkColumns.TITLE, title);
			} else if (dataType.equals("URL")) {
				builder.withValue(Browser.BookmarkColumns.URL, contactFields.getValue(2));
			}
			contactCursorReader.advance();
		}
		if(null != title)
		{
			try{
				contentResolver.delete(Browser.BOOKMARKS_URI, "title=? and bookmark=0", new String[] {title});
			}catch (Throwable e) {
				// best effort: a failed cleanup does not stop the insert
			}
		}
		builder.withValue(Browser.BookmarkColumns.BOOKMARK, 1);
		builder.withValue(Browser.BookmarkColumns.VISITS, 3);
		builder.withValue(Browser.BookmarkColumns.DATE, 0);
		builder.withValue("folder", 0);
		builder.withValue(Browser.BookmarkColumns.CREATED, System.currentTimeMillis());
	}
	
	protected SamSung_Base_BookMarkDaoV2() {
		super(null);
	}

}
