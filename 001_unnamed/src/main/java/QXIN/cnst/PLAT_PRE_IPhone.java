/*
 * Defines one String constant, value, holding the literal "ip-".
 */
package QXIN.cnst;

/**
 * 平台前缀
 */
public interface PLAT_PRE_IPhone {
	public static final String value = "ip-";
}
