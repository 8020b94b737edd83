/*
 * Adapts the version 2 SMS DAO's address handling for one device: addresses are joined with a
 * comma after each entry, contact names are joined the same way when requested, and one trailing
 * comma can then be dropped.
 */
package com.tencent.qqpim.sdk.adaptive.dao.sms;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDao;
import com.tencent.qqpim.sdk.sync.sms.SYSSmsDaoV2;

import java.util.ArrayList;
import java.util.List;

public class MOTO_MB525_SMSDaoV2 extends SYSSmsDaoV2 {
    
    protected MOTO_MB525_SMSDaoV2() {
        super(null);
    }

    
    /**
     * The caller's list is modified: parsed addresses are appended (a null parse counts as none),
     * then every entry, including any already present, is joined with a comma after each; e.g.
     * parsed [a, b] into an empty list gives "a,b,", and nothing gives "".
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
     * With needCName, one looked-up name per address is appended with a comma after each, so a
     * null name becomes "null"; otherwise the parent builds the result.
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
     * Only when dType is true, exactly one trailing comma is removed; e.g. "a,b," becomes "a,b".
     */
    @Override
    protected String trimTrailingComma(String address, boolean dType) {
        String _address = address;
        if (dType && _address.endsWith(",")) {
            _address = _address.substring(0, _address.length() - 1);
        }
        return _address;
    }
    
}
