/*
 * Rewrites the configuration of three filters, named incoming_sms, incoming_call and system_call,
 * from one mode number plus, for mode 3, a bit mask. setIntercepterMode picks one of five apply
 * methods, and each apply method calls one setter per filter in the order SMS, call, system. Every
 * setter fetches the filter by name, builds a fresh FilterConfig keyed by powers of two from 1 to
 * 128, and passes the whole config to setConfig. Key 1 of the two incoming filters comes from a
 * boolean (2 when true, 3 when false), while system_call key 1 is always 3. The class keeps no
 * state of its own.
 */
package unnamed;

import com.tencent.tmsecure.common.ManagerCreator;
import com.tencent.tmsecure.module.aresengine.AresEngineManager;
import com.tencent.tmsecure.module.aresengine.DataFilter;
import com.tencent.tmsecure.module.aresengine.FilterConfig;
import com.tencent.tmsecure.module.aresengine.TelephonyEntity;

public final class IntercepterModeUtils {
    
    /**
     * type 0, 1, 2 and 3 map to applyDefaultMode, applyStrictMode, applyLooseMode and
     * applyCustomMode, and 79 maps to applyPrivateSpaceMode; bitfield is read only for type 3.
     */
    public static void setIntercepterMode(int type, int bitfield, boolean forPrivacy, boolean forCall) {
        // The manager is fetched once and shared by all three setters of the chosen mode.
        AresEngineManager engineManager = ManagerCreator
                .getManager(AresEngineManager.class);
        // All inputs are logged before anything changes, even for types that change nothing.
        Logger.debug("PbIntercepterFilterUtils", "setIntercepterMode()");
        Logger.debug("PbIntercepterFilterUtils", "setIntercepterMode()|mode = " + type);
        Logger.debug("PbIntercepterFilterUtils", "setIntercepterMode()|custom = " + bitfield);
        Logger.debug("PbIntercepterFilterUtils", "setIntercepterMode()|enable_privatespace_sms = " + forPrivacy);
        Logger.debug("PbIntercepterFilterUtils", "setIntercepterMode()|enable_privatespace_call = " + forCall);
        // Any type outside 0, 1, 2, 3 and 79 falls through the switch, so no filter is
        // reconfigured.
        switch (type) {
            case 0:
                applyDefaultMode(engineManager, forPrivacy, forCall);
                break;
            case 1:
                applyStrictMode(engineManager, forPrivacy, forCall);
                break;
            case 2:
                applyLooseMode(engineManager, forPrivacy, forCall);
                break;
            case 3:
                applyCustomMode(engineManager, bitfield, forPrivacy, forCall);
                break;
            case 79:
                applyPrivateSpaceMode(engineManager, forPrivacy, forCall);
                break;
        }
    }

    /**
     * forPrivacy drives key 1 of incoming_sms and forCall drives key 1 of incoming_call;
     * system_call takes no flag.
     */
    private static void applyDefaultMode(AresEngineManager engineManager, boolean forPrivacy, boolean forCall) {
        setIncomingSmsPolicy(engineManager, forPrivacy);
        setIncomingCallPolicy(engineManager, forCall);
        setSystemCallDefaultPolicy(engineManager);
    }

    private static void applyStrictMode(AresEngineManager engineManager, boolean forPrivacy, boolean forCall) {
        setIncomingSmsStrictPolicy(engineManager, forPrivacy);
        setIncomingCallStrictPolicy(engineManager, forCall);
        setSystemCallStrictPolicy(engineManager);
    }

    private static void applyLooseMode(AresEngineManager engineManager, boolean forPrivacy, boolean forCall) {
        setIncomingSmsLoosePolicy(engineManager, forPrivacy);
        setIncomingCallLoosePolicy(engineManager, forCall);
        setSystemCallLoosePolicy(engineManager);
    }

    /**
     * The same bitfield is read by all three setters, so bits 1, 2, 4 and 128 act on every filter
     * at once.
     */
    private static void applyCustomMode(AresEngineManager engineManager, int bitfield, boolean forPrivacy, boolean forCall) {
        setIncomingSmsPolicyFromMask(engineManager, bitfield, forPrivacy);
        setIncomingCallPolicyFromMask(engineManager, bitfield, forCall);
        setSystemCallPolicyFromMask(engineManager, bitfield);
    }

    private static void applyPrivateSpaceMode(AresEngineManager engineManager, boolean forPrivacy, boolean forCall) {
        setIncomingSmsBlockAllPolicy(engineManager, forPrivacy);
        setIncomingCallBlockAllPolicy(engineManager, forCall);
        setSystemCallBlockAllPolicy(engineManager);
    }

