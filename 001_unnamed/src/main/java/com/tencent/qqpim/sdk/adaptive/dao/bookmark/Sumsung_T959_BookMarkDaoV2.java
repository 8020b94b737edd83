/*
 * Adds nothing; inherits all bookmark filling from SamSung_Base_BookMarkDaoV2.
 */
package com.tencent.qqpim.sdk.adaptive.dao.bookmark;

public class Sumsung_T959_BookMarkDaoV2 extends SamSung_Base_BookMarkDaoV2{
	
}
