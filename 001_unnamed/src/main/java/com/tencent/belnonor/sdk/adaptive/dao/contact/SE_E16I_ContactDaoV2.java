/*
 * Reuses SE_base_ContactDaoV2 as is, adding no overrides or state.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

public class SE_E16I_ContactDaoV2 extends SE_base_ContactDaoV2
{	
}
