/*
 * Turns three kinds of incoming message records into MPdus rows. Each converter normalizes the
 * peer id into the address and multiplies a seconds field into milliseconds for
 * DateUtil.convertToServerTime. Each also marks the row unread with type 1 and the default status,
 * and maps a group field to grpId, using -1 when that field is zero or negative. A null input
 * gives null.
 */
package unnamed;

import com.tencent.qqphonebook.component.msg.MPdus;

public class QxinPduConverter {

	public static MPdus convertMessageToPdus(PicInfo pic) {
		if (pic == null)
			return null;

		String number = PhoneFormatter.normalize(pic.userId.getId());

		MPdus mpdu = new MPdus();
		mpdu.setUuid(pic.userId.getUuid());
		mpdu.setUuidType(pic.userId.getType().value());
		mpdu.setAddress(number);
		// The long literal keeps seconds times 1000 from overflowing int: 1700 seconds becomes
		// 1700000 ms.
		mpdu.setDate(DateUtil.convertToServerTime(1000L * pic.total));
		mpdu.setRead(0);
		mpdu.setStatus(DbUtils.getDefaultStatus());
		mpdu.setType(1);
		// offset becomes the message id, and length below becomes the group id.
		mpdu.setMsgId(pic.offset);

		// 非群消息
		if (pic.length <= 0) {
			mpdu.setGrpId(-1L);
		} else {
			mpdu.setGrpId(pic.length);
		}

		return mpdu;
	}

	public static MPdus convertStringMessageToPdus(MsgItem msgItem) {
		if (msgItem == null)
			return null;

		String number = PhoneFormatter.normalize(msgItem.getSender().getId());
		Logger.d("stringmsg", "convertFromQXinStringDataToMPdus number=" + number);

		MPdus mpdu = new MPdus();

		mpdu.setAddress(number);
		mpdu.setDate(DateUtil.convertToServerTime(1000L * msgItem.getSendTime()));
		mpdu.setRead(0);
		mpdu.setStatus(DbUtils.getDefaultStatus());
		mpdu.setType(1);
		mpdu.setMsgId(msgItem.getMsgId());
		mpdu.setBody(msgItem.getBody());
		if (msgItem.getSender() != null) {
			mpdu.setUuid(msgItem.getSender().getUuid());
			mpdu.setUuidType(msgItem.getSender().getType().value());
		}
		// 非群消息
		if (msgItem.getGroupId() <= 0) {
			mpdu.setGrpId(-1L);
		} else {
			mpdu.setGrpId(msgItem.getGroupId());
		}

		// Text color is copied only when the item carries one.
		if (msgItem.getColor() != null) {
			mpdu.setTxtColor(msgItem.getColor().rgb);
		}

		return mpdu;
	}

	public static MPdus convertSimpleMessageToPdus(QxinFileTransferInfo sendInfo) {
		if (sendInfo == null)
			return null;

		String number = PhoneFormatter.normalize(sendInfo.getTarget().getId());

		MPdus mpdu = new MPdus();
		mpdu.setAddress(number);
		// Here the date comes from getExpireTime, the message id from getTimeStamp and the group
		// id from getUuid.
		mpdu.setDate(DateUtil.convertToServerTime(1000L * sendInfo.getExpireTime()));
		mpdu.setRead(0);
		mpdu.setStatus(DbUtils.getDefaultStatus());
		mpdu.setType(1);
		mpdu.setMsgId(sendInfo.getTimeStamp());
		if (sendInfo.getTarget() != null) {
			mpdu.setUuid(sendInfo.getTarget().getUuid());
			mpdu.setUuidType(sendInfo.getTarget().getType().value());
		}
		if (sendInfo.getUuid() <= 0L) {
			mpdu.setGrpId(-1L);
		} else {
			mpdu.setGrpId(sendInfo.getUuid());
		}

		return mpdu;
	}
}
