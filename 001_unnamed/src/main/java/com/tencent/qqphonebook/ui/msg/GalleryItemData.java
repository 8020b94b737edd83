/*
 * Holds one gallery image's metadata plus an optional in-memory thumbnail and transform, and can
 * be written to a Parcel. writeToParcel writes the fields in a fixed order, which CREATOR must
 * read back in the same order. The thumbnail and transform are not written.
 */
package com.tencent.qqphonebook.ui.msg;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GalleryItemCreator;

public class GalleryItemData implements Parcelable {

	public static final Parcelable.Creator CREATOR = new GalleryItemCreator();
	public long dateModified;
	public long dateTaken;
	public Bitmap thumbnail;
	public Matrix transform;

	/**
	 * Starts at 0 and goes back to 0 when recycleThumbnail drops the thumbnail.
	 */
	public int loadState = 0;
	public int rotation = 0;
	public int sourceType;
	public long mediaId;
	public long size;
	public int position = -1;
	public int orientation;
	public Uri imageUri;

	public void recycleThumbnail() {
		// Nothing changes when no thumbnail is held, so loadState keeps its value in that case.
		if (this.thumbnail != null) {
			this.thumbnail.recycle();
			this.thumbnail = null;
			this.loadState = 0;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(this.loadState);
		parcel.writeInt(this.rotation);
		parcel.writeInt(this.sourceType);
		parcel.writeLong(this.mediaId);
		parcel.writeLong(this.dateTaken);
		parcel.writeLong(this.dateModified);
		parcel.writeLong(this.size);
		parcel.writeInt(this.position);
		parcel.writeInt(this.orientation);
		parcel.writeParcelable(this.imageUri, 0);
	}

	public void copyFrom(GalleryItemData other) {
		this.loadState = other.loadState;
		this.rotation = other.rotation;
		this.sourceType = other.sourceType;
		this.mediaId = other.mediaId;
		this.dateTaken = other.dateTaken;
		this.dateModified = other.dateModified;
		this.size = other.size;
		this.position = other.position;
		this.orientation = other.orientation;
		this.imageUri = other.imageUri;
		// The Bitmap reference is shared, so recycling it through either object affects both. The
		// transform is not copied.
		this.thumbnail = other.thumbnail;
	}
}
