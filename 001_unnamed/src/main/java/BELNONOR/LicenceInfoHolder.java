/*
 * Mutable wrapper holding one LicenceInfo reference in its public value field.
 */
package BELNONOR;

public final class LicenceInfoHolder {

	public LicenceInfoHolder() {
	}

	public LicenceInfoHolder(LicenceInfo value) {
		this.value = value;
	}

	public LicenceInfo value;

}
