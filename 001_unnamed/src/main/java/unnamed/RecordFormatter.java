/*
 * Builds and updates compact day-by-day statistic strings and turns them into lists of MAP_SUI
 * maps. A record is a series of day entries joined by "&&", each written as "timeMillis##value".
 * Only the last entry is ever updated; a new entry starts when the system date's day of month
 * differs from that entry's. The append methods return the new string and leave storage to the
 * caller, as saveRecord does. Grouped strings prefix records with "errorCode@" and join them with
 * "@@". The parse, build and split methods read these formats back.
 */
package unnamed;

import BELNONOR.MAP_SUI;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class RecordFormatter {
	/**
	 * Keeps one running count per day. A new day appends "&&currentTime##result". The same day
	 * replaces the last entry with the present system time and the summed count, so "1000##3" plus
	 * result 2 becomes "<now>##5". A null or empty old record gives "currentTime##result". A last
	 * entry without exactly two "##" fields leaves the record unchanged.
	 */
	public static String appendCallRecord(String oldRecord, int result,
			long currentTime) {
		StringBuilder recordBuilder;

		if (oldRecord == null) {
			recordBuilder = new StringBuilder();
		} else {
			recordBuilder = new StringBuilder(oldRecord);
		}

		if (oldRecord != null && oldRecord.length() > 0) {
			String[] lines = oldRecord.split("&&");

			String[] firstLineFields = lines[lines.length - 1].split("##");
			if (firstLineFields != null && firstLineFields.length == 2) {
				long firstLineTime = ConvertUtil
						.parseLong(firstLineFields[0]);
				int firstLineDayOfMonth = new Date(firstLineTime).getDate();

				// getDate is the day of month, so the same date in another month counts as the
				// same day.
				if (new Date().getDate() != firstLineDayOfMonth) {
					// day changed
					recordBuilder.append("&&" + currentTime + "##" + result);
				} else {
					String sTime = "" + new Date().getTime();
					int lastCount = (int) ConvertUtil
							.parseLong(firstLineFields[1]);
					String sMemory = "" + (lastCount + result);
					// The last entry runs from its timestamp to the end of the string, so this
					// span covers the whole entry.
					recordBuilder.replace(recordBuilder
							.indexOf(firstLineFields[0]), recordBuilder
							.length(), sTime + "##" + sMemory);
				}
			}
		} else {
			recordBuilder.append(currentTime + "##" + result);
		}
		return recordBuilder.toString();
	}

	/**
	 * Items are ";"-separated "result|protocol|errorFlag", where TCP gives protocol 1 and an error
	 * gives flag 1. On the same day, "t##5|1|0" with result 5 and isError true becomes "t##5|1|1",
	 * while result 6 gives "t##5|1|0;6|1|1". The timestamp is kept.
	 */
	public static String appendCustomerCallRecord(String oldRecord, int result,
			boolean isTCP, boolean isError, long currentTime) {

		// A null oldRecord starts an empty record, like appendCallRecord.
		StringBuilder recordBuilder = new StringBuilder(oldRecord == null ? "" : oldRecord);
		int isErrorValue = isError ? 1 : 0;
		int protocol = isTCP ? 1 : 0;

		if (oldRecord != null && oldRecord.length() > 0) {

			String[] lines = oldRecord.split("&&");
			String[] firstLineFields = lines[lines.length - 1].split("##");
			if (firstLineFields != null && firstLineFields.length == 2) {
				long firstLineTime = ConvertUtil
						.parseLong(firstLineFields[0]);
				int firstLineDayOfMonth = new Date(firstLineTime).getDate();

				if (new Date().getDate() != firstLineDayOfMonth) {
					// day changed
					recordBuilder.append("&&" + currentTime + "##" + result
							+ "|" + protocol + "|" + isErrorValue);
				} else {
					if (firstLineFields[1] != null) {
						String[] fields = firstLineFields[1].split(";");
						String[] lastEntryFields = fields[fields.length - 1]
								.split("\\|");
						// A last item without three fields leaves the record unchanged.
						if (lastEntryFields != null
								&& lastEntryFields.length == 3) {
							if ((int) ConvertUtil
									.parseLong(lastEntryFields[0]) == result) {
								int lastErrorCount = (int) ConvertUtil
										.parseLong(lastEntryFields[2]);
								int newErrorCount = lastErrorCount
										+ isErrorValue;
								// Only the third field of the last item is rewritten; its protocol
								// is not compared.
								recordBuilder.replace(recordBuilder
										.lastIndexOf("|") + 1, recordBuilder
										.length(), newErrorCount + "");

							} else {
								recordBuilder.append(";" + result + "|"
										+ protocol + "|" + isErrorValue);
							}
						}
					}
				}
			}
		} else {

			recordBuilder.append(currentTime + "##" + result + "|" + protocol
					+ "|" + isErrorValue);
		}
		Logger.d("CustomerCallRecord", "new data:", recordBuilder.toString());

		return recordBuilder.toString();
	}

	/**
	 * Adds one MAP_SUI for each ";"-separated item of every day entry. In ikv, 1003 maps to the
	 * entry time in seconds and 1002 to 10442; in skv, 1102 maps to "1" and 1103 to the item text.
	 * For example, "2000##5|1|0;6|1|1" adds two maps, both with 1003 = 2.
	 */
	public static void parseCallRecords(ArrayList recordList, String record) {

		if (record != null && record.length() > 0) {
			String[] lines = record.split("&&");
			for (int i = 0; i < lines.length; i++) {
				String[] fields = lines[i].split("##");
				if (fields != null && fields.length == 2) {
					if (fields[1] != null) {
						int time = (int) (ConvertUtil.parseLong(fields[0]) / 1000);
						String[] recordData = fields[1].split(";");
						if (recordData != null) {
							for (int j = 0; j < recordData.length; j++) {
								HashMap<Integer, Integer> ikv = new HashMap<Integer, Integer>();
								ikv.put(1003, time);
								ikv.put(1002, 10442);
								HashMap<Integer, String> skv = new HashMap<Integer, String>();
								skv.put(1102, "1");
								skv.put(1103, recordData[j]);
								MAP_SUI map = new MAP_SUI();
								map.ikv = ikv;
								map.skv = skv;
								recordList.add(map);
								Logger.d("CustomerCallRecord",
										"parse data:", recordData[j]);
							}
						}
					}
				}

			}
		}
	}

	/**
	 * Items are "result|errorCode|0". On the same day, the first item whose result matches gets
	 * errorCode added to its middle field, so "t##3|2|0" with result 3 and errorCode 4 becomes
	 * "t##3|6|0". Without a match, a new item is appended. A null old record returns an empty
	 * string.
	 */
	public static String appendErrorCodeRecord(String oldRecord, int result,
			int errorCode, long currentTime) {

		String newRecord;
		if (oldRecord == null) {
			newRecord = "";
		} else {
			StringBuilder recordBuilder = new StringBuilder(oldRecord);

			if (oldRecord.length() > 0) {
				String[] lines = oldRecord.split("&&");
				String[] firstLineFields = lines[lines.length - 1].split("##");
				if (firstLineFields != null && firstLineFields.length == 2) {
					long firstLineTime = ConvertUtil
							.parseLong(firstLineFields[0]);
					int firstLineDayOfMonth = new Date(firstLineTime).getDate();

					if (new Date().getDate() != firstLineDayOfMonth) {
						// day changed
						recordBuilder.append("&&" + currentTime + "##" + result
								+ "|" + errorCode + "|" + 0);
					} else {
						if (firstLineFields[1] != null) {
							String[] fields = firstLineFields[1].split(";");
							boolean isUpdated = false;
							for (int j = 0; j < fields.length; j++) {
								String[] valueFields = fields[j].split("\\|");
								if (valueFields != null
										&& valueFields.length == 3) {
									if ((int) ConvertUtil
											.parseLong(valueFields[0]) == result) {
										int newErrorCount = (int) ConvertUtil
												.parseLong(valueFields[1]);
										errorCode = errorCode + newErrorCount;

										// indexOf searches from the last day entry, so earlier
										// days are not matched.
										int index = recordBuilder
												.indexOf(fields[j], recordBuilder
														.lastIndexOf(lines[lines.length - 1]));
										// This rewrites only the span between the item's first and
										// last "|".
										recordBuilder.replace(
												index + fields[j].indexOf("|")
														+ 1,
												index + fields[j].lastIndexOf("|"),
												errorCode + "");
										isUpdated = true;
										break;
									}
								}
							}
							if (!isUpdated) {
								recordBuilder.append(";" + result + "|" + errorCode + "|" + 0);
							}
						}
					}

				}
			} else {
				recordBuilder.append(currentTime + "##" + result + "|"
						+ errorCode + "|" + 0);
			}
			Logger.d("ErrorCodeRecord", "new data:", recordBuilder
					.toString());
			newRecord = recordBuilder.toString();
		}
		
		return newRecord;
	}

	/**
	 * Expands records the same way as parseCallRecords, but 1002 is set to 10824.
	 */
	public static void parseErrorCodeRecords(ArrayList recordList, String record) {

		if (record != null && record.length() > 0) {
			String[] lines = record.split("&&");
			for (int i = 0; i < lines.length; i++) {
				String[] fields = lines[i].split("##");
				if (fields != null && fields.length == 2) {
					if (fields[1] != null) {
						int time = (int) (ConvertUtil.parseLong(fields[0]) / 1000);
						String[] recordData = fields[1].split(";");
						if (recordData != null) {
							for (int j = 0; j < recordData.length; j++) {
								HashMap<Integer, Integer> ikv = new HashMap<Integer, Integer>();
								ikv.put(1003, time);
								ikv.put(1002, 10824);
								HashMap<Integer, String> skv = new HashMap<Integer, String>();
								skv.put(1102, "1");
								skv.put(1103, recordData[j]);
								MAP_SUI map = new MAP_SUI();
								map.ikv = ikv;
								map.skv = skv;
								recordList.add(map);
								Logger.d("ErrorCodeRecord", "parse data:",
										recordData[j]);
							}
						}
					}
				}

			}
		}
	}

	public static String appendErrorCodeGroup(String exception, int errorCode,
			int code, long currentTime) {
		String newContent = exception;
		if (exception == null) {
			newContent = null;
		} else if (exception.length() == 0) {
			newContent = errorCode + "@"
					+ appendCallRecord(exception, code, currentTime);
		} else {

			boolean isNeedInsert = false;

			StringBuilder recordBuilder = new StringBuilder(exception);
			if (exception.lastIndexOf("@") < 0) {
				recordBuilder.insert(0, errorCode + "@");
			}

			String[] items = recordBuilder.toString().split("@@");
			String[] lastItemFields = items[items.length - 1].split("@");

			if (2 == lastItemFields.length) {
				String lastItemErrorCode = lastItemFields[0];
				String lastItemValue = lastItemFields[1];
				if ((int) ConvertUtil.parseLong(lastItemErrorCode) != errorCode) {
					isNeedInsert = true;
					recordBuilder.append("@@" + errorCode);

					// An empty value makes appendCallRecord start a fresh "time##code" record for
					// the new group.
					lastItemValue = "";
				}

				String calculatedValue = appendCallRecord(lastItemValue, code,
						currentTime);

				if (isNeedInsert) {
					recordBuilder.append("@");
					recordBuilder.append(calculatedValue);
				} else {
					recordBuilder.replace(recordBuilder
							.indexOf(lastItemValue), recordBuilder
							.length(), calculatedValue);
				}
				newContent = recordBuilder.toString();
			}
		}
		return newContent;
	}

	/**
	 * Adds one MAP_SUI per "time##value" entry. In ikv, 1003 maps to seconds and 1002 to exCode;
	 * in skv, 1102 maps to the whole value text. Entries without exactly two fields are skipped.
	 */
	public static void buildRecordList(String exName, int exCode, String source,
			ArrayList dest) {
		if (source != null && source.length() > 0) {
			// "1331705500000##0&&1331709100000##0&&1331712700000##1"
			String[] lines = source.split("&&");
			for (int i = 0; i < lines.length; i++) {
				String[] fields = lines[i].split("##");
				if (fields != null && fields.length == 2) {
					HashMap<Integer, Integer> ikv = new HashMap<Integer, Integer>();
					ikv.put(1003, (int)(ConvertUtil.parseLong(fields[0]) / 1000));
					ikv.put(1002, exCode);

					HashMap<Integer, String> skv = new HashMap<Integer, String>();
					skv.put(1102, fields[1]);

					MAP_SUI map = new MAP_SUI();
					map.ikv = ikv;
					map.skv = skv;
					dest.add(map);
				}
			}
		}
	}

	/**
	 * Fills two parallel lists and sets them into the references. codes holds each group's error
	 * code, and maps holds that group's MAP_SUI list at the same index. A group without "@" gets
	 * code 0, a group with more than one "@" is skipped, and a group yielding no maps adds to
	 * neither list. For a null or empty source, neither reference is set.
	 */
	public static void splitGroups(String exName, int exCode, String source,
			AtomicReference atomicCodes, AtomicReference atomicMaps) {
		if (source != null && source.length() > 0) {
			ArrayList codes = new ArrayList();
			ArrayList maps = new ArrayList();
			// "errorCode@time##0&&time##0;errorCode@time##1|1"
			// "errorCode@" "time##0&&time##0"
			// "errorCode@" "time##1|1"
			String[] lines = source.split("@@");
			for (int i = 0; i < lines.length; i++) {
				int errorCode = 0;
				String recordString = null;
				String[] fields = lines[i].split("@");
				if (1 == fields.length) {
					errorCode = 0;
					recordString = fields[0];
				} else if (2 == fields.length) {
					errorCode = (int) ConvertUtil.parseLong(fields[0]);
					recordString = fields[1];
				} else {
					continue;
				}

				ArrayList dest = new ArrayList();
				buildRecordItems(exName, recordString, exCode, dest);
				if (dest.size() > 0) {
					codes.add(errorCode);
					maps.add(dest);
				}
			}
			atomicCodes.set(codes);
			atomicMaps.set(maps);
		}
	}

	/**
	 * Uses the same per-entry expansion as buildRecordList.
	 */
	private static void buildRecordItems(String exName, String source, int exCode,
			ArrayList dest) {
		if (source != null && source.length() > 0) {
			// "1331705500000##0&&1331709100000##0&&1331712700000##1"
			String[] lines = source.split("&&");
			for (int i = 0; i < lines.length; i++) {
				String[] fields = lines[i].split("##");
				if (fields != null && fields.length == 2) {

					HashMap<Integer, Integer> ikv = new HashMap<Integer, Integer>();
					ikv.put(1003, (int)(ConvertUtil.parseLong(fields[0]) / 1000));
					ikv.put(1002, exCode);

					HashMap<Integer, String> skv = new HashMap<Integer, String>();
					skv.put(1102, fields[1]);

					MAP_SUI map = new MAP_SUI();
					map.ikv = ikv;
					map.skv = skv;
					dest.add(map);
				}
			}
		}
	}

	/**
	 * 将结果追加到 key 下保存的记录
	 */
	public static void saveRecord(SharedPrefsStore store, String key, int result, long time) {
		if (store == null)
			return;
		// A missing key reads as "" from SharedPrefsStore, so the first save starts a fresh
		// record.
		String oldRecord = store.getString(key);
		String newRecord = appendCallRecord(oldRecord, result, time);
		store.putString(key, newRecord);
	}

}
