/*
 * Sends a String group id and a ServerInfo to the dao's updateRecipients and returns its boolean;
 * false is the fallback.
 */
package unnamed;

class UpdateGroupDataByGrpIdTask extends BlockingStorageTask {
    final MessageStorage store;
    /**
     * A String here, unlike the long group ids that most other group tasks take.
     */
    final String grpId;
    final ServerInfo groupInfo;

    UpdateGroupDataByGrpIdTask(MessageStorage store, String grpId, ServerInfo groupInfo) {
        this.store = store;
        this.grpId = grpId;
        this.groupInfo = groupInfo;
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
        boolean ret = this.store.dao.updateRecipients(this.grpId, this.groupInfo);
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        // UpdateGroupDataTask returns the same title string.
        return "updateGrpData";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }

}
