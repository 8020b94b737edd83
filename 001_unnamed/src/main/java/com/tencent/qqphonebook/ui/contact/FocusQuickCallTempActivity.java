/*
 * Dials the contact stored as the quick-call contact in FocusShortcutHelper, then closes. onCreate
 * records a usage report and stops when the stored id is 0. When the contact is gone or has no
 * phones, it shows a toast, clears the id and closes. Otherwise it takes the first enabled phone,
 * or the first phone if none is enabled. dialNumber chooses the SIM: a choice dialog when
 * DualSimManager reports several SIMs, else the first listed SIM id, else -1. onPause finishes the
 * activity, so it ends as soon as it leaves the foreground.
 */
package com.tencent.qqphonebook.ui.contact;

import android.os.Bundle;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.ContactEngine;
import unnamed.ContactDetail;
import unnamed.DualSimManager;
import unnamed.DialogUtil;
import unnamed.FlagField;
import unnamed.FocusQuickCallCloseListener;
import unnamed.FocusShortcutHelper;
import unnamed.PhoneFormatter;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.StringUtils;
import unnamed.ThemeManager;
import unnamed.ToastUtils;

/**
 * 关注列表拨号流程
 */
public class FocusQuickCallTempActivity extends BaseActivity {

    FocusShortcutHelper focusStore;

    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so it takes effect before the activity builds
        // any views.
        setTheme(ThemeManager.getInstance().getTextColorStyle());
        super.onCreate(savedInstanceState);

        focusStore = new FocusShortcutHelper();

        // The usage event is recorded on every launch, including launches that find no contact.
        ReportSettings.getInstance().recordEvent(10733, ReportKey.USE_ATTENTION_QUICK_DIAL, 1, (new Date()).getTime(),
                false);

        int contactId = focusStore.getAddHeadContactId();

        if (0 == contactId) {
            finish();
            return;
        }

        String phoneNumber = null;

        ContactDetail contactInfo = ContactEngine.getInstance().getContactDetail(contactId);
        if (contactInfo == null) {
            ToastUtils.showToastWithDuration("联系人已删除", Toast.LENGTH_LONG);
            // The stale id is cleared so the next launch does not look for the same missing
            // contact.
            focusStore.setAddHeadContactId(0);
            finish();
            return;
        }

        List phones = contactInfo.getPhones();
        if (phones == null || phones.size() == 0) {
            ToastUtils.showToastWithDuration("联系人号码为空", Toast.LENGTH_LONG);
            focusStore.setAddHeadContactId(0);
            finish();
            return;
        }

        boolean found = false;
        for (Iterator iterator = phones.iterator(); iterator.hasNext();) {
            FlagField field = (FlagField) iterator.next();
            // The first enabled phone wins; its title holds the number to dial.
            if (field.isEnabled()) {
                phoneNumber = field.getTitle();
                found = true;
                break;
            }
        }

        if (!found) {
            // With no enabled phone, the first entry is used.
            phoneNumber = ((FlagField) phones.get(0)).getTitle();
        }

        if (StringUtils.isBlank(phoneNumber)) {
            // A blank number returns without dialing; the activity then stays open until onPause
            // finishes it.
            return;
        }

        dialNumber(phoneNumber);
    }

    private void dialNumber(String dialNum) {
        DualSimManager simManager = DualSimManager.getInstance();
        int simCount = simManager.getSimCount();
        // With more than one SIM, the choice dialog appears only if hasMultipleSims is true.
        // Otherwise the first id in simInfoList is used, or -1 when that list is empty. One SIM
        // dials with -1.
        if (simCount > 1) {
            if (simManager.hasMultipleSims()) {
                // The dialog path does not finish here; its close listener and onPause end the
                // activity.
                DialogUtil.showSimChoiceDialog(this, dialNum, null, null, new FocusQuickCallCloseListener(this), false);
            } else {
                ArrayList simInfoList = simManager.getSimInfoList();
                if (simInfoList == null || simInfoList.size() == 0) {
                    PhoneFormatter.callWithSim(this, false, dialNum, -1);
                    finish();
                } else {
                    int id = ((Integer) simInfoList.get(0)).intValue();
                    PhoneFormatter.callWithSim(this, false, dialNum, id);
                    finish();
                }
            }
        } else {
            PhoneFormatter.callWithSim(this, false, dialNum, -1);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        finish();
    }

}
