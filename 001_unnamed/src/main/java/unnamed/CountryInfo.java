/*
 * Plain holder for one country's ISO code, name and dialing code, filled by CountryCodeManager
 * from its resource entries.
 */
package unnamed;

public class CountryInfo {

	private String	isoCode;
	private String	countryCode;
	private String	countryName;

	public String getIsoCode() {
		return isoCode;
	}

	public void setIsoCode(String isoCode) {
		this.isoCode = isoCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
}
