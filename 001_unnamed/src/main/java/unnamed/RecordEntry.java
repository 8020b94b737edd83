/*
 * Holds one contact record: a signed rank, a name, two raw byte arrays, a list of TagItem numbers
 * and a 16-bit flags field handled through paired bit setters and getters. serialize and
 * deserialize write and read the non-transient core in a fixed DataOutput order, so related ids,
 * attachments, friend state and match data are lost on a round trip. A non-negative rank is a
 * plain position, while setRawRank stores a type in the top bits that getRankType and getPosition
 * split apart again. Natural ordering and equals both go by rank alone.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Flags share one short bitfield. The constructor sets bit 128, and bit 4096 is set by
 * setChecked and setFavorite and read by isFavorite.
 */
public class RecordEntry implements Serializable, Comparable, ContactItem {
   /**
    * Also returned by getTimesContacted and used by compareTo, equals and RecordEntry ordering, so
    * a typed (negative) rank sorts before any plain one.
    */
   public int rank;
   public int sequence;
   public byte[] extra;
   /**
    * Its first byte drives getInitial. It is serialized with a length prefix, so an empty array
    * comes back as null.
    */
   public byte[] data;
   public byte kind;
   public byte level;
   /**
    * Bit map: 1 is written by setNewFlag and read by isEnabled, 2 by setDirtyFlag and isLegacy, 4
    * by setReadFlag and hasPhone, 8 marks a SIM contact, 32 is written by setStarred and read by
    * isSelectable, 64 marks a shared number, 128 is written by setLockedFlag and read by
    * isVisible, 256 marks hidden, 1024 is written by setDirty and read by isDirty, 2048 marks
    * pinned and 4096 is the checked or favorite bit. serialize writes the whole short.
    */
   private short flags = 0;
   public String name;
   /**
    * Created on the first addRelatedId. Until then getRelatedIds returns null and getRelatedCount
    * returns 0.
    */
   private transient Set relatedIds;
   /**
    * Returned by getPriority, which RecordRankComparator sorts on.
    */
   public transient int debugIndex;
   /**
    * Written by setSortKey and returned by getEmail.
    */
   public transient String sourceKey;
   public transient String displayName;
   public transient short lineCount = 0;
   /**
    * Backs getType and setType.
    */
   public transient byte mark = 0;
   public transient short shortFlag = 0;
   public transient byte firstMatchIndex = 0;
   /**
    * Written by setSignature.
    */
   public transient String matchedName;
   /** Friend state that FriendEngine works out on each load: a number is a friend's, one the user may know, a special friend. */
   private transient boolean hasFriend;
   private transient boolean mayKnow;
   private transient boolean special;
   private static final String TAG = RecordEntry.class.getName();
   /**
    * getNumbers returns this same list, and its first non-null text stands in for an empty name in
    * getDisplayName.
    */
   public List tags;
   /**
    * Created on first use by addAttachment or insertAttachment, and null before that.
    */
   private transient List attachments;

   /**
    * Casts the argument, so comparing with another type throws ClassCastException. Order is
    * ascending by signed rank.
    */
   @Override
   public int compareTo(Object another) {
      return this.compareRank((RecordEntry)another);
   }

   /**
    * A new entry reports isVisible true. deserialize later overwrites the whole flags field, so
    * the stored value wins.
    */
   public RecordEntry() {
      this.tags = new ArrayList();
      this.setLockedFlag(true);
   }

   public void addTag(TagItem tag) {
      this.tags.add(tag);
   }

   public void addAttachment(EntryLink attachment) {
      if (this.attachments == null) {
         this.attachments = new ArrayList();
      }

      this.attachments.add(attachment);
   }

   /**
    * Ids are boxed into a HashSet, so adding the same id twice keeps one copy.
    */
   public void addRelatedId(int id) {
      if (this.relatedIds == null) {
         this.relatedIds = new HashSet();
      }

      this.relatedIds.add(id);
   }

