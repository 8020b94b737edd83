/*
 * Sends a long group id and a nature string to the dao's updateMemNature and reports its boolean;
 * false is the fallback.
 */
package unnamed;

// 更新群成员权限
class UpdateGroupMemberNatureTask extends BlockingStorageTask {
    final MessageStorage store;
    final long grpId;  // 群ID
    final String nature;  // 角色

    UpdateGroupMemberNatureTask(MessageStorage store, long grpId, String nature) {
        this.store = store;
        this.grpId = grpId;
        this.nature = nature;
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
        boolean ret = this.store.dao.updateMemNature(this.grpId, this.nature);
        // Only the group id and nature are passed, and no member id is part of this call.
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "updateGrpMemNature";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }
}
