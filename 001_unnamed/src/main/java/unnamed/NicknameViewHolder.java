/*
 * Holds a row's name and nickname views so that recycled rows skip findViewById lookups.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

class NicknameViewHolder
{

    TextView nameView;
    EditText nickNameView;

    NicknameViewHolder()
    {
        nameView = null;
        nickNameView = null;
    }
}
