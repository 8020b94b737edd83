/*
 * Holds one String constant, "front.sysdef", read through SYS_ID_FRONT_SYSDEF.value.
 */
package QXIN.cnst;

public interface SYS_ID_FRONT_SYSDEF {
	public static final String value = "front.sysdef";
}
