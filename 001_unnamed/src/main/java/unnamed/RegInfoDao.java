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
			Logger2.error("gyz", t);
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
			Logger2.error("gyz", t);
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

		info.a = c.getString(0);
		info.b = c.getLong(1);
		info.c = c.getLong(2);
		info.d = c.getString(3);
		info.e = c.getString(4);
		info.f = decodeField(c.getBlob(5));
		// Several columns hold TEA-encrypted blobs. file_encypt_key (index 9) is the exception and
		// is stored and read as raw bytes.
		info.m = c.getInt(6);
		info.n = c.getInt(7);
		info.o = decodeField(c.getBlob(8));
		info.p = c.getBlob(9);
		info.g = c.getString(10);
		info.h = c.getString(11);
		info.i = decodeField(c.getBlob(12));
		info.j = c.getString(13);
		info.k = decodeField(c.getBlob(14));
		info.l = decodeField(c.getBlob(15));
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
		values.put("imsi", info.a);
		values.put("telno", info.b);
		values.put("uid", info.c);
		values.put("key", info.d);
		values.put("qqno", info.e);
		values.put("qqpwd", CipherUtil.teaEncrypt(StringUtils.nullToEmpty(
				info.f).getBytes()));
		values.put("islonginqq", info.m);
		values.put("isregistered", info.n);
		values.put("file_encypt_key", info.p);
		values.put("sid", CipherUtil.teaEncrypt(StringUtils.nullToEmpty(info.o)
				.getBytes()));
		values.put("tel_qq_uid", info.g);
		values.put("sessionkey", info.h);
		values.put("loginKey", CipherUtil.teaEncrypt(StringUtils.nullToEmpty(
				info.i).getBytes()));
		values.put("compId", info.j);
		values.put("compKey", CipherUtil.teaEncrypt(StringUtils.nullToEmpty(
				info.k).getBytes()));
		values.put("activeKey", CipherUtil.teaEncrypt(StringUtils.nullToEmpty(
				info.l).getBytes()));

		return values;
	}

	/**
	 * Returns -1 for null info, otherwise the result of the insert. A matching telno does not
	 * block a new row being added.
	 */
	public synchronized long saveByTelno(RegInfo info) {
		if (null == info)
			return -1;

		countByTelno(info.b);

		ContentValues values = buildValues(info);

		CommonDbHelper helper = CommonDbHelper.getInstance();
		long result = helper.insert("reg_info", "_id", values);
		helper.close();

		return result;
	}

	public synchronized long saveByImsi(RegInfo info) {
		if (null == info)
			return -1;

		countByImsi(info.a);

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
		long result = helper.update("reg_info", values, "telno = " + info.b,
				null);
		helper.close();

		return result;
	}

	/**
	 * Needs a non-null qqno to build the where argument. Otherwise it returns -1 without touching
	 * the database.
	 */
	public synchronized long updateByQqno(RegInfo info) {
		if (null == info || null == info.e)
			return -1;

		ContentValues values = buildValues(info);

		CommonDbHelper helper = CommonDbHelper.getInstance();
		long result = helper.update("reg_info", values, "qqno = ?",
				new String[] { info.e });
		helper.close();

		return result;
	}
}
