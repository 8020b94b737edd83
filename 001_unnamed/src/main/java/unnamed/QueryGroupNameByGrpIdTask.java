/*
 * Reads a group's name through the dao by long group id and returns the String as is; null is the
 * fallback.
 */
package unnamed;

class QueryGroupNameByGrpIdTask extends BlockingStorageTask {
    final MessageStorage store;
    final long grpId;

    QueryGroupNameByGrpIdTask(MessageStorage store, long grpId) {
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

    public String execute() {
        return this.store.dao.getGroupName(this.grpId);
    }

    @Override
    public String getTitle() {
        return "queryGrpNameByGrpId";
    }

    public String fallbackValue() {
        // Callers get null on the fallback path and must not assume a name is present.
        return null;
    }

}
