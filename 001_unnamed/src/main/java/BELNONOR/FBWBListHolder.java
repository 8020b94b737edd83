/*
 * Mutable box holding one FBWBList reference, usable as an out parameter.
 */
package BELNONOR;

public final class FBWBListHolder {

	public BELNONOR.FBWBList value;

	public FBWBListHolder() {
	}

	public FBWBListHolder(BELNONOR.FBWBList _value) {
		this.value = _value;
	}
}
