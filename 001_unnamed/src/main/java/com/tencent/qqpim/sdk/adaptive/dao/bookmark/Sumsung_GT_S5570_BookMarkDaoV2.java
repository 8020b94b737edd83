package com.tencent.qqpim.sdk.adaptive.dao.bookmark;

/**
 * 三星  GT-S5570
 * 
 *
 */
public class Sumsung_GT_S5570_BookMarkDaoV2 extends SamSung_Base_BookMarkDaoV2{
	
}
