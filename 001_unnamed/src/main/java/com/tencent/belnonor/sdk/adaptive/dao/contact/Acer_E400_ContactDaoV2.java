package com.tencent.belnonor.sdk.adaptive.dao.contact;

// 宏碁 E400：沿用基类实现
public class Acer_E400_ContactDaoV2 extends Acer_Base_ContactDaoV2 {
	
}
