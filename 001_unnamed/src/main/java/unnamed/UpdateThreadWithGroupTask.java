/*
 * Sends a thread id, a String group id and a ServerInfo to the dao's updateRecipientsAndCount and
 * reports its boolean, or false on the fallback path.
 */
package unnamed;

// 更新线程群数据
class UpdateThreadWithGroupTask extends BlockingStorageTask {
    final MessageStorage store;

    final long threadId;
    final String grpId;  // 会话信息，群组ID
    final ServerInfo groupInfo;  // 群信息

    UpdateThreadWithGroupTask(MessageStorage store, long threadId, String grpId, ServerInfo groupInfo) {
        this.store = store;
        this.threadId = threadId;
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
        // UpdateGroupMemberTask makes this same three-argument dao call, but with a group id and a
        // member id in the first two slots.
        boolean ret = this.store.dao.updateRecipientsAndCount(this.threadId, this.grpId, this.groupInfo);
        return Boolean.valueOf(ret);
    }

    @Override
    public String getTitle() {
        return "updateThread";
    }

    public Boolean fallbackValue() {
        return Boolean.valueOf(false);
    }

}
