/*
 * Passes a String group id and a ServerInfo to the dao's replaceThreadGroup and reports its
 * boolean result; false comes from the fallback.
 */
package unnamed;

// 更新群数据
class UpdateGroupTask extends BlockingStorageTask {
    final MessageStorage store;
    final String grpId;  // 群ID
    final ServerInfo groupInfo;  // 群信息

    UpdateGroupTask(MessageStorage store, String grpId, ServerInfo groupInfo) {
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
        // Takes the same argument pair as UpdateGroupDataByGrpIdTask but calls a different dao
        // method.
        boolean ret = this.store.dao.replaceThreadGroup(this.grpId, this.groupInfo);
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "updateGrp";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }

}
