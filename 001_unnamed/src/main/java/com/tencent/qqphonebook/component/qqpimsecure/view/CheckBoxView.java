/*
 * Custom checkbox built on a RelativeLayout that draws its state with one child ImageView. The
 * style attribute read in the constructor fixes the images: style 0 swaps between two drawable
 * resources, and styles 1 and 2 ask ThemeResources for themed drawables. A click updates the
 * image, flips checked and then forwards to the listener set with setClickListener. setChecked
 * sets the state and image without notifying anyone.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.ResourceStyleables;
import unnamed.ThemeResources;

public class CheckBoxView extends RelativeLayout
  implements View.OnClickListener
{
  private View.OnClickListener clickListener;
  private ImageView stateImage;
  private ImageView drawableImage;
  private boolean checked;
  private int style;

  public CheckBoxView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    
    this.clickListener = null;
    this.stateImage = null;
    this.drawableImage = null;
    this.checked = false;
    this.style = 0;
    
    // The view listens to its own clicks. Other code hooks in through setClickListener, because
    // calling setOnClickListener would replace the toggle.
    setOnClickListener(this);
    
    TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceStyleables.CheckBoxView);
    // Index 0 of the styleable array holds the style and defaults to 0. A value other than 0, 1 or
    // 2 adds no image, so clicks then only flip the flag.
    this.style = typedArray.getInteger(0, 0);
    setupImage(context, this.style);
    // Recycled once the style has been read, as TypedArray requires.
    typedArray.recycle();
  }
  
  private void setupImage(Context context, int style)
  {
    RelativeLayout.LayoutParams layoutParams;
    if (style == 0)
    {
      this.stateImage = new ImageView(context);
      this.stateImage.setImageResource(2130837757);
      layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      addView(this.stateImage, layoutParams);
    }
    else if (1 == style)
    {
      this.drawableImage = new ImageView(context);
      // Styles 1 and 2 start with the unchecked themed drawable, matching checked being false.
      Drawable drawable = ThemeResources.getThemeDrawableByState(getContext(), false, true);
      this.drawableImage.setImageDrawable(drawable);
      layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      addView(this.drawableImage, layoutParams);
    }
    else if (2 == style)
    {
      this.drawableImage = new ImageView(context);
      Drawable drawable = ThemeResources.getThemeDrawableAlt(getContext(), false, true);
      this.drawableImage.setImageDrawable(drawable);
      layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      addView(this.drawableImage, layoutParams);
    }
  }
  
  @Override
  public void onClick(View view)
  {
    // The image is picked from the old state before it flips: an unchecked view gets the image
    // that setChecked(true) uses, so both paths show the same image for the same final state.
    if (this.style == 0) {
      updateStyle0Image();
    } else if (1 == this.style) {
      updateStyle1Image();
    } else if (2 == this.style) {
      updateStyle2Image();
    }
    this.checked = (!this.checked);
    if (this.clickListener != null) {
      // Passes on the view given to onClick, which is a caller's argument when onClick is called
      // directly, as CheckBoxPreferenceView does.
      this.clickListener.onClick(view);
    }
  }
  
  private void updateStyle0Image() {
    if (!this.checked) {
      this.stateImage.setImageResource(2130837758);
    } else {
      this.stateImage.setImageResource(2130837757);
    }
  }
  
  private void updateStyle1Image() {
    if (!this.checked) {
      Drawable drawable = ThemeResources.getThemeDrawableByState(getContext(), true, true);
      this.drawableImage.setImageDrawable(drawable);
    } else {
      Drawable drawable = ThemeResources.getThemeDrawableByState(getContext(), false, true);
      this.drawableImage.setImageDrawable(drawable);
    }
  }
  
  private void updateStyle2Image() {
    if (!this.checked) {
      Drawable drawable = ThemeResources.getThemeDrawableAlt(getContext(), true, true);
      this.drawableImage.setImageDrawable(drawable);
    } else {
      Drawable drawable = ThemeResources.getThemeDrawableAlt(getContext(), false, true);
      this.drawableImage.setImageDrawable(drawable);
    }
  }
  
  public void setClickListener(View.OnClickListener listener) {
    this.clickListener = listener;
  }
  
  /**
   * Changes the state and the image without calling the click listener.
   */
  public void setChecked(boolean checked) {
    this.checked = checked;
    if (this.style == 0) {
      if (this.checked) {
        this.stateImage.setImageResource(2130837758);
      } else {
        this.stateImage.setImageResource(2130837757);
      }
    }
    else if (1 == this.style) {
      if (this.checked) {
        Drawable drawable = ThemeResources.getThemeDrawableByState(getContext(), true, true);
        this.drawableImage.setImageDrawable(drawable);
      } else {
        Drawable drawable = ThemeResources.getThemeDrawableByState(getContext(), false, true);
        this.drawableImage.setImageDrawable(drawable);
      }
    }
    else if (2 == this.style) {
      if (this.checked) {
        Drawable drawable = ThemeResources.getThemeDrawableAlt(getContext(), true, true);
        this.drawableImage.setImageDrawable(drawable);
      } else {
        Drawable drawable = ThemeResources.getThemeDrawableAlt(getContext(), false, true);
        this.drawableImage.setImageDrawable(drawable);
      }
    }
  }
  
  public boolean isChecked() {
    return this.checked;
  }
}
