/*
 * Tries network feature and connectivity type pairs to bring MMS connectivity up after a negative
 * start result. Progress is kept in config under try_start_network, network_feature and
 * network_type keys suffixed with the data SIM slot. Outside code reaches the private methods
 * through the static call* methods, each forwarding to its match on the given instance.
 * startMmsConnectivity does the trying and saves a pair that works, applyNetworkOption replays it,
 * and the mark and failure methods move the state. With FeatureFlags.mmsNetworkTryEnabled off,
 * applyNetworkOption just uses the given values and only resetTryStartFlags writes config.
 */
package unnamed;

import com.android.mms.transaction.TransactionService;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tries feature/type combinations from TransactionService.getNetworkFeatures() and e() when starting MMS
 * connectivity fails, keeping per-key state in config. The try_start_network value moves 0 -> 1
 * (trying) -> 2 (stopped) or 3 (all tried).
 */
public class MmsNetworkSwitcher {
    final TransactionService service;

    public MmsNetworkSwitcher(TransactionService service) {
        this.service = service;
    }

    public static int callStartMmsConnectivity(MmsNetworkSwitcher switcher, int connRresult) {
        return switcher.startMmsConnectivity(connRresult);
    }

    public static void callResetTryStartFlags(MmsNetworkSwitcher switcher) {
        switcher.resetTryStartFlags();
    }

    public static void callApplyNetworkOption(MmsNetworkSwitcher switcher, String networkFeatureStr, int networkMode) {
        switcher.applyNetworkOption(networkFeatureStr, networkMode);
    }

    public static void callMarkTryStarted(MmsNetworkSwitcher switcher) {
        switcher.markTryStarted();
    }

    public static void callOnConnectivityFailed(MmsNetworkSwitcher switcher, int connRresult) {
        switcher.onConnectivityFailed(connRresult);
    }

    public static void callMarkTryRetried(MmsNetworkSwitcher switcher) {
        switcher.markTryRetried();
    }

