/*
 * Contract for keyword entries: insert one or a batch, delete by id, update, look up by keyword
 * and list all.
 */
package unnamed;

import java.util.List;

public abstract interface KeywordDao
{
    public abstract int insertKeyword(String keyword, String name);

    public abstract boolean deleteKeyword(int id);

    public abstract boolean updateKeyword(KeywordEntry kwe);

    public abstract KeywordEntry findKeyword(String keyword);

    public abstract List getAllKeywords();
    
    public abstract List insertKeywords(List keywords);
}
