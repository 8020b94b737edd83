/*
 * Passes a group id, a member id and the member's ServerInfo to the dao's three-argument
 * updateRecipientsAndCount and reports its boolean, or false on the fallback path.
 */
package unnamed;

// 更新群成员数据
class UpdateGroupMemberTask extends BlockingStorageTask {
    final MessageStorage store;
    final long grpId;  // 群ID
    final String memberId;  // 群成员ID
    final ServerInfo memberInfo;  // 群成员信息

    UpdateGroupMemberTask(MessageStorage store, long grpId, String memberId, ServerInfo memberInfo) {
        this.store = store;
        this.grpId = grpId;
        this.memberId = memberId;
        this.memberInfo = memberInfo;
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
        // UpdateThreadWithGroupTask makes this same dao call, but with a thread id in the first
        // slot instead of a group id.
        boolean ret = this.store.dao.updateRecipientsAndCount(this.grpId, this.memberId, this.memberInfo);
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "updateGrpMember";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }
}
