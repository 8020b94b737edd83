/*
 * Holds one String constant, "front.userdef", read through SYS_ID_FRONT_USERDEF.value.
 */
package QXIN.cnst;

public interface SYS_ID_FRONT_USERDEF {
	public static final String value = "front.userdef";
}
