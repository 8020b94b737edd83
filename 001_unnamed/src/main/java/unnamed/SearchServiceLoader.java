/*
 * Runnable, started on a new thread by the presenter, that creates the contact matching service
 * and stores it in the presenter's searchService.
 */
package unnamed;

class SearchServiceLoader
    implements Runnable
{

    @Override
    public void run()
    {
        owner.searchService = AvatarHelper.getInstance().createBatchTask(null);
    }

    final RecipientSearchPresenter owner;

    SearchServiceLoader(RecipientSearchPresenter presenter)
    {
        this.owner = presenter;
    }
}
