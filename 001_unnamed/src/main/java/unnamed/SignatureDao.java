/*
 * Reads and writes the signature_list table through the shared DatabaseHelper. listAll returns
 * every row as a Signature in ascending _id order. addSignature stores text only when no row has
 * exactly that text. loadDefaults feeds the app's bundled signature array through addSignature, so
 * calling it again stores nothing new.
 */
package unnamed;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * 签名Dao类。主要负责访问数据库。
 */
public class SignatureDao {

    private DatabaseHelper database = DatabaseHelper.getInstance();

    public List listAll() {
        List signatureList = new ArrayList();
        // With null columns every column is returned; getInt(0) and getString(1) assume the
        // table's first two columns are _id and then text.
        SafeCursor cursor = this.database.query("signature_list", null, null, null, null, null, "_id ASC");
        if (cursor != null) {
            try {
                // An empty table or a null cursor yields an empty list, never null.
                if (cursor.moveToFirst()) {
                    do {
                        Signature model = new Signature(this);
                        model.signatureId = cursor.getInt(0);
                        model.text = cursor.getString(1);
                        signatureList.add(model);
                    } while (cursor.moveToNext());
                    return signatureList;
                }
            } catch (Throwable t) {
                Logger.log("gyz", t);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Also reached after an exception, so the list then holds only the rows read before the
        // failure.
        return signatureList;
    }

    /**
     * 根据id删除一个签名
     *
     * @param signatureId 要删除的签名id。
     * @return boolean 删除是否成功。
     */
    public boolean deleteById(int signatureId) {
        String whereClause = " _id = " + String.valueOf(signatureId);
        // Deleting an id with no row returns false.
        return this.database.delete("signature_list", whereClause, null) > 0;
    }

    /**
     * 添加签名
     *
     * @param text 签名内容
     * @return boolean 是否添加成功。
     */
    public boolean addSignature(String text) {
        boolean hasSimilar = false;
        boolean hasAdded = true;
        // The text is bound as a parameter, so quotes inside it need no escaping, and only an
        // exact match counts as similar.
        SafeCursor cursor = this.database.query("signature_list", null, " text = ?", new String[]{text}, null, null, null);
        if (cursor != null) {
            try {
                // If counting throws, hasSimilar stays false and the insert is still attempted.
                if (cursor.getCount() > 0) {
                    hasSimilar = true;
                }
            } catch (Throwable t) {
                Logger.log("gyz", t);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // A duplicate skips the insert but still returns true, because hasAdded starts true; for
        // example, adding the same text twice gives true both times and stores one row.
        if (!hasSimilar) {
            ContentValues values = new ContentValues();
            values.put("text", text);
            if (this.database.insert("signature_list", "_id", values) <= 0) {
                hasAdded = false;
            }
        }
        return hasAdded;
    }

    // 加载默认的签名
    public void loadDefaults() {
        String[] defaultSignatures = AppContext.context.getResources().getStringArray(R.array.signatures);
        for (int i = 0; i < defaultSignatures.length; i++) {
            // Repeated entries in the array are stored once, since later copies find the earlier
            // row.
            addSignature(defaultSignatures[i]);
        }
    }
}
