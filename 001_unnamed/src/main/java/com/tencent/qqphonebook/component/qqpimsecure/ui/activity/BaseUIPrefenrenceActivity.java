/*
 * Abstract base for preference-style screens on top of BaseUIActivity. It only declares state for
 * subclasses: a list of preference items, an insertion-ordered cache, a preference view and a
 * pending list. Subclasses must also provide onTabChanged from TabHost.OnTabChangeListener.
 */
package com.tencent.qqphonebook.component.qqpimsecure.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseUIPrefenrenceActivity extends BaseUIActivity
    implements TabHost.OnTabChangeListener {

	protected List prefItems = new ArrayList();
	/**
	 * accessOrder is false, so iteration follows insertion order, not access order.
	 */
	protected Map prefCache = new LinkedHashMap(10, 0.75f, false);
	
	protected View prefView = null;
	
	private ArrayList pendingItems = new ArrayList();
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
