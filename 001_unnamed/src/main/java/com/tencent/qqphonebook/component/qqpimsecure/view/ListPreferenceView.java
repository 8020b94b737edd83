package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import unnamed.PreferenceValueCallback;

/**
 * Preference row that picks one value from a list: the row shows the chosen entry as its
 * summary, a click opens the choice dialog and the chosen index goes to the listener.
 */
public class ListPreferenceView extends PreferenceView
{
  private String[] entries;
  private String[] entryValues;
  private int[] icons;
  private int selectIndex = -1;
  private PreferenceValueCallback listener;

  public ListPreferenceView(Context context, CharSequence text)
  {
    super(context, text);
  }

  public void setIcons(int[] icons)
  {
    this.icons = icons;
    showSelected();
  }

  public void setEntries(String[] entries)
  {
    this.entries = entries;
    showSelected();
  }

  public void setEntryValues(String[] entryValues)
  {
    this.entryValues = entryValues;
  }

  public void setItemSelectIndex(int index)
  {
    this.selectIndex = index;
    showSelected();
  }

  public void setOnPreferenceChangeListener(PreferenceValueCallback listener)
  {
    this.listener = listener;
  }

  /** Opens the single-choice dialog; a choice the listener accepts becomes the selection. */
  public void showListDialog()
  {
    if (entries == null)
      return;
    new AlertDialog.Builder(context)
        .setTitle(titleView != null ? titleView.getText() : getKey())
        .setSingleChoiceItems(entries, selectIndex, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which)
          {
            dialog.dismiss();
            if (listener == null || listener.onValueChosen(ListPreferenceView.this, Integer.valueOf(which)))
              setItemSelectIndex(which);
          }
        })
        .show();
  }

  /** The chosen entry (its value when it has no label) as summary, its icon beside the title. */
  private void showSelected()
  {
    if (entries == null || selectIndex < 0 || selectIndex >= entries.length)
      return;
    String text = entries[selectIndex];
    if ((text == null || text.length() == 0) && entryValues != null && selectIndex < entryValues.length)
      text = entryValues[selectIndex];
    setSummary(text);
    if (titleView != null && icons != null && selectIndex < icons.length && icons[selectIndex] != 0)
      titleView.setCompoundDrawablesWithIntrinsicBounds(icons[selectIndex], 0, 0, 0);
  }
}
