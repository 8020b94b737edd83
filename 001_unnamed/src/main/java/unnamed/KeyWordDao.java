/*
 * Keeps a keyword list in shared preferences under "key_words_info" as one '|'-joined string, plus
 * an in-memory copy. contains and getAll clear the copy and re-read preferences first, so they
 * reflect what was last saved. setAll lowercases the non-empty words and saves them. contains
 * lowercases its input and reports whether it includes any saved keyword as a substring.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tmsecure.module.aresengine.IKeyWordDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class KeyWordDao implements IKeyWordDao {
    private final String tag = "KeyWordDao";
    private Context context;
    private ArrayList keyWords = new ArrayList();

    private KeyWordDao(Context context) {
        this.context = context;
        loadKeyWords();
    }

    /**
     * Each call builds a new instance bound to the application context rather than the caller's
     * context.
     */
    public static synchronized IKeyWordDao create(Context context) {
        return new KeyWordDao(context.getApplicationContext());
    }

    public void loadKeyWords() {
        this.keyWords = readKeyWords();
    }

    private ArrayList readKeyWords() {
        ArrayList keyWords = new ArrayList();
        SharedPreferences preferences = this.context.getSharedPreferences("key_words_info", Context.MODE_PRIVATE);
        String words = preferences.getString("key_words_info", "");
        // An empty saved string yields an empty list, not one empty keyword. The '|' is escaped
        // because split takes a regex, so "spam|loan" becomes ["spam", "loan"].
        if (words != null && words.length() > 0) {
            keyWords.addAll(Arrays.asList(words.split("\\|")));
        }
        return keyWords;
    }

    @Override
    public boolean contains(String text) {
        boolean hasFound = false;
        // Null or blank input is never a match.
        if (!(text == null || text.trim().equals(""))) {
            if (this.keyWords != null) {
                this.keyWords.clear();
            }
            loadKeyWords();
            if (this.keyWords != null) {
                Logger.info("KeyWordDao", "contains|mKeyWords = " + this.keyWords);
                String inputKeyword = text.toLowerCase();
                Iterator iterator = this.keyWords.iterator();
                while (iterator.hasNext()) {
                    // Substring test on lowercased text: saved "loan" matches "Car LOAN offer".
                    if (inputKeyword.contains((String) iterator.next())) {
                        hasFound = true;
                        break;
                    }
                }
                Logger.info("KeyWordDao", "contains|hasfound = " + hasFound);
            }
        }
        return hasFound;
    }

    @Override
    public void setAll(List keywords) {
        Logger.info("KeyWordDao", "setAll|keywords = " + keywords);
        // The in-memory copy keeps the words exactly as given, while preferences get lowercase,
        // non-empty words. The two agree again after the next load.
        this.keyWords = new ArrayList();
        if (keywords == null || keywords.size() == 0) {
            this.context.getSharedPreferences("key_words_info", Context.MODE_PRIVATE).edit().putString("key_words_info", "").commit();
            return;
        }
        this.keyWords.addAll(keywords);
        StringBuffer sb = new StringBuffer();
        Iterator iterator = keywords.iterator();
        while (iterator.hasNext()) {
            String word = (String) iterator.next();
            // Empty words are skipped, since an empty keyword would be a substring of every text.
            if (word.length() > 0) {
                sb.append(word.toLowerCase() + "|");
            }
        }
        if (sb.length() > 0) {
            // Drops the trailing separator, so ["Spam", "", "Loan"] is saved as "spam|loan".
            sb.deleteCharAt(sb.length() - 1);
        }
        this.context.getSharedPreferences("key_words_info", Context.MODE_PRIVATE).edit().putString("key_words_info", sb.toString()).commit();
    }

    @Override
    public ArrayList getAll() {
        if (this.keyWords != null) {
            this.keyWords.clear();
        }
        loadKeyWords();
        Logger.info("KeyWordDao", "getAll|mKeyWords = " + this.keyWords);
        return this.keyWords;
    }
}
