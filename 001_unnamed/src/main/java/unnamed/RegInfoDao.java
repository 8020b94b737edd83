package unnamed;

import android.content.ContentValues;

public class RegInfoDao {

	private static RegInfoDao instance = null;
	private static Object lock = new Object();

	/**
	 * Order matters: readRow reads these columns by index, so any insert or reorder here must be
	 * mirrored there.
	 */
	private String[] columns = { "imsi", "telno", "uid", "key", "qqno",
			"qqpwd", "islonginqq", "isregistered", "sid", "file_encypt_key",
			"tel_qq_uid", "sessionkey", "loginKey", "compId", "compKey",
			"activeKey" };

	private RegInfoDao() {
		// 隐藏一个无参的构造函数,避免被强制调用
	}

	/**
	 * 双重检测模式保证单例的生成
	 */
	public static RegInfoDao getInstance() {
		if (null == instance) {
			synchronized (lock) {
				if (null == instance) {
					instance = new RegInfoDao();
				}
			}
		}

		return instance;
	}

	/**
	 * Returns null for a null imsi, a null cursor, no matching row, or any error while reading.
	 * The cursor and helper are always closed.
	 */
	public synchronized RegInfo findByImsi(String imsi) {
		if (null == imsi)
			return null;

		RegInfo _info = null;

		CommonDbHelper helper = CommonDbHelper.getInstance();
		SafeCursor c = helper.query("reg_info", columns, "imsi = ?",
				new String[] { imsi }, null, null, null);
		if (null == c) {
			helper.close();
			return null;
		}

		try {
			if (!c.moveToFirst())
				return null;

			_info = new RegInfo();
			readRow(c, _info);
		} catch (Throwable t) {
			Logger.error("gyz", t);
			_info = null;
		} finally {
			if (null != c)
				c.close();
			helper.close();
		}

		return _info;
	}

	/**
	 * Same null rules as findByImsi. Since telno is a long, the concatenated clause is always a
	 * plain numeric literal.
	 */
	public synchronized RegInfo findByTelno(long telno) {
		RegInfo _info = null;

		CommonDbHelper helper = CommonDbHelper.getInstance();
		SafeCursor c = helper.query("reg_info", columns, "telno = " + telno,
				null, null, null, null);
		if (null == c) {
			helper.close();
			return null;
		}

		try {
			if (!c.moveToFirst())
				return null;

			_info = new RegInfo();
			readRow(c, _info);
		} catch (Throwable t) {
			Logger.error("gyz", t);
			_info = null;
		} finally {
			if (null != c)
				c.close();
			helper.close();
		}

		return _info;
	}

	/**
	 * Returns null when teaDecrypt yields null, so an undecryptable blob reads back as a null
	 * field rather than failing the row.
	 */
	private String decodeField(byte[] value) {
		byte[] decodeBytes = CipherUtil.teaDecrypt(value);

		if (null == decodeBytes) {
			return null;
		}
		return new String(decodeBytes);
	}

	/**
	 * Indices follow the columns array, not the field letters. For example, index 8 is "sid" and
	 * fills o.
	 */
	private void readRow(SafeCursor c, RegInfo info) {

		info.accountName = c.getString(0);
		info.qxinNumber = c.getLong(1);
		info.uid = c.getLong(2);
		info.keyId = c.getString(3);
		info.countryCode = c.getString(4);
		info.areaCode = decodeField(c.getBlob(5));
		// Several columns hold TEA-encrypted blobs. file_encypt_key (index 9) is the exception and
		// is stored and read as raw bytes.
		info.loginType = c.getInt(6);
		info.verified = c.getInt(7);
		info.extraInfo = decodeField(c.getBlob(8));
		info.sessionKey = c.getBlob(9);
		info.photoUrl = c.getString(10);
		info.alias = c.getString(11);
		info.tempId = decodeField(c.getBlob(12));
		info.profileUrl = c.getString(13);
		info.thirdPartyId = decodeField(c.getBlob(14));
		info.extraData = decodeField(c.getBlob(15));
	}

	public synchronized int countByImsi(String imsi) {
		if (null == imsi)
			return 0;

		int result = 0;

		CommonDbHelper helper = CommonDbHelper.getInstance();
		result = helper.count("reg_info", "imsi = ?",
				new String[] { imsi });
		helper.close();

		return result;
	}

