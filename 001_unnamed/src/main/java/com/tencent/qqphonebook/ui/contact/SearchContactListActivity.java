package com.tencent.qqphonebook.ui.contact;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.qqphonebook.ui.BaseListActivity;

import unnamed.ContactListCache;
import unnamed.ContactSearchAdapter;
import unnamed.DisplayState;
import unnamed.EventCenter;
import unnamed.EventListener;
import unnamed.ListProvider;
import unnamed.SearchListListener;
import unnamed.SearchRefreshTask;
import unnamed.ServiceLocator;

/**
 * Base of the contact list screens (the contact tab, the insert choosers, the batch screens):
 * builds the content through setupContent, puts the header views above the list and refreshes
 * the list when its data changes.
 */
public abstract class SearchContactListActivity extends BaseListActivity implements EventListener {
    private static final String[] EVENTS = { "contact_event" };

    /** The screen's root view, as setupContent builds it. */
    protected ViewGroup rootView;

    /** The contact list; setupContent points it at the list of the content it builds. */
    public ListView listView;

    /** The view above the list that hides while searching when toggleHeader is set. */
    public View searchHeader;

    public boolean toggleHeader;

    /** The rows of the list: the contacts of the provider's current list. */
    public ContactSearchAdapter adapter;

    /** State of the shown list: the current list and whether it is in its plain (unfiltered) state. */
    public DisplayState eventBus;

    /** Source of the contact list the screen shows; createListProvider makes it. */
    protected ContactListCache dataProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createListProvider();
        adapter = new ContactSearchAdapter(this);
        eventBus = new DisplayState(new SearchListListener(this));
        setupContent();
        if (isHeaderEnabled()) {
            View[] headers = getHeaderViews();
            if (headers != null) {
                for (View header : headers) {
                    if (header != null) {
                        listView.addHeaderView(header);
                    }
                }
            }
        }
        listView.setAdapter(adapter);
    }

    /** The contact list of all contacts; screens with another list override this. */
    protected void createListProvider() {
        dataProvider = new ListProvider();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Contact changes rebuild the list while the screen is visible; the first build runs now.
        dataProvider.registerEvents();
        ((EventCenter) ServiceLocator.getService("EventCenter")).addListener(this, EVENTS);
        dataProvider.refresh();
        refreshData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dataProvider.unregisterEvents();
        ((EventCenter) ServiceLocator.getService("EventCenter")).removeListener(EVENTS, this);
    }

    /** Builds the screen's content and sets rootView and listView; by default a plain list. */
    protected void setupContent() {
        listView = new ListView(this);
        listView.setId(android.R.id.list);
        rootView = listView;
        setContentView(rootView);
    }

    /** Views shown above the list while not searching; none by default. */
    protected View[] getHeaderViews() {
        return null;
    }

    protected boolean isHeaderEnabled() {
        return false;
    }

    /** Shows the provider's current contact list. */
    protected void refreshData() {
        eventBus.setList(dataProvider.getContactList());
        adapter.setSearchList(eventBus.getList());
        adapter.notifyDataSetChanged();
    }

    public void refreshSearch() {
        refreshData();
    }

    /** The provider rebuilt its list (contact_event 2) after the contact cache reloaded. */
    public void onEvent(String topic, int what, int arg1, int arg2, Object data) {
        if ("contact_event".equals(topic) && what == 2) {
            onDataChanged();
        }
    }

    /** The list's data changed, maybe on another thread: the refresh runs on the UI thread. */
    public void onDataChanged() {
        runOnUiThread(new SearchRefreshTask(this));
    }
}
