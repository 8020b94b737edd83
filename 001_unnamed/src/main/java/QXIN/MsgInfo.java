/*
 * Describes one message header and maps its fields to JCE tags 0 to 9 in ascending order, with
 * tags 0 to 5 required and 6 to 9 optional. The fields are type, id, send time, sender and
 * receiver ids, group id, flags, expiry length, a map of byte-array attributes keyed by int, and a
 * group type. Identity rests on five fields: msgId, fromId, toId, groupId and type. compareTo,
 * equals and hashCode all use those same five, so ordering and hashing agree with equality. The
 * IdInfo and map cache fields are reader templates, shared by all instances and created lazily on
 * the first readFrom.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class MsgInfo extends JceStruct implements Comparable<MsgInfo>, Cloneable{
	 /**
	  * Lazily created templates passed to the reader for the sender, receiver and attribute tags;
	  * they are shared across every MsgInfo.
	  */
	 static IdInfo cache_fromId;
	 static IdInfo cache_toId;
	 static Map<Integer, byte[]> cache_attrs;
	 static int cache_type;
	 static int cache_groupType;
	 public String className() {
		 return "QXIN.MsgInfo";
	 }
	 public String fullClassName() {
		 return "QXIN.MsgInfo";
	 }
	 public int type = 0;;
	 public long msgId = 0L;;
	 public long sendTime = 0L;;
	 public IdInfo fromId = null;;
	 public IdInfo toId = null;;
	 public long groupId = 0L;;
	 public int msgFlags = 0;;
	 public int expireTimeLen = 0;;
	 public Map<Integer, byte[]> attrs = null;;
	 /**
	  * Defaults to the value of GroupType.GTYPE_DEFAULT, which also becomes the default for
	  * optional tag 9 when a fresh instance is decoded.
	  */
	 public int groupType = GroupType.GTYPE_DEFAULT.value();;
	 public MsgInfo() {
		 setType(this.type);
		 setMsgId(this.msgId);
		 setSendTime(this.sendTime);
		 setFromId(this.fromId);
		 setToId(this.toId);
		 setGroupId(this.groupId);
		 setMsgFlags(this.msgFlags);
		 setExpireTimeLen(this.expireTimeLen);
		 setAttrs(this.attrs);
		 setGroupType(this.groupType);
	 }
	 public MsgInfo(int type,long msgId,long sendTime,IdInfo fromId,IdInfo toId,long groupId,int msgFlags,int expireTimeLen,Map<Integer, byte[]> attrs,int groupType) {
		 setType(type);
		 setMsgId(msgId);
		 setSendTime(sendTime);
		 setFromId(fromId);
		 setToId(toId);
		 setGroupId(groupId);
		 setMsgFlags(msgFlags);
		 setExpireTimeLen(expireTimeLen);
		 setAttrs(attrs);
		 setGroupType(groupType);
	 }
	 public int getType() {
		 return this.type;
	 }
	 public void setType(int type) {
		 this.type=type;
	 }
	 public long getMsgId() {
		 return this.msgId;
	 }
	 public void setMsgId(long msgId) {
		 this.msgId=msgId;
	 }
	 public long getSendTime() {
		 return this.sendTime;
	 }
	 public void setSendTime(long sendTime) {
		 this.sendTime=sendTime;
	 }
	 public IdInfo getFromId() {
		 return this.fromId;
	 }
	 public void setFromId(IdInfo fromId) {
		 this.fromId=fromId;
	 }
	 public IdInfo getToId() {
		 return this.toId;
	 }
	 public void setToId(IdInfo toId) {
		 this.toId=toId;
	 }
	 public long getGroupId() {
		 return this.groupId;
	 }
	 public void setGroupId(long groupId) {
		 this.groupId=groupId;
	 }
	 public int getMsgFlags() {
		 return this.msgFlags;
	 }
	 public void setMsgFlags(int msgFlags) {
		 this.msgFlags=msgFlags;
	 }
	 public int getExpireTimeLen() {
		 return this.expireTimeLen;
	 }
	 public void setExpireTimeLen(int expireTimeLen) {
		 this.expireTimeLen=expireTimeLen;
	 }
	 public Map<Integer, byte[]> getAttrs() {
		 return this.attrs;
	 }
	 public void setAttrs(Map<Integer, byte[]> attrs) {
		 this.attrs=attrs;
	 }
	 public int getGroupType() {
		 return this.groupType;
	 }
	 public void setGroupType(int groupType) {
		 this.groupType=groupType;
	 }
	 /**
	  * Compares the five identity fields in priority order and returns the first non-zero result.
	  * For example, two messages with equal msgId but different fromId are ordered by fromId.
	  * sendTime, msgFlags, expireTimeLen, attrs and groupType never affect the result.
	  */
	 public int compareTo(MsgInfo o) {
		 int[] r = {
		 JceUtil.compareTo(msgId, o.msgId),
		 JceUtil.compareTo(fromId, o.fromId),
		 JceUtil.compareTo(toId, o.toId),
		 JceUtil.compareTo(groupId, o.groupId),
		 JceUtil.compareTo(type, o.type)
		 };
		 for (int i=0; i<r.length; i++) {
			 if (r[i] != 0) {
				 return r[i];
			 }
		 }
		 return 0;
	 }
	 public boolean equals(Object o) {
		 if (o == null) {
			 return false;
		 }
		 MsgInfo t = (MsgInfo) o;
		 // Uses the same five fields as compareTo, so two messages that differ only in sendTime,
		 // flags, expiry, attrs or groupType are equal.
		 return (JceUtil.equals(msgId, t.msgId)
		 && JceUtil.equals(fromId, t.fromId)
		 && JceUtil.equals(toId, t.toId)
		 && JceUtil.equals(groupId, t.groupId)
		 && JceUtil.equals(type, t.type));
	 }
	 public int hashCode() { 
		 // Hashes the same five fields in the same order and combines them with Arrays.hashCode,
		 // so equal messages get equal hash codes.
		 int[] r = {
		 JceUtil.hashCode(msgId),
		 JceUtil.hashCode(fromId),
		 JceUtil.hashCode(toId),
		 JceUtil.hashCode(groupId),
		 JceUtil.hashCode(type)
		 };
		 return Arrays.hashCode(r);
	 }
	 public Object clone() {
		 Object o=null;
		 try {
			 o=super.clone();
		 } 
		 catch (CloneNotSupportedException ex) {
			 assert (false);
		 }
		 return o;
	 }
	 public void writeTo(JceOutputStream _os) {
		 _os.write(type, 0);
		 _os.write(msgId, 1);
		 _os.write(sendTime, 2);
		 // fromId and toId are written with no null check, matching the required reads of tags 3
		 // and 4; attrs at tag 8 is the only field skipped when null.
		 _os.write(fromId, 3);
		 _os.write(toId, 4);
		 _os.write(groupId, 5);
		 _os.write(msgFlags, 6);
		 _os.write(expireTimeLen, 7);
		 if (null != attrs) {
			 _os.write(attrs, 8);
		 }
		 _os.write(groupType, 9);
	 }
	 public void readFrom(JceInputStream _is) {
		 // Primitive reads pass the current field value as the default, so if optional tags 6, 7
		 // or 9 are absent, those fields keep what the instance held before readFrom.
		 setType(_is.read(type, 0, true));
		 setMsgId(_is.read(msgId, 1, true));
		 setSendTime(_is.read(sendTime, 2, true));
		 if(null == cache_fromId) {
			 cache_fromId = new IdInfo();
		 }
		 setFromId((IdInfo) _is.read(cache_fromId, 3, true));
		 if(null == cache_toId) {
			 cache_toId = new IdInfo();
		 }
		 setToId((IdInfo) _is.read(cache_toId, 4, true));
		 setGroupId(_is.read(groupId, 5, true));
		 setMsgFlags(_is.read(msgFlags, 6, false));
		 setExpireTimeLen(_is.read(expireTimeLen, 7, false));
		// The template map holds one entry, an Integer key and a one-byte array, because the
		// reader takes the key and value types from the map's first entry.
		if (null == cache_attrs) {
			cache_attrs = new HashMap<Integer, byte[]>();
			Integer key = 0;
			byte[] bytes = new byte[1];
			bytes[0] = 0;
			cache_attrs.put(key, bytes);
		}
		setAttrs((Map<Integer, byte[]>) _is.read(cache_attrs, 8, false));
		 setGroupType(_is.read(groupType, 9, false));
	 }
	 public void display(StringBuilder _os, int _level) {
		 // Appends all ten fields with their names at the given nesting level, in tag order.
		 JceDisplayer _ds = new JceDisplayer(_os, _level);
		 _ds.display(type, "type");
		 _ds.display(msgId, "msgId");
		 _ds.display(sendTime, "sendTime");
		 _ds.display(fromId, "fromId");
		 _ds.display(toId, "toId");
		 _ds.display(groupId, "groupId");
		 _ds.display(msgFlags, "msgFlags");
		 _ds.display(expireTimeLen, "expireTimeLen");
		 _ds.display(attrs, "attrs");
		 _ds.display(groupType, "groupType");
	 }

}
