/*
 * Runs the action named by the ContactDetailActionTag on a tapped row control: copy text, send an
 * SMS or place a call. Number actions are refused with a toast while the adapter hides numbers.
 * When the adapter has a contact, numbers are formatted with that contact's flags; otherwise they
 * are normalized. Calls go through a SIM choice dialog when several SIMs are present, or straight
 * to the dialer with a usage event otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Date;

class ContactDetailNumberActionListener implements OnClickListener {

    final ContactDetailAdapter adapter;

    ContactDetailNumberActionListener(ContactDetailAdapter detailAdapter)
    {
        adapter = detailAdapter;
    }

    public void onClick(View view)
    {
        // Controls without a tag are ignored, since the cast below needs a ContactDetailActionTag.
        if(view.getTag() == null) {
            return;
        }

        ContactDetailActionTag tag = (ContactDetailActionTag)view.getTag();
        ConfigManager.getInstance().reload();

        // Cases follow the tag constants: 103 copies, 101 sends an SMS, 102 calls; 100 and any
        // other value fall to default and do nothing.
        switch(tag.actionType)
        {
            case 103:
                AppContext.copyText(adapter.context, tag.phoneNumber);
                break;
            default:
                break;
            case 101:
                if(adapter.hideNumber) {
                    ToastUtils.showToastWithDuration("\u8BE5\u53F7\u7801\u4E0D\u53EF\u89C1", Toast.LENGTH_SHORT);
                } else
                if(adapter.contactInfo != null) {
                    MsgUtil.sendSmsToOne(adapter.context, tag.phoneNumber, null, false);
                } else {
                    MsgUtil.sendSmsToOne(adapter.context, PhoneFormatter.normalizeNumber(tag.phoneNumber), null, false);
                }
                break;
            case 102:
                (new PropertyStore()).saveProperty("SHOW_DIAL_MARK_TIP", "1");
                adapter.showHint = false;
                if(adapter.hideNumber) {
                    ToastUtils.showToastWithDuration("\u8BE5\u53F7\u7801\u4E0D\u53EF\u89C1", Toast.LENGTH_SHORT);
                } else
                if(AppConfig.validateNumbers && StringUtils.isBlank(tag.phoneNumber)) {
                    ToastUtils.showToastWithDuration("\u8BE5\u53F7\u7801\u4E0D\u5B58\u5728", Toast.LENGTH_SHORT);
                } else
                if(adapter.contactInfo != null) {
                    if(DualSimManager.getInstance().hasMultipleSims()) {
                        // isSelectable and isPinned are joined with a non-short-circuit OR, so
                        // both are read and either being true sets the formatting flag.
                        DialogUtil.showSimDialDialog(adapter.context, PhoneFormatter.formatId(tag.phoneNumber, adapter.contactInfo.isSelectable() | adapter.contactInfo.isPinned()), (EditText) null, (View.OnClickListener) null, false);
                    }
                    else
                    {
                        // The event is recorded only on the direct-call path, not when the SIM
                        // dialog is shown instead.
                        ReportSettings.getInstance().recordEvent(10242, ReportKey.CONTACT_CLICK_PHONENUMBER_CALL, 1, (new Date()).getTime(), false);
                        PhoneFormatter.callWithSimType(adapter.context, true, PhoneFormatter.formatId(tag.phoneNumber, adapter.contactInfo.isSelectable() | adapter.contactInfo.isPinned()), PhoneType.UNKNOWN);
                    }
                } else
                if(DualSimManager.getInstance().hasMultipleSims()) {
                    DialogUtil.showSimDialDialog(adapter.context, PhoneFormatter.normalizeNumber(tag.phoneNumber), (EditText) null, (View.OnClickListener) null, false);
                }else
                {
                    ReportSettings.getInstance().recordEvent(10242, ReportKey.CONTACT_CLICK_PHONENUMBER_CALL, 1, (new Date()).getTime(), false);
                    PhoneFormatter.callWithSimType(adapter.context, true, PhoneFormatter.normalizeNumber(tag.phoneNumber), PhoneType.UNKNOWN);
                }
                break;
        }
    }
}
