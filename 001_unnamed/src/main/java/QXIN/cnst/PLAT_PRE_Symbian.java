/*
 * Defines one String constant, value, holding the literal "sn-".
 */
package QXIN.cnst;

/**
 * 平台前缀
 */
public interface PLAT_PRE_Symbian {
	public static final String value = "sn-";
}
