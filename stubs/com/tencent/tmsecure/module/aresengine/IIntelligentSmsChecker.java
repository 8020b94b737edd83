/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import com.tencent.tccdb.MMatchSysResult;

/** The content check of an SMS. This stand-in has no checker; only the result type exists. */
public interface IIntelligentSmsChecker {

    class CheckResult {
        public int mSuggestion;
        public MMatchSysResult mInnterResult;

        public static boolean shouldBeBlockedOrNot(CheckResult result) {
            // 2 says block; the caller reports 1 as a suspicious message that still passes
            return result != null && result.mSuggestion == 2;
        }
    }
}
