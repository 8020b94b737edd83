/*
 * Drives the compose screen's smiley panel. Four tab views choose which adapter fills one
 * horizontally paged grid, and the grid's rows, columns and item size depend on the tab and on the
 * screen orientation. Adapters are created lazily, one per tab and orientation, and then reused.
 * currentTab and currentOrientation record what the grid shows, and showSmileyGroup rebuilds only
 * when one of them differs from the request; the select, reload and refresh methods all go through
 * it. The face tab inserts text through SmileyManagerItemClickListener, while the other tabs share
 * a listener that holds the activity weakly.
 */
package unnamed;

import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.msg.AbsComposeMsgActivity;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import java.lang.ref.WeakReference;

public class SmileyManager implements View.OnClickListener {

	/**
	 * The face tab grid has 2 rows of 12 in landscape and 4 rows of 7 in portrait.
	 */
	private final int faceGridColumnsLandscape = 12;

	private final int faceGridRowsLandscape = 2;

	private final int faceGridColumnsPortrait = 7;

	private final int faceGridRowsPortrait = 4;

	/**
	 * The grid for tabs 1 to 3 has 1 row of 6 in landscape and 2 rows of 4 in portrait.
	 */
	private final int tabGridColumnsLandscape = 6;

	private final int tabGridRowsLandscape = 1;

	private final int tabGridColumnsPortrait = 4;

	private final int tabGridRowsPortrait = 2;

	final AbsComposeMsgActivity activity;

	final TextView faceTabView;

	final TextView emojiTabView;

	final HorizontalScrollGridView smileyGrid;

	final View leftIndicator;

	final View middleIndicator;

	final View rightIndicator;

	final LinearLayout panelLayout;

	final TextView stickerTabView;

	final TextView pictureTabView;

	final View tipView;

	/**
	 * Holds the activity through a WeakReference and is bound for tabs 1 to 3.
	 */
	private final SmileyItemClickListener weakClickListener;

	/**
	 * Bound for tab 0; it inserts the clicked shortcut text into the input field.
	 */
	private final AdapterView.OnItemClickListener itemClickListener = new SmileyManagerItemClickListener(
			this);;

	/**
	 * A tab index from 0 to 3, starting at the face tab.
	 */
	private int currentTab = 0;

	/**
	 * Starts at 0, which is neither Configuration.ORIENTATION_PORTRAIT (1) nor
	 * ORIENTATION_LANDSCAPE (2), so the first call that passes a real orientation always rebuilds
	 * the grid.
	 */
	private int currentOrientation = 0;

	ImageGridAdapter faceAdapterPortrait;

	ImageGridAdapter faceAdapterLandscape;

	SmileyGridAdapter secondTabAdapterPortrait;

	SmileyGridAdapter secondTabAdapterLandscape;

	SmileyGridAdapter thirdTabAdapterPortrait;

	SmileyGridAdapter thirdTabAdapterLandscape;

	AnimateSmileyAdapter customAdapterPortrait;

	AnimateSmileyAdapter customAdapterLandscape;

	/**
	 * Set by updateGridOffsets and passed to configureByPages; both stay 0 until that method runs.
	 */
	int portraitGridOffset;

	int landscapeGridOffset;

	/**
	 * True for tabs 1 to 3 and false for the face tab 0.
	 */
	public boolean isSmileyShown() {
		return currentTab == 2 || currentTab == 1 || currentTab == 3;
	}

