package unnamed;

/**
 * Display labels of the profile info types kept by UserInfoStore (name, email, the two custom IM
 * accounts, gender, birthday, school, company).
 */
public class TypeLabels {

	public static String nameLabel() {
		return "\u59d3\u540d";
	}

	public static String emailLabel() {
		return "\u90ae\u7bb1";
	}

	public static String customImLabel() {
		return "\u5176\u4ed6IM";
	}

	public static String secondCustomImLabel() {
		return "\u5176\u4ed6IM2";
	}

	public static String genderLabel() {
		return "\u6027\u522b";
	}

	public static String birthdayLabel() {
		return "\u751f\u65e5";
	}

	public static String schoolLabel() {
		return "\u5b66\u6821";
	}

	public static String companyLabel() {
		return "\u516c\u53f8";
	}
}
