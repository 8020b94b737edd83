/*
 * A LinearLayout that keeps a can-send flag and mirrors it onto its send button, which is enabled
 * and focusable only while sending is allowed.
 */
package com.tencent.mms.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

public class AttachmentEditor extends LinearLayout
{
  private Button sendButton;
  private final Context context;
  private Handler handler;
  private boolean canSend;

  public AttachmentEditor(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.context = context;
  }

  public void setHandler(Handler handler)
  {
    this.handler = handler;
  }

  public void setCanSend(boolean canSend)
  {
    // Only a real change refreshes the button, so repeated calls with the same value do nothing.
    if (this.canSend != canSend)
    {
      this.canSend = canSend;
      updateButtonState();
    }
  }

  private void updateButtonState()
  {
    // With no button the flag is still stored.
    if (this.sendButton != null)
    {
      this.sendButton.setEnabled(this.canSend);
      this.sendButton.setFocusable(this.canSend);
    }
  }
}
