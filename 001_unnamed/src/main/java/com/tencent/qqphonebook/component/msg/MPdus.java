/*
 * Makes a message Parcelable by writing its fields in a fixed order; CREATOR holds the separate
 * MPdusCreator that reads them back.
 */
package com.tencent.qqphonebook.component.msg;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.QxinMessage;
import unnamed.MPdusCreator;

public class MPdus extends QxinMessage
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR;

  static
  {
    CREATOR = new MPdusCreator();
  }

  @Override
  public int describeContents()
  {
    // Returns 0 because the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // This order is the parcel format. The creator must read the same 27 values in this sequence
    // and with matching types, or every later field shifts. writeValue, unlike writeLong, writes a
    // type tag, so these two fields need readValue.
    parcel.writeValue(getUniqueId());
    parcel.writeLong(getMsgId());
    parcel.writeValue(getThreadId());
    parcel.writeString(getAddress());
    parcel.writeLong(getPerson());
    parcel.writeLong(getDate());
    parcel.writeInt(getProtocol());
    parcel.writeInt(getRead());
    parcel.writeInt(getStatus());
    parcel.writeInt(getType());
    parcel.writeInt(getReplyPathPresent());
    parcel.writeString(getSubject());
    parcel.writeString(getBody());
    parcel.writeString(getServiceCenter());
    parcel.writeInt(getLocked());
    parcel.writeInt(getErrorCode());
    parcel.writeInt(getMsgType());
    parcel.writeString(getAttachmentId());
    parcel.writeString(getAttachmentPos());
    parcel.writeInt(getAttachmentStatus());
    parcel.writeLong(getGrpId());
    parcel.writeInt(getExchangeCardStatus());
    parcel.writeInt(getExchangeCardType());
    parcel.writeLong(getUuid());
    parcel.writeInt(getUuidType());
    parcel.writeInt(getTxtColor());
    // The slot position comes last, so a new field must be added to both sides in the same place.
    parcel.writeInt(getSimSlotPos());
  }
}
