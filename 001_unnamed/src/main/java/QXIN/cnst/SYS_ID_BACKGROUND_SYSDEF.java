package QXIN.cnst;

public interface SYS_ID_BACKGROUND_SYSDEF {
	/**
	 * Identifier string for the system-defined background setting.
	 */
	public static final String value = "bground.sysdef";
}
