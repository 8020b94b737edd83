/*
 * Posted by the tab event listener once focus loading ends. It tells the activity's contact view
 * helper that focus data has loaded.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;

class TabLoadingEndTask implements Runnable {

    final TabEventListener listener;

    TabLoadingEndTask(TabEventListener tabEventListener) {
        this.listener = tabEventListener;
    }

    @Override
    public void run() {
        TabContactActivity.getContactViewHelper(this.listener.activity).onFocusLoaded();
    }
}
