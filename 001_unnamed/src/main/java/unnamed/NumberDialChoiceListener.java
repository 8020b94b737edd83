package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.qqphonebook.ui.contact.ContactInsertOrNewActivity;

/**
 * Choice list for a bare number: item 0 creates a new contact with the number (and name); any
 * other item adds the number to a contact through the insert-or-edit screen.
 */
final class NumberDialChoiceListener implements AdapterView.OnItemClickListener {

    final Context context;
    final String number;
    final String name;

    NumberDialChoiceListener(Context context, String number, String name) {
        this.context = context;
        this.number = number;
        this.name = name;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (position == 0) {
            PhoneFormatter.insertContactWithName(context, number, name);
        } else {
            Intent intent = new Intent("android.intent.action.INSERT_OR_EDIT");
            intent.setClass(context, ContactInsertOrNewActivity.class);
            intent.putExtra("phone", number);
            context.startActivity(intent);
        }
    }
}
