package com.brarevio.tool;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The handwriting being written, shared by the graffiti screen and the code that stores it: one
 * entry per written character (its picture, its pen colour and its marker: 1 first of a group, -1
 * empty, 0 otherwise), and the writing of finished graffiti data to a file.
 */
public class CreateDataTool {

    public static final ArrayList<Bitmap> images = new ArrayList<Bitmap>();

    public static final ArrayList<Integer> colorList = new ArrayList<Integer>();

    public static final ArrayList<Byte> fontType = new ArrayList<Byte>();

    /** Writes data to the file at path, replacing what it held. */
    public static void dataSaveToFile(String path, byte[] data) throws IOException {
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(data);
            out.flush();
        } finally {
            out.close();
        }
    }
}
