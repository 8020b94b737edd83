/*
 * SMS record built on the engine's SmsEntity. It adds thread, status, report and SIM-slot fields
 * plus list UI state, and it exposes the inherited phonenum as the address.
 */
package com.tencent.qqphonebook.component.qqpimsecure.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.tmsecure.module.aresengine.SmsEntity;

import unnamed.CommonEntity;
import unnamed.MessageItem;
import unnamed.SmsLogCreator;

public class SmsLog extends SmsEntity implements Parcelable {
    public int threadId;
    public String serviceCenter;
    public boolean collapsed = true;
    public boolean flagged;

    public boolean pending;
    public int status;
    public int person;
    public String subject;
    
    public CommonEntity commonEntity;    
    public MessageItem messageItem;
    public int smsReportType;
    
    public int simSlot;
    
    public SmsLog() {
        
    }
    
    /**
     * Copy constructor used by SecureSms; the fields declared here keep their defaults.
     */
    public SmsLog(SmsEntity sms) {
        super(sms);
    }
    
    public String getAddress() {
        return phonenum;
    }
    
    public void setAddress(String address) {
        // Never stores null: a null address becomes "", so getAddress returns null only if
        // phonenum was null before any setAddress call.
        phonenum = address == null ? "" : address ;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes date, protocolType, phonenum, body, type and smsReportType, in this order;
        // SmsLogCreator has to read them back in the same sequence.
        parcel.writeLong(date);
        parcel.writeInt(protocolType);
        parcel.writeString(phonenum);
        parcel.writeString(body);
        parcel.writeInt(type);
        
        parcel.writeInt(smsReportType);
    }
    
    public static final Parcelable.Creator CREATOR = new SmsLogCreator();
}
