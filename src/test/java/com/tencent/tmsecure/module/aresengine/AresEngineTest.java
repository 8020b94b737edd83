package com.tencent.tmsecure.module.aresengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.tmsecure.common.ManagerCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Plays the app's side as its code does it: AresEngineFactoryImpl hands in the lists,
 * IntercepterModeUtils writes the FilterConfigs, SmsFilterListener / SysCallLogFilterListener
 * receive the callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // PhoneBookApp does not compile yet
public class AresEngineTest {
    private final ListDao black = new ListDao();
    private final ListDao white = new ListDao();
    private final ListDao privates = new ListDao();
    private final SysDao sys = new SysDao();
    private final LogDao smsLog = new LogDao();
    private final LogDao callLog = new LogDao();
    private final LogDao privateCallLog = new LogDao();
    private final List<String> keywords = new ArrayList<String>();
    private final List<String> device = new ArrayList<String>();
    private final List<Object[]> callbacks = new ArrayList<Object[]>();
    private AresEngineManager engine;

    @Before
    public void setUp() {
        engine = ManagerCreator.getManager(AresEngineManager.class);
        engine.setAresEngineFactor(new Factor());
        DataHandler.DataHandlerCallback listener = new DataHandler.DataHandlerCallback() {
            public void onCallback(TelephonyEntity data, int filter, int state, Object extra[]) {
                callbacks.add(new Object[] { data, filter, state, extra });
            }
        };
        engine.findIntercepter("incoming_sms").dataHandler().addCallback(listener);
        engine.findIntercepter("system_call").dataHandler().addCallback(listener);
        // IntercepterModeUtils.setIntercepterMode(0, 0, true, true): the standard mode
        FilterConfig sms = new FilterConfig();
        sms.set(1, 2); sms.set(2, 0); sms.set(4, 1); sms.set(8, 0);
        sms.set(16, 0); sms.set(32, 1); sms.set(64, 2); sms.set(128, 0);
        engine.findIntercepter("incoming_sms").dataFilter().setConfig(sms);
        FilterConfig call = new FilterConfig();
        call.set(1, 3); call.set(2, 0); call.set(4, 1); call.set(8, 0);
        call.set(16, 0); call.set(64, 2); call.set(128, 2); call.set(32, 3);
        engine.findIntercepter("system_call").dataFilter().setConfig(call);
    }

    @Test
    public void blackListedSmsIsBlockedAndReported() {
        assertSame(engine, ManagerCreator.getManager(AresEngineManager.class));
        black.numbers.add("13800000001");
        SmsEntity sms = sms("13800000001", "hello");
        Object receiver = new Object();
        FilterResult result = engine.<SmsEntity>findIntercepter("incoming_sms").dataFilter().filter(sms, 0, receiver);

        assertEquals(4, result.mFilterField);
        assertEquals(FilterConfig.STATE_REJECTABLE, result.mState);
        assertEquals(Arrays.asList("blockSms"), device);
        assertEquals(1, smsLog.stored.size());
        assertEquals("13800000001", smsLog.stored.get(0).phonenum);
        assertTrue(smsLog.stored.get(0) != sms); // went through the app's converter
        Object[] seen = callbacks.get(0);
        assertSame(sms, seen[0]);
        assertEquals(4, seen[1]);
        assertEquals(1, seen[2]);
        InComingSmsFilterResultInformation info =
                (InComingSmsFilterResultInformation) ((ArrayList) ((Object[]) seen[3])[0]).get(0);
        assertTrue(info.mBlocked);
    }

    @Test
    public void whiteListedAndContactSmsPassDespiteKeyword() {
        keywords.add("prize");
        white.numbers.add("13800000002");
        sys.contacts.add("13800000003");
        DataFilter<SmsEntity> filter = engine.<SmsEntity>findIntercepter("incoming_sms").dataFilter();

        assertEquals(2, filter.filter(sms("13800000002", "you won a prize")).mFilterField);
        assertEquals(8, filter.filter(sms("13800000003", "the prize is yours")).mFilterField);
        assertEquals(Arrays.asList("unBlockSms", "unBlockSms"), device);
        assertTrue(smsLog.stored.isEmpty());
        assertEquals(FilterConfig.STATE_ACCEPTABLE, callbacks.get(1)[2]);
    }

    @Test
    public void keywordSmsFromStrangerIsBlocked() {
        keywords.add("prize");
        DataFilter<SmsEntity> filter = engine.<SmsEntity>findIntercepter("incoming_sms").dataFilter();

        FilterResult plain = filter.filter(sms("10690000", "your parcel is here"));
        FilterResult spam = filter.filter(sms("10690000", "Claim your PRIZE now"));

        assertEquals(128, plain.mFilterField); // strangers are accepted in the standard mode
        assertEquals(FilterConfig.STATE_ACCEPTABLE, plain.mState);
        assertEquals(32, spam.mFilterField);
        assertEquals(FilterConfig.STATE_REJECTABLE, spam.mState);
        assertEquals(1, smsLog.stored.size());
    }

