/*
 * Stand-in for com.tencent.tccsync.MatchInfo of the native pinyin/T9 matching SDK (not available):
 * one match of a search result.
 */
package com.tencent.tccsync;

public class MatchInfo {
    /** Matched range: chars of the name (subtype 1) or of the phone number (subtype 4). */
    public int mMatchBegin;
    public int mMatchLen;
    /** The name as shown in pinyin, ASCII bytes; a set high bit marks a matched letter. */
    public byte[] mPinYinStrs;
    public int mPinYinStrLen;
    /** The name is all ASCII, so mPinYinStrs is the name itself. */
    public boolean mIsAllAscii;
    /** 1 = the name matched, 4 = a phone number matched. */
    public int mSearchSubType;
    /** Index of the matched number in ContactInfo.mPhoneNumbers, -1 for a name match. */
    int mPhoneIndex = -1;
}
