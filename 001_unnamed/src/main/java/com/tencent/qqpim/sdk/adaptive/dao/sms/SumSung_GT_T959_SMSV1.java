/*
 * Adapts the version 1 SMS DAO for one device so that addresses and contact names are each joined
 * with a comma after every entry, leaving a trailing comma in the result.
 */
package com.tencent.qqpim.sdk.adaptive.dao.sms;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDao;
import com.tencent.qqpim.sdk.sync.sms.SYSSmsDaoV1;

import java.util.ArrayList;
import java.util.List;

public class SumSung_GT_T959_SMSV1 extends SYSSmsDaoV1 {
    
    protected SumSung_GT_T959_SMSV1() {
        super(null);
    }
    
    
    /**
     * Mutates the caller's list: parsed addresses are appended (null counts as none), then all
     * entries are joined; e.g. parsed [a, b] into an empty list gives "a,b,".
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
     * When names are needed, each address's contact name is appended with a comma, so a missing
     * name shows as "null"; otherwise the parent's joining is used.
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
    
    
}
