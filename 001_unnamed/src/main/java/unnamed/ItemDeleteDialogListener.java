/*
 * Carries out a deletion chosen from the signature long-press menu: it closes the owner's
 * signature dialog, deletes the stored signature at the captured position and, only if that
 * succeeds, drops it from the in-memory list and shows the picker again.
 */
package unnamed;

import android.content.DialogInterface;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

class ItemDeleteDialogListener
	implements android.content.DialogInterface.OnClickListener
{

	ItemDeleteDialogListener(PersonalCardSignatureLongClickListener owner, int position)
    {
		this.owner = owner;
		this.position = position;
    }

    /**
     * which is not checked, so choosing any entry of the menu leads to the deletion.
     */
    public void onClick(DialogInterface dialogInterface, int which)
    {
        owner.dialog.dismiss();
        Signature signature = (Signature)PersonalCardEditActivity.getSignatureList(owner.activity).get(position);
        if(signature != null)
        {
            boolean result = PersonalCardEditActivity.getDataLoader(owner.activity).deleteSignature(signature.signatureId);
            // On failure the list is left alone and the closed dialog is not reopened.
            if(result)
            {
                PersonalCardEditActivity.getSignatureList(owner.activity).remove(position);
                PersonalCardEditActivity.invokeShowSignaturePicker(owner.activity);
            }
        }
    }

	final PersonalCardSignatureLongClickListener owner;
	final int position;
}