   /**
    * A null id, or no set yet, leaves everything unchanged.
    */
   public void removeRelatedId(Integer id) {
      if (this.relatedIds != null && id != null) {
         this.relatedIds.remove(id);
      }

   }

   public Set getRelatedIds() {
      return this.relatedIds;
   }

   /**
    * The index must lie between 0 and the list size, as List.add(int, E) requires, so on a fresh
    * list only 0 works.
    */
   public void insertAttachment(int index, EntryLink attachment) {
      if (this.attachments == null) {
         this.attachments = new ArrayList();
      }

      this.attachments.add(index, attachment);
   }

   public void setLevel(byte level) {
      this.level = level;
   }

   @Override
   public boolean isHidden() {
      return (this.flags & 256) != 0;
   }

   public void setHiddenFlag(boolean hidden) {
      if (hidden) {
         this.flags = (short)(this.flags | 256);
      } else {
         // -257 is the complement of 256 and clears only that bit: flags 384 (128 | 256) becomes
         // 128. Each setter here uses the same pattern with its own mask.
         this.flags = (short)(this.flags & -257);
      }

   }

   @Override
   public boolean isVisible() {
      return (this.flags & 128) != 0;
   }

   public void setLockedFlag(boolean locked) {
      if (locked) {
         this.flags = (short)(this.flags | 128);
      } else {
         this.flags = (short)(this.flags & -129);
      }

   }

   @Override
   public boolean isSelectable() {
      return (this.flags & 32) != 0;
   }

   @Override
   public void setStarred(boolean starred) {
      if (starred) {
         this.flags = (short)(this.flags | 32);
      } else {
         this.flags = (short)(this.flags & -33);
      }

   }

   @Override
   public boolean isPinned() {
      return (this.flags & 2048) != 0;
   }

   @Override
   public void setDirty(boolean dirty) {
      if (dirty) {
         this.flags = (short)(this.flags | 1024);
      } else {
         this.flags = (short)(this.flags & -1025);
      }

   }

   public boolean isDirty() {
      return (this.flags & 1024) != 0;
   }

   @Override
   public void setPinned(boolean pinned) {
      if (pinned) {
         this.flags = (short)(this.flags | 2048);
      } else {
         this.flags = (short)(this.flags & -2049);
      }

   }

   @Override
   public void setChecked(boolean checked) {
      if (checked) {
         this.flags = (short)(this.flags | 4096);
      } else {
         this.flags = (short)(this.flags & -4097);
      }

   }

   @Override
   public boolean isFavorite() {
      return (this.flags & 4096) != 0;
   }

   @Override
   public void setFavorite(boolean favorite) {
      if (favorite) {
         this.flags = (short)(this.flags | 4096);
      } else {
         this.flags = (short)(this.flags & -4097);
      }

   }

   /**
    * A contact read from the SIM card (content://icc/adn) rather than the phone's provider.
    */
   @Override
   public boolean isSimContact() {
      return (this.flags & 8) != 0;
   }

   @Override
   public void setSimContact(boolean simContact) {
      if (simContact) {
         this.flags = (short)(this.flags | 8);
      } else {
         this.flags = (short)(this.flags & -9);
      }

   }

   /**
    * One of this contact's numbers also belongs to another contact.
    */
   public boolean isSharedNumber() {
      return (this.flags & 64) != 0;
   }

   @Override
   public void setSharedNumber(boolean sharedNumber) {
      if (sharedNumber) {
         this.flags = (short)(this.flags | 64);
      } else {
         this.flags = (short)(this.flags & -65);
      }

   }

   public void setReadFlag(boolean read) {
      if (read) {
         this.flags = (short)(this.flags | 4);
      } else {
         this.flags = (short)(this.flags & -5);
      }

   }

