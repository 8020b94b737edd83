package unnamed;

/**
 * The Q-xin server's base config as the rest of the app reads it: the member limits of groups by
 * their level (0 normal, 1 large, 2 privileged) and the group administrator. It follows the
 * "qxinevent_qxin" events QxinNetworkManager posts when a new base config arrives: 13 with the
 * administrator's record, 15 with the limits.
 */
public class GroupLimits implements EventListener {
	private static final String[] TOPICS = new String[]{"qxinevent_qxin"};
	private static GroupLimits instance;
	private final AdminInfo adminInfo = new AdminInfo();
	private volatile SyncStats limits;

	/** The administrator's account. */
	public static class AdminInfo {
		public long phone;
	}

	public static synchronized GroupLimits getInstance() {
		if (instance == null) {
			instance = new GroupLimits();
			EventCenter center = (EventCenter) ServiceLocator.getService("EventCenter");
			if (center != null) {
				center.register(instance, TOPICS);
			}
		}
		return instance;
	}

	public static boolean isSpecialNumber(String number) {
		return PhoneFormatter.isSpecialNumber(number);
	}

	public AdminInfo getAdminInfo() {
		return adminInfo;
	}

	/** The member limit of a group of the given level; 0 until the server's config came. */
	public int getGroupMemberLimit(int level) {
		SyncStats s = limits;
		if (s == null) {
			return 0;
		}
		switch (level) {
			case 1:
				return s.removed;
			case 2:
				return s.added;
			default:
				return s.total;
		}
	}

	@Override
	public void onEvent(String topic, int cmd, int subCmd, int status, Object data) {
		if (cmd == 13 && data instanceof UserRecord) {
			UserRecord admin = (UserRecord) data;
			if (admin.id != null) {
				adminInfo.phone = admin.id.getIdAsLong();
			}
		} else if (cmd == 15 && data instanceof SyncStats) {
			limits = (SyncStats) data;
		}
	}
}
