/*
 * Maps list positions to view types for a preference list whose row layout depends on contactMode,
 * so rows of one kind share recycled views.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class MultiViewTypeAdapter extends PreferenceAdapter
{
  private boolean contactMode = true;

  public MultiViewTypeAdapter(Context context, List list, PreferenceValueCallback callback, boolean contactMode)
  {
    super(context, list, callback);
    this.contactMode = contactMode;
  }

  @Override
  public int getItemViewType(int position)
  {
    int type = 1;
    // In contact mode positions 6 to 9 give type 0, 10 gives 1, 4 gives 2 and any other -1;
    // otherwise 5 to 8 give 0, 9 gives 1 and the rest -1.
    if (this.contactMode)
    {
      if ((position != 6) && (position != 7) && (position != 8) && (position != 9))
      {
        if (position != 10)
          type = position == 4 ? 2 : -1;
      }
      else
      {
        type = 0;
      }
    }
    else if ((position != 5) && (position != 6) && (position != 7) && (position != 8))
    {
      if (position != 9)
        type = -1;
    }
    else
    {
      type = 0;
    }
    // -1 is the list view's ignore type, so rows at those positions are never recycled.
    return type;
  }

  @Override
  public int getViewTypeCount()
  {
    // The count matches the non-negative types in use: 0 to 2 in contact mode, 0 and 1 otherwise.
    return this.contactMode ? 3 : 2;
  }
}
