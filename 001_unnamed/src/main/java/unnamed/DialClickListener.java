/*
 * One click handler is shared by the buttons in DialSearchListAdapter's rows. It chooses the
 * action by view id and finds the row through the tag that getView sets on the button. Call,
 * message and detail clicks record a T9 search report event before they act. Selection changes are
 * redrawn through a delayed NotifyDataChangedRunnable.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.Date;

class DialClickListener
        implements View.OnClickListener
{

    DialClickListener(DialSearchListAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            // getView looks up these ids as the row's call button and the action panel's dial
            // button; both carry the row position as an Integer tag.
            case 2131428500:
            case 2131428790:
            {
                ReportSettings.getInstance().recordEvent(10282, ReportKey.T9SEARCH_CALLPAD, 1, (new Date()).getTime(), false);
                Integer integer = (Integer)view.getTag();
                if(integer != null)
                {
                    adapter.dialPosition(integer.intValue());
                }
                break;
            }

            // The expand button toggles the selection. If row 2 is selected, tapping row 5 selects
            // 5, and tapping 5 again sets -1, so no row is selected.
            case 2131428544:
            {
                Integer taggedPosition = (Integer)view.getTag();
                adapter.hideDialPad();
                if(taggedPosition != null)
                {
                    if(adapter.selectedPosition == taggedPosition.intValue())
                        adapter.selectedPosition = -1;
                    else
                        adapter.selectedPosition = taggedPosition.intValue();
                    Handler handler = new Handler(adapter.context.getMainLooper());
                    NotifyDataChangedRunnable notifydatachangedrunnable = new NotifyDataChangedRunnable(this);
                    // The redraw runs on the main looper 50 ms after hideDialPad, not straight
                    // away.
                    handler.postDelayed(notifydatachangedrunnable, 50L);
                }
                break;
            }

            // This is the stranger button; getView tags it only on rows with stranger numbers.
            case 2131428087:
            {
                adapter.dialFirstPhone(view);
                break;
            }

            // This is the message button. openContactDetail messages the contact, or the matched
            // phone when there is no contact.
            case 2131428793:
            {
                ReportSettings.getInstance().recordEvent(10282, ReportKey.T9SEARCH_CALLPAD, 1, (new Date()).getTime(), false);
                adapter.openContactDetail(view);
                break;
            }

            // This is the detail button, which carries a PositionTag; the search is logged after
            // the launch.
            case 2131428801:
            {
                ReportSettings.getInstance().recordEvent(10282, ReportKey.T9SEARCH_CALLPAD, 1, (new Date()).getTime(), false);
                PositionTag positiontag = (PositionTag)view.getTag();
                if(positiontag != null)
                {
                    Context context = adapter.context;
                    ActivityLauncher.startContactDetail(context, positiontag.position);
                    adapter.logDialSearch();
                }
                break;
            }

            // The action panel's own id and any unknown id do nothing.
            default:
                break;
        }
    }

    final DialSearchListAdapter adapter;
}
