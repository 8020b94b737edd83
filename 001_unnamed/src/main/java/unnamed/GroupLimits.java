package unnamed;

/**
 * What the Qxin server's base config says about groups and its admin (assistant) account:
 * QxinNetworkManager posts the member limits as event 15 (SyncStats: total = normal groups,
 * added = privileged groups, removed = large groups) and the admin as event 13 (UserRecord) on
 * "qxinevent_qxin". Both are kept in the config store, so they hold across restarts.
 * The special addresses "-10000" (admin), "-10001" and "-10002" stand for the server's own
 * accounts.
 */
public class GroupLimits implements EventListener {
    private static GroupLimits instance;
    private final ConfigStore store = ConfigManager.getInstance().getStore();

    /** The admin account as the lists show it. */
    public static class AdminInfo {
        public long phone;
        public String name;
        public String adminName;
    }

    public static synchronized GroupLimits getInstance() {
        if (instance == null) {
            instance = new GroupLimits();
            ((EventCenter) ServiceLocator.get("EventCenter")).addListener(instance, new String[] {"qxinevent_qxin"});
        }
        return instance;
    }

    public static boolean isSpecialNumber(String address) {
        return "-10000".equals(address) || "-10001".equals(address) || "-10002".equals(address);
    }

    /**
     * Most members a group of this level (0 normal, 1 privileged, 2 large) may have; a level the
     * server has not reported yet falls back to the normal limit, and with no limit known at all
     * there is none.
     */
    public int getGroupMemberLimit(int level) {
        int limit = store.getIntOr("qxin_group_limit_" + level, 0);
        if (limit <= 0) {
            limit = store.getIntOr("qxin_group_limit_0", 0);
        }
        return limit > 0 ? limit : Integer.MAX_VALUE;
    }

    public AdminInfo getAdminInfo() {
        AdminInfo info = new AdminInfo();
        info.phone = getAdminMid();
        info.name = store.getString("qxin_admin_name");
        info.adminName = info.name;
        return info;
    }

    public long getAdminMid() {
        return store.getLongOr("qxin_admin_mid", 0L);
    }

    @Override
    public void onEvent(String topic, int cmd, int arg1, int arg2, Object data) {
        if (cmd == 15 && data instanceof SyncStats) {
            SyncStats limits = (SyncStats) data;
            store.putInt("qxin_group_limit_0", limits.total);
            store.putInt("qxin_group_limit_1", limits.added);
            store.putInt("qxin_group_limit_2", limits.removed);
        } else if (cmd == 13 && data instanceof UserRecord) {
            UserRecord admin = (UserRecord) data;
            if (admin.id != null) {
                store.putLong("qxin_admin_mid", admin.id.getIdAsLong());
            }
            if (admin.infos != null && admin.infos.get(UserInfoStore.toProtocolType(0)) != null) {
                store.putString("qxin_admin_name", (String) admin.infos.get(UserInfoStore.toProtocolType(0)));
            }
        }
    }
}