	/**
	 * Gives the selected tab the highlight background, clears it from the other three, and applies
	 * a fixed visibility pattern to the three indicator views for each tab; an unknown index
	 * changes nothing.
	 */
	private void highlightTab(int index) {
		switch (index) {
		case 0:
			faceTabView.setBackgroundResource(2130837610);
			emojiTabView.setBackgroundResource(0);
			stickerTabView.setBackgroundResource(0);
			pictureTabView.setBackgroundResource(0);
			leftIndicator.setVisibility(View.INVISIBLE);
			middleIndicator.setVisibility(View.VISIBLE);
			rightIndicator.setVisibility(View.VISIBLE);
			break;
		case 1:
			faceTabView.setBackgroundResource(0);
			emojiTabView.setBackgroundResource(2130837610);
			stickerTabView.setBackgroundResource(0);
			pictureTabView.setBackgroundResource(0);
			leftIndicator.setVisibility(View.VISIBLE);
			middleIndicator.setVisibility(View.INVISIBLE);
			rightIndicator.setVisibility(View.INVISIBLE);
			break;
		case 2:
			faceTabView.setBackgroundResource(0);
			emojiTabView.setBackgroundResource(0);
			stickerTabView.setBackgroundResource(2130837610);
			pictureTabView.setBackgroundResource(0);
			leftIndicator.setVisibility(View.VISIBLE);
			middleIndicator.setVisibility(View.VISIBLE);
			rightIndicator.setVisibility(View.INVISIBLE);
			break;
		case 3:
			faceTabView.setBackgroundResource(0);
			emojiTabView.setBackgroundResource(0);
			stickerTabView.setBackgroundResource(0);
			pictureTabView.setBackgroundResource(2130837610);
			leftIndicator.setVisibility(View.INVISIBLE);
			middleIndicator.setVisibility(View.INVISIBLE);
			rightIndicator.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * An index of -1 re-applies the current tab at the device's present orientation. Choosing the
	 * tab already shown only scrolls back to page 0. A different tab is shown at the recorded
	 * orientation and then scrolled to page 0.
	 */
	public void selectTab(int index) {
		if (index == -1) {
			this.refreshCurrentTab();
		} else if (index == currentTab) {
			smileyGrid.scrollToPage(0);
		} else {
			// Opening tab 3 while the update tip is visible stores ANIMATE_SMILEY_UPDATE_TIPS as
			// true, which stops the constructor from showing the tip again; the tip view itself is
			// hidden by updateCustomSelection.
			if (index == 3 && tipView.getVisibility() == View.VISIBLE) {
				ConfigManager.getInstance().getSettings().putBoolean("ANIMATE_SMILEY_UPDATE_TIPS",
						true);
			}
			showSmileyGroup(index, currentOrientation);
			smileyGrid.scrollToPage(0);
		}
	}

	/**
	 * Unlike refreshCurrentTab, this also returns the grid to page 0, even when nothing had to be
	 * rebuilt.
	 */
	public void reloadCurrentTab() {
		showSmileyGroup(currentTab, activity.getResources()
				.getConfiguration().orientation);
		smileyGrid.scrollToPage(0);
	}

	public void refreshCurrentTab() {
		showSmileyGroup(currentTab, activity.getResources()
				.getConfiguration().orientation);
	}

	public void refreshAdapter() {
		// Rebinds and notifies the tab 3 adapter even when tab and orientation are unchanged, a
		// case that showSmileyGroup would skip.
		if (currentTab == 3) {
			BaseAdapter adapter = this.getAdapter(3, currentOrientation);
			if (adapter != null) {
				smileyGrid.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void showSmileyGroup(int index, int orientation) {
		// Nothing happens for the same tab at the same orientation. State is committed only after
		// an adapter is bound, so an index outside 0 to 3, which has no adapter, logs an error and
		// leaves currentTab and currentOrientation as they were.
		if (currentOrientation != orientation || currentTab != index) {
			adjustGridLayout(index, orientation);
			bindItemListener(index);
			BaseAdapter adapter = this.getAdapter(index, orientation);
			if (adapter == null) {
				Log.e("SmileyManager",
						"SmileyManager:showSmiley() adapter==null");
			} else {
				smileyGrid.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// The tab highlight is checked before currentTab is overwritten, because the
				// comparison needs the old value.
				if (currentTab != index)
					highlightTab(index);
				currentOrientation = orientation;
				currentTab = index;
			}
		}
	}

	private void bindItemListener(int index) {
		switch (index) {
		case 0:
			smileyGrid.setOnItemClickLinstener(itemClickListener);
			break;
		case 1:
		case 2:
		case 3:
			smileyGrid.setOnItemClickLinstener(weakClickListener);
			break;

		}

	}

	// Non-face tabs share one grid layout, so switching among them at the
	// same orientation leaves the grid as it is.
	private boolean adjustGridLayout(int index, int orientation) {
		// For example, at the same orientation, moving from tab 1 to tab 3 keeps the grid as it is
		// and returns false, while moving from tab 0 to tab 1, or any rotation, reconfigures the
		// grid and returns true.
		boolean changed=false;
		if (currentOrientation != orientation || currentTab != index) {
			if (currentOrientation != orientation || !isNonFaceTab(currentTab)
					|| !isNonFaceTab(index)) {
				changed = true;
				switch (index) {
				case 0:
					// configureByPages receives the rows, the columns, the item size and this
					// orientation's offset from updateGridOffsets.
					if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
						smileyGrid.configureByPages(faceGridRowsLandscape,
								faceGridColumnsLandscape,
								ImageGridAdapter.iconSize, landscapeGridOffset,
								-1);
					} else {

						smileyGrid.configureByPages(faceGridRowsPortrait,
								faceGridColumnsPortrait,
								ImageGridAdapter.iconSize, portraitGridOffset,
								-1);
					}
					break;
				case 1:
				case 2:
				case 3:
					if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
						smileyGrid.configureByPages(tabGridRowsLandscape,
								tabGridColumnsLandscape,
								SmileyGridAdapter.itemSize, landscapeGridOffset,
								-1);
					} else {
						smileyGrid.configureByPages(tabGridRowsPortrait,
								tabGridColumnsPortrait,
								SmileyGridAdapter.itemSize, portraitGridOffset,
								-1);
					}
					break;
				}
			}

		}
		return changed;
	}

	private boolean isNonFaceTab(int index) {
		return index==2 || index==1 || index==3;
	}

	/**
	 * An orientation of 2 is Configuration.ORIENTATION_LANDSCAPE; any other value, including 0,
	 * gets the portrait adapter. The face adapters get 24 and 28, which equal the landscape 2x12
	 * and portrait 4x7 grid sizes. An index outside 0 to 3 returns null.
	 */
	private BaseAdapter getAdapter(int index, int orientation) {
		BaseAdapter resultAdapter = null;
		switch (index) {
		case 0:
			if (2 == orientation) {
				if (faceAdapterLandscape == null) {
					faceAdapterLandscape = new ImageGridAdapter(activity,
							SmileyParser.getInstance(), 24);
				}
				resultAdapter = faceAdapterLandscape;
			} else {
				if (faceAdapterPortrait == null) {
					faceAdapterPortrait = new ImageGridAdapter(activity,
							SmileyParser.getInstance(), 28);
				}
				resultAdapter = faceAdapterPortrait;
			}
			break;
		case 1:
			if (2 == orientation) {
				if (secondTabAdapterLandscape == null) {
					secondTabAdapterLandscape = new SmileyGridAdapter(activity,
							EmojiDataSource.getInstance());
				}
				resultAdapter = secondTabAdapterLandscape;
			} else {
				if (secondTabAdapterPortrait == null) {
					secondTabAdapterPortrait = new SmileyGridAdapter(activity,
							EmojiDataSource.getInstance());
				}
				resultAdapter = secondTabAdapterPortrait;
			}
			break;
		case 2:
			if (2 == orientation) {
				if (thirdTabAdapterLandscape == null) {
					thirdTabAdapterLandscape = new SmileyGridAdapter(activity,
							ThemeIconCatalog.getInstance());
				}
				resultAdapter = thirdTabAdapterLandscape;
			} else {
				if (thirdTabAdapterPortrait == null) {
					thirdTabAdapterPortrait = new SmileyGridAdapter(activity,
							ThemeIconCatalog.getInstance());
				}
				resultAdapter = thirdTabAdapterPortrait;
			}
			break;
		case 3:
			if (2 == orientation) {
				if (customAdapterLandscape == null) {
					customAdapterLandscape = new AnimateSmileyAdapter(activity);
				}
				resultAdapter = customAdapterLandscape;
			} else {
				if (customAdapterPortrait == null) {
					customAdapterPortrait = new AnimateSmileyAdapter(activity);
				}
				resultAdapter = customAdapterPortrait;
			}
			break;
		}
		return resultAdapter;
	}

	/**
	 * Must run after the activity's content view holds the smiley panel ids, because the grid and
	 * the tab views are used right away.
	 */
	public SmileyManager(AbsComposeMsgActivity activity) {
		super();
		this.activity = activity;
		weakClickListener = new SmileyItemClickListener(
				new WeakReference<AbsComposeMsgActivity>(activity));
		smileyGrid = (HorizontalScrollGridView) activity
				.findViewById(R.id.smiley_gridview);
		smileyGrid.setCirculate(true);
		panelLayout = (LinearLayout) activity
				.findViewById(R.id.smiley_panel_tab);
		faceTabView = (TextView) panelLayout
				.findViewById(R.id.smiley_panel_tab_face);
		emojiTabView = (TextView) panelLayout
				.findViewById(R.id.smiley_panel_tab_emoji);
		stickerTabView = (TextView) panelLayout
				.findViewById(R.id.smiley_panel_tab_sticker);
		pictureTabView = (TextView) panelLayout
				.findViewById(R.id.smiley_panel_tab_picture);
		leftIndicator = panelLayout
				.findViewById(R.id.smiley_panel_leftline);
		middleIndicator = panelLayout
				.findViewById(R.id.smiley_panel_middleline);
		rightIndicator = panelLayout
				.findViewById(R.id.smiley_panel_rightline);
		tipView = panelLayout.findViewById(R.id.animate_smiley_isnew);
		// Without animate smiley info, the picture tab, the middle indicator and the tip are
		// removed from the layout. With it, the tab shows the package name, and the tip appears
		// only when an update exists and the ANIMATE_SMILEY_UPDATE_TIPS flag is not yet set.
		SmileyPkgItem anumateSmileyPkgItem = AnimateSmileyManager
				.getAnimateSmileyInfo();
		if (anumateSmileyPkgItem == null) {
			pictureTabView.setVisibility(View.GONE);
			middleIndicator.setVisibility(View.GONE);
			tipView.setVisibility(View.GONE);
		} else {
			pictureTabView.setText(anumateSmileyPkgItem.name);
			pictureTabView.setVisibility(View.VISIBLE);
			middleIndicator.setVisibility(View.VISIBLE);
			if (anumateSmileyPkgItem.hasUpdate
					&& !ConfigManager
							.getInstance().getSettings().getBoolean("ANIMATE_SMILEY_UPDATE_TIPS")) {
				tipView.setVisibility(View.VISIBLE);
			} else {
				tipView.setVisibility(View.GONE);
			}

		}
		faceTabView.setOnClickListener(this);
		emojiTabView.setOnClickListener(this);
		stickerTabView.setOnClickListener(this);
		pictureTabView.setOnClickListener(this);

	}

	/**
	 * Subtracts a 44 dp title height from each given height. For example, if dpToPx returns 88 px,
	 * a portrait height of 600 gives an offset of 512. The new offsets take effect only at the
	 * next grid reconfiguration.
	 */
	public void updateGridOffsets(int landscapeHeight, int portraitHeight) {
		int titleHeight = ActivityLauncher.dpToPx(activity, 44.0F);
		portraitGridOffset = portraitHeight - titleHeight;
		landscapeGridOffset = landscapeHeight - titleHeight;
	}

	@Override
	public void onClick(View view) {

		// The face tab can always be selected. For the other three tabs, a thread whose threadInfo
		// reports isWeiboThread gets a short toast and the tab stays as it is. Each successful
		// switch updates the send button.
		switch (view.getId()) {
		case R.id.smiley_panel_tab_face:
			selectTab(0);
			activity.updateSendButton();
			break;
		case R.id.smiley_panel_tab_emoji:
			if (activity.threadInfo.isWeiboThread()) {
				ToastUtils.showToastWithDuration(
						"微博消息不支持发送此类表情", Toast.LENGTH_SHORT);
			} else {
				selectTab(1);
				activity.updateSendButton();
			}
			break;
		case R.id.smiley_panel_tab_sticker:
			if (activity.threadInfo.isWeiboThread()) {
				ToastUtils.showToastWithDuration(
						"微博消息不支持发送此类表情", Toast.LENGTH_SHORT);
			} else {
				selectTab(2);
				activity.updateSendButton();
			}
			break;
		case R.id.smiley_panel_tab_picture:
			if (activity.threadInfo.isWeiboThread()) {
				ToastUtils.showToastWithDuration(
						"微博消息不支持发送此类表情", Toast.LENGTH_SHORT);
			} else {
				selectTab(3);
				activity.updateSendButton();
			}
			break;
		}

	}

	/**
	 * Acts only on tab 3: it tells the animate adapter to skip downloads and then rebinds the
	 * adapter through refreshAdapter.
	 */
	public void refreshCustomAdapter() {
		if (currentTab == 3) {
			final BaseAdapter adapter = getAdapter(3, currentOrientation);
			if (adapter instanceof AnimateSmileyAdapter) {
				((AnimateSmileyAdapter) adapter).setSkipDownload(true);
				refreshAdapter();
			}
		}
	}

	/**
	 * Passes the progress to whichever custom adapters exist, so both orientations stay in step,
	 * and hides the update tip.
	 */
	public void updateCustomSelection(int newProgress) {
		if (customAdapterLandscape != null) {
			customAdapterLandscape.setProgress(newProgress);
		}
		if (customAdapterPortrait != null) {
			customAdapterPortrait.setProgress(newProgress);
		}
		tipView.setVisibility(View.GONE);
	}

}
