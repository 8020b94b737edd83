package unnamed;

/**
 * The own profile as the settings and contact screens see it: the stored avatar bytes, a friend's
 * profile as contact data, and the protocol key of a profile field. The rows live in the user_data
 * table that UserInfoStore keeps.
 */
public class AvatarUploader {
	private final UserInfoStore store = new UserInfoStore();

	/** The own avatar as stored; null when none was saved. */
	public byte[] loadSelfBlob() {
		return store.loadSelfBlob();
	}

	/** The stored profile of a friend (by its login id) as contact data. */
	public ContactData buildProfile(long loginId, boolean primary) {
		return store.buildProfile(loginId, primary);
	}

	/** The protocol key of a local profile field type, as the profile maps key it; -1 when the type has none. */
	public static Integer toProtocolType(int type) {
		return Integer.valueOf(UserInfoStore.toProtocolType(type));
	}
}