    /**
     * Default SMS set: key 1 comes from the flag, keys 2, 8, 16 and 128 get 0, keys 4 and 32 get
     * 1, and key 64 gets 2.
     */
    private static void setIncomingSmsPolicy(AresEngineManager engineManager, boolean forPrivacy) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("incoming_sms").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, ((forPrivacy ? 2 : 3)));
        config.set(2, 0);
        config.set(4, 1);
        config.set(8, 0);
        config.set(16, 0);
        config.set(32, 1);
        config.set(64, 2);
        config.set(128, 0);
        dataFilter.setConfig(config);
    }

    /**
     * Default call set: keys 2, 8, 16 and 32 get 0 and key 4 gets 1; no incoming_call setter
     * writes keys 64 or 128.
     */
    private static void setIncomingCallPolicy(AresEngineManager engineManager, boolean forPrivacy) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("incoming_call").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, (forPrivacy ? 2 : 3));
        config.set(2, 0);
        config.set(4, 1);
        config.set(8, 0);
        config.set(16, 0);
        config.set(32, 0);
        dataFilter.setConfig(config);
    }

    /**
     * Default system set: keys 1 and 32 get 3, keys 64 and 128 get 2, key 4 gets 1 and the rest
     * get 0.
     */
    private static void setSystemCallDefaultPolicy(AresEngineManager engineManager) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("system_call").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, 3);
        config.set(2, 0);
        config.set(4, 1);
        config.set(8, 0);
        config.set(16, 0);
        config.set(64, 2);
        config.set(128, 2);
        config.set(32, 3);
        dataFilter.setConfig(config);
    }

    /**
     * Strict system set: keys 2, 8, 16 and 32 get 3 as in the other strict sets and key 4 stays 1,
     * but keys 64 and 128 stay at 2.
     */
    private static void setSystemCallStrictPolicy(AresEngineManager engineManager) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("system_call").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, 3);
        config.set(2, 3);
        config.set(4, 1);
        config.set(8, 3);
        config.set(16, 3);
        config.set(64, 2);
        config.set(128, 2);
        config.set(32, 3);
        dataFilter.setConfig(config);
    }

    /**
     * Strict call set: every key from 2 to 32 is 3 except key 4, which stays 1.
     */
    private static void setIncomingCallStrictPolicy(AresEngineManager engineManager, boolean forPrivacy) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("incoming_call").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, (forPrivacy ? 2 : 3));
        config.set(2, 3);
        config.set(4, 1);
        config.set(8, 3);
        config.set(16, 3);
        config.set(32, 3);
        dataFilter.setConfig(config);
    }

    /**
     * Strict SMS set: every key from 2 to 128 is 3 except key 4, which stays 1.
     */
    private static void setIncomingSmsStrictPolicy(AresEngineManager engineManager, boolean forPrivacy) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("incoming_sms").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, (forPrivacy ? 2 : 3));
        config.set(2, 3);
        config.set(4, 1);
        config.set(8, 3);
        config.set(16, 3);
        config.set(32, 3);
        config.set(64, 3);
        config.set(128, 3);
        dataFilter.setConfig(config);
    }

    /**
     * Loose system set: keys 8, 16 and 32 get 1 where the default set has 0 or 3, and keys 64 and
     * 128 get 3.
     */
    private static void setSystemCallLoosePolicy(AresEngineManager engineManager) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("system_call").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, 3);
        config.set(2, 0);
        config.set(4, 1);
        config.set(8, 1);
        config.set(16, 1);
        config.set(64, 3);
        config.set(128, 3);
        config.set(32, 1);
        dataFilter.setConfig(config);
    }

    /**
     * Loose call set: keys 8, 16 and 32 get 1, key 4 gets 1 and key 2 stays 0.
     */
    private static void setIncomingCallLoosePolicy(AresEngineManager engineManager, boolean forPrivacy) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("incoming_call").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, (forPrivacy ? 2 : 3));
        config.set(2, 0);
        config.set(4, 1);
        config.set(8, 1);
        config.set(16, 1);
        config.set(32, 1);
        dataFilter.setConfig(config);
    }

    /**
     * Loose SMS set: keys 4 to 32 and key 128 get 1, key 2 stays 0 and key 64 gets 3.
     */
    private static void setIncomingSmsLoosePolicy(AresEngineManager engineManager, boolean forPrivacy) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("incoming_sms").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, (forPrivacy ? 2 : 3));
        config.set(2, 0);
        config.set(4, 1);
        config.set(8, 1);
        config.set(16, 1);
        config.set(32, 1);
        config.set(64, 3);
        config.set(128, 1);
        dataFilter.setConfig(config);
    }

    /**
     * Each of bits 1, 2, 4 and 128 picks between two values for keys 2, 4, 8 and 16, while keys
     * 32, 64 and 128 are fixed. With bitfield 6 (bits 2 and 4) this yields key 2 = 3, key 4 = 1,
     * key 8 = 0 and key 16 = 3.
     */
    private static void setSystemCallPolicyFromMask(AresEngineManager engineManager, int bitfield) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("system_call").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, 3);
        if (hasFlag(bitfield, 1)) {
            config.set(2, 0);
        } else {
            config.set(2, 3);
        }
        if (hasFlag(bitfield, 2)) {
            config.set(4, 1);
        } else {
            config.set(4, 3);
        }
        if (hasFlag(bitfield, 4)) {
            config.set(8, 0);
        } else {
            config.set(8, 1);
        }
        if (hasFlag(bitfield, 128)) {
            config.set(16, 0);
        } else {
            config.set(16, 3);
        }
        config.set(64, 2);
        config.set(128, 2);
        config.set(32, 3);
        dataFilter.setConfig(config);
    }

    /**
     * Reads the same four bits as the system setter, plus bit 64, which sets key 32 to 0 when
     * present and 1 when absent.
     */
    private static void setIncomingCallPolicyFromMask(AresEngineManager engineManager, int bitfield, boolean forPrivacy) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("incoming_call").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, (forPrivacy ? 2 : 3));
        if (hasFlag(bitfield, 1)) {
            config.set(2, 0);
        } else {
            config.set(2, 3);
        }
        if (hasFlag(bitfield, 2)) {
            config.set(4, 1);
        } else {
            config.set(4, 3);
        }
        if (hasFlag(bitfield, 4)) {
            config.set(8, 0);
        } else {
            config.set(8, 1);
        }
        if (hasFlag(bitfield, 128)) {
            config.set(16, 0);
        } else {
            config.set(16, 3);
        }
        if (hasFlag(bitfield, 64)) {
            config.set(32, 0);
        } else {
            config.set(32, 1);
        }
        dataFilter.setConfig(config);
    }

    /**
     * Adds bits 8, 16 and 32 for keys 32, 64 and 128, and does not read bit 64. With bitfield 0
     * every test fails: key 2 = 3, key 4 = 3, key 8 = 1, key 16 = 3, key 32 = 3, key 64 = 3 and
     * key 128 = 1.
     */
    private static void setIncomingSmsPolicyFromMask(AresEngineManager engineManager, int bitfield, boolean forPrivacy) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("incoming_sms").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, (forPrivacy ? 2 : 3));
        if (hasFlag(bitfield, 1)) {
            config.set(2, 0);
        } else {
            config.set(2, 3);
        }
        if (hasFlag(bitfield, 2)) {
            config.set(4, 1);
        } else {
            config.set(4, 3);
        }
        if (hasFlag(bitfield, 4)) {
            config.set(8, 0);
        } else {
            config.set(8, 1);
        }
        if (hasFlag(bitfield, 128)) {
            config.set(16, 0);
        } else {
            config.set(16, 3);
        }
        if (hasFlag(bitfield, 8)) {
            config.set(32, 1);
        } else {
            config.set(32, 3);
        }
        if (hasFlag(bitfield, 16)) {
            config.set(64, 2);
        } else {
            config.set(64, 3);
        }
        if (hasFlag(bitfield, 32)) {
            config.set(128, 0);
        } else {
            config.set(128, 1);
        }
        dataFilter.setConfig(config);
    }

    /**
     * True when any bit of flag is also set in value; callers pass single bits, so hasFlag(6, 4)
     * is true and hasFlag(6, 1) is false.
     */
    private static boolean hasFlag(int value, int flag) {
        return (value & flag) != 0;
    }

    /**
     * Writes 3 into keys 1, 2, 4, 8, 32, 64 and 128 of system_call.
     */
    private static void setSystemCallBlockAllPolicy(AresEngineManager engineManager) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager.findIntercepter("system_call").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, 3);
        config.set(2, 3);
        config.set(4, 3);
        config.set(8, 3);
        config.set(64, 3);
        config.set(128, 3);
        config.set(32, 3);
        dataFilter.setConfig(config);
    }

    /**
     * Public, unlike most setters here, so callers outside the class can apply it alone; key 1
     * follows the flag and keys 2 to 32 all get 3.
     */
    public static void setIncomingCallBlockAllPolicy(
            AresEngineManager engineManager, boolean forPrivacy) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager
                .findIntercepter("incoming_call").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, (forPrivacy ? 2 : 3));
        config.set(2, 3);
        config.set(4, 3);
        config.set(8, 3);
        config.set(16, 3);
        config.set(32, 3);
        dataFilter.setConfig(config);
    }

    /**
     * Also public; key 1 follows the flag and keys 2 to 128 all get 3.
     */
    public static void setIncomingSmsBlockAllPolicy(
            AresEngineManager engineManager, boolean forPrivacy) {
        DataFilter<? extends TelephonyEntity> dataFilter = engineManager
                .findIntercepter("incoming_sms").dataFilter();
        FilterConfig config = new FilterConfig();
        config.set(1, (forPrivacy ? 2 : 3));
        config.set(2, 3);
        config.set(4, 3);
        config.set(8, 3);
        config.set(16, 3);
        config.set(32, 3);
        config.set(64, 3);
        config.set(128, 3);
        dataFilter.setConfig(config);
    }
}
