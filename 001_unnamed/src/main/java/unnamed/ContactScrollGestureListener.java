/*
 * Turns gesture detector callbacks from a contact list view into horizontal swipes of one row
 * layout at a time, keeping all swipe state in the list view through its static accessors. onDown
 * forwards the touch to the row under the finger. onScroll either resets the list's touch state or
 * picks and drives an active row layout. onFling lets that active row finish the swipe. The
 * listener holds nothing but the list view, so each callback reads whatever the earlier callbacks
 * of the same gesture stored there.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.views.QHLayout.ScrollContactLinearLayout;
import com.tencent.qqphonebook.views.QHListView.ContactScrollListView;

public class ContactScrollGestureListener implements GestureDetector.OnGestureListener {

	final ContactScrollListView view;

	private ContactScrollGestureListener(ContactScrollListView view) {
		this.view = view;
	}

	/**
	 * The builder argument is not kept; only the list view is stored.
	 */
	public ContactScrollGestureListener(ContactScrollListView view, ContactScrollBuilder contactScrollBuilder) {
		this(view);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// The touched row only gets the down event here; it becomes the active layout later, in
		// onScroll.
		ScrollContactLinearLayout active = ContactScrollListView.findTouchedLayout(view, e);
		if (active != null) {
			active.onTouchDown(e);
		}
		// Returns false, so the down event is never reported as consumed.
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
		return ContactScrollListView.getSwipeOffset(view) > 4;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean impactedScroll = false;
		// Example: distanceX 10 and distanceY 3 give 12 > 10, so with no active row the move
		// counts as vertical and the touch state is reset. The same reset happens whenever the
		// swipe offset already exceeds 4, whatever the direction.
		if ((ContactScrollListView.getActiveLayout(view) == null && Math.abs(4 * distanceY) > Math.abs(distanceX)) || isPastThreshold()) {
			ContactScrollListView.resetTouch(view);
		} else {
			// If a row is recorded as open and really is open, the record is cleared and the
			// scroll goes on. If the recorded row is no longer open, the scroll is not handled at
			// all.
			if (ContactScrollListView.getOpenLayout(view) != null) {
				if (ContactScrollListView.getOpenLayout(view).isOpen()) {
					ContactScrollListView.setOpenLayout(view, (ScrollContactLinearLayout) null);
				} else {
					return impactedScroll;
				}
			}

			if (ContactScrollListView.getActiveLayout(view) != null) {
				// When children are selectable, the active layout is looked up again from the
				// attached row views, and the slop offset is added to distanceX before the row is
				// driven.
				boolean group = ContactScrollListView.isChildSelectable(view);
				if (group) {
					// Converts the stored list position to an attached-child index. Example:
					// position 12 with first visible position 10 gives child 2.
					int childPos = ContactScrollListView.getChildIndex(view) - view.getFirstVisiblePosition();
					if (view.getChildAt(childPos) instanceof LinearLayout) {
						LinearLayout contactItemView = (LinearLayout) view.getChildAt(childPos);
						View reVeiw = contactItemView.getChildAt(ContactScrollListView.getChildIndexInner(view));
						if (reVeiw != null && reVeiw instanceof ScrollContactLinearLayout) {
							distanceX += ContactScrollListView.getSlopOffset(view);
							ScrollContactLinearLayout reVeiw1 = (ScrollContactLinearLayout) reVeiw;
							ContactScrollListView.setActiveLayout(view, reVeiw1);
						}
					}
				}

				ContactScrollListView.getActiveLayout(view).handleScroll(e1, e2, distanceX, distanceY, ContactScrollListView.getChildIndex(view));
				impactedScroll = true;
			} else {
				// With no active row, the row under the first event is offered the scroll. Only if
				// it accepts does it become active, with its list position taken from e1's
				// coordinates and its progress indicator shown.
				ScrollContactLinearLayout active = ContactScrollListView.findTouchedLayout(view, e1);
				if (active != null&&active.onScroll(e1, e2, distanceX, distanceY)) {
					ContactScrollListView.setActiveLayout(view, active);
					ContactScrollListView.setChildIndex(view, view.pointToPosition((int) e1.getX(),(int)e1.getY()));
					ContactScrollListView.getActiveLayout(view).setPosition(ContactScrollListView.getChildIndex(view));
					ContactScrollListView.getActiveLayout(view).setContactProgressVisibility(View.VISIBLE);
					impactedScroll = true;
				}
			}
			// Runs in every non-reset case except the early return, including when no row accepted
			// the scroll.
			ContactScrollListView.onScrollFinished(view);

		}
		return impactedScroll;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean impactedScroll = false;
		// A fling is offered to the active row only while the swipe offset is at most 4, and the
		// list view is told only when the row consumes it.
		if (!isPastThreshold()) {
			if (ContactScrollListView.getActiveLayout(view) != null) {
				impactedScroll = ContactScrollListView.getActiveLayout(view).onFling(e1, e2, velocityX, velocityY);
			}

			if (impactedScroll) {
				ContactScrollListView.onFlingConsumed(view);
			}
		}
		return impactedScroll;
	}
}
