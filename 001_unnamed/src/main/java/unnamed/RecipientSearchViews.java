/*
 * Plain holder for the views and callback the search presenter needs. The caller fills the public
 * fields before constructing the presenter. The list and both pad views may be left null.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;
import com.tencent.qqphonebook.views.otherview.InputPadView;
import com.tencent.qqphonebook.views.otherview.InputPadViewFull;

public class RecipientSearchViews
{

    public ListView searchList;
    public TextView emptyHint;
    public View clearButton;
    public RecipientEditorViewGroup recipientEditor;
    public InputPadView inputPad;
    public InputPadViewFull inputPadFull;
    public BooleanResultCallback callback;

    public RecipientSearchViews()
    {
    }
}