	public synchronized int countByTelno(long telno) {
		int result = 0;

		CommonDbHelper helper = CommonDbHelper.getInstance();
		result = helper.count("reg_info", "telno = " + telno,
				(String[]) null);
		helper.close();

		return result;
	}

	/**
	 * A null string field is encrypted as an empty string. After a save, it therefore reads back
	 * as whatever decrypting that blob gives, not as null.
	 */
	private ContentValues buildValues(RegInfo info) {
		if (null == info)
			return null;

		ContentValues values = new ContentValues();

		// Returns null only for a null info. Every column in the columns array except "_id" is
		// written.
		values.put("imsi", info.accountName);
		values.put("telno", info.qxinNumber);
		values.put("uid", info.uid);
		values.put("key", info.keyId);
		values.put("qqno", info.countryCode);
		values.put("qqpwd", CipherUtil.teaEncrypt(StringUtils.nullToEmpty(
				info.areaCode).getBytes()));
		values.put("islonginqq", info.loginType);
		values.put("isregistered", info.verified);
		values.put("file_encypt_key", info.sessionKey);
		values.put("sid", CipherUtil.teaEncrypt(StringUtils.nullToEmpty(info.extraInfo)
				.getBytes()));
		values.put("tel_qq_uid", info.photoUrl);
		values.put("sessionkey", info.alias);
		values.put("loginKey", CipherUtil.teaEncrypt(StringUtils.nullToEmpty(
				info.tempId).getBytes()));
		values.put("compId", info.profileUrl);
		values.put("compKey", CipherUtil.teaEncrypt(StringUtils.nullToEmpty(
				info.thirdPartyId).getBytes()));
		values.put("activeKey", CipherUtil.teaEncrypt(StringUtils.nullToEmpty(
				info.extraData).getBytes()));

		return values;
	}

	/**
	 * Returns -1 for null info, otherwise the result of the insert. A matching telno does not
	 * block a new row being added.
	 */
	public synchronized long saveByTelno(RegInfo info) {
		if (null == info)
			return -1;

		countByTelno(info.qxinNumber);

		ContentValues values = buildValues(info);

		CommonDbHelper helper = CommonDbHelper.getInstance();
		long result = helper.insert("reg_info", "_id", values);
		helper.close();

		return result;
	}

	public synchronized long saveByImsi(RegInfo info) {
		if (null == info)
			return -1;

		countByImsi(info.accountName);

		ContentValues values = buildValues(info);

		CommonDbHelper helper = CommonDbHelper.getInstance();
		long result = helper.insert("reg_info", "_id", values);
		helper.close();

		return result;
	}

	public synchronized long updateByTelno(RegInfo info) {
		if (null == info)
			return -1;

		ContentValues values = buildValues(info);

		CommonDbHelper helper = CommonDbHelper.getInstance();
		long result = helper.update("reg_info", values, "telno = " + info.qxinNumber,
				null);
		helper.close();

		return result;
	}

	/**
	 * Needs a non-null qqno to build the where argument. Otherwise it returns -1 without touching
	 * the database.
	 */
	public synchronized long updateByQqno(RegInfo info) {
		if (null == info || null == info.countryCode)
			return -1;

		ContentValues values = buildValues(info);

		CommonDbHelper helper = CommonDbHelper.getInstance();
		long result = helper.update("reg_info", values, "qqno = ?",
				new String[] { info.countryCode });
		helper.close();

		return result;
	}

	/** Rewrites the row of the record's imsi; -1 for null info or no imsi. */
	public synchronized long update(RegInfo info) {
		if (null == info || null == info.accountName)
			return -1;

		ContentValues values = buildValues(info);

		CommonDbHelper helper = CommonDbHelper.getInstance();
		long result = helper.update("reg_info", values, "imsi = ?",
				new String[] { info.accountName });
		helper.close();

		return result;
	}

	/** Deletes the rows of the record's imsi; -1 for null info or no imsi. */
	public synchronized long delete(RegInfo info) {
		if (null == info || null == info.accountName)
			return -1;

		CommonDbHelper helper = CommonDbHelper.getInstance();
		long result = helper.delete("reg_info", "imsi = ?",
				new String[] { info.accountName });
		helper.close();

		return result;
	}
}
