/*
 * Precomputes String.hashCode values of fixed names so callers can compare ints instead of
 * strings; Java defines String.hashCode, so the values are the same on every run.
 */
package unnamed;

public final class VendorHashes {

	public static final int hashDefault = "default".hashCode();
	
	public static final int hashHtc = "htc".hashCode();
	
	public static final int hashSamsung = "samsung".hashCode();
	
	public static final int hashLephone = "lephone".hashCode();
	
	public static final int hashJinli = "jinli".hashCode();
	
	public static final int hashHuawei = "huawei".hashCode();
	
	/**
	 * Hashing is case-sensitive, so this value matches only "ZTE" exactly, and hashMeizu only
	 * "MeiZu".
	 */
	public static final int hashZte = "ZTE".hashCode();
	
	public static final int hashMeizu = "MeiZu".hashCode();
	
	public static final int hashMarket = "market".hashCode();

	public static final int hashNoSoft = "no_soft".hashCode();
	
}