    /**
     * With the feature off, or in state 0 or 3, the caller's feature and mode are used; any other
     * state replays the saved indices. Example: saved indices 1 and 0 select
     * getNetworkFeatures()[1] and getNetworkTypes()[0].
     */
    private void applyNetworkOption(String networkFeatureStr, int networkMode){
        if(FeatureFlags.mmsNetworkTryEnabled){
            int tryNetworkModeStart = ConfigManager.getInstance().getConfig().getInt("try_start_network" + TransactionService.getDataSimSlot(service), 0);
            if(0 == tryNetworkModeStart){
                TransactionService.setNetworkFeature(service, networkFeatureStr);
                TransactionService.setConnectivityType(service, networkMode);
            }
            else if(3 == tryNetworkModeStart){
                TransactionService.setNetworkFeature(service, networkFeatureStr);
                TransactionService.setConnectivityType(service, networkMode);
            }
            else{
                int networkFeatureIndex = ConfigManager.getInstance().getConfig().getInt("network_feature" + TransactionService.getDataSimSlot(service), 0); 
                int networkTypeIndex = ConfigManager.getInstance().getConfig().getInt("network_type" + TransactionService.getDataSimSlot(service), 0);
                // The feature index is range-checked, so a null or short array keeps the previous
                // feature. The type index is used directly, so the saved network_type must be a
                // valid index.
                if(null != TransactionService.getNetworkFeatures() && networkFeatureIndex < TransactionService.getNetworkFeatures().length){
                    TransactionService.setNetworkFeature(service, TransactionService.getNetworkFeatures()[networkFeatureIndex]);
                }
                TransactionService.setConnectivityType(service, TransactionService.getNetworkTypes()[networkTypeIndex]);
            }
        }else{
            TransactionService.setNetworkFeature(service, networkFeatureStr);
            TransactionService.setConnectivityType(service, networkMode);
        }
    }
    /**
     * Writes state 0 for slot suffixes 0 and 1 directly, and only when the try feature is
     * disabled.
     */
    private void resetTryStartFlags(){
        if(!FeatureFlags.mmsNetworkTryEnabled){
            ConfigManager.getInstance().getConfig().putInt("try_start_network0", 0); 
            ConfigManager.getInstance().getConfig().putInt("try_start_network1", 0); 
        }
    }
    /**
     * Steps the pair like an odometer, with the feature index moving fastest. With 3 features and
     * 2 types it goes (0,0),(1,0),(2,0),(0,1),(1,1),(2,1), then returns false and leaves both
     * indices unchanged. The AtomicIntegers let it update the caller's counters in place.
     */
    private boolean advanceNetworkIndex(AtomicInteger networkFeatureIndex, AtomicInteger networkTypeIndex){
        boolean isAvailable = false;
        int length = TransactionService.getNetworkFeatures().length;
        int maxIndex = length - 1;
        int networkTypeLength = TransactionService.getNetworkTypes().length;
        int networkTypeMaxIndex = networkTypeLength - 1;
        if(networkFeatureIndex.get() < maxIndex){
            networkFeatureIndex.incrementAndGet();
            isAvailable = true;
        }
        else if(networkTypeIndex.get() < networkTypeMaxIndex){
            networkFeatureIndex.set(0);
            networkTypeIndex.incrementAndGet();
            isAvailable = true;
        }
        return isAvailable;
    }
    /**
     * True once the saved indices reach or pass the last feature and the last type, the point
     * where advanceNetworkIndex stops.
     */
    private boolean allNetworkOptionsTried(){
        int length = TransactionService.getNetworkFeatures().length;
        int maxIndex = length - 1;
        int networkTypeLength = TransactionService.getNetworkTypes().length;
        int networkTypeMaxIndex = networkTypeLength - 1;
        int networkFeatureIndex = ConfigManager.getInstance().getConfig().getInt("network_feature" + TransactionService.getDataSimSlot(service), 0); 
        int networkTypeIndex = ConfigManager.getInstance().getConfig().getInt("network_type" + TransactionService.getDataSimSlot(service), 0);
        return (networkFeatureIndex >= maxIndex) && (networkTypeIndex >= networkTypeMaxIndex);
    }
    /**
     * Returns connRresult unchanged unless the feature is on, the result is negative and the state
     * is not 2. Otherwise it sets state 1 and starts from the saved indices.
     */
    private int startMmsConnectivity(int connRresult) {
        if(FeatureFlags.mmsNetworkTryEnabled && connRresult < 0){
            int tryNetworkModeStart = ConfigManager.getInstance().getConfig().getInt("try_start_network" + TransactionService.getDataSimSlot(service), 0);
            if(2 != tryNetworkModeStart){
                ConfigManager.getInstance().getConfig().putInt("try_start_network" + TransactionService.getDataSimSlot(service), 1);
                Logger.info("mms_tag", "start trying mode");
                AtomicInteger networkFeatureIndex = new AtomicInteger(
                        ConfigManager.getInstance().getConfig().getInt("network_feature" + TransactionService.getDataSimSlot(service), 0));  
                AtomicInteger networkTypeIndex = new AtomicInteger(
                        ConfigManager.getInstance().getConfig().getInt("network_type" + TransactionService.getDataSimSlot(service), 0)); 
                // On a first try the feature index steps back one, so the first advance lands on
                // the saved pair: saved (0,0) becomes (-1,0) and is tried as (0,0). In states 1
                // and 3 there is no step back, so trying starts at the pair after the saved one.
                if(0 == tryNetworkModeStart){
                    networkFeatureIndex.decrementAndGet();
                }
                // a failed attempt falls back to the original result
                int tryResult = connRresult;
                while(advanceNetworkIndex(networkFeatureIndex, networkTypeIndex)){
                    TransactionService.setNetworkFeature(service, TransactionService.getNetworkFeatures()[networkFeatureIndex.get()]);
                    TransactionService.setConnectivityType(service, TransactionService.getNetworkTypes()[networkTypeIndex.get()]);
                    try {
                        // An exception counts as the original failed result, and the loop moves on
                        // to the next pair.
                        tryResult = TransactionService.getConnectivityManager(service).startUsingNetworkFeature(
                                TransactionService.getConnectivityType(service), TransactionService.getNetworkFeature(service));
                    } catch (Exception e) {
                        tryResult = connRresult;
                    }
                    // Only 0 and 1 count as success. On success the pair is saved for later calls
                    // and the result is returned; failed pairs are never saved.
                    if(0 != tryResult && 1 != tryResult){
                        continue;
                    }else{
                        Logger.info("mms_tag", "this try succeed");
                        Logger.info("mms_tag", "beginMmsConnectivity()  mNetworkFeature = "+ TransactionService.getNetworkFeature(service));
                        Logger.info("mms_tag","beginMmsConnectivity()  mConnectivityManagerType = "+ TransactionService.getConnectivityType(service));
                        ConfigManager.getInstance().getConfig().putInt("network_feature" + TransactionService.getDataSimSlot(service), networkFeatureIndex.get()); 
                        ConfigManager.getInstance().getConfig().putInt("network_type" + TransactionService.getDataSimSlot(service), networkTypeIndex.get()); 
                        return tryResult;
                    }
                }
                // When every pair fails, the last attempt's result is returned. If no pair could
                // be tried, as when the saved pair is already the last, tryResult still holds the
                // original.
                connRresult = tryResult;
            }
        }
        return connRresult;
    }
    /**
     * Sets state 2, so later startMmsConnectivity calls skip trying, then reports the error
     * through the service's errorHandler and logs it.
     */
    private void onConnectivityFailed(int connRresult) {
        if(FeatureFlags.mmsNetworkTryEnabled && connRresult < 0){
            ConfigManager.getInstance().getConfig().putInt("try_start_network" + TransactionService.getDataSimSlot(service), 2); 
            service.errorHandler.obtainMessage(3, 2131167429, -1201).sendToTarget();
            Logger.error("mms_tag", "ResultCode.MessageResultCode.MMS_ERROR_CODE_CONNECTIVITY_BEGIN");
        }
    }
    /**
     * Moves state 1 to 2, which also stops startMmsConnectivity from trying again; other states
     * are left alone.
     */
    private void markTryStarted() {
        if(FeatureFlags.mmsNetworkTryEnabled && 1 == ConfigManager.getInstance().getConfig().getInt("try_start_network" + TransactionService.getDataSimSlot(service), 0)){
            ConfigManager.getInstance().getConfig().putInt("try_start_network" + TransactionService.getDataSimSlot(service), 2);
        }
    }
    /**
     * Moves state 1 to 3 only once allNetworkOptionsTried reports the last pair, after which
     * applyNetworkOption goes back to the caller's values.
     */
    private void markTryRetried(){
        if(FeatureFlags.mmsNetworkTryEnabled && 1 == ConfigManager.getInstance().getConfig().getInt("try_start_network" + TransactionService.getDataSimSlot(service), 0) && allNetworkOptionsTried()){
            ConfigManager.getInstance().getConfig().putInt("try_start_network" + TransactionService.getDataSimSlot(service), 3);
        }
    }
}
