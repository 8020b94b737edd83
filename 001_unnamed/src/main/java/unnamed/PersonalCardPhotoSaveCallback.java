/*
 * Runs after a photo save: on success, and only when the editor already has the user's own record,
 * it re-queries the card records and hands the blob of the type 1 record to the activity as its
 * photo bytes.
 */
package unnamed;

import com.tencent.qqphonebook.ui.profile.PersonalCardEditActivity;

import java.util.ArrayList;

public class PersonalCardPhotoSaveCallback
implements SavePhotoCallback
{

	public PersonalCardPhotoSaveCallback(PersonalCardEditActivity activity)
    {
		this.activity = activity;
    }

    public void onResult(boolean result)
    {
        if(result && PersonalCardEditActivity.getMyself(activity) != null)
        {
            // A null list means no records came back, and the photo bytes stay unchanged.
            ArrayList recordList = PersonalCardEditActivity.getCardHelper(activity).queryRecords(PersonalCardEditActivity.getMyself(activity).getCurrentSize(), true);
            if(recordList != null)
            {
                for(UserInfoRecord record : (ArrayList<UserInfoRecord>)recordList)
                {
                    // If several records have type 1, the last one in the list wins.
                    if(record.infoType == 1)
                        PersonalCardEditActivity.setPhotoBytes(activity, record.blobValue);
                }
            }
        }
    }

    final PersonalCardEditActivity activity;
}
