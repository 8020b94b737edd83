/*
 * Defines one String constant, value, holding the literal "ad-".
 */
package QXIN.cnst;

/**
 * 平台前缀
 */
public interface PLAT_PRE_Android {
	public static final String value = "ad-";
}
