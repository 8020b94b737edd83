/*
 * Uses the helper's value preparation in place of the inherited prepareValues.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

public class Acer_S100_ContactDaoV2 extends Acer_Base_ContactDaoV2 {
	@Override
    protected void prepareValues() { 
    	helper.prepareValues();     	
    }  
	
}
