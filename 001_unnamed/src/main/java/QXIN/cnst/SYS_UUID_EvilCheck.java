/*
 * Holds one long constant, 408, which is inlined into callers when they compile.
 */
package QXIN.cnst;

public interface SYS_UUID_EvilCheck {
	public static final long value = 408;
}
