/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import java.util.function.BooleanSupplier;

/**
 * Decides on one record from its FilterConfig and the lists the app's AresEngineFactor supplies,
 * acts on the decision and reports it through the intercepter's DataHandler.
 */
public abstract class DataFilter<T extends TelephonyEntity> {
    /** Call method for IContactDao.contains: 0 calls, 1 SMS. */
    static final int METHOD_CALL = 0;
    static final int METHOD_SMS = 1;

    final AresEngineManager manager;
    DataHandler handler;
    private volatile FilterConfig config = new FilterConfig();

    DataFilter(AresEngineManager manager) {
        this.manager = manager;
    }

    public void setConfig(FilterConfig config) {
        this.config = config;
    }

    /**
     * Filters one record; params are passed on to the device controller (for an SMS: the event
     * code and the BroadcastReceiver it arrived at).
     */
    public final FilterResult filter(T data, Object... params) {
        FilterResult result = new FilterResult();
        result.mData = data;
        decide(data, result);
        handler.sendResult(result, act(data, result, params));
        return result;
    }

    /** Sets mFilterField and mState of result; (0, accept) when no check decides. */
    abstract void decide(T data, FilterResult result);

    /** Carries the decision out and returns the extra data for the callbacks. */
    abstract Object[] act(T data, FilterResult result, Object[] params);

    final AresEngineFactor factor() {
        AresEngineFactor factor = manager.getAresEngineFactor();
        if (factor == null) {
            throw new IllegalStateException("AresEngineManager has no AresEngineFactor");
        }
        return factor;
    }

    final int state(int flag) {
        return config.get(flag);
    }

    /** True when flag accepts or rejects and its check matches; then result holds the decision. */
    final boolean decides(int flag, BooleanSupplier check, FilterResult result) {
        int state = state(flag);
        if ((state == FilterConfig.STATE_ACCEPTABLE || state == FilterConfig.STATE_REJECTABLE) && check.getAsBoolean()) {
            result.mFilterField = flag;
            result.mState = state;
            return true;
        }
        return false;
    }

    /** The list checks shared by calls and messages, in this order; true once one decides. */
    final boolean decideByLists(final String number, final int method, FilterResult result,
            int white, int black, int contacts, int lastCall) {
        final AresEngineFactor f = factor();
        return number != null
                && (decides(white, () -> f.getWhiteListDao().contains(number, method), result)
                || decides(black, () -> f.getBlackListDao().contains(number, method), result)
                || decides(contacts, () -> f.getSysDao().contains(number), result)
                || decides(lastCall, () -> f.getLastCallLogDao().contains(number), result));
    }

    /** A number neither in the address book nor on the white list. */
    final boolean isStranger(String number, int method) {
        AresEngineFactor f = factor();
        return number != null && !f.getSysDao().contains(number) && !f.getWhiteListDao().contains(number, method);
    }

    final boolean isPrivate(String number, int method) {
        return number != null && state(1) == FilterConfig.STATE_ENABLE
                && factor().getPrivateListDao().contains(number, method);
    }
}
