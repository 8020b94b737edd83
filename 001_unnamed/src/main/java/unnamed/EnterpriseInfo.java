package unnamed;

/**
 * The enterprise an account belongs to, as the enterprise server's account check returns it.
 */
public class EnterpriseInfo {
	private final String enterpriseName;
	private final String enterpriseShortName;

	public EnterpriseInfo(String enterpriseName, String enterpriseShortName) {
		this.enterpriseName = enterpriseName;
		this.enterpriseShortName = enterpriseShortName;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public String getEnterpriseShortName() {
		return enterpriseShortName;
	}
}
