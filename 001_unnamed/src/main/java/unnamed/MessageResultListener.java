/*
 * Callback contract for storage results. Each method first receives a WeakCallbackHolder, then the
 * results, and, for the paged variants, startPos and count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public interface MessageResultListener{
        void onResult(WeakCallbackHolder from, ArrayList msgs);
        void onResultPage(WeakCallbackHolder from, ArrayList msgs, int startPos, int count);
        void onResultMap(WeakCallbackHolder from, HashMap resultMap, int startPos, int count);
        void onResultList(WeakCallbackHolder from, LinkedList msgs, int startPos, int count);
        /**
         * AsyncGetMsgListTask calls this variant, while GetConvListTask calls onResultList.
         */
        void onResultListSecond(WeakCallbackHolder from, LinkedList msgs, int startPos, int count);
    }
