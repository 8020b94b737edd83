/*
 * Writes one usage event into the software_use_info table on its own thread. The process value
 * decides whether it inserts a new row or updates an existing one. It holds the model's class
 * lock, which UploadRunnable also takes, so a write never overlaps building, sending and clearing
 * a batch.
 */
package unnamed;

import java.util.List;

class AddFeatureRunnable implements Runnable {
    final SoftUseInfoUploadModel model;
    private final int process;
    private final int featureId;
    private final int netType;
    private final int succ;
    private final int cacheDays;
    private final int failReason;

    AddFeatureRunnable(SoftUseInfoUploadModel model, int process, int featureId, int netType, int succ, int cacheDays, int failReason) {
        this.model = model;
        this.process = process;
        this.featureId = featureId;
        this.netType = netType;
        this.succ = succ;
        this.cacheDays = cacheDays;
        this.failReason = failReason;
    }

    @Override
    public void run() {
        // Each run creates a fresh SoftUseInfoDao, so the Dao's instance-level synchronized
        // methods do not order separate runnables; this class-level lock does.
        synchronized (SoftUseInfoUploadModel.class) {
            SoftUseInfoDao softUseInfoDao = new SoftUseInfoDao(SyncSdkContext.context);
            // Process -1 folds the event into a recent row of the same feature when
            // findMatchingLog accepts one, which may raise that row's time count; otherwise it
            // inserts a row with time 1.
            if (this.process == -1) {
                List list = softUseInfoDao.getLogsByFeatureId(featureId);
                SoftUseInfoEntity entity = model.findMatchingLog(list, netType, succ, cacheDays);
                if (entity == null) {
                	softUseInfoDao.addLog(model.createLog(featureId, netType, succ, cacheDays, process, failReason));
                } else {
                	softUseInfoDao.updateLog(entity);
                }
            } else if (this.process == 0) {
            	softUseInfoDao.addLog(model.createLog(featureId, netType, succ, cacheDays, process, failReason));
            } else {
                // Any other process updates the newest row of a monitored id in place, and that
                // row keeps its own featureId and netType. For example, progress 4 from
                // recordEvent overwrites that row unless its process is already 4, in which case a
                // new row is inserted.
                SoftUseInfoEntity entity = softUseInfoDao.getLatestLog(SoftUseInfoUploadModel.FEATURE_IDS);
                if (entity != null && model.isReportable(entity)) {
                    entity.setSucc(succ);
                    entity.setFailReason(failReason);
                    entity.setProcess(process);
                    softUseInfoDao.updateLog(entity);
                } else {
                	softUseInfoDao.addLog(model.createLog(featureId, netType, succ, cacheDays, process, failReason));
                }
            }
        }
    }
}
