/*
 * Contact whose kind is fixed at 2, with calling and SMS both turned on.
 */
package com.tencent.qqphonebook.component.qqpimsecure.model;

public class SecureContact extends Contact {

    public SecureContact() {
        super();
        kind = 2;
        enableForCalling = true;
        enableForSMS = true;
    }
}
