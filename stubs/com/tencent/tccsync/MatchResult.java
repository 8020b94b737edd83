/*
 * Stand-in for com.tencent.tccsync.MatchResult of the native pinyin/T9 matching SDK (not
 * available): one result of a PinYinMatch search session, filled by searchGetPinyinResult.
 */
package com.tencent.tccsync;

public class MatchResult {
    /** Null until searchGetPinyinResult fills this result. */
    public MatchInfo[] mMatchInfos;
    ContactInfo mContact;

    void fill(ContactInfo contact, MatchInfo info) {
        mContact = contact;
        mMatchInfos = new MatchInfo[] { info };
    }

    public String getNameForDailSearch() {
        return mContact.mDisplayName;
    }

    /** The number a match info points at; for a name match the first number. */
    public String getPhoneForDailSearch(MatchInfo info) {
        String[] phones = mContact.mPhoneNumbers;
        if (phones == null || phones.length == 0) {
            return null;
        }
        int i = info != null && info.mPhoneIndex >= 0 && info.mPhoneIndex < phones.length ? info.mPhoneIndex : 0;
        return phones[i];
    }

    /** The matched number, else the first number. */
    public String getTheMatchedFirstPhone() {
        MatchInfo found = null;
        if (mMatchInfos != null) {
            for (MatchInfo info : mMatchInfos) {
                if (info.mSearchSubType == 4) {
                    found = info;
                    break;
                }
            }
        }
        return getPhoneForDailSearch(found);
    }

    public boolean isPhoneMatchedForDailSearch() {
        if (mMatchInfos != null) {
            for (MatchInfo info : mMatchInfos) {
                if (info.mSearchSubType == 4) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isStrangeNumberForDailSearch() {
        return mContact.mSearchType == 4;
    }

    public boolean isYellowPageForDailSearch() {
        return mContact.mSearchType == 5 && mContact.mContactId < 0;
    }

    public int getRawContactIdForDailSearch() {
        return mContact.mContactId;
    }
}
