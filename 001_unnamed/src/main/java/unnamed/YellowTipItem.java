/*
 * Holds a tip's text and description together with its click listener, all public and mutable.
 */
package unnamed;

import android.view.View;

public class YellowTipItem
{
    public CharSequence text;
    public View.OnClickListener listener;
    public CharSequence description;

    public YellowTipItem( CharSequence t, View.OnClickListener l, CharSequence desp )
    {
        this.text = t;
        this.listener = l;
        this.description = desp;
    }
}
