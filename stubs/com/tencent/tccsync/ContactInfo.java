/*
 * Stand-in for com.tencent.tccsync.ContactInfo of the native pinyin/T9 matching SDK (not
 * available): the record that PinYinMatch.searchSetContactInfo indexes. Only the fields the app sets.
 */
package com.tencent.tccsync;

public class ContactInfo {
    public int mContactId;
    public String mDisplayName;
    public int mTimesContacted;
    /** 4 = a call-log number, 5 = a contact or a yellow-page entry (negative mContactId). */
    public int mSearchType;
    public String[] mCompanies;
    public String[] mTitles;
    public String[] mPhoneNumbers;
    public String mNotes;
    public byte[] mFirstPinyinBytes;
    public byte[] mNotFirstPinyinBytes;
    public int mPinyinReverseOrder;
}
