/*
 * Parcelable pair of a long id and a type byte. Equality compares both fields, while the hash uses
 * the id alone, so equal objects always hash alike.
 */
package com.tencent.qqphonebook.ui.msg;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.IdTypeCreator;

public class IdType implements Parcelable{
    
	public IdType(long id, byte idtype){
        this.id = id;
        this.type = idtype;
    }
    
    public long getId(){
        return id;
    }
    
    public byte getType(){
        return type;
    }
    
    public boolean equals(final Object o) {
        if (o == null || !(o instanceof IdType)) {
            return false;
        }
        return this.id == ((IdType)o).id && this.type == ((IdType)o).type;
    }
    
    public int hashCode() {
        // The id is cast to int. Ids that differ only in type, such as (5, 1) and (5, 2), share
        // hash 5 but are not equal.
        return (int)this.id;
    }
    
    public static boolean isValid(final IdType idtype) {
        return !isEmpty(idtype);
    }
    
    public static boolean isEmpty(final IdType idtype) {
        // A null id, or an id of zero or below, counts as empty; isValid is the negation of this.
        return idtype == null || idtype.id <= 0L;
    }
    
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(final Parcel parcel, final int n) {
        // The id is written before the type, and a reader must read them in the same order.
        parcel.writeLong(this.id);
        parcel.writeByte(this.type);
    }
    
    public static final Parcelable.Creator CREATOR = new IdTypeCreator();
    
    protected byte type;
    protected long id;
    
}
