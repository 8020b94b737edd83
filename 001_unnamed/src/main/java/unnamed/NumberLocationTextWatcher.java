/*
 * Updates the location field of NumberLocationFindActivity as a number is typed. Only
 * onTextChanged acts. Text with three or more characters is normalized by PhoneFormatter and
 * looked up as a full location through PhoneLocationFinder.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.tencent.qqphonebook.ui.NumberLocationFindActivity;

public class NumberLocationTextWatcher implements TextWatcher
{

    public NumberLocationTextWatcher(NumberLocationFindActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (s != null)
        {
            // With fewer than three characters, such as "13", no lookup is made and the location
            // field is blanked.
            if (s.length() < 3)
            {
                NumberLocationFindActivity.getLocationEdit(activity)
                        .setText("");
            }
            else
            {
                NumberLocationFindActivity.getLocationEdit(activity)
                        .setText(
                                PhoneLocationFinder.getInstance().getFullLocation(
                                        PhoneFormatter.normalizeNumber(s.toString())));
            }
        }
        else
        {
            // A null sequence also blanks the location field.
            NumberLocationFindActivity.getLocationEdit(activity).setText("");
        }

    }

    final NumberLocationFindActivity activity;

}
