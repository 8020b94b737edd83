/*
 * Lock variant that sets the inherited returnResult flag to true after each onStart.
 */
package com.tencent.qqphonebook.ui.sync;

import com.tencent.qqphonebook.ui.lock.Lock;

public class SyncLoginForPrivateMsg extends Lock {

    @Override
    public void onStart() {
        super.onStart();
        returnResult = true;
    }
}
