/*
 * Contact record built on the engine's ContactEntity. It adds a kind, a free tag object and three
 * yes/no flags, and it can be copied or sent through a Parcel. copy is the one duplication path;
 * clone just calls it.
 */
package com.tencent.qqphonebook.component.qqpimsecure.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.tmsecure.module.aresengine.ContactEntity;

import unnamed.ContactCreator;

public class Contact extends ContactEntity implements Parcelable {

    @Override
    public Object clone() {
        return copy();
    }
    
    public int kind;
    /**
     * The flags are kept as bytes 0 or 1 so writeToParcel can write them with writeByte; the
     * setters only ever store 0 or 1, and the getters compare with 1.
     */
    private byte marked;//0 or 1
    private byte locked;//0 or 1
    private byte hidden;//0 or 1
    
    public Object tag;
    
    public void setMarked(boolean marked) {
        this.marked = (byte)(marked ? 1 : 0);
    }
    
    public void setLocked(boolean locked) {
        this.locked = (byte)(locked ? 1 : 0);
    }
    
    public void setHidden(boolean hidden) {
        this.hidden = (byte)(hidden ? 1 : 0);
    }
    
    public boolean isMarked() {
        return marked == 1;
    }
    
    public boolean isLocked() {
        return locked == 1;
    }
    
    public boolean isHidden() {
        return hidden == 1;
    }
    
    public String getDisplayName() {
        // Falls back to the number only when the name is null or empty and the number is
        // non-empty: name "" with number "12345" gives "12345"; name null with number null gives
        // null.
        return name != null && name.length() != 0 || phonenum == null || phonenum.length() <= 0 ? name : phonenum;
    }
    
    /**
     * Sets the calling and SMS flags to true; the no-argument constructor leaves them as
     * ContactEntity sets them.
     */
    public Contact(String _name, String _number, int _kind) {
        name = _name;
        phonenum = _number;
        kind = _kind;
        enableForCalling = true;
        enableForSMS = true;
    }
    
    public Contact() {
        
    }
    
    /**
     * tag is assigned, not cloned, so the copy and the original share the same tag object.
     */
    public Contact copy() {
        Contact c = new Contact();
        c.id = id;
        c.name = name;
        c.phonenum = phonenum;
        c.kind = kind;
        c.enableForCalling = enableForCalling;
        c.enableForSMS = enableForSMS;
        c.tag = tag;
        c.setMarked(this.isMarked());
        c.setLocked(this.isLocked());
        c.setHidden(this.isHidden());
        return c;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order is id, name, phonenum, then the three flag bytes; ContactCreator has to read them
        // in this same order.
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(phonenum);
        parcel.writeByte(marked);
        parcel.writeByte(locked);
        parcel.writeByte(hidden);
    }
    
    public static final Parcelable.Creator CREATOR = new ContactCreator();
    
}
