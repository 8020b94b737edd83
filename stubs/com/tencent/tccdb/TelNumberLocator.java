package com.tencent.tccdb;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the native phone-number location engine (outside library, shipped without its
 * nldb.sdb/yd.sdb data): it takes the data it is given and knows no location and no yellow pages,
 * so every lookup leaves the result buffers empty.
 */
public class TelNumberLocator {
    public TelNumberLocator(Context context) {
    }

    public void loadData(byte[] locationData, byte[] yellowPageData) {
    }

    /** No location known: the buffers stay as they are. */
    public void getLocation(StringBuffer location, StringBuffer mobile, StringBuffer provider,
            String number, boolean detail) {
    }

    /** No yellow pages known: false and the lists stay as they are. */
    public boolean getDetailYellowPages(ArrayList<Integer> types, ArrayList<String> names,
            ArrayList<String> numbers, ArrayList<String> areas) {
        return false;
    }
}
