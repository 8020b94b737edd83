/*
 * Adapts the version 2 SMS DAO's address handling for one device: addresses and contact names are
 * joined with a comma after each entry, a trailing comma is trimmed when dType is set, and a name
 * list that contains "null" is replaced by the raw address.
 */
package com.tencent.qqpim.sdk.adaptive.dao.sms;

import android.text.TextUtils;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDao;
import com.tencent.qqpim.sdk.sync.sms.SYSSmsDaoV2;

import java.util.ArrayList;
import java.util.List;

public class SumSung_GT_T959_SMSV2 extends SYSSmsDaoV2 {
    
    protected SumSung_GT_T959_SMSV2() {
        super(null);
    }

    /**
     * The caller's list grows by the parsed addresses (a null parse adds none), then every entry
     * is joined; e.g. parsed [a, b] into an empty list gives "a,b,", and no entries give "".
     */
    @Override
    protected String collectAddresses(List<String> addresses, String address) {
        final StringBuffer sb = new StringBuffer();
        List<String> acs = parseAddresses(address);
        if (acs == null) {
            acs = new ArrayList<String>();
        }

        addresses.addAll(acs);

        for (int i = 0; i < addresses.size(); i++) {
            String s = addresses.get(i);
            sb.append(s).append(",");
        }
        return sb.toString();
    }

    /**
     * With needCName, each address is replaced by its looked-up contact name followed by a comma,
     * so an unknown name appears as "null"; otherwise the parent decides.
     */
    @Override
    protected String joinContactNames(SYSContactDao contactDao, List<String> addresses, String _id, boolean needCName) {
        if (needCName) {
            final StringBuffer sb = new StringBuffer();
            for (int i = 0; i < addresses.size(); i++) {
                String s = addresses.get(i);
                sb.append(contactDao.getContactName(s)).append(",");
            }
            return sb.toString();
        } else {
            return super.joinContactNames(contactDao, addresses, _id, needCName);
        }
    }
    
    /**
     * One trailing comma is removed only when dType is true; e.g. "a,b," becomes "a,b" and "a,b"
     * stays unchanged.
     */
    @Override
    protected String trimTrailingComma(String address, boolean dType) {
        String _address = address;
        if (dType && _address.endsWith(",")) {
            _address = _address.substring(0, _address.length() - 1);
        }
        return _address;
    }
    
    // Falls back to the raw address when the joined list contains "null"
    @Override
    protected String cleanAddressList(String address, String alist, boolean dType) {
        String list = alist;
        // An empty list or a false dType returns alist unchanged.
        if (!TextUtils.isEmpty(list) && dType) {
            if (list.endsWith(",")) {
                // alist.length() equals list.length() here since list has not changed yet; e.g.
                // "Tom,Ann, " is left as is because it ends in a space, while "Tom,Ann," becomes
                // "Tom,Ann".
                list = list.substring(0, alist.length() - 1).trim();
            }
            // Matches "null" anywhere, including names produced by joinContactNames for unknown
            // contacts; e.g. "Tom,null" returns the raw address instead.
            if (list.indexOf("null") != -1) {
                list = address;
            }
        }
        return list;
    }
    
}
