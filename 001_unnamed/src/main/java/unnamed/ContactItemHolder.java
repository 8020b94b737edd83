/*
 * Holder for one contact child view inside a group row. It caches the name, phone and photo views,
 * and the adapter keeps these holders in the container's tag list.
 */
package unnamed;

import android.widget.TextView;

import com.tencent.qqphonebook.views.otherview.ContactPhoto;

class ContactItemHolder
{
  final ContactGroupAdapter adapter;
  TextView nameView;
  TextView phoneView;
  ContactPhoto photoView;
  
  ContactItemHolder(ContactGroupAdapter adapter)
  {
    this.adapter = adapter;
    this.nameView = null;
    this.phoneView = null;
    
    this.photoView = null;
  }
}
