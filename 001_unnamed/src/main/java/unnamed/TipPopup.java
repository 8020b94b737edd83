/*
 * Shows a guidance image in a match-parent PopupWindow placed with an anchor view and records
 * which tips were already shown. createWithListeners maps a tip type to an image, a gravity and a
 * stored property key, returns null when the tip should not appear, and otherwise marks the key as
 * shown and calls show. show inflates the layout, sizes the top, bottom and button placeholders,
 * positions the image, and routes clicks and key presses to dismiss. popup is set by show and
 * cleared by dismiss.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tencent.qqphonebook.ui.FirstGuideActivity;
import com.tencent.qqphonebook.R;

public final class TipPopup {
	
	private PopupWindow popup;
	private Context context;
	private int tipType;
	private int imageResId;
	private int topHeight;
	private int bottomHeight;
	private int buttonHeight;
	private int gravity = Gravity.CENTER; 
	private View.OnClickListener actionListener;
	/**
	 * Read by TipDismissListener, which calls it after dismissing.
	 */
	View.OnClickListener clickListener;

	public TipPopup(Context context, int tipType, int imageResId, int topHeight, 
			int bottomHeight, int buttonHeight, int gravity, View.OnClickListener l, 
			View.OnClickListener onDismissListener) {
		this.context = context;
		this.tipType = tipType;
		this.imageResId = imageResId;
		this.topHeight = topHeight;
		this.bottomHeight = bottomHeight;
		this.actionListener = l;
		this.clickListener = onDismissListener;
		this.buttonHeight = buttonHeight;
		this.gravity = gravity;
	}

	public final void show(View anchor, int xOff, int yOff) {
		// Without an anchor, or while this instance's popup is still set, the call does nothing.
		if (anchor != null && popup == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			View contentView = inflater.inflate(2130903165, null);
			
			View topView = contentView.findViewById(R.id.top_placeholder);
			View bottomView = contentView.findViewById(R.id.bottom_placeholder);
			View buttonPlaceholder = contentView.findViewById(R.id.button_placeholder);

			// A positive top height wins; the bottom height is used only when the top one is 0 or
			// less, and the top placeholder then takes weight 1 so it absorbs the leftover space.
			if (topHeight > 0) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topView.getLayoutParams();
				lp.height = topHeight;
				topView.setLayoutParams(lp);
			} else if (bottomHeight > 0) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
				lp.height = bottomHeight;
				bottomView.setLayoutParams(lp);
				
				lp = (LinearLayout.LayoutParams) topView.getLayoutParams();
				lp.height = topHeight;
				lp.weight = 1.0f;
				topView.setLayoutParams(lp);
			}

			// Type 10 gives both placeholders weight 1, so they split the leftover space evenly
			// around the image.
			if (tipType == 10) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
				lp.weight = 1.0f;
				bottomView.setLayoutParams(lp);
				
				lp = (LinearLayout.LayoutParams) topView.getLayoutParams();
				lp.height = topHeight;
				lp.weight = 1.0f;
				topView.setLayoutParams(lp);
			}
			
			if (buttonHeight > 0) {
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) buttonPlaceholder.getLayoutParams();
				lp.height = buttonHeight;
				buttonPlaceholder.setLayoutParams(lp);
			}
			if (actionListener != null) {
				buttonPlaceholder.setOnClickListener(actionListener);
			}
			ImageView tipImageView = (ImageView) contentView.findViewById(R.id.first_tip);
			tipImageView.setImageResource(imageResId);
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tipImageView.getLayoutParams();
			lp.gravity = gravity;
			// Per-type margins are converted from dp; type 7 adds its right margin only on
			// displays wider than 480 pixels.
			if (tipType == 2) {
				lp.leftMargin = ActivityLauncher.dpToPx(AppContext.appContext, 20.0F);
			} else if (tipType == 10) {
				lp.leftMargin = ActivityLauncher.dpToPx(AppContext.appContext, 10.0F);
			} else if (tipType == 7 && context.getResources().getDisplayMetrics().widthPixels > 480) {
				lp.rightMargin = ActivityLauncher.dpToPx(AppContext.appContext, 25.0F);
			}
			tipImageView.setLayoutParams(lp);
			contentView.setOnClickListener(new TipDismissListener(this));
			// -1 is MATCH_PARENT for both sides, and animation style 0 turns off the window
			// animation.
			popup = new PopupWindow(contentView, -1, -1);
			popup.setAnimationStyle(0);
			// Focus lets the content view receive key events, which TipKeyListener turns into a
			// dismiss.
			popup.setFocusable(true);
			popup.update();
			popup.getContentView().setFocusable(true);
			popup.getContentView().setFocusableInTouchMode(true);
			popup.getContentView().setOnKeyListener(new TipKeyListener(this));
			try {
				// createWithListeners passes minus the anchor height, lifting the popup from below
				// the anchor up to the anchor's top edge.
				popup.showAsDropDown(anchor, xOff, yOff);
				if (tipType == 10) {
					// Slides the image 200 pixels right over 2 seconds, played once and then
					// repeated 5 times.
					Animation anim = new TranslateAnimation(0.0f, 200.0f, 0.0f, 0.0f);
					anim.setDuration(2000);
					anim.setRepeatCount(5);
					tipImageView.setAnimation(anim);
					anim.startNow();
				}
            } catch (Exception e) {
            	Logger.log("tip", new Object[]{e});
            }
		}
	}

	public final void dismiss() {
		// popup is cleared only when dismiss returns normally; after a logged failure it stays
		// set.
		if (popup != null) {
			try {
				popup.dismiss();
				popup = null;
			} catch (Exception e) {
				Logger.log("tip", new Object[]{e});
			}
		}
	}

	public static final TipPopup create(Context context, boolean force, 
			View anchor, int tipType, int topHeight, int bottomHeight) {
		// Shortcut with no button height and no listeners.
		return createWithListeners(context, force, anchor, tipType, topHeight, 
				bottomHeight, 0, null, null);
	}

	public static final TipPopup createWithListeners(Context context, boolean force, 
			View anchor, int tipType, int topHeight, int bottomHeight, int buttonHeight, 
			View.OnClickListener l, View.OnClickListener onDismissListener) {
		if (anchor == null) {
			return null;
		} else {
			int gravity = Gravity.CENTER;
			int anchorHeight = anchor.getMeasuredHeight();
			// An unmeasured anchor, with height 0 or less, also yields null, because the popup
			// offset depends on that height.
			if (anchorHeight <= 0) {
				return null;
			} else {
				int tipResId = 0;
				String plistName = null;
				// Only types 2, 3, 4, 6, 7, 8 and 10 have a tip; any other type leaves plistName
				// null and returns null.
				switch (tipType) {
				case 4:
					tipResId = 2130838273;
					plistName = "SOFT_IS_FIRST_CHANG_BG";
					gravity = Gravity.LEFT;
					break;
				case 2:
					tipResId = 2130838278;
					plistName = "SOFT_IS_FIRST_T9_CONTACT";
					gravity = Gravity.LEFT;
					break;

				case 8:
					tipResId = 2130838274;
					plistName = "SOFT_IS_FIRST_LOCK_SEND";
					break;

				case 6:
					tipResId = 2130838277;
					plistName = "SOFT_IS_FIRST_LOCK_SWITCH";
					break;

				case 10:
					plistName = "TYPE_DYNIMIC_SMILEY_KEY";
					tipResId = 2130838275;
					gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
					break;

				case 7:
					plistName = "SOFT_IS_PRIVATE_SPACE";
					tipResId = 2130838276;
					gravity = Gravity.RIGHT;
					break;
					
				case 3:
                    plistName = "SOFT_IS_T9_DIAL";
                    tipResId = 2130838279;
                    break;
				}
				
				if (plistName == null || tipResId == 0) {
					return null;
				}
				
				PropertyStore store = new PropertyStore();
				String isShowed = store.getProperty(plistName);
				// Nothing is shown while the first guide is visible, when force is true, or when
				// the key already holds "1".
				if (!FirstGuideActivity.guideVisible && !force && !"1".equals(isShowed)) {
					// True only for type 7; that tip also requires the looked-up service to exist
					// and report a nonzero unread count.
					if (plistName == "SOFT_IS_PRIVATE_SPACE") {
						PrivateMsgManager pmm = (PrivateMsgManager) ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
						if (pmm == null || pmm.getUnreadCount() == 0) {
							return null;
						}
					}
					// Type 10 is never marked, so it can appear again on later calls.
					if (tipType != 10) {
						store.saveProperty(plistName, "1");
					}
					TipPopup tip = new TipPopup(context, tipType, tipResId, topHeight, bottomHeight, buttonHeight, gravity, l, onDismissListener);
					tip.show(anchor, 0, -anchorHeight);
					return tip;
				}
				
				return null;
			}
		}
	}
	
}
