/*
 * Stores one typed contact value, such as a phone number or an email, as two strings, a custom
 * label, optional bytes, a type and an extraFlags category. ContactData relies on equals to detect
 * changes and on copy for deep copies.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public class ContactValueItem implements Serializable{
	public int dataId;
	public String value;
	public String value2;
	public String customLabel;
	public boolean primary;
	public byte[] data;
	public int type;
	public int extraFlags;
	

	@Override
	public Object clone(){
		
		return this.copy();
	}

	public int getExtraFlags() {
		return extraFlags;
	}

	public void setExtraFlags(int extraFlags) {
		this.extraFlags = extraFlags;
	}

	public int getDataId() {
		return dataId;
	}

	public void setDataId(int dataId) {
		this.dataId = dataId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue2() {
		return value2;
	}

	public void setValue2(String value2) {
		this.value2 = value2;
	}

	

	public String getCustomLabel() {
		return customLabel;
	}

	public void setCustomLabel(String customLabel) {
		this.customLabel = customLabel;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
	
	public void setPrimary(boolean primary){
		this.primary = primary;
	}
	/**
	 * Compares dataId, type, the three strings with blank treated as absent, and the bytes;
	 * primary and extraFlags are ignored.
	 */
	@Override
	public boolean equals(Object s) {
		boolean isSame = false;
		if(s instanceof ContactValueItem){
			ContactValueItem newObj = (ContactValueItem)s;
			if(this.dataId == newObj.dataId
					&& this.type == newObj.type
					&& isSameText(this.value,newObj.value)
					&&isSameText(this.value2,newObj.value2)
					&& isSameText(this.customLabel, newObj.customLabel)
					&& isSameBytes(this.data, newObj.data)){
				isSame = true;
			}
		}
		return isSame;
	}

	
	@Override
	public String toString() {
		return "\nContactValueItem [customLabel=" + customLabel + ", data="
				+ Arrays.toString(data) + ", dataId=" + dataId + ", type=" + type
				+ ", value=" + value + ", value2=" + value2 + "]";
	}

	/**
	 * Two values that StringUtils.isBlank both accept count as equal; otherwise plain equals
	 * applies, so a blank value never equals a non-blank one.
	 */
	public boolean isSameText(String s1, String s2) {
		if (StringUtils.isBlank(s1)) {
			if (StringUtils.isBlank(s2))
				return true;
			return false;
		}
		return s1.equals(s2);
	}

	/**
	 * Null and zero-length arrays count as equal to each other. Otherwise the lengths must match
	 * and every byte must match; e.g. {1,2} against {1,3} gives sameCount 1, which is false.
	 */
	public boolean isSameBytes(byte[] b1, byte[] b2) {
		if (b1 == null) {
			if (b2 == null || b2.length == 0) {
				return true;
			}
			return false;
		}if(b2 == null || b2.length != b1.length){
			if(b2 == null && b1.length == 0)return true;
			return false;
		}
		int sameCount = 0;
		for (int i = 0; i < b1.length; i++) {
			byte tempB = b1[i];
			byte tempB2 = b2[i];
			if(tempB == tempB2){
				sameCount++;
			}
		}
		if(sameCount == b1.length){
			return true;
		}
		return false;
	}
	/**
	 * Builds a new instance with its own byte array, so changing the copy's bytes leaves this item
	 * alone; primary is not set and stays false.
	 */
	@SuppressWarnings("unchecked")
	public ContactValueItem copy(){
		int dataId = this.dataId;
		int type = this.type;
		String value = this.value != null ?  this.value + "" : null;
		String value2 = this.value2 != null ? this.value2 + "" : null;
		String customLabel = this.customLabel != null ? this.customLabel + "" : null;
		int extraFlag = this.extraFlags;
		byte[] data = null;
		if(this.data != null){
			data = new byte[this.data.length];
			for(int i=0;i<this.data.length;i++){
				data[i] = this.data[i];
			}
		}
		ContactValueItem copy = new ContactValueItem();
		copy.setDataId(dataId);
		copy.setCustomLabel(customLabel);
		copy.setData(data);
		copy.setExtraFlags(extraFlag);
		copy.setType(type);
		copy.setValue(value);
		copy.setValue2(value2);
		return copy;
		
	}
	

	
}
