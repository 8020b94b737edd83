/*
 * Per-row view holder that getView stores as the row's tag. It caches the child container and the
 * merge checkbox, so recycled rows skip view lookups.
 */
package unnamed;

import android.widget.LinearLayout;

import com.tencent.qqphonebook.ui.contact.MergeContactCheckBox;

class ContactGroupHolder
{
  final ContactGroupAdapter adapter;
  LinearLayout container;
  MergeContactCheckBox checkBox;
  
  ContactGroupHolder(ContactGroupAdapter adapter)
  {
    this.adapter = adapter;
    this.container = null;
    
    this.checkBox = null;
  }
}
