/*
 * Records a fetch stamp for a group through the dao by pairing a ServerInfo with a long stamp.
 */
package unnamed;

class UpdateGroupFetchInfoStampTask extends BlockingStorageTask {
    final ServerInfo groupInfo;
    final long stamp;
    final MessageStorage store;

    UpdateGroupFetchInfoStampTask(MessageStorage store, ServerInfo groupInfo, long stamp) {
        this.store = store;
        this.groupInfo = groupInfo;
        this.stamp = stamp;
    }

    @Override
    public Object computeResult() {
        return this.execute();
    }

    @Override
    public Object computeFallback() {
        return this.fallbackValue();
    }

    public Boolean execute() {
        // Any return value is ignored. true means only that the call finished without throwing,
        // and false comes from the fallback.
        this.store.dao.updateFetchStamp(this.groupInfo, this.stamp);
        return Boolean.valueOf(true);
    }

    @Override
    public String getTitle() {
        return "updateGrpFetchInfoStamp";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }

}
