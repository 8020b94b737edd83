package QXIN.cnst;

public interface SYS_ID_BACKGROUND_SYSDEF {
	/**
	 * Identifier string; this exact text is what gets compared.
	 */
	public static final String value = "bground.userdef";
}
