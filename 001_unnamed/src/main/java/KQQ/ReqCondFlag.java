/*
 * Works like an enum of two request condition flags, each with an int code and a name, and lets
 * callers look one up by either.
 */
package KQQ;

public final class ReqCondFlag {
	private ReqCondFlag(int index, int val, String s) {
		this.label = s;
		this.intValue = val;
		items[index] = this;
	}

	/**
	 * Scans items in order, so convert(2) returns REQ_COND_IncNotQM; an unknown code trips the
	 * assert, or returns null when assertions are off.
	 */
	public static ReqCondFlag convert(int val) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].value() == val) {
				return items[i];
			}
		}
		assert false;
		return null;
	}

	public static ReqCondFlag convert(String val) {
		for (int i = 0; i < items.length; i++) {
			if (items[i].toString().equals(val)) {
				return items[i];
			}
		}
		assert false;
		return null;
	}

	public int value() {
		return this.intValue;
	}

	public String toString() {
		return this.label;
	}

	public static final int _REQ_COND_IncQM = 1;

	public static final int _REQ_COND_IncNotQM = 2;

	// must be created before the constants below register themselves in it
	private static ReqCondFlag[] items = new ReqCondFlag[2];

	public static final ReqCondFlag REQ_COND_IncQM = new ReqCondFlag(0, 1, "REQ_COND_IncQM");

	public static final ReqCondFlag REQ_COND_IncNotQM = new ReqCondFlag(1, 2, "REQ_COND_IncNotQM");

	private String label = new String();

	private int intValue;

}
