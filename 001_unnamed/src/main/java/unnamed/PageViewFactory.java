/*
 * Builds lists of page views for several screens. Each method constructs its views with the given
 * context, adds them to a new raw List, and calls initView on each through prepareView before
 * returning. Callers therefore receive views that are already initialized. getMessageAndCallViews
 * returns two views; every other method returns one.
 */
package unnamed;

import android.content.Context;

import com.tencent.qqphonebook.component.qqpimsecure.ui.activity.BaseNavigationActivity;
import com.tencent.qqphonebook.component.qqpimsecure.view.BWContactExpandableListView;
import com.tencent.qqphonebook.component.qqpimsecure.view.BaseView;
import com.tencent.qqphonebook.component.qqpimsecure.view.CallView;
import com.tencent.qqphonebook.component.qqpimsecure.view.ContactSelectorView;
import com.tencent.qqphonebook.component.qqpimsecure.view.FilterCustomizeSettingView;
import com.tencent.qqphonebook.component.qqpimsecure.view.FilterModeSettingView;
import com.tencent.qqphonebook.component.qqpimsecure.view.FilterSettingView;
import com.tencent.qqphonebook.component.qqpimsecure.view.KeywordListView;
import com.tencent.qqphonebook.component.qqpimsecure.view.MessageView;

import java.util.ArrayList;
import java.util.List;

public class PageViewFactory {

	/**
	 * Index 0 is the message view and index 1 the call view; both get 0 as their second
	 * constructor argument.
	 */
	public static List getMessageAndCallViews(Context context) {
		List list = new ArrayList();
		MessageView messageview = new MessageView(context, 0);
		CallView callview = new CallView(context, 0);
		list.add(messageview);
		list.add(callview);
		// initView runs after both views are in the list, before the list is returned.
		prepareView(messageview);
		prepareView(callview);
		return list;
	}

	/**
	 * Returns a list holding one keyword list view.
	 */
	public static List getKeywordViews(Context context) {
		List list = new ArrayList();
		KeywordListView keywordlistview = new KeywordListView(context);
		list.add(keywordlistview);
		prepareView(keywordlistview);
		return list;
	}

	/**
	 * Returns a list holding one expandable contact list view.
	 */
	public static List getContactViews(Context context) {
		List list = new ArrayList();
		BWContactExpandableListView bwcontactexpandablelistview = new BWContactExpandableListView(
				context);
		list.add(bwcontactexpandablelistview);
		prepareView(bwcontactexpandablelistview);
		return list;
	}

	/**
	 * Returns a list holding one customize-settings view.
	 */
	public static List getCustomizeViews(Context context) {
		List list = new ArrayList();
		FilterCustomizeSettingView filtercustomizesettingview = new FilterCustomizeSettingView(
				context);
		list.add(filtercustomizesettingview);
		prepareView(filtercustomizesettingview);
		return list;
	}

	/**
	 * Returns a list holding one filter settings view.
	 */
	public static List getFilterSettingViews(Context context) {
		List list = new ArrayList();
		FilterSettingView filtersettingview = new FilterSettingView(context);
		list.add(filtersettingview);
		prepareView(filtersettingview);
		return list;
	}

	/**
	 * Returns a list holding one filter mode view.
	 */
	public static List getFilterModeViews(Context context) {
		List list = new ArrayList();
		FilterModeSettingView filtermodesettingview = new FilterModeSettingView(
				context);
		list.add(filtermodesettingview);
		prepareView(filtermodesettingview);
		return list;
	}

	/**
	 * Takes the navigation activity itself and hands it to the selector view's constructor.
	 */
	public static List getContactSelectorViews(BaseNavigationActivity basenavigationactivity) {
		List list = new ArrayList();
		ContactSelectorView contactselectorview = new ContactSelectorView(
				basenavigationactivity);
		list.add(contactselectorview);
		prepareView(contactselectorview);
		return list;
	}

	/**
	 * The only setup step is initView, which every factory method runs on each view it creates.
	 */
	private static void prepareView(BaseView baseview) {
		baseview.initView();
	}
}