   /**
    * Bit 2 is read by isLegacy and has nothing to do with bit 1024, which setDirty and isDirty
    * use.
    */
   public void setDirtyFlag(boolean dirty) {
      if (dirty) {
         this.flags = (short)(this.flags | 2);
      } else {
         this.flags = (short)(this.flags & -3);
      }

   }

   public void setNewFlag(boolean flag) {
      if (flag) {
         this.flags = (short)(this.flags | 1);
      } else {
         this.flags = (short)(this.flags & -2);
      }

   }

   @Override
   public void setHasFriend(boolean hasFriend) {
      this.hasFriend = hasFriend;
   }

   @Override
   public void setMayKnow(boolean mayKnow) {
      this.mayKnow = mayKnow;
   }

   @Override
   public void setSpecial(boolean special) {
      this.special = special;
   }

   @Override
   public void setSignature(String signature) {
      this.matchedName = signature;
   }

   /**
    * -1879048192 is 0x90000000, so an input below 2^28 gets top nibble 9: setRawRank(5) stores
    * 0x90000005, making getRankType 9 and getPosition 5. Input bits from 28 upward merge into the
    * type.
    */
   public void setRawRank(int rank) {
      this.rank = rank | -1879048192;
   }

   public void setName(String name) {
      this.name = name;
   }

   /**
    * A null or empty name falls back to the text of the first tag whose text isn't null. With no
    * such tag, the name itself (null or empty) is returned.
    */
   @Override
   public String getDisplayName() {
      if ((this.name == null || this.name.length() == 0) && this.tags != null) {
         for(int i = 0; i < this.tags.size(); ++i) {
            TagItem item = (TagItem)this.tags.get(i);
            if (item != null && item.text != null) {
               return item.text;
            }
         }
      }

      return this.name;
   }

   public String getName() {
      return this.name;
   }

   /**
    * Returns rank boxed, including a negative typed rank.
    */
   @Override
   public Integer getTimesContacted() {
      return this.rank;
   }

   public List getAttachments() {
      return this.attachments;
   }

   @Override
   public List getNumbers() {
      return this.tags;
   }

   @Override
   public boolean hasPhone() {
      return (this.flags & 4) != 0;
   }

   @Override
   public boolean isLegacy() {
      return (this.flags & 2) != 0;
   }

   @Override
   public boolean isEnabled() {
      return (this.flags & 1) != 0;
   }

   @Override
   public boolean hasAvatar() {
      return this.tags != null && this.tags.size() > 0;
   }

   /**
    * data must hold at least one byte. 96 maps to '#' and 123 maps to '?'. Any other value is
    * shifted down by 32, so 97 ('a') gives 'A'.
    */
   @Override
   public char getInitial() {
      int code = (char)this.data[0];
      char initial;
      if (code == 96) {
         initial = '#';
      } else if (code == 123) {
         initial = '?';
      } else {
         // shift lower-case ASCII to upper case
         code -= 32;
         initial = (char)code;
      }

      return initial;
   }

   @Override
   public int getPriority() {
      return this.debugIndex;
   }

   /**
    * A non-negative rank gives 0. A negative rank gives its top four bits through the unsigned
    * shift, a value from 8 to 15.
    */
   public static byte rankType(int rank) {
      return (byte)(rank >= 0 ? 0 : rank >>> 28);
   }

   public byte getRankType() {
      return rankType(this.rank);
   }

   /**
    * 268435455 is 0x0FFFFFFF, which keeps the low 28 bits of a typed rank. A plain rank comes back
    * unchanged.
    */
   @Override
   public int getPosition() {
      return this.rank >= 0 ? this.rank : this.rank & 268435455;
   }

   /**
    * Gives the first character of the lower-cased name, or "" when the name is null or empty.
    */
   public String getInitialLower() {
      return this.name != null && this.name.length() != 0 ? String.valueOf(this.name.toLowerCase().charAt(0)) : "";
   }

