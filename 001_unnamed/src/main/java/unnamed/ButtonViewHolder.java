/*
 * Holder kept in a row's tag by GroupedListAdapter.bindView for the row's button.
 */
package unnamed;

import android.widget.Button;

final class ButtonViewHolder
{

    public Button button;

    ButtonViewHolder()
    {
    }
}
