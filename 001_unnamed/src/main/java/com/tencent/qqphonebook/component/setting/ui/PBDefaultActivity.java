/*
 * Builds a screen that shows, for each of several standard phone intents, which app handles it.
 * onCreate sets the layout and stores the package manager and preferences, then initItems builds
 * one Intent per row, wraps it in a LaunchItem with the package manager, and bindItem styles the
 * row from that item's kind. Listener classes reach the private state through the static
 * accessors: they store the container view, set the isResumed flag and show or hide the overlay.
 * When isResumed is set, the next onResume rebuilds every row. While the overlay is visible, a key
 * press only hides it.
 */
package com.tencent.qqphonebook.component.setting.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.AccountState;
import unnamed.AppContext;
import unnamed.DialogBuilder;
import unnamed.DeviceProfile;
import unnamed.DeviceUtils;
import unnamed.ItemClickListener;
import unnamed.LaunchItem;
import unnamed.OverlayClickListener;
import unnamed.ConfigStore;

public class PBDefaultActivity extends BaseActivity {
    /**
     * Read from the application context in onCreate; nothing in this class reads it, and it is
     * exposed only through getPrefs.
     */
    private ConfigStore prefs;
    /**
     * Must be assigned before initItems runs, because every LaunchItem is built with it.
     */
    private PackageManager pm;
    /**
     * One listener shared by all rows; bindItem attaches it only to rows of kind 2 or 4, and tags
     * each such row with its LaunchItem.
     */
    private View.OnClickListener clickListener;
    private TextView dialItem, callLogItem, smsItem, contactsItem, editContactItem, smsSendItem,
            newContactItem, viewContactItem, insertOrEditItem, rawContactItem;
    private LaunchItem dialLauncher, callLogLauncher, smsLauncher, contactsLauncher,
            editLauncher, smsSendLauncher, newContactLauncher, viewContactLauncher, insertOrEditLauncher,
            rawContactLauncher;
    /**
     * Starts false so the first onResume does not rebuild the rows that onCreate has just built;
     * only setResumedFlag changes it.
     */
    private boolean isResumed = false;
    /**
     * Only written and read through the static accessors; no method of this class uses it.
     */
    private View container;
    private LinearLayout overlayLayout;

    /**
     * The listener is created before onCreate, so every bindItem call, including rebuilds,
     * attaches the same instance.
     */
    public PBDefaultActivity() {
        clickListener = new ItemClickListener(this);
    }

    // Accessors used by the listener classes
    public static View setContainer(PBDefaultActivity activity, View container) {
        activity.container = container;
        // Returns its argument, so a caller can assign and use the view in one expression.
        return container;
    }

    public static void hideOverlayOf(PBDefaultActivity activity) {
        activity.hideOverlay();
    }

    public static boolean setResumedFlag(PBDefaultActivity activity, boolean value) {
        activity.isResumed = value;
        // Returns the value passed in, not the previous flag.
        return value;
    }

    public static View getContainer(PBDefaultActivity activity) {
        return activity.container;
    }

    public static ConfigStore getPrefs(PBDefaultActivity activity) {
        return activity.prefs;
    }

    public static void showOverlayOf(PBDefaultActivity activity) {
        activity.showOverlay();
    }

