/*
 * Holds one String constant, "bground.userdef", read through SYS_ID_BACKGROUND_USERDEF.value.
 */
package QXIN.cnst;

public interface SYS_ID_BACKGROUND_USERDEF {
	public static final String value = "bground.userdef";
}
