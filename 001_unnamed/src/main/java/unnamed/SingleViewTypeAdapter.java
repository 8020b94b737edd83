/*
 * Preference list adapter with a single view type, so any recycled row can be reused at any
 * position.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class SingleViewTypeAdapter extends PreferenceAdapter
{
  public SingleViewTypeAdapter(Context context, List list, PreferenceValueCallback callback)
  {
    super(context, list, callback);
  }

  @Override
  public int getItemViewType(int position)
  {
    return 0;
  }

  @Override
  public int getViewTypeCount()
  {
    return 1;
  }
}
