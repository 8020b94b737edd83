package com.tencent.qqphonebook.views.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A search bar: a search icon, the input field, a clear button shown while there is text, a done
 * button, the input-mode icon (T9 pad or system keyboard) and a "more" button for the search
 * options.
 */
public class SearchBarView extends LinearLayout {
    private final ImageView searchIcon;
    private final T9EditText editText;
    private final ImageButton clearButton;
    private final Button doneButton;
    private final ImageView modeIcon;
    private final ImageButton moreButton;

    public SearchBarView(Context context) {
        this(context, null);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        searchIcon = new ImageView(context);
        searchIcon.setImageResource(android.R.drawable.ic_menu_search);
        addView(searchIcon);
        editText = new T9EditText(context);
        editText.setSingleLine();
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        clearButton = new ImageButton(context);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new SearchBarClearListener(editText));
        addView(clearButton);
        doneButton = new Button(context);
        doneButton.setText(android.R.string.ok);
        doneButton.setVisibility(View.GONE);
        addView(doneButton);
        modeIcon = new ImageView(context);
        addView(modeIcon);
        moreButton = new ImageButton(context);
        moreButton.setImageResource(android.R.drawable.ic_menu_more);
        addView(moreButton);
        editText.addTextChangedListener(new SearchBarClearListener(clearButton));
    }

    public ImageView getSearchIcon() {
        return searchIcon;
    }

    public ImageView getModeIcon() {
        return modeIcon;
    }

    public T9EditText getEditText() {
        return editText;
    }

    public ImageButton getClearButton() {
        return clearButton;
    }

    public Button getDoneButton() {
        return doneButton;
    }

    public ImageButton getMoreButton() {
        return moreButton;
    }
}
