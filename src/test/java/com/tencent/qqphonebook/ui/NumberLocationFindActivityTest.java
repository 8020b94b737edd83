package com.tencent.qqphonebook.ui;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.tencent.qqphonebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The number location page: a typed number shows its area and carrier from the bundled data. */
@RunWith(RobolectricTestRunner.class)
public class NumberLocationFindActivityTest {

    @Test
    public void typedNumberShowsItsAreaOrCarrier() {
        NumberLocationFindActivity page = Robolectric.buildActivity(NumberLocationFindActivity.class).setup().get();
        EditText number = page.findViewById(R.id.numberEdit);
        EditText location = page.findViewById(R.id.numberLocationEdit);

        number.setText("020-87654321");
        assertEquals("广东广州", location.getText().toString().trim());
        number.setText("+86 138 0013 8000");
        assertEquals("中国移动", location.getText().toString().trim());
        number.setText("99999999");
        assertEquals("", location.getText().toString().trim());
        number.setText("01");
        assertEquals("", location.getText().toString());
    }
}
