/*
 * Completion callback that refreshes the search adapter's results once the awaited work reports
 * that it is done.
 */
package unnamed;

class ServiceRunnable implements SimpleCallback {

    final SearchAdapter adapter;

    ServiceRunnable(SearchAdapter searchAdapter) {
        this.adapter = searchAdapter;
    }

    @Override
    public void onDone() {
        this.adapter.refreshResults();
    }
}
