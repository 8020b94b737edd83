/*
 * Saves and reads enterprise user lookups in the company_search_log table through the shared
 * DatabaseHelper. readRow maps cursor columns by position, so the columns array and its reads must
 * stay in the same order, and insert writes the same fields back under matching names. Each query
 * helper closes its cursor in finally and falls back to 0, -1 or null when the cursor is null or a
 * read fails.
 */
package unnamed;

import android.content.ContentValues;

import java.util.ArrayList;

/**
 * company search log database access object
 * 
 */
public class CompanySearchLogDao
{

	public static String SEPARATOR = "\001";

	/**
	 * This projection order is what readRow's positional indices assume: index 0 is _id and index
	 * 9 is face_url.
	 */
	private final String[] columns = new String[]
	{ "_id", "user_name", "name", "email", "is_femal", "mobile", "phone",
			"dept", "expostion", "face_url" };

	private DatabaseHelper dbHelper = DatabaseHelper.getInstance();

	public int getCount()
	{
		SafeCursor cursor = dbHelper.query("company_search_log",
				columns, null, null, null, null, null);
		if (cursor == null)
		{
			if (cursor != null)
			{
				cursor.close();
			}
			return 0;
		}

		try
		{
			return cursor.getCount();
		}
		catch (Throwable e)
		{
			return 0;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}

	public ArrayList<CompanySearchRecord> getAll(boolean containBinary)
	{
		
		// A null projection selects every table column, and readRow then expects the ten text
		// columns first and the photo and thumbnail blobs at indices 10 and 11.
		String[] columns = containBinary ? null : this.columns;

		ArrayList<CompanySearchRecord> array = null;

		SafeCursor cursor = dbHelper.query("company_search_log",
				columns, null, null, null, null, "_id desc");

		if (cursor == null)
		{
			if (cursor != null)
			{
				cursor.close();
			}
			return array;
		}

		try
		{
			array = new ArrayList<CompanySearchRecord>();
			while (cursor.moveToNext())
			{
				array.add(readRow(cursor, containBinary));
			}
		}
		catch (Throwable e)
		{
			// Any read failure drops the partial list and returns null, the same as a null cursor.
			// An empty table gives an empty list.
			return null;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}

		}
		return array;
	}

	private CompanySearchRecord readRow(SafeCursor cursor, boolean blob)
	{
		int i = 0;
		CompanySearchRecord row = new CompanySearchRecord();
		row.id = cursor.getInt(i++);
		row.info.setUserName(cursor.getString(i++));
		row.info.setName(cursor.getString(i++));
		row.info.setEmail(cursor.getString(i++));
		// is_femal stores 0 when getGender is true, which matches insert's mapping, so a round
		// trip keeps the flag.
		row.info.setGender(cursor.getInt(i++) == 0);
		row.info.setMobile(cursor.getString(i++));
		row.info.setPhone(cursor.getString(i++));
		row.info.setDept(cursor.getString(i++));
		row.info.setExPosition(cursor.getString(i++));
		row.info.setUserId(cursor.getString(i++));

		if (blob)
		{
			row.photo = cursor.getBlob(i++);
			row.thumbnail = cursor.getBlob(i++);
			return row;
		}

		return row;
	}

	public int deleteById(long id)
	{
		return dbHelper.delete("company_search_log",
				"_id = " + id, null);
	}

	/**
	 * Returns the _id of whichever row the unordered query yields first, or -1 when the table is
	 * empty or the read fails.
	 */
	public int getFirstId()
	{
		SafeCursor cursor = dbHelper.query("company_search_log",
				columns, null, null, null, null, null);
		if (cursor == null)
		{
			if (cursor != null)
			{
				cursor.close();
			}
			return -1;
		}

		try
		{
			if (!cursor.moveToFirst()) 
			{
				return -1;
			}
			return cursor.getInt(0);
		}
		catch (Throwable e)
		{
			return -1;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}

	public int deleteAll()
	{
		int result = dbHelper.delete("company_search_log", null,
				null);
		return result;
	}

	/**
	 * Only the ten text fields are written; the photo and thumbnail blobs are left out.
	 */
	public long insert(CompanySearchRecord row)
	{
		ContentValues values = new ContentValues();

		values.put("user_name", row.info.getUserName());
		values.put("name", row.info.getName());
		values.put("email", row.info.getEmail());
		values.put("is_femal", row.info.getGender() ? 0 : 1);
		values.put("mobile", row.info.getMobile());
		values.put("phone", row.info.getPhone());
		values.put("dept", row.info.getDept());
		values.put("expostion", row.info.getExPosition());
		values.put("face_url", row.info.getUserId());
		return dbHelper.insert("company_search_log", "_id", values);
	}

	public int getIdByUserName(String username)
	{
		// A null user name returns -1 without a query. Otherwise the first matching _id is
		// returned, or -1 when no row matches.
		if (username == null)
		{
			return -1;
		}
		SafeCursor cursor =  dbHelper.query("company_search_log",
				new String[]
				{ "_id" }, "user_name = ?", new String[]
				{ username }, null, null, null);

		if (cursor == null)
		{
			if (cursor != null)
			{
				cursor.close();
			}
			return -1;
		}
		try
		{
			if (!cursor.moveToFirst())
			{
				return -1;
			}
			return cursor.getInt(0);
		}
		catch (Throwable e)
		{
			return -1;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
	}
}
