/*
 * Completion callback for a plain add from AddContactListener: shows a toast from a string
 * resource, then notifies that listener's cancel callback, if it has one, with null.
 */
package unnamed;

class AddSuccessCallback
implements ReportListener {
    final AddContactListener addListener;

    AddSuccessCallback(AddContactListener addListener) {
        this.addListener = addListener;
    }

    @Override
    public void onResult(Object obj) {
        ToastUtil.show(AppContext.context, 2131165597, true);
        if (this.addListener.cancelCallback != null) {
            this.addListener.cancelCallback.onResult(null);
        }
    }
}
