/*
 * Controls the contact search page. The constructor finds the search list view in rootView and
 * registers a SearchAdapter for keyword input, and updateList then builds the ContactSearchAdapter
 * and a ContactListController. Each onResume runs refreshList, which reads keyword, mode and list
 * from the shared DisplayState and hands them to the adapter. Once the ContactListCache reports
 * loaded, refreshList either hides the helper views or shows a hint, an empty import view, an
 * error view or a welcome view, each created lazily and cached. updateList must run before
 * onResume or onPause, which use adapter and listController without null checks.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.setting.AccountSelectActivity;
import com.tencent.qqphonebook.ui.sync.SyncActivity;
import com.tencent.qqphonebook.views.QHLayout.HotwordIndexerView;
import com.tencent.qqphonebook.views.QHLayout.SearchContactListView;
import com.tencent.qqphonebook.views.QHLayout.WelcomeLinearLayout;
import com.tencent.qqphonebook.R;

public class SearchContactController extends BasePageController implements
        View.OnClickListener {

    /**
     * Shared no-op listener; setting it on the error view makes taps there be taken by that view.
     */
    public static final View.OnClickListener EMPTY_CLICK_LISTENER = new EmptyClickListener();
    private final View rootView;
    private final SearchContactListView contactListView;
    private WelcomeLinearLayout welcomeView;
    private View emptyView;
    private View errorView;
    private final Context context;
    private final ListView listView;
    private final SearchAdapter searchAdapter;
    /**
     * Shared state read and changed here: keyword, mode, current list, active flag and checked
     * flag.
     */
    private final DisplayState searchState;
    private ContactSearchAdapter adapter;
    private SimSelector simImporter;
    /**
     * Reports through isLoaded whether contacts are loaded and is told of mode changes through
     * onItemChanged.
     */
    private final ContactListCache tabListener;
    /**
     * Created with the constructing thread's looper, so messages from sendDisplayMessage are
     * handled on that thread.
     */
    private final Handler handler = new SearchContactHandler(this);

    private TipsPresenter listener;
    /**
     * When true, hideViews sets the list to GONE instead of VISIBLE.
     */
    private boolean hidden;
    /**
     * Set by updateList; when false, an empty list with no keyword shows only a hint instead of
     * the welcome, empty or error view.
     */
    private boolean showWelcome;

    ContactListController listController;

    /**
     * One of the conditions refreshList needs before it turns on favorites mode.
     */
    private boolean forceRefresh = false;

    public SearchContactController(Context context, ContactListCache ds,
            View rootView, ListView listView, DisplayState searchState) {
        this.context = context;
        this.listView = listView;
        this.searchState = searchState;
        this.tabListener = ds;
        this.rootView = rootView;
        contactListView = (SearchContactListView) rootView
                .findViewById(R.id.contact_searchlist);

        searchAdapter = new SearchAdapter(context, contactListView.getSearchInput(),
                contactListView.getSearchPanel(), searchState);
        addController(searchAdapter);
    }

    /**
     * Each call replaces adapter with a new one in view mode 100 and registers a new
     * ContactListController; setIndexer picks either the indexer view or the empty text view and
     * passes null for the other.
     */
    public void updateList(boolean setIndexer, boolean setWelcome,
            boolean isEditMode) {
        adapter = new ContactSearchAdapter(context);
        adapter.setViewMode(100);

        contactListView.setIsEditMode(isEditMode);

        HotwordIndexerView indexerView = null;
        TextView emptyView = null;
        if (setIndexer) {
            indexerView = contactListView.getIndexerView();
        } else {
            emptyView = contactListView.getEmptyTextView();
        }
        listController = new ContactListController(context, searchState,
                listView, contactListView.getListContainer(), indexerView, emptyView);
        listController.setAdapter(adapter);
        addController(listController);
        // Stored for showEmptyState; refreshList and showEmptyState declare locals of the same
        // name that hide this field.
        showWelcome = setWelcome;
    }

    public void setListener(TipsPresenter tp) {
        listener = tp;
    }

    public ContactSearchAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onResume() {
        // The list is refreshed before the parent's onResume runs.
        refreshList();

        super.onResume();
    }

    @Override
    public void onPause() {
        // The SIM importer exists only after the SIM import button has been used.
        if (simImporter != null) {
            simImporter.dismissProgress();
            simImporter.pauseCheck();
        }

        if (adapter.getSectionInfo() != null) {
            adapter.setSectionInfo(null);
        }

        super.onPause();
    }

    /**
     * Acts only on a positive mode, looked up with get(mode) in the engine's groups. No match
     * resets the mode to 0; a mode that differs from the current list's mode is applied again. In
     * both cases the tab listener is told and the keyword cleared. With no current list, nothing
     * happens.
     */
    public void syncSelection() {
        SearchList cur = searchState.getList();
        if (cur == null) {
            return;
        }

        int mode = searchState.getMode();
        if (mode > 0) {
            GroupInfo info = (GroupInfo) ContactEngine.getInstance().getGroups().get(mode);
            if (info == null) {
                searchState.setMode(0);
                tabListener.onItemChanged(0, true);
                searchAdapter.setKeyword("");
                return;
            }

            if (mode != cur.getMode()) {
                searchState.setMode(mode);
                tabListener.onItemChanged(mode, true);
                searchAdapter.setKeyword("");
            }
        }
    }

    /**
     * Queues message 209 with the mode in arg1; SearchContactHandler then refreshes the indexer on
     * the handler's thread.
     */
    public void sendDisplayMessage(int mode) {
        Message msg = handler.obtainMessage(209, mode, 0);
        msg.sendToTarget();
    }

    public SearchAdapter getSearchAdapter() {
        return searchAdapter;
    }

    public ContactListController getListController() {
        return listController;
    }

    public void setFilter(BooleanResultCallback filter) {
        if (searchAdapter != null) {
            searchAdapter.setFilter(filter);
        }
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * Used when the list has rows: shows the list unless hidden, hides the hint and any created
     * error, empty and welcome views, and, when the checked flag is set, clears it and selects
     * index 0 if the adapter has items.
     */
    private void hideViews() {
        contactListView.setVisibility(hidden ? View.GONE : View.VISIBLE);

        contactListView.getHintView().setVisibility(View.GONE);
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (welcomeView != null) {
            welcomeView.setVisibility(View.GONE);
        }

        if (searchState.isChecked()) {
            searchState.setChecked(false);
            if (listView != null && adapter != null && adapter.getCount() > 0) {
                searchState.selectIndex(0);
            }
        }
    }

    private void showEmptyState(boolean active) {

        // active is true when a keyword is set; with no keyword, the showWelcome field chooses
        // between the full-page views and a single hint.
        if (!active) {
            // 无搜索关键字
            if (showWelcome) {
                rootView.findViewById(R.id.select_group).setVisibility(
                        View.GONE);
                contactListView.setVisibility(View.GONE);

                // These locals decide which view ends up visible; only views already created are
                // toggled below, as each stays null until first shown.
                boolean showError = false;
                boolean showEmpty = false;
                boolean showWelcome = false;

                // Mode -2 shows the welcome view, 0 the empty import view, -1 the error view with
                // the filter message, and every other mode, positive ones included, the error view
                // with the edit button.
                switch (searchState.getMode()) {
                case -2:
                    showWelcome = true;
                    showWelcomeView();
                    break;

                case 0:
                    showEmpty = true;
                    showEmptyView();
                    break;

                case -1:
                    showError = true;
                    showErrorView(true);
                    break;

                default:
                    showError = true;
                    showErrorView(false);
                    break;
                }

                if (emptyView != null) {
                    emptyView.setVisibility(showEmpty ? View.VISIBLE
                            : View.GONE);
                }
                if (errorView != null) {
                    errorView.setVisibility(showError ? View.VISIBLE
                            : View.GONE);
                }

                if (this.welcomeView != null) {
                    if (showWelcome) {
                        // The tips listener is refreshed only when the welcome view is being
                        // shown.
                        if (listener != null) {
                            listener.refreshOnResume();
                        }
                        this.welcomeView.setVisibility(View.VISIBLE);
                    } else {
                        this.welcomeView.setVisibility(View.GONE);
                    }
                }
            } else {
                contactListView.getHintView().setText(2131166303);
                contactListView.getHintView().setVisibility(View.VISIBLE);
            }
        } else {
            // 有搜索关键字但无结果
            contactListView.getHintView().setText(R.string.search_nocontact);
            contactListView.getHintView().setVisibility(View.VISIBLE);

        }
    }

    /**
     * Example: keyword ab makes active true, so view mode 101 is used and setActive gets false; a
     * null or empty keyword gives mode 100 and setActive(true).
     */
    private void refreshList() {
        String keyWord = searchState.getKeyword();
        boolean active = (keyWord != null && keyWord.length() > 0);
        if (active) {
            adapter.setViewMode(101);
        } else {
            adapter.setViewMode(100);
        }

        searchState.setActive(!active);

        SearchList cur = searchState.getList();
        boolean isWelcomeMode = (searchState.getMode() == -2);
        boolean isFavoritesMode = false;
        // Favorites mode is set only outside welcome mode, with forceRefresh on, no keyword and
        // list mode 0; it then counts only if the list holds at least one favorite.
        if (cur != null && cur instanceof ContactSearchList) {
            ContactSearchList contactSearch = (ContactSearchList) cur;
            if (!isWelcomeMode && forceRefresh && !active
                    && contactSearch.getMode() == 0) {
                contactSearch.setFavoritesMode(true);
            } else {
                contactSearch.setFavoritesMode(false);
            }

            if (contactSearch.isFavoritesMode()
                    && contactSearch.getFavoriteCount() > 0) {
                isFavoritesMode = true;
            }
        }

        listController.setShowFavorites(isFavoritesMode);

        // This local is true for mode -1 and is passed to the adapter; it is separate from the
        // showWelcome field.
        boolean showWelcome = (searchState.getMode() == -1);
        adapter.setSearchList(cur, isWelcomeMode, showWelcome);

        // Until the cache reports loaded, neither showEmptyState nor hideViews runs, so the views
        // keep their state.
        if (tabListener.isLoaded()) {
            int count = adapter.getCount();
            if (count < 1) {
                showEmptyState(active);
            } else {
                hideViews();
            }
        }
    }

    /**
     * Inflates the empty_container stub once and caches init_no_contacts; after inflation the stub
     * leaves the layout, so the cached view is what later calls use. The account import button is
     * hidden when account selection is disabled, and all three import buttons route to onClick.
     */
    private void showEmptyView() {
        if (emptyView == null) {
            ViewStub vs = (ViewStub) rootView
                    .findViewById(R.id.empty_container);
            if (vs != null) {
                vs.inflate();
                emptyView = rootView.findViewById(R.id.init_no_contacts);
                if (DeviceUtils.isAccountSelectDisabled()) {
                    emptyView.findViewById(R.id.import_qq_contact)
                            .setVisibility(View.GONE);
                } else {
                    emptyView.findViewById(R.id.import_qq_contact)
                            .setVisibility(View.VISIBLE);
                }
                emptyView.findViewById(R.id.import_phone_contact)
                        .setOnClickListener(this);
                emptyView.findViewById(R.id.import_sim_contact)
                        .setOnClickListener(this);
                emptyView.findViewById(R.id.import_qq_contact)
                        .setOnClickListener(this);
            }
        }
    }

    /**
     * The error container is shown and its view cached on first use. allFiltered true hides the
     * edit button and shows the filter message; false shows the button, wired to onClick, with the
     * general error text and sets the no-op listener so taps on the error area are taken.
     */
    private void showErrorView(boolean allFiltered) {
        if (errorView == null) {
            rootView.findViewById(R.id.error_container).setVisibility(
                    View.VISIBLE);
            errorView = rootView.findViewById(R.id.init_contacts_error);
        }
        Button forward = (Button) errorView
                .findViewById(R.id.init_contacts_forward);
        TextView msg = (TextView) errorView
                .findViewById(R.id.init_contacts_text);

        if (allFiltered) {
            forward.setVisibility(View.GONE);
            msg.setText(R.string.contact_error_filter);
        } else {
            forward.setVisibility(View.VISIBLE);
            forward.setOnClickListener(this);
            msg.setText(R.string.contact_error);

            if (errorView != null) {
                errorView.setOnClickListener(EMPTY_CLICK_LISTENER);
            }
        }
    }

    /**
     * Shows the welcome container and initialises the welcome layout only once; later calls reuse
     * it.
     */
    private void showWelcomeView() {
        if (welcomeView == null) {
            rootView.findViewById(R.id.welcome_container).setVisibility(
                    View.VISIBLE);
            welcomeView = (WelcomeLinearLayout) rootView
                    .findViewById(R.id.welcome_contacts);

            welcomeView.init();
        }
    }

    /**
     * A positive mode means a group is selected.
     */
    private boolean hasSelection() {
        return searchState.getMode() > 0;
    }

    public void onClick(View v) {
        int viewID = v.getId();
        switch (viewID) {
        // The group editor opens only when a group is selected.
        case R.id.init_contacts_forward:
            // 分组错误时重新编辑
            if (hasSelection()) {
                new GroupActions(context).openGroupEditor(searchState.getMode());
            }
            break;
        case R.id.import_phone_contact:
            // When the plugin named in the call is installed, SyncActivity starts with both extras
            // set to true; otherwise that plugin's open dialog is shown.
            PluginManager pm = new PluginManager(context);
            if (pm.isPluginInstalled("com.tencent.qqphonebook.plugin.pim")) {
                Intent in = new Intent(context, SyncActivity.class);
                in.putExtra("extra_sync_type", true);
                in.putExtra("com.tencent.qqphonebook.begin_to_download_contact", true);
                context.startActivity(in);
            } else {
                pm.showOpenDialog("com.tencent.qqphonebook.plugin.pim");
            }
            break;
        case R.id.import_sim_contact:
            PluginManager plm = new PluginManager(context);
            if (plm.isPluginInstalled("com.tencent.qqphonebook.plugin.simimport")) {
                // The SIM importer is created once with this controller's handler and reused;
                // onPause dismisses its progress and pauses its check.
                if (simImporter == null) {
                    simImporter = new SimSelector(context, handler);
                }
                simImporter.resumeCheck();
            } else {
                plm.showOpenDialog("com.tencent.qqphonebook.plugin.simimport");
            }
            break;
        case R.id.import_qq_contact:
            Intent intent = new Intent();
            intent.setClass(context, AccountSelectActivity.class);
            context.startActivity(intent);
            break;
        default:
            break;
        }
    }

    public void setListVisible(boolean visible) {
        // Shows or hides only the search panel, not the whole list view.
        contactListView.getSearchPanel().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
