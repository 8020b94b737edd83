/*
 * Updates stored group info from one ServerInfo through the dao's updateGroupInfo and returns its
 * boolean, or false on the fallback path.
 */
package unnamed;

class UpdateGroupDataTask extends BlockingStorageTask {
    final ServerInfo groupInfo;
    final MessageStorage store;

    UpdateGroupDataTask(MessageStorage store, ServerInfo groupInfo) {
        this.store = store;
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

    /**
     * No separate group id is passed; the dao gets only the ServerInfo.
     */
    public Boolean execute() {
        boolean ret = this.store.dao.updateGroupInfo(this.groupInfo);
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "updateGrpData";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }

}
