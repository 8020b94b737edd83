/*
 * A search list whose hits can also be read as match results by position.
 */
package unnamed;

import com.tencent.tccsync.MatchResult;

public interface DialSearchList extends SearchList {
    MatchResult getMatchResult(int postition);
}
