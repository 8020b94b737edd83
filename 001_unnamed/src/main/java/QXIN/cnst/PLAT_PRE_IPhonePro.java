/*
 * Defines one String constant, value, holding the literal "ipro-".
 */
package QXIN.cnst;

/**
 * 平台前缀
 */
public interface PLAT_PRE_IPhonePro {
	public static final String value = "ipro-";
}
