/*
 * Renames a group through the dao, keyed by a long id, and reports the dao's boolean; false is the
 * fallback.
 */
package unnamed;

// 更新群房间名称
class UpdateGroupNameTask extends BlockingStorageTask {
    final MessageStorage store;
    final long grpId;  // 房间ID
    final String grpName;  // 房间名称

    UpdateGroupNameTask(MessageStorage store, long grpId, String grpName) {
        this.store = store;
        this.grpId = grpId;
        this.grpName = grpName;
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
        // The name string goes through unchecked, so a null or empty name reaches the dao as
        // given.
        boolean ret = this.store.dao.updateGroupName(this.grpId, this.grpName);
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "updateGrpName";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }

}