    /**
     * The content view must be set, and pm assigned, before initItems, because initItems looks up
     * views and passes pm to each LaunchItem.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.datadefault);
        builder.setTitle(R.string.set_default_app);
        setContentView(builder.build());
        pm = getPackageManager();
        prefs = AppContext.get().getPreferences();
        initItems();
    }

    protected void onResume() {
        super.onResume();
        // Marks the screen active on every resume and clears pending; finish sets active back to
        // false.
        AccountState.active = true;
        AccountState.pending = false;

        // Rebuilds all rows so each intent's handler is looked up again; skipped until a listener
        // has set the flag.
        if (isResumed) {
            initItems();
        }
    }

    /**
     * No-op if the overlay has not been looked up yet or is already visible.
     */
    private void showOverlay() {
        if (overlayLayout != null) {
            if (overlayLayout.getVisibility() != View.VISIBLE) {
                overlayLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
     */
    private void hideOverlay() {
        if (overlayLayout != null) {
            if (overlayLayout.getVisibility() == View.VISIBLE) {
                overlayLayout.setVisibility(View.GONE);
            }
        }
    }

    public void finish() {
        // The flag is cleared before the superclass call, for every path that goes through finish.
        AccountState.active = false;
        super.finish();
    }

    /**
     * Runs from onCreate and again from onResume, so each call re-finds the views, attaches a new
     * overlay listener and replaces every LaunchItem field.
     */
    private void initItems() {
        overlayLayout = (LinearLayout) findViewById(R.id.overlay_layout);
        if (DeviceProfile.darkMode) {
            overlayLayout.setBackgroundColor(Color.BLACK);
        }
        overlayLayout.setOnClickListener(new OverlayClickListener(this));
        dialItem = (TextView) findViewById(R.id.textViewDialDefault);

        // Each row gets a fresh Intent, so settings from an earlier row never carry over to the
        // next.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        dialLauncher = new LaunchItem(this, intent, pm);
        bindItem(dialItem, dialLauncher);

        callLogItem = (TextView) findViewById(R.id.textViewCalllogDefault);
        intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setType("vnd.android.cursor.dir/calls");
        callLogLauncher = new LaunchItem(this, intent, pm);
        bindItem(callLogItem, callLogLauncher);

        smsItem = (TextView) findViewById(R.id.textViewSmsDefault);
        intent = new Intent();
        // The SMS row uses the VIEW or the MAIN action depending on the device profile; the
        // category and type are the same in both cases.
        if (DeviceProfile.useViewAction) {
            intent.setAction(Intent.ACTION_VIEW);
        } else {
            intent.setAction(Intent.ACTION_MAIN);
        }
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("vnd.android-dir/mms-sms");
        smsLauncher = new LaunchItem(this, intent, pm);
        bindItem(smsItem, smsLauncher);

        smsSendItem = (TextView) findViewById(R.id.textViewSmsSend);
        intent = new Intent();
        intent.setAction(Intent.ACTION_SENDTO);
        // An SMS send target with no recipient after the scheme.
        intent.setData(Uri.parse("smsto:"));
        smsSendLauncher = new LaunchItem(this, intent, pm);
        bindItem(smsSendItem, smsSendLauncher);

        contactsItem = (TextView) findViewById(R.id.textViewContactsDefault);
        intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // The contacts list and new-contact rows use the same choice: the person URI and type when
        // personProvider is set, otherwise the contacts URI and type.
        if (DeviceProfile.personProvider) {
            intent.setData(Uri.parse("content://com.android.contacts/person"));
            intent.setType("vnd.android.cursor.dir/person");
        } else {
            intent.setData(Uri.parse("content://com.android.contacts/contacts"));
            intent.setType("vnd.android.cursor.dir/contact");
        }

        contactsLauncher = new LaunchItem(this, intent, pm);
        bindItem(contactsItem, contactsLauncher);

        newContactItem = (TextView) findViewById(R.id.textViewNewContactDefault);
        intent = new Intent();
        intent.setAction(Intent.ACTION_INSERT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        if (DeviceProfile.personProvider) {
            intent.setData(Uri.parse("content://com.android.contacts/person"));
            intent.setType("vnd.android.cursor.dir/person");
        } else {
            intent.setData(Uri.parse("content://com.android.contacts/contacts"));
            intent.setType("vnd.android.cursor.dir/contact");
        }
        newContactLauncher = new LaunchItem(this, intent, pm);
        bindItem(newContactItem, newContactLauncher);

        viewContactItem = (TextView) findViewById(R.id.textViewViewContactDefault);
        intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // The flags are checked in order: contactsProvider, then legacy contacts, then
        // altContacts. Example: contactsProvider false, legacy true, personProvider false,
        // peopleProvider true gives the legacy people directory URI.
        if (DeviceProfile.contactsProvider) {
            intent.setData(Uri.parse("content://com.android.contacts/contacts"));
        } else if (DeviceUtils.useLegacyContacts()) {
            if (DeviceProfile.personProvider) {
                intent.setData(Uri.parse("content://com.android.contacts/person"));
                intent.setType("vnd.android.cursor.dir/person");
            } else if (DeviceProfile.peopleProvider) {
                intent.setData(Uri.parse("content://contacts/people"));
            } else {
                intent.setData(Uri.parse("content://contacts/people/0"));
            }
        } else {
            if (DeviceProfile.altContacts) {
                intent.setData(Uri.parse("content://com.android.contacts/contacts"));
            } else {
                intent.setData(Uri.parse("content://com.android.contacts/contacts/0"));
            }
        }

        viewContactLauncher = new LaunchItem(this, intent, pm);
        bindItem(viewContactItem, viewContactLauncher);

        insertOrEditItem = (TextView) findViewById(R.id.textViewInsertOrEditDefault);
        intent = new Intent();
        intent.setAction(Intent.ACTION_INSERT_OR_EDIT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // Only a MIME type is set here, with no data URI, chosen by the same personProvider flag.
        if (DeviceProfile.personProvider) {
            intent.setType("vnd.android.cursor.item/person");
        } else {
            intent.setType("vnd.android.cursor.item/contact");
        }
        insertOrEditLauncher = new LaunchItem(this, intent, pm);
        bindItem(insertOrEditItem, insertOrEditLauncher);

        editContactItem = (TextView) findViewById(R.id.textViewEditContactDefault);
        intent = new Intent();
        intent.setAction(Intent.ACTION_EDIT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        // Legacy devices use the old person or people item URI; otherwise altContactsV2 picks
        // which contact id ends the URI.
        if (DeviceUtils.useLegacyContacts()) {
            if (DeviceProfile.personProvider) {
                intent.setData(Uri.parse("content://contacts/person/0"));
                intent.setType("vnd.android.cursor.item/person");
            } else {
                intent.setData(Uri.parse("content://contacts/people/0"));
            }
        } else {
            if (DeviceProfile.altContactsV2) {
                intent.setData(Uri.parse("content://com.android.contacts/contacts/2"));
            } else {
                intent.setData(Uri.parse("content://com.android.contacts/contacts/0"));
            }
        }
        editLauncher = new LaunchItem(this, intent, pm);
        bindItem(editContactItem, editLauncher);

        rawContactItem = (TextView) findViewById(R.id.textViewRawsDefault);
        intent = new Intent();
        // Unlike most rows, no DEFAULT category is added to this intent.
        intent.setAction(Intent.ACTION_VIEW);

        if (DeviceProfile.contactsProvider) {
            intent.setData(Uri.parse("content://com.android.contacts/contacts"));
        } else {
            if (DeviceProfile.personProvider) {
                intent.setData(Uri.parse("content://com.android.contacts/person"));
                intent.setType("vnd.android.cursor.dir/person");
            } else {
                intent.setType("vnd.android.cursor.item/raw_contact");
            }
        }
        rawContactLauncher = new LaunchItem(this, intent, pm);
        bindItem(rawContactItem, rawContactLauncher);
    }

    /**
     * While the overlay is visible, any key, not just Back, hides it and is reported as handled,
     * so the superclass never sees that press.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;

        if (overlayLayout != null && overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.setVisibility(View.GONE);
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    /**
     * Rows with kind 1 get no click handling and an icon; kinds 2 and 4 become clickable. Any
     * other kind leaves the row as it was, so after a rebuild it keeps the look from the earlier
     * bind.
     */
    private void bindItem(TextView item, LaunchItem launchItem) {
        switch (launchItem.getKind()) {
        case 1:
            // Clearing the tag and listener removes the LaunchItem that an earlier initItems may
            // have attached.
            item.setTag(null);
            item.setOnClickListener(null);
            item.setText(R.string.default_app_disabled);
            Drawable drawable = getResources().getDrawable(R.drawable.t4_setting_down);
            // setCompoundDrawables draws with the drawable's own bounds, so without this call the
            // icon would be zero-sized.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            item.setCompoundDrawables(drawable, null, null, null);
            // Twenty raw pixels of left padding, not density-scaled.
            item.setPadding(20, 0, 0, 0);
            item.setTextColor(Color.parseColor("#5CCA35"));
            break;
        case 2:
            // Removes the icon that a kind 1 bind may have set on this row in an earlier pass.
            item.setCompoundDrawables(null, null, null, null);
            item.setText(R.string.default_app_system);
            // The shared click listener gets its LaunchItem from this tag.
            item.setTag(launchItem);
            item.setOnClickListener(clickListener);
            break;
        case 4:
            item.setCompoundDrawables(null, null, null, null);
            item.setText(R.string.default_app_custom);
            item.setTag(launchItem);
            item.setOnClickListener(clickListener);
            break;
        default:
        }
    }
}
