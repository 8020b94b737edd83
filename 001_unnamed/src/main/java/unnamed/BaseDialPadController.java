/*
 * Shows, hides and reads the number field of an InputPadView. The constructor registers this
 * controller as the pad's DialPadCallback and installs the swipe detector, so a downward gesture
 * goes through setPadVisible like togglePad does. Every visibility change passes through
 * setPadVisible, which also reports each requested state to an optional BooleanResultCallback. The
 * text helpers read and write the pad's EditText directly.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.View;
import android.widget.EditText;

import com.tencent.qqphonebook.views.otherview.InputPadView;

/**
 * Controls show and hide of the dial input pad, and closes it on downward swipes through
 * DialPadSwipeGestureListener.
 */
public class BaseDialPadController extends BaseDialog implements DialPadCallback
{
    public BaseDialPadController(InputPadView parent)
    {
        super(parent.getContext(), parent);
        mInputPadView = parent;
        mInputPadView.setmDialPadViewCallback(this);
        mInputPadView.setGestureDetector(new GestureDetector(
                new DialPadSwipeGestureListener(this)));
    }

    public void addTextWatcher(TextWatcher textWatcher)
    {
        this.getEditText().addTextChangedListener(textWatcher);
    }

    public String getInputText()
    {
        return mInputPadView.getNumberInput().getText().toString();
    }

    public EditText getEditText()
    {
        return mInputPadView.getNumberInput();
    }

    public boolean setPadVisible(boolean padVisible)
    {
        boolean shoudShow = padVisible;

        // The listener hears every request, including ones that change nothing, because it is
        // called before the no-op check.
        if (stateListener != null)
        {
            stateListener.onResult(shoudShow);
        }

        // If the pad is already in the requested state, the view is left alone. A pad that is
        // INVISIBLE matches neither test, so it is switched to VISIBLE or GONE.
        if ((mInputPadView.getVisibility() == View.VISIBLE && padVisible)
                || (mInputPadView.getVisibility() == View.GONE && !padVisible))
        {
            return padVisible;
        }
        else
        {
            if (padVisible)
            {
                mInputPadView.setVisibility(View.VISIBLE);

            }
            else
            {
                mInputPadView.setVisibility(View.GONE);
                // Focus is dropped when the pad hides, so the hidden number field does not keep
                // it.
                mInputPadView.clearFocus();
            }
            return padVisible;
        }
    }

    public boolean togglePad()
    {

        if (mInputPadView.getVisibility() == View.VISIBLE)
        {

            setPadVisible(false);
            return false;
        }
        else
        {
            setPadVisible(true);
            return true;
        }
    }

    public void setInputText(CharSequence phone)
    {
        if (phone == null || phone.length() == 0)
        {
            // Clear the number
            mInputPadView.getNumberInput().setText(null);
            return;
        }

        // extractNetworkPortion keeps only the dialable part before any pause or wait character,
        // so "123,456" is stored as "123".
        final String networkPrefix = PhoneNumberUtils
                .extractNetworkPortion(phone.toString());

        mInputPadView.getNumberInput().setText(networkPrefix);

    }

    /**
     * Moves the caret to the start of the number before the field takes focus.
     */
    public void focusInput()
    {
        mInputPadView.getNumberInput().setSelection(0);
        mInputPadView.getNumberInput().requestFocus();
    }

    public void setStateListener(BooleanResultCallback listener)
    {
        stateListener = listener;
    }

    public int getPadHeight()
    {
        // An unmeasured pad reports height 0, for example before its first layout. measure(0, 0)
        // asks for its size with no limits, so a real height can still be returned.
        if (mInputPadView.getMeasuredHeight() == 0)
        {
            mInputPadView.measure(0, 0);
        }

        return mInputPadView.getMeasuredHeight();
    }

    public int getPadVisibility()
    {

        return mInputPadView.getVisibility();

    }

    /**
     * Key start and end events are ignored by this controller.
     */
    @Override
    public void onInputEnd(int keyCode)
    {
    }

    @Override
    public void onInputStart(int keyCode)
    {
    }

    // UI widget for inputing a phone number
    protected InputPadView mInputPadView;
    /**
     * This field is optional; while it is null, setPadVisible reports to nobody.
     */
    private BooleanResultCallback stateListener;

}
