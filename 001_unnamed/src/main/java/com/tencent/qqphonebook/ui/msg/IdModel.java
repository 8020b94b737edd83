/*
 * Typed id built on IdType, whose type byte means 1 for contact, 2 for group and 3 for channel.
 * The factory methods and the is* checks both use these values. getValue, getIdAsLong, toDbId and
 * getMsgId all return the same stored long, and getKind returns the stored byte.
 */
package com.tencent.qqphonebook.ui.msg;

import android.os.Parcelable;

import unnamed.IdConstructorMarker;
import unnamed.IdModelCreator;

/**
 * Holds the typed id class Id.
 */
public class IdModel {
public static class Id extends IdType {
	/**
	 * Parcel reader for Id values, supplied by IdModelCreator.
	 */
	public static final Parcelable.Creator CREATOR = new IdModelCreator();
	
	
	/**
	 * Delegates to the private constructor and ignores the marker argument.
	 */
	public Id(final long id, final byte b, final IdConstructorMarker idConstructorMarker) {
        this(id, b);
    }
	
	public static Id forContact(final long n) {
        return new Id(n, (byte) 1);
    }
    
    public static Id forGroup(final long n) {
        return new Id(n, (byte) 2);
    }
    
    public static Id forChannel(final long n) {
        return new Id(n, (byte) 3);
    }
    
    /**
     * Accepts any byte, so the result may match none of isContact, isGroup or isChannel.
     */
    public static Id of(final long n, final byte b) {
        return new Id(n, b);
    }
    
    public boolean isContact() {
        return this.type == 1;
    }
    
    public boolean isGroup() {
        return this.type == 2;
    }
    
    public boolean isChannel() {
        return this.type == 3;
    }

    /** The numeric id (the database id of the thread or message). */
    public long getValue() {
        return getId();
    }

    public long getIdAsLong() {
        return getId();
    }

    public long toDbId() {
        return getId();
    }

    public long getMsgId() {
        return getId();
    }

    /** The type byte. */
    public byte getKind() {
        return getType();
    }

    /** Type and id as text, for logs. */
    public String describe() {
        return "Id[type=" + this.type + ", id=" + this.id + "]";
    }
	
	
	/**
	 * Private, so callers go through the factory methods or the marker constructor.
	 */
	private Id(final long n, final byte b) {
		super(n, b);
    }
}
}
