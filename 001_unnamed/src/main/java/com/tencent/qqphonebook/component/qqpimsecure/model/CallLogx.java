/*
 * Call log entry built on the engine's CallLogEntity. It adds list UI state (checked, collapsed)
 * and the fields category, slot and location, and it can travel in a Parcel with CREATOR as its
 * factory.
 */
package com.tencent.qqphonebook.component.qqpimsecure.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.tmsecure.module.aresengine.CallLogEntity;

import unnamed.CallLogxCreator;

/**
 * Inherits type, phonenum, date, duration, id and name from CallLogEntity; CallLogxGroup copies
 * these fields one by one when it builds a group.
 */
public class CallLogx extends CallLogEntity implements Parcelable {

    /**
     * 是否被选中
     */
    public boolean checked;
    
    public int category;
    
    public int slot;
    
    public String location;
    
    /**
     * 通话记录默认是可见的
     */
    public boolean collapsed = true;
    
    public CallLogx() {
        
    }
    
    public CallLogx(CallLogEntity log) {
        super(log);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only type, phonenum, date and duration are written, in this order; a Parcel is read back
        // by position, so whatever reads it has to read the same four fields in the same order.
        parcel.writeInt(type);
        parcel.writeString(phonenum);
        parcel.writeLong(date);
        parcel.writeLong(duration);
    }

    public static final Parcelable.Creator CREATOR = new CallLogxCreator();
}
