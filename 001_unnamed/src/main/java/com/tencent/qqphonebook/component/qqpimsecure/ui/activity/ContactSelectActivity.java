/*
 * Contact picker screen built on BaseNavigationActivity. It shows the selector views from
 * PageViewFactory with no tabs, info bar or options menu, and a visible bottom bar with a count
 * title and a select-all action. When the intent turns on private space mode, the screen asks for
 * the lock when it resumes and refreshes the unlock time when it pauses.
 */
package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.qqpimsecure.view.ContactSelectorView;

import java.util.List;

import unnamed.PrivateSpaceManager;
import unnamed.ContactSelectClickListener;
import unnamed.PageViewFactory;

public class ContactSelectActivity extends BaseNavigationActivity {
    
    private boolean privateSpaceMode = false;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // This bottom bar is looked up by its own id, separate from the bottomBar field that
        // BaseUIActivity passes to TitleBar.
        View bottomBar = findViewById(R.id.contact_select_bottombar);
        bottomBar.setVisibility(View.VISIBLE);
        TextView titleText = (TextView)findViewById(R.id.contact_select_titletext);
        TextView numText = (TextView)findViewById(R.id.contact_select_num_text);
        
        String title = getString(R.string.contacts_select_title);
        String num = getString(R.string.contacts_select_num_prefix);
        // The title starts with a count of 0: title text, then count prefix, then 0, then count
        // suffix.
        String numOfContacts = new StringBuffer().append(title).append(num).append(0).append(getString(R.string.contacts_select_num_suffix)).toString();
        titleText.setText(numOfContacts);
        numText.setText(R.string.contacts_select_selectall);
        // The select-all text gets its own click listener bound to this activity.
        numText.setOnClickListener(new ContactSelectClickListener(this));
        
        ((ContactSelectorView)views.get(0)).setTitleButtonView(findViewById(R.id.contact_select_titletext));
        
        Intent i = getIntent();
        // Read at the end of onCreate, before the first onResume checks it; a missing extra means
        // normal mode.
        privateSpaceMode = i.getBooleanExtra("PRIVATE_SPACE_MODE", false);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if(privateSpaceMode) {
            // Runs on every resume in private space mode, including the first.
            PrivateSpaceManager.launchLockIfNeeded(this);
        }
    }
    
    @Override
    protected void onPause() {
        if(privateSpaceMode) {
            // Called before super.onPause so the unlock time is refreshed while the screen is
            // still counted as in the foreground.
            PrivateSpaceManager.refreshUnlockTime();
        }
        super.onPause();
    }

    @Override
    public int getDefaultTabIndex() {
        return 0;
    }

    @Override
    public int getInfoBarLayoutId() {
        return 0;
    }

    @Override
    public List createViews() {
        return PageViewFactory.getContactSelectorViews(this);
    }

    @Override
    public List createTabItems() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown, so the popup in BaseUIActivity is never
        // opened from this screen.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }
}
