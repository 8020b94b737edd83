/*
 * Defines one String constant, value, holding the literal "wp-".
 */
package QXIN.cnst;

/**
 * 平台前缀
 */
public interface PLAT_PRE_WinPhone {
	public static final String value = "wp-";
}
