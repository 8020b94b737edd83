/*
 * Screen for adding contacts to the group held in groupId. It shows the views from
 * PageViewFactory.getContactViews with no tab row and no info bar. Contact pickers report back
 * through onActivityResult; request codes 2, 3 and 4 go through ContactPickerDialogs, and code 1
 * carries private-space entries. Every picked list is handed to the ContactSaver created in
 * onCreate, together with groupId.
 */
package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.component.qqpimsecure.view.BaseView;
import com.tencent.qqphonebook.component.plugin.privatemsg.ui.PrivateContactActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ContactPickerDialogs;
import unnamed.ContactEditCallback;
import unnamed.ContactEditClickListener;
import unnamed.ContactSaver;
import unnamed.PageViewFactory;
import unnamed.KeywordEntry;

public class BWContactEditActivity extends BaseNavigationActivity {
    
    /**
     * Passed to the picker dialog, to the result parser, and as both the kind of each new Contact
     * and the target group for ContactSaver.
     */
    public int groupId = 0;
    private View.OnClickListener pickerListener = new ContactEditClickListener(this);
    private ContactSaver editor;

    /**
     * Static accessor to the private editor; it returns null until onCreate has run.
     */
    public static ContactSaver getEditor(BWContactEditActivity view) {
        return view.editor;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate fills views through addContentView and createContentView, so views.get(0)
        // on the next line works only if PageViewFactory returned at least one view.
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.contacts_group_all);
        ((BaseView)views.get(0)).refresh();
        // The editor is created after the first view refresh; anything that calls getEditor during
        // that refresh gets null.
        editor = new ContactSaver(this, new ContactEditCallback(this));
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
        return PageViewFactory.getContactViews(this);
    }

    @Override
    public List createTabItems() {
        // A null tab list makes BaseUIActivity hide the top bar, so this screen has no tabs.
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //BaseNavigationActivity处理菜单
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //BaseNavigationActivity处理菜单
        return true;
    }

    public void openPicker() {
        // The picker's choices come back through onActivityResult under request codes 2, 3 or 4.
        ContactPickerDialogs.showSelectDialog(this, groupId, pickerListener, false);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
        // Codes 2, 3 and 4 run the same code; the parser gets the request code, so it can tell the
        // pickers apart.
        case 2: {
            List contacts = ContactPickerDialogs.parseContactResult(requestCode, resultCode, data, groupId);
            // A null list, for example after a cancelled pick, adds nothing.
            if(contacts != null) {
                editor.addContacts(contacts, groupId);
            }
        }
        break;
        case 3:{
            List contacts = ContactPickerDialogs.parseContactResult(requestCode, resultCode, data, groupId);
            if(contacts != null) {
                editor.addContacts(contacts, groupId);
            }
        }
        
        break;
        case 4:
        {
            List contacts = ContactPickerDialogs.parseContactResult(requestCode, resultCode, data, groupId);
            if(contacts != null) {
                editor.addContacts(contacts, groupId);
            }
        }
        
        break;
        case 1:
        {
            // Cancelled results and results with no data are skipped.
            if(data != null && resultCode != RESULT_CANCELED) {
                ArrayList privateContacts = PrivateContactActivity.getSelectedContacts(data);
                if(privateContacts != null) {
                    List selectedList = new ArrayList(privateContacts.size());
                    Iterator it = privateContacts.iterator();
                    while(it.hasNext()) {
                        KeywordEntry pc = (KeywordEntry)it.next();
                        // The keyword becomes the phone number and groupId becomes the contact's
                        // kind; calling and SMS are turned on by this constructor.
                        Contact c = new Contact(pc.getName(), pc.getKeyword(), groupId);
                        selectedList.add(c);
                    }
                    editor.addContacts(selectedList, groupId);
                }
            }
        }
        }
        
        // Runs for every request code, including ones the switch does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    
}
