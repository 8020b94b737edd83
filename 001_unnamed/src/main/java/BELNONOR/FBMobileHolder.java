/*
 * Mutable box holding one FBMobile reference, usable as an out parameter.
 */
package BELNONOR;

public final class FBMobileHolder {

	public BELNONOR.FBMobile value;

	public FBMobileHolder() {
	}

	public FBMobileHolder(BELNONOR.FBMobile _value) {
		this.value = _value;
	}
}
