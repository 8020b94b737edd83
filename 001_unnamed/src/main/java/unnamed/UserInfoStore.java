package unnamed;

import QXIN.IdInfo;
import QXIN.UserInfo;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class UserInfoStore {
	public static final String[] typeNames = new String[]{TypeLabels.nameLabel(), "", TypeLabels.emailLabel(), "QQ", TypeLabels.customImLabel(), TypeLabels.secondCustomImLabel(), "MSN", TypeLabels.genderLabel(), TypeLabels.birthdayLabel(), TypeLabels.schoolLabel(), TypeLabels.companyLabel()};
	private final String[] columns = new String[]{"_id", "info_type", "friend_id", "text_value", "long_value"};
	private DatabaseHelper database;

	public UserInfoStore() {
		this.database = DatabaseHelper.getInstance();
	}

	public static byte[] typeCodes() {
		return new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
	}

	private UserInfoRecord readRecord(SafeCursor cursor, boolean withBlob) {
		UserInfoRecord record = new UserInfoRecord();
		record.id = cursor.getLong(0);
		record.infoType = cursor.getShort(1);
		record.ownerId = cursor.getInt(2);
		record.textValue = cursor.getString(3);
		record.longValue = cursor.getLong(4);
		if (withBlob) {
			record.blobValue = cursor.getBlob(5);
		}
		return record;
	}

	public ContactDetail buildRequest(long loginId, String loginName, boolean roomProfile) {
		ArrayList records = null;
		ContactDetail info = new ContactDetail();
		info.setEdited(false);
		if (roomProfile) info.setRoomProfile(true);
		else info.setRoomProfile(false);

		info.setHasPhoto(false);

		List fields = new ArrayList<>();
		FlagField loginPhone = new FlagField();
		loginPhone.setOrder(101);
		loginPhone.setEnabled(true);
		loginPhone.setNumber(loginName);
		fields.add(loginPhone);
		info.setPhones(fields);

		TextField field = new TextField();
		field.setText(loginName);
		info.setName(field.getText());
		info.displayName = loginName;

		UserInfoStore store = this;
		long loginId2 = loginId;
		records = store.queryRecords(loginId2, true);
		if (records != null) {
			int contactType = 0;
			// keeps the label set by the last record; the paired entries below reuse it
			String label = null;
			List organizations = new ArrayList<>();
			List wechatFields = new ArrayList<>();

			for (UserInfoRecord record : (ArrayList<UserInfoRecord>) records) {
				label = null;
				if (record != null && (record.infoType == 1 || !StringUtils.isEmpty(record.textValue))) switch (record.infoType) {
					case 0: {
						TextField textField = new TextField();
						textField.setText(record.textValue);
						info.setName(textField.getText());
						info.displayName = record.textValue;
						break;
					}
					case 1:
						if (record.blobValue != null) {
							info.setPhoto(record.blobValue);
							info.setHasPhoto(true);
						}
						break;
					case 2: {
						List emailFields = info.getEmails();
						if (emailFields == null) {
							emailFields = new ArrayList<>();
							info.setEmails(emailFields);
						}

						SortableItem sortableItem = new SortableItem();
						sortableItem.setOrder(300);
						sortableItem.setTitle(record.textValue);
						emailFields.add(sortableItem);
						break;
					}
					case 3:
					case 4:
					case 5:
					case 6: {
						String value = record.textValue;

						if (record.infoType == 3) {
							contactType = 704;
						} else if (record.infoType == 4) {
							contactType = 708;
							label = TypeLabels.customImLabel();
						} else if (record.infoType == 5) {
							contactType = 708;
							label = TypeLabels.secondCustomImLabel();
						} else if (record.infoType == 6) {
							contactType = 701;
						}

						final String address = value;
						List contactFields = info.getImProfiles();
						if (contactFields == null) {
							contactFields = new ArrayList<>();
							info.setImProfiles(contactFields);
						}

						SortableItem sortableItem = new SortableItem();
						sortableItem.setOrder(contactType);
						sortableItem.setTitle(address);
						sortableItem.setSubtitle(label);
						contactFields.add(sortableItem);
						break;
					}
					case 7:
						info.setMale(!"F".equals(record.textValue) && !"女".equals(record.textValue));
						break;
					case 8: {
						List birthdayFields = new ArrayList<>();
						CountField birthday = new CountField();
						info.setEvents(birthdayFields);
						birthday.setOrder(801);
						birthday.setTitle(record.textValue);
						birthday.setCount(3);
						birthdayFields.add(birthday);
						info.setEvents(birthdayFields);
						break;
					}
					case 9:
					case 10: {
						if (record.infoType == 9) {
							contactType = 202;
							label = "学校";
						} else if (record.infoType == 10) {
							organizations.add(record.textValue);
							contactType = 200;
							break;
						}

						String value = record.textValue;
						List orgFields = info.getOrganizations();
						if (orgFields == null) {
							orgFields = new ArrayList<>();
							info.setOrganizations(orgFields);
						}

						PairField pairField = new PairField();
						pairField.setOrder(contactType);
						pairField.setSubtitle(label);
						pairField.setFirst(value);
						pairField.setTitle(value);
						orgFields.add(pairField);
						break;
					}
					case 13: {
						FlagField phoneField = new FlagField();
						phoneField.setOrder(101);
						phoneField.setNumber(record.textValue);
						fields.add(phoneField);
						break;
					}
					case 14:
						wechatFields.add(record.textValue);
						break;
				}
			}

			List orgFields = info.getOrganizations();
			if (orgFields == null) {
				orgFields = new ArrayList<>();
				info.setOrganizations(orgFields);
			}

			int pairCount = organizations.size() > wechatFields.size() ? organizations.size() : wechatFields.size();
			for (int i = 0; i < pairCount; ++i) {
				PairField pairField = new PairField();
				pairField.setOrder(200);
				pairField.setSubtitle(label);
				if (i < organizations.size()) pairField.setFirst((String) organizations.get(i));
				if (i < wechatFields.size()) pairField.setTitle((String) wechatFields.get(i));
				orgFields.add(pairField);
			}
		}
		return info;
	}

	public ContactData getProfile(long loginId) {
		return buildProfile(loginId, false);
	}

	public ContactData buildProfile(long loginId, boolean primary) {
		ContactData data = new ContactData();
		DownloadTask downloadTask = new FriendDao().findFriendById(loginId);
		String loginName = null;
		if (downloadTask != null) {
			if (downloadTask.getPhone() == 0) loginName = downloadTask.getUserName();
			else loginName = PhoneFormatter.formatLong(downloadTask.getPhone());
		}

		if (downloadTask != null && loginName != null) {
			ContactValueItem valueItem = new ContactValueItem();
			valueItem.setExtraFlags(1);
			valueItem.setValue(loginName);
			valueItem.setType(2);
			data.getPhones().add(valueItem);
			valueItem.setPrimary(primary);
		}

		UserInfoStore store = this;
		long loginId2 = loginId;
		ArrayList records = store.queryRecords(loginId2, true);
		if (records != null) {
			int contactType = 0;
			// keeps the label set by the last record; the paired entries below reuse it
			String label = null;
			List organizations = new ArrayList<>();
			List wechatFields = new ArrayList<>();

			for (UserInfoRecord record : (ArrayList<UserInfoRecord>) records) {
				label = null;
				if (record != null && (record.infoType == 1 || !StringUtils.isEmpty(record.textValue))) switch (record.infoType) {
					case 0: {
						ContactValueItem fullName = data.getName();
						if (fullName == null) {
							fullName = new ContactValueItem();
							data.setName(fullName);
						}
						fullName.setValue(record.textValue);
						fullName.setPrimary(primary);
						break;
					}
					case 1:
						if (record.blobValue != null) {
							ContactValueItem contactImple = data.getPhoto();
							if (contactImple == null) {
								contactImple = new ContactValueItem();
								data.setPhoto(contactImple);
							}
							contactImple.setData(record.blobValue);
						}
						break;
					case 2: {
						ContactValueItem addressField = new ContactValueItem();
						addressField.setExtraFlags(2);
						addressField.setValue(record.textValue);
						addressField.setType(1);
						addressField.setCustomLabel((String) null);
						data.getEmails().add(addressField);
						addressField.setPrimary(primary);
						break;
					}
					case 3:
					case 4:
					case 5:
					case 6: {
						String value = record.textValue;

						if (record.infoType == 3) {
							contactType = 4;
						} else if (record.infoType == 4) {
							contactType = -1;
							label = TypeLabels.customImLabel();
						} else if (record.infoType == 5) {
							contactType = -1;
							label = TypeLabels.secondCustomImLabel();
						} else if (record.infoType == 6) {
							contactType = 1;
						}
						final String address = value;
						ContactValueItem contactField = new ContactValueItem();
						contactField.setExtraFlags(3);
						contactField.setValue(address);
						contactField.setType(contactType);
						contactField.setCustomLabel(label);
						data.getIms().add(contactField);
						contactField.setPrimary(primary);
						break;
					}
					case 8: {
						ContactValueItem birthdayField = new ContactValueItem();
						birthdayField.setExtraFlags(5);
						birthdayField.setValue(record.textValue);
						birthdayField.setType(3);
						data.getEvents().add(birthdayField);
						birthdayField.setPrimary(primary);
						break;
					}
					case 9:
					case 10: {
						if (record.infoType == 9) {
							contactType = 0;
							label = TypeLabels.schoolLabel();
						} else if (record.infoType == 10) {
							organizations.add(record.textValue);
							contactType = 1;
							break;
						}

						String value = record.textValue;
						ContactValueItem organizationField = new ContactValueItem();
						organizationField.setExtraFlags(4);
						organizationField.setValue(value);
						organizationField.setType(contactType);
						organizationField.setCustomLabel(label);
						data.getOrgs().add(organizationField);
						organizationField.setPrimary(primary);
						break;
					}
					case 13: {
						ContactValueItem imField = new ContactValueItem();
						imField.setExtraFlags(1);
						imField.setValue(record.textValue);
						imField.setType(2);
						data.getPhones().add(imField);
						imField.setPrimary(primary);
						break;
					}
					case 14:
						wechatFields.add(record.textValue);
						break;
				}
			}

			int pairCount = organizations.size() > wechatFields.size() ? organizations.size() : wechatFields.size();
			for (int i = 0; i < pairCount; ++i) {
				ContactValueItem urlField = new ContactValueItem();
				urlField.setExtraFlags(4);
				if (i < organizations.size()) urlField.setValue((String) organizations.get(i));
				if (i < wechatFields.size()) urlField.setValue2((String) wechatFields.get(i));
				urlField.setType(1);
				urlField.setCustomLabel(label);
				data.getOrgs().add(urlField);
				urlField.setPrimary(primary);
			}
		}
		return data;
	}

	public UserInfo toUserInfo(long loginId, IdInfo id) {
		UserInfo userInfo = new UserInfo();
		userInfo.id = id;

		HashMap info = new HashMap<>();
		userInfo.setInfos(info);

		UserInfoStore store = this;
		long loginId2 = loginId;
		for (UserInfoRecord record : (ArrayList<UserInfoRecord>) store.queryRecords(loginId2, false)) {
			if (record.infoType != 1 && !StringUtils.isEmpty(record.textValue)) {
				String previous = (String) info.get(toProtocolType(record.infoType));
				info.put(toProtocolType(record.infoType), previous == null ? record.textValue : previous + "\u0001" + record.textValue);
			}
		}

		return userInfo;
	}

	public static int toProtocolType(int loginId) {
		int userInfo = -1;

		switch (loginId) {
			case 0:
				userInfo = 0;
				break;
			case 1:
				userInfo = 1;
				break;
			case 2:
				userInfo = 2;
				break;
			case 3:
				userInfo = 3;
				break;
			case 4:
				userInfo = 4;
				break;
			case 5:
				userInfo = 5;
				break;
			case 6:
				userInfo = 6;
				break;
			case 7:
				userInfo = 7;
				break;
			case 8:
				userInfo = 8;
				break;
			case 9:
				userInfo = 9;
				break;
			case 10:
				userInfo = 10;
				break;
			case 13:
				userInfo = 11;
				break;
			case 14:
				userInfo = 12;
				break;
		}

		return userInfo;
	}

	public static int fromProtocolType(int userInfo) {
		int loginId = -1;

		switch (userInfo) {
			case 0:
				loginId = 0;
				break;
			case 1:
				loginId = 1;
				break;
			case 2:
				loginId = 2;
				break;
			case 3:
				loginId = 3;
				break;
			case 4:
				loginId = 4;
				break;
			case 5:
				loginId = 5;
				break;
			case 6:
				loginId = 6;
				break;
			case 7:
				loginId = 7;
				break;
			case 8:
				loginId = 8;
				break;
			case 9:
				loginId = 9;
				break;
			case 10:
				loginId = 10;
				break;
			case 11:
				loginId = 13;
				break;
			case 12:
				loginId = 14;
				break;
		}

		return loginId;
	}

	public ArrayList queryRecords(long loginId, boolean isFull) {
		String[] columnNames = isFull ? (String[]) null : this.columns;
		SafeCursor cursor = this.database.query("user_data", columnNames, "friend_id = " + loginId, (String[]) null, (String) null, (String) null, (String) null);
		if (cursor == null) {
			if (cursor != null) {
				cursor.close();
			}
			return null;
		}

		try {
			ArrayList<UserInfoRecord> records = new ArrayList<>();
			while (cursor.moveToNext()) {
				UserInfoRecord record = this.readRecord(cursor, isFull);
				records.add(record);
			}

			return records;
		} catch (Throwable throwable) {
			Logger.error("gyz", new Object[]{throwable});
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return null;
	}

	public int countAll() {
		return this.database.delete("user_data", (String) null, (String[]) null);
	}

	public int countByFriend(long loginId) {
		return this.database.delete("user_data", "friend_id = " + loginId, (String[]) null);
	}

	public int countNonProfile(long loginId) {
		return this.database.delete("user_data", "friend_id = " + loginId + " AND info_type <> 1", (String[]) null);
	}

	public void deleteByFriend(long loginId) {
		this.database.delete("user_data", "friend_id = " + loginId + " AND info_type = 1", (String[]) null);
		this.database.delete("user_data", "friend_id = " + loginId + " AND info_type = 12", (String[]) null);
		this.database.delete("user_data", "friend_id = " + loginId + " AND info_type = 11", (String[]) null);
	}

	public boolean saveLongAndBlob(long loginId, long longValue, byte[] blobValue) {
		boolean isSuccess = true;
		if (blobValue != null && blobValue.length > 0) {
			ContentValues contentValues = new ContentValues();
			contentValues.put("friend_id", Long.valueOf(loginId));
			contentValues.put("long_value", Long.valueOf(longValue));
			contentValues.put("blog_value", blobValue);
			contentValues.put("info_type", Byte.valueOf((byte) 1));
			if (this.database.update("user_data", contentValues, "friend_id = " + loginId + " AND info_type = 1", (String[]) null) <= 0) {
				long rowId = this.database.insert("user_data", "_id", contentValues);
				if (rowId < 0L) {
					isSuccess = false;
				}
			} else {
				this.database.delete("user_data", "friend_id = " + loginId + " AND info_type = 12", (String[]) null);
			}
		} else {
			this.database.delete("user_data", "friend_id = " + loginId + " AND info_type = 1", (String[]) null);
			this.database.delete("user_data", "friend_id = " + loginId + " AND info_type = 12", (String[]) null);
		}

		return isSuccess;
	}

	public boolean updateBlob(long loginId, byte[] blobValue) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("friend_id", Long.valueOf(loginId));
		contentValues.put("blog_value", blobValue);
		contentValues.put("info_type", Byte.valueOf((byte) 1));
		int rowCount = this.database.update("user_data", contentValues, "friend_id = " + loginId + " AND info_type = 1", (String[]) null);
		return rowCount > 0;
	}

	public boolean updateBlobAlt(long loginId, byte[] blobValue) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("friend_id", Long.valueOf(loginId));
		contentValues.put("blog_value", blobValue);
		contentValues.put("info_type", Byte.valueOf((byte) 12));
		int rowCount = this.database.update("user_data", contentValues, "friend_id = " + loginId + " AND info_type = 12", (String[]) null);
		boolean isSuccess = rowCount > 0;
		if (!isSuccess) {
			long rowId = this.database.insert("user_data", "_id", contentValues);
			isSuccess = rowId >= 0;
		}

		return isSuccess;
	}

	public byte[] loadBlob(boolean isAlt, long loginId) {
		byte[] blobValue = null;
		String[] columnNames = new String[]{"blog_value"};
		SafeCursor cursor = this.database.query("user_data", columnNames, "friend_id = " + loginId + " AND " + "info_type" + " = " + (isAlt ? 12 : 1), (String[]) null, (String) null, (String) null, (String) null);

		try {
			if (cursor.moveToFirst()) {
				blobValue = cursor.getBlob(0);
			}
		} catch (Throwable throwable) {
			Logger.error("gyz", new Object[]{throwable});
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return blobValue;
	}

	public String loadTextValue(long loginId) {
		String textValue = null;
		String[] columnNames = new String[]{"text_value"};
		SafeCursor cursor = this.database.query("user_data", columnNames, "friend_id = " + loginId + " AND info_type = 11", (String[]) null, (String) null, (String) null, (String) null);

		try {
			if (cursor.moveToFirst()) {
				textValue = cursor.getString(0);
			}
		} catch (Throwable throwable) {
			Logger.error("gyz", new Object[]{throwable});
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return textValue;
	}

	public long loadLongValue(long loginId) {
		String[] columnNames = new String[]{"long_value"};
		SafeCursor cursor = this.database.query("user_data", columnNames, "friend_id = " + loginId + " AND info_type = 1", (String[]) null, (String) null, (String) null, (String) null);

		try {
			if (!cursor.moveToFirst()) {
				return -1;
			}

			return cursor.getLong(0);
		} catch (Throwable throwable) {
			Logger.error("gyz", new Object[]{throwable});
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return -1;
	}

	public byte[] loadSelfBlob() {
		byte[] blobValue = null;
		FriendEngine friendEngine = FriendEngine.getInstance();
		long loginId = AccountInfo.getInstance().getUserId();
		DownloadTask downloadTask = friendEngine.findFriendById(loginId, false);
		if (downloadTask != null) {
			String[] columnNames = new String[]{"blog_value"};
			SafeCursor cursor = this.database.query("user_data", columnNames, "friend_id = " + downloadTask.getId() + " AND info_type = 1", (String[]) null, (String) null, (String) null, (String) null);

			try {
				if (cursor.moveToFirst()) {
					blobValue = cursor.getBlob(0);
				}
			} catch (Throwable throwable) {
				Logger.error("gyz", new Object[]{throwable});
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}

		return blobValue;
	}

	public long insertAll(ArrayList records) {
		SQLiteDatabase database = this.database.getDatabase();
		long totalCount = 0;
		if (database != null) {
			long rowId = 0;

			database.beginTransaction();

			for (UserInfoRecord record : (ArrayList<UserInfoRecord>) records) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("info_type", Short.valueOf(record.infoType));
				contentValues.put("friend_id", Long.valueOf(record.ownerId));
				contentValues.put("text_value", record.textValue);
				contentValues.put("long_value", Long.valueOf(record.longValue));
				contentValues.put("blog_value", record.blobValue);
				rowId = database.insert("user_data", "_id", contentValues);
				if (rowId > 0) ++totalCount;
			}

			database.setTransactionSuccessful();
			database.endTransaction();
		}

		return totalCount;
	}

	private UserInfoRecord newRecord(long loginId, int type, String value) {
		UserInfoRecord record = new UserInfoRecord();
		record.infoType = (short) type;
		record.ownerId = loginId;
		record.textValue = value;
		return record;
	}

	public long saveMap(long loginId, UserRecord info, boolean isExists) {
		long totalCount = 0;
		if (info != null && info.infos != null) {
			ArrayList records = new ArrayList<>();
			for (Integer key : (Set<Integer>) info.infos.keySet()) {
				String value = (String) info.infos.get(key);
				if (value != null) {
					String[] parts = value.split("\u0001");
					int partCount = parts.length;
					int type = fromProtocolType(key.intValue());
					for (int index = 0; index < partCount; ++index) {
						String newValue = parts[index];
						if (1 == type) type = 11;

						if (8 == type) {
							newValue = BirthdayFormatter.format(newValue);
						}

						UserInfoRecord record = this.newRecord(loginId, type, newValue);
						if (record != null) {
							records.add(record);
						}
					}

					if (isExists) {
						this.hasType(loginId, type);
					}
				}
			}

			if (!isExists) {
				this.countNonProfile(loginId);
			}

			totalCount = this.insertAll(records);
		}

		return totalCount;
	}

	public long replaceAll(long loginId, ArrayList records) {
		long totalCount = 0;
		if (records != null) {
			this.countNonProfile(loginId);
			totalCount = this.insertAll(records);
		}

		return totalCount;
	}

	public long updateAll(long loginId, ArrayList records) {
		long totalCount = -1;
		if (records != null) {
			totalCount = 0;

			for (UserInfoRecord record : (ArrayList<UserInfoRecord>) records) {
				int rowCount = 0;
				ContentValues contentValues = new ContentValues();
				contentValues.put("info_type", Short.valueOf(record.infoType));
				contentValues.put("friend_id", Long.valueOf(record.ownerId));
				contentValues.put("text_value", record.textValue);
				contentValues.put("long_value", Long.valueOf(record.longValue));
				contentValues.put("blog_value", record.blobValue);
				rowCount = this.database.update("user_data", contentValues, "friend_id = " + loginId + " AND info_type = " + record.infoType, (String[]) null);
				if (rowCount > 0) {
					++totalCount;
				}
			}
		}

		return totalCount;
	}

	private boolean hasType(long loginId, int type) {
		boolean isSuccess = true;
		int rowCount = this.database.delete("user_data", "friend_id = " + loginId + " AND info_type = " + type, (String[]) null);
		if (rowCount < 0) {
			isSuccess = false;
		}

		return isSuccess;
	}

	public static String textAfterPipe(String text) {
		if (text == null) {
			return "";
		}

		int pipeIndex = text.indexOf("|");
		if (pipeIndex + 1 >= 0 && pipeIndex + 1 < text.length()) {
			return text.substring(pipeIndex + 1);
		}

		return "";
	}

	public ArrayList loadFriendTexts() {
		String[] columnNames = new String[]{"friend_id", "text_value"};
		String[] selectionArgs = new String[]{String.valueOf(8)};
		SafeCursor cursor = null;

		try {
			cursor = this.database.query("user_data", columnNames, "info_type=?", selectionArgs, (String) null, (String) null, (String) null);
			if (cursor == null) {
				if (cursor != null) {
					cursor.close();
				}

				return null;
			}

			ArrayList<UserInfoRecord> records = new ArrayList<>();

			while (cursor.moveToNext()) {
				UserInfoRecord record = new UserInfoRecord();
				record.ownerId = cursor.getInt(0);
				record.textValue = cursor.getString(1);
				records.add(record);
			}

			return records;
		} catch (Exception exception) {
			Logger.error("gyz", new Object[]{exception});
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return null;
	}
}