    @Test
    public void blockedAndShortCallsLeaveTheSystemLogAndPrivateCallGoesPrivate() {
        black.numbers.add("13800000009");
        privates.numbers.add("13800000007");
        engine.findIntercepter("system_call").dataFilter().setConfig(configWithPrivate());
        DataFilter<CallLogEntity> filter = engine.<CallLogEntity>findIntercepter("system_call").dataFilter();

        filter.filter(call("13800000009", 1));
        filter.filter(call("13800000007", 2));
        filter.filter(call("13800000008", 2));
        CallLogEntity ringOnce = call("13900000000", 3);
        ringOnce.duration = 1500; // ring time the call monitor wrote
        filter.filter(ringOnce);
        sys.contacts.add("13700000000");
        filter.filter(call("13700000000", 3));

        assertEquals(2, callLog.stored.size());
        assertEquals(1, privateCallLog.stored.size());
        assertEquals(3, sys.removed.size());
        assertEquals(Arrays.asList("13800000008"), sys.lastCalls);
        assertEquals(4, callbacks.get(0)[1]);
        assertEquals(1, callbacks.get(1)[1]);
        assertEquals(128, callbacks.get(3)[1]); // NOTIFY_SHORT_CALL, counted by SysCallLogFilterListener
        assertEquals(2, callbacks.get(3)[2]);
        assertEquals(8, callbacks.get(4)[1]); // a contact's missed call stays
    }

    private FilterConfig configWithPrivate() {
        FilterConfig config = new FilterConfig();
        config.set(1, 2); config.set(2, 0); config.set(4, 1); config.set(8, 0);
        config.set(16, 0); config.set(64, 2); config.set(128, 2); config.set(32, 3);
        return config;
    }

    private static SmsEntity sms(String number, String body) {
        SmsEntity sms = new SmsEntity();
        sms.phonenum = number;
        sms.body = body;
        sms.type = SmsEntity.SMS_TYPE_IN;
        return sms;
    }

    private static CallLogEntity call(String number, int type) {
        CallLogEntity log = new CallLogEntity();
        log.phonenum = number;
        log.type = type;
        log.duration = 30;
        return log;
    }

    private static final class ListDao implements IContactDao {
        final HashSet<String> numbers = new HashSet<String>();

        public boolean contains(String number, int method) {
            return numbers.contains(number);
        }
    }

    private static final class LogDao implements ISmsDao, ICallLogDao {
        final List<TelephonyEntity> stored = new ArrayList<TelephonyEntity>();

        public long insert(SmsEntity entity, FilterResult result) {
            stored.add(entity);
            return stored.size();
        }

        public long insert(CallLogEntity entity, FilterResult result) {
            stored.add(entity);
            return stored.size();
        }
    }

    private final class SysDao extends AbsSysDao {
        final HashSet<String> contacts = new HashSet<String>();
        final List<Object> removed = new ArrayList<Object>();
        final List<String> lastCalls = new ArrayList<String>();

        public boolean contains(String phonenum) { return contacts.contains(phonenum); }
        public List getAllCallLog() { return null; }
        public List getAllContact() { return null; }
        public List getSimContact() { return null; }
        public CallLogEntity getLastCallLog() { return null; }
        public SmsEntity getLastInBoxSms(int boxType, int addressType) { return null; }
        public SmsEntity getLastOutBoxSms(int addressType) { return null; }
        public SmsEntity getLastOutBoxMms(int addressType) { return null; }
        public boolean insert(SmsEntity sms) { return false; }
        public boolean remove(SmsEntity sms) { return removed.add(sms); }
        public boolean remove(CallLogEntity log) { return removed.add(log); }
        public boolean supportThisPhone() { return true; }
    }

    private final class Factor extends AresEngineFactor {
        public IContactDao getBlackListDao() { return black; }
        public IContactDao getWhiteListDao() { return white; }
        public IContactDao getPrivateListDao() { return privates; }
        public ICallLogDao getCallLogDao() { return callLog; }
        public ICallLogDao getPrivateCallLogDao() { return privateCallLog; }
        public ISmsDao getSmsDao() { return smsLog; }
        public ISmsDao getPrivateSmsDao() { return smsLog; }
        public AbsSysDao getSysDao() { return sys; }

        public IKeyWordDao getKeyWordDao() {
            return new IKeyWordDao() {
                public boolean contains(String text) {
                    for (String word : keywords) {
                        if (text.toLowerCase().contains(word)) {
                            return true;
                        }
                    }
                    return false;
                }
                public void setAll(List list) { }
                public ArrayList getAll() { return new ArrayList<String>(keywords); }
            };
        }

        public ILastCallLogDao getLastCallLogDao() {
            return new ILastCallLogDao() {
                public boolean contains(String number) { return sys.lastCalls.contains(number); }
                public void update(CallLogEntity log) { sys.lastCalls.add(log.phonenum); }
            };
        }

        public IEntityConverter getEntityConverter() {
            return new IEntityConverter() {
                public SmsEntity convert(SmsEntity sms) { return new SmsEntity(sms); }
                public CallLogEntity convert(CallLogEntity log) { return new CallLogEntity(log); }
            };
        }

        public IPhoneDeviceController getPhoneDeviceController() {
            return new IPhoneDeviceController() {
                public void blockSms(Object... args) { device.add("blockSms"); }
                public void unBlockSms(SmsEntity sms, Object... args) { device.add("unBlockSms"); }
                public void hangup() { device.add("hangup"); }
                public void cancelMissCall() { device.add("cancelMissCall"); }
                public void disableRingVibration(int mode) { device.add("disableRingVibration"); }
            };
        }
    }
}