   /**
    * Two entries are equal when their ranks match, whatever their names or numbers hold. Any other
    * object falls back to Object.equals.
    */
   @Override
   public boolean equals(Object other) {
      if (other instanceof RecordEntry) {
         return this.getTimesContacted().equals(((RecordEntry)other).getTimesContacted());
      } else {
         return super.equals(other);
      }
   }

   public int compareRank(RecordEntry one) {
      return this.rank < one.rank ? -1 : (this.rank > one.rank ? 1 : 0);
   }

   public int getRelatedCount() {
      return this.relatedIds == null ? 0 : this.relatedIds.size();
   }

   @Override
   public String getEmail() {
      return this.sourceKey;
   }

   @Override
   public void setSortKey(String key) {
      this.sourceKey = key;
   }

   @Override
   public byte getType() {
      return this.mark;
   }

   @Override
   public void setType(byte type) {
      this.mark = type;
   }

   /**
    * Layout: rank and sequence as ints, then the name as modified UTF-8 (null written as ""). data
    * and extra each follow as an int length and then the bytes (null written as length 0). Then
    * kind and level as bytes, flags as a short, and finally the tag count and each tag's text
    * (null written as ""). Any failure, such as a string over writeUTF's 65535-byte limit, is
    * logged and returns null. deserialize reads these fields in the same order.
    */
   public byte[] serialize() {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      DataOutputStream dos = new DataOutputStream(bos);

      byte[] bytes;
      try {
         dos.writeInt(this.rank);
         dos.writeInt(this.sequence);
         if (this.name != null) {
            dos.writeUTF(this.name);
         } else {
            dos.writeUTF("");
         }

         if (this.data == null) {
            dos.writeInt(0);
         } else {
            dos.writeInt(this.data.length);
            dos.write(this.data);
         }

         if (this.extra == null) {
            dos.writeInt(0);
         } else {
            dos.writeInt(this.extra.length);
            dos.write(this.extra);
         }

         dos.writeByte(this.kind);
         dos.writeByte(this.level);
         dos.writeShort(this.flags);
         if (this.tags != null) {
            dos.writeInt(this.tags.size());
            Iterator it = this.tags.iterator();

            while(it.hasNext()) {
               TagItem ti = (TagItem)it.next();
               if (ti.text != null) {
                  dos.writeUTF(ti.text);
               } else {
                  dos.writeUTF("");
               }
            }
         } else {
            dos.writeInt(0);
         }

         bytes = bos.toByteArray();
      } catch (Throwable e) {
         Logger.logError(TAG, new Object[]{e});
         bytes = null;
         return bytes;
      } finally {
         try {
            dos.close();
         } catch (IOException e) {
            Logger.logError(TAG, new Object[]{e});
         }

      }

      return bytes;
   }

   /**
    * A zero length leaves data or extra null, and text written for null comes back as "". A zero
    * tag count keeps the constructor's empty list. Input that ends too early throws EOFException
    * from the stream. The hidden and matched tag flags are not stored, so they come back false.
    */
   public static RecordEntry deserialize(DataInputStream dis) throws IOException {
      int length;
      RecordEntry rec = new RecordEntry();
      rec.rank = dis.readInt();
      rec.sequence = dis.readInt();
      rec.name = dis.readUTF();
      length = dis.readInt();
      if (length > 0) {
         rec.data = new byte[length];
         // Reads until all length bytes are filled.
         dis.readFully(rec.data);
      }

      length = dis.readInt();
      if (length > 0) {
         rec.extra = new byte[length];
         dis.readFully(rec.extra);
      }

      rec.kind = dis.readByte();
      rec.level = dis.readByte();
      rec.flags = dis.readShort();
      int size = dis.readInt();
      if (size > 0) {
         rec.tags = new ArrayList();

         for(int i = 0; i < size; ++i) {
            TagItem item = new TagItem();
            item.text = dis.readUTF();
            rec.tags.add(item);
         }
      }

      return rec;
   }
}
