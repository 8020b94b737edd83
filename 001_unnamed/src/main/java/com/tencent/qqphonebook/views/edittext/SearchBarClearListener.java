package com.tencent.qqphonebook.views.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * The search bar's clear button: a click empties the field; while the field has text the button
 * shows.
 */
class SearchBarClearListener implements View.OnClickListener, TextWatcher {
    private EditText field;
    private View button;

    SearchBarClearListener(EditText field) {
        this.field = field;
    }

    SearchBarClearListener(View button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        field.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        button.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
