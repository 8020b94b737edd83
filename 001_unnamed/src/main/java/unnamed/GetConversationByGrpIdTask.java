/*
 * Looks up a group's thread as an ExtendedItem through the dao, keyed by a long group id, and
 * returns it as is, with null as the fallback.
 */
package unnamed;

class GetConversationByGrpIdTask extends BlockingStorageTask {

    final MessageStorage store;
    final long grpId;

    GetConversationByGrpIdTask(MessageStorage store, long grpId) {
        this.store = store;
        this.grpId = grpId;
    }

    @Override
    public Object computeResult() {
        return this.execute();
    }

    @Override
    public Object computeFallback() {
        return this.fallbackValue();
    }

    public ExtendedItem execute() {
        return this.store.dao.getGroupThread(this.grpId);
    }

    @Override
    public String getTitle() {
        return "getConversationByGrpId";
    }

    /**
     * Null is returned on the fallback path; execute's value is also passed through unchecked.
     */
    public ExtendedItem fallbackValue() {
        return null;
    }
}
