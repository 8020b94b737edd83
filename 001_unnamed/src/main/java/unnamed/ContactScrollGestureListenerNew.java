/*
 * Turns gesture detector callbacks from a list view into horizontal swipes of one item at a time,
 * working through ItemActionBinder objects rather than row layouts. The swipe state lives in the
 * list view's static accessors. onDown resets the touched item and can notify the adapter.
 * onScroll either resets the touch state or picks and drives an active binder. onFling lets the
 * active binder finish. Unlike the row-layout listener, onScroll does no re-lookup for selectable
 * children, and it also records the touched child view.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.tencent.qqphonebook.views.QHListView.ContactScrollListViewNew;

public class ContactScrollGestureListenerNew implements GestureDetector.OnGestureListener {

	final ContactScrollListViewNew view;

	private ContactScrollGestureListenerNew(ContactScrollListViewNew view) {
		this.view = view;
	}

	/**
	 * Only the list view is stored; the builder argument is not kept.
	 */
	public ContactScrollGestureListenerNew(ContactScrollListViewNew view, ContactScrollBuilderNew contactScrollBuilder) {
		this(view);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Example: list position 7 with first visible position 5 is attached child 2. Inside that
		// row, the child at the stored child index must be a ScrollableItem for anything to
		// happen.
		int pos = view.pointToPosition((int) e.getX(), (int)e.getY());

		View jot = view.getChildAt(pos - view.getFirstVisiblePosition());

		ScrollableItem sitem = null;
		if( jot instanceof LinearLayout ) {
			View reVeiw = ((LinearLayout)jot).getChildAt(ContactScrollListViewNew.getChildIndex(view));
			if( reVeiw!=null && reVeiw instanceof ScrollableItem ) {
				sitem = (ScrollableItem) reVeiw;
			}
		}

		// The item's binder receives the down event and the item is reset. An adapter that
		// implements ItemTouchListener is then told which position and binder were touched.
		if( sitem!=null ) {
			ItemActionBinder active = sitem.getScrollItem();
			active.onTouchDown(e);
			sitem.reset();
			ListAdapter adapter = view.getAdapter();
			if( adapter instanceof ItemTouchListener ) {
				((ItemTouchListener)adapter).onItemTouched(pos, active);
			}

		}

		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	private boolean isPastThreshold() {
		return ContactScrollListViewNew.getSwipeOffset(view) > 4;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean impactedScroll = false;
		// Same rule as the row-layout listener: with no active binder, a move whose distanceY
		// times 4 exceeds distanceX resets the touch. An offset past 4 also resets it.
		if ((ContactScrollListViewNew.getActiveBinder(view) == null && Math.abs(4 * distanceY) > Math.abs(distanceX)) || isPastThreshold()) {
			ContactScrollListViewNew.resetTouch(view);
		} else {
			// A binder still recorded as open but already closed stops this scroll from being
			// handled.
			if (ContactScrollListViewNew.getOpenBinder(view) != null) {
				if (ContactScrollListViewNew.getOpenBinder(view).isOpen()) {
					ContactScrollListViewNew.setOpenBinder(view, (ItemActionBinder) null);
				} else {
					return impactedScroll;
				}
			}

			if (ContactScrollListViewNew.getActiveBinder(view) != null) {

				// Passes the touch position that was stored when this binder became active.
				ContactScrollListViewNew.getActiveBinder(view).handleScroll(e1, e2, distanceX, distanceY, ContactScrollListViewNew.getTouchPosition(view));
				impactedScroll = true;
			} else {
				// The binder under e1 becomes active only if it accepts the first scroll.
				ItemActionBinder active = ContactScrollListViewNew.findTouchedBinder(view, e1);
				if (active != null && active.onScroll(e1, e2, distanceX, distanceY)) {
					ContactScrollListViewNew.setActiveBinder(view, active);
					// Stores e1's list position first, because the child view lookup and
					// setPosition both read it back.
					ContactScrollListViewNew.setChildIndex(view, view.pointToPosition((int) e1.getX(), (int) e1.getY()));
					ContactScrollListViewNew.setChildView(view, view.getChildAt(ContactScrollListViewNew.getTouchPosition(view) - view.getFirstVisiblePosition()));
					ContactScrollListViewNew.getActiveBinder(view).setPosition(ContactScrollListViewNew.getTouchPosition(view));
					ContactScrollListViewNew.getActiveBinder(view).setProgressVisibility(View.VISIBLE);
					impactedScroll = true;
				}
			}

		}
		return impactedScroll;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean impactedScroll = false;
		// A fling is offered to the active binder only while the swipe offset is at most 4.
		if (!isPastThreshold()) {
			if (ContactScrollListViewNew.getActiveBinder(view) != null) {
				impactedScroll = ContactScrollListViewNew.getActiveBinder(view).onFling(e1, e2, velocityX, velocityY);
			}

			if (impactedScroll) {
				ContactScrollListViewNew.onFlingConsumed(view);
			}
		}
		return impactedScroll;
	}
}
