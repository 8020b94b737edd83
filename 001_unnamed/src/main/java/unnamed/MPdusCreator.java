/*
 * Parcelable creator that rebuilds an MPdus from a Parcel by reading its fields one after another
 * in a fixed order. Every read must line up with the order and types the parcel was written in, or
 * every later field comes out shifted or misread.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqphonebook.component.msg.MPdus;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

public final class MPdusCreator implements Parcelable.Creator {
    /**
     * Parcelable entry point; the creator is raw, so it returns Object, though the value is always
     * the MPdus built by readMPdus.
     */
    public final Object createFromParcel(final Parcel in) {
        return readMPdus(in);
    }

    public final Object[] newArray(int size) {
        return newMPdusArray(size);
    }

	public MPdus readMPdus(final Parcel in) {
		MPdus mPdus = new MPdus();
		// readValue needs a loader that can resolve Id for both id fields.
		final ClassLoader idModelLoader = Id.class.getClassLoader();
		//序列化主键表标识
		mPdus.setId((Id) in.readValue(idModelLoader));

		// 会话信息模块
        // 唯一标识
		mPdus.setMsgId(in.readLong());
		mPdus.setThreadId((Id) in.readValue(idModelLoader));
		// 接收/发送地址
		mPdus.setAddress(in.readString());
		// 接收/发送联系人
		mPdus.setPerson(in.readLong());
		// 时间
		mPdus.setDate(in.readLong());
		// 协议类型
		mPdus.setProtocol(in.readInt());
		// 读取标志
		mPdus.setRead(in.readInt());

		// 状态
		mPdus.setStatus(in.readInt());
		// 类型
		mPdus.setType(in.readInt());
		// I级鉴权
		mPdus.setReplyPathPresent(in.readInt());
		// 主题
		mPdus.setSubject(in.readString());
		// 内容
		mPdus.setBody(in.readString());
		// 服务中心
		mPdus.setServiceCenter(in.readString());
		// 锁定标志
		mPdus.setLocked(in.readInt());
		// 错误类型
		mPdus.setErrorCode(in.readInt());
		// 本地消息类型
		mPdus.setMsgType(in.readInt());
		//附件链接id
		mPdus.setAttachmentId(in.readString());
		//附件标签值
		mPdus.setAttachmentPos(in.readString());
		//附件类型
		mPdus.setAttachmentStatus(in.readInt());
		//多条分组id
		mPdus.setGrpId(in.readLong());
    	// The exchange, uuid and text-colour fields come between the group id and the SIM slot, in
    	// exactly this order.
    	mPdus.setExchangeStatus(in.readInt());
    	mPdus.setExchangeType(in.readInt());
		mPdus.setUuid(in.readLong());
		mPdus.setUuidType(in.readInt());
		mPdus.setTxtColor(in.readInt());

		// 双卡序号
		mPdus.setSimSlotPos(in.readInt());

		return mPdus;
	}

    /**
     * Array factory behind newArray; its elements start as null.
     */
    public MPdus[] newMPdusArray(int size) {
        return new MPdus[size];
    }
}
