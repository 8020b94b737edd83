/*
 * Turns compressed graffiti payloads into Android bitmaps or stroke data. Each payload is unzipped
 * with ZipTool, decoded by a UniPacket and read as a TotalGraffitiData stored under the key
 * "data". Handwritten character cells are expanded by analysisData from one-bit masks into
 * per-line lists of small bitmaps, and drawBitmap and drawGraffitiText place them on a grid of
 * 40x40 cells. Free drawings are stroked path by path onto one canvas and then scaled. Segmented
 * transfers pass through analyzeStreamSinglePacData, which gathers packets by id in the shared
 * packetCache; once all have arrived it joins them with two-byte length prefixes that the
 * analyzeStream methods walk. Because the static xyColor and packetCache are shared, the public
 * entry points are synchronized.
 */
package com.brarevio.tool;

import Graffiti.SingleGraffitiPath;
import Graffiti.SingleGraffitiPoint;
import Graffiti.SingleGraffitiWrite;
import Graffiti.TotalGraffitiData;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.brarevio.path.Point;
import com.brarevio.path.SinglePath;
import com.qq.jce.wup.UniPacket;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class AnalyzeTool implements Define {
    /**
     * Pixel buffer for the one character currently being expanded. analysisData allocates a new
     * one per character and fillColorArray and fillColorRemainderArray write into it, so it only
     * holds meaningful data during a call to analysisData.
     */
    static int[] xyColor = null;
    /**
     * Value given to pixels whose mask bit is clear. As an ARGB int, 0 is fully transparent, so
     * only set bits show on the output bitmap.
     */
    static int defaultColor = 0;
    /**
     * 分段传输涂鸦总缓存
     */
    static HashMap<Long, byte[][]> packetCache = new HashMap<Long, byte[][]>();

    /**
     * 文件数据转换
     */
    public static byte[] FileTransformToData(String filePath) throws IOException {
        // Stays null when the file does not exist, so callers must check for null before passing
        // the result on to unzip or decode. An existing file is copied in 1 KB chunks into memory.
        byte[] bytes = null;
        File file = new File(filePath);
        if (file.exists()) {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            int len;
            while ((len = in.read(b)) != -1) {
                out.write(b, 0, len);
            }
            bytes = out.toByteArray();
            in.close();
            out.close();
        }
        return bytes;
    }

    /**
     * Unzips and decodes the whole payload only to read one byte, and getVersion below does the
     * same, so each call repeats the full decode.
     */
    public static byte getType(byte[] data) {
        UniPacket upkt = new UniPacket();
        data = ZipTool.unZipArray(data);
        upkt.decode(data);
        TotalGraffitiData ret = (TotalGraffitiData) upkt.get("data");
        return ret.getType();
    }

    public static byte getVersion(byte[] data) {
        UniPacket upkt = new UniPacket();
        data = ZipTool.unZipArray(data);
        upkt.decode(data);
        TotalGraffitiData ret = (TotalGraffitiData) upkt.get("data");
        return ret.getVersion();
    }

    /**
     * 单个数据包解析
     * 0 总包数 byte
     * 1 当前包数 byte
     * 2 包ID long
     * 3 总数据 byte[]，未收齐时为null
     */
    public synchronized static ArrayList analyzeStreamSinglePacData(
            byte[] data) throws IOException {
        // Null or empty input returns an empty list, and the positional getters below then throw
        // IndexOutOfBoundsException, so callers should check the size first.
        ArrayList resultList = new ArrayList();
        if (data != null && data.length > 0) {
            UniPacket upkt = new UniPacket();
            upkt.decode(ZipTool.unZipArray(data));
            TotalGraffitiData ret = (TotalGraffitiData) upkt.get("data");
            // The sequence number is checked against the range 0 to allNum-1 before it is used as
            // an array index. A total of zero or less is rejected because it would create a slot
            // array that could never complete.
            if (ret.getAllNum() <= 0 || ret.getSeq() < 0 || ret.getSeq() >= ret.getAllNum()) {
                throw new IOException("invalid packet sequence");
            }
            // The first packet seen for an id allocates one slot per expected packet. A later
            // packet that reports a different total is rejected below, so slot indices always
            // match the array.
            if (packetCache.get(ret.getId()) == null) {
                byte[][] cache = new byte[ret.getAllNum()][];
                packetCache.put(ret.getId(), cache);
            }
            byte[][] cache = packetCache.get(ret.getId());
            if (cache.length != ret.getAllNum()) {
                throw new IOException("invalid packet count");
            }
            // The still-compressed packet is stored, not the decoded object, because the joined
            // buffer is decoded again later. A repeated sequence number overwrites its slot, so
            // duplicates do not raise the count.
            cache[ret.getSeq()] = data;
            packetCache.put(ret.getId(), cache);
            // count is a byte so that it boxes to Byte, which getPackageCurNum casts back. The
            // total and the id added next must likewise box to Byte and Long for the other
            // getters.
            byte count = 0;
            boolean isMeg = true;
            for (int i = 0; i < cache.length; i++) {
                if (cache[i] != null) {
                    count++;
                } else {
                    isMeg = false;
                }
            }
            resultList.add(ret.getAllNum());
            resultList.add(count);
            resultList.add(ret.getId());
            // Once every slot is filled, each packet is written as its length (low byte, then high
            // byte) followed by its bytes. Example: packets of 300 and 80 bytes give 0x2C 0x01
            // plus 300 bytes, then 0x50 0x00 plus 80 bytes, 384 bytes in all. The id is then
            // removed from the cache so the memory is released and the id can start over.
            if (isMeg) {
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                for (int i = 0; i < cache.length; i++) {
                    // Each packet length must stay below 32768, so that bytesToShort reads it back
                    // as a positive value.
                    byte[] length = shortToBytes((short) cache[i].length);
                    bao.write(length[0]);
                    bao.write(length[1]);
                    bao.write(cache[i]);
                }
                byte[] sendAllData = bao.toByteArray();
                packetCache.remove(ret.getId());
                resultList.add(sendAllData);
            } else
                resultList.add(null);
        }
        return resultList;
    }

    /**
     * These four getters read the list built by analyzeStreamSinglePacData by position: 0 is the
     * total, 1 the count received, 2 the id and 3 the joined data.
     */
    public static byte getPackageTotalNum(ArrayList resultList) {
        return ((Byte) resultList.get(0)).byteValue();
    }

    public static byte getPackageCurNum(ArrayList resultList) {
        return ((Byte) resultList.get(1)).byteValue();
    }

    public static long getPackageId(ArrayList resultList) {
        return ((Long) resultList.get(2)).longValue();
    }

    /**
     * Returns null until the last missing packet of the id has arrived.
     */
    public static byte[] getTotalData(ArrayList resultList) {
        return (byte[]) resultList.get(3);
    }

    /**
     * 通过文件图片数据得到涂鸦位图
     */
    public synchronized static Bitmap analyzeFileGraffitiBitmap(byte[] data, int screenWidth) {
        // Any decode failure is swallowed here, which leaves the list empty, so drawBitmap returns
        // null instead of throwing.
        ArrayList<ArrayList<Bitmap>> list = new ArrayList<ArrayList<Bitmap>>();
        try {
            UniPacket upkt = new UniPacket();
            data = ZipTool.unZipArray(data);
            upkt.decode(data);
            TotalGraffitiData t = (TotalGraffitiData) upkt.get("data");
            t.getVersion();
            analysisData(t, list, false);
        } catch (Exception e) {
        }
        return drawBitmap(list, screenWidth);
    }

    /**
     * 通过缓存图片数据得到涂鸦位图
     */
    public synchronized static Bitmap analyzeStreamGraffitiBitmap(byte[] data, int screenWidth) {
        // Walks the framing built by analyzeStreamSinglePacData. Every record's characters are
        // appended to the same list, so the lines of consecutive packets follow each other in one
        // image. Unlike the file variant, decode errors propagate to the caller.
        ArrayList<ArrayList<Bitmap>> list = new ArrayList<ArrayList<Bitmap>>();
        if (data != null && data.length > 0) {
            int index = 0;
            byte[] temp;
            while (index < data.length) {
                temp = new byte[2];
                temp[0] = data[index++];
                temp[1] = data[index++];
                // The length prefix is little-endian: for example, the bytes 0x2C and 0x01 give
                // 300.
                short length = bytesToShort(temp);
                byte[] current = new byte[length];
                System.arraycopy(data, index, current, 0, length);
                UniPacket upkt = new UniPacket();
                current = ZipTool.unZipArray(current);
                upkt.decode(current);
                TotalGraffitiData t = (TotalGraffitiData) upkt.get("data");
                t.getVersion();
                analysisData(t, list, false);
                // Moving past the payload makes the next iteration read the next length prefix. If
                // the buffer is cut short, arraycopy throws.
                index = index + length;
            }
        }
        return drawBitmap(list, screenWidth);
    }

    /**
     * 通过图片数据list得到涂鸦位图
     *
     * @param list            图片数据list
     */
    private static Bitmap drawBitmap(ArrayList<ArrayList<Bitmap>> list, int screenWidth) {
        Bitmap drawGraffitiBmp = null;
        try {
            // These layout constants must match the ones in drawGraffitiText, because that method
            // recomputes the same grid to place each cell.
            final int draw_padding_horizontal = 4;
            final int text_padding_left = 5;
            final int text_padding_vertical = 2;
            final int characterWidth = 40;
            final int characterHeight = 40;
            int draw_width = screenWidth - draw_padding_horizontal;
            int single_text_width = characterWidth + text_padding_left;
            int single_text_height = characterHeight + text_padding_vertical;
            // Number of cells per row. With screenWidth 480: the drawable width is 476, and (476 +
            // 5) / 45 gives 10 cells. A screenWidth below 40 gives 0, and the modulo below then
            // throws ArithmeticException, which the Error catch does not cover.
            int fontNum = (draw_width + text_padding_left) / single_text_width;
            int drawBmpWidth = -1;
            int drawBmpHeight = -1;
            if (list.size() == 0) {
                return null;
            } else if (list.size() == 1) {
                int strNum = list.get(0).size();
                int lineNum = (strNum % fontNum == 0) ? strNum / fontNum : (strNum / fontNum) + 1;
                drawBmpHeight = single_text_height * lineNum;
                //单个汉字时防止宽度过窄，特殊得到宽度
                drawBmpWidth = strNum <= fontNum ? draw_padding_horizontal + characterWidth + (strNum - 1) * single_text_width : screenWidth;
            } else {
                // Every line starts on a new row, so the height is the sum of each line's row
                // count. Example: lines of 12 and 3 cells with fontNum 10 give 2 + 1 rows, which
                // is 126 px.
                int heightCount = 0;
                for (ArrayList<Bitmap> _list : list) {
                    int lineNum = _list.size() % fontNum == 0 ? _list.size() / fontNum : (_list.size() / fontNum) + 1;
                    heightCount = heightCount + single_text_height * lineNum;
                }
                drawBmpHeight = heightCount;
                drawBmpWidth = screenWidth;
            }
            // A collection is requested just before the possibly large allocation. ARGB_4444 uses
            // half the memory of ARGB_8888.
            System.gc();
            drawGraffitiBmp = Bitmap.createBitmap(drawBmpWidth, drawBmpHeight, Bitmap.Config.ARGB_4444);
            Canvas graffitiCanvas = new Canvas(drawGraffitiBmp);
            int initPerListIndex_y = 0;
            // initPerListIndex_y gathers the heights of all earlier lines, so each line starts
            // below the last row of the one before it.
            for (int j = 0; j < list.size(); j++) {
				/*
				 * 考虑多行涂鸦  行间距
				 */
                if (j > 0) {
                    int perListIndex = list.get(j - 1).size();
                    int lineNum = perListIndex % fontNum == 0 ? perListIndex / fontNum : (perListIndex / fontNum) + 1;
                    initPerListIndex_y = initPerListIndex_y + single_text_height * lineNum;
                }
                int curListLength = list.get(j).size();
                int listIndex = 0;
                for (int i = 0; i < curListLength; i++) {
                    // Cell positions are 1-based and advance even for null entries, so a space
                    // still takes up a cell.
                    listIndex++;
                    if (list.get(j).get(i) != null) {
                        drawGraffitiText(graffitiCanvas, list.get(j).get(i), screenWidth, listIndex, initPerListIndex_y);
                    }
                }
            }
        } catch (Error e) {
            // An allocation Error yields null instead of crashing the caller.
            System.gc();
            drawGraffitiBmp = null;
        }
        return drawGraffitiBmp;
    }

    /**
     * 通过文件图片数据得到图片数据list
     */
    public static synchronized ArrayList<ArrayList<Bitmap>> analyzeFileGraffitiBitmap(byte[] data) {
        // Same decode as the file variant above, but the list is returned undrawn and decode
        // errors are not caught.
        ArrayList<ArrayList<Bitmap>> list = new ArrayList<ArrayList<Bitmap>>();
        UniPacket upkt = new UniPacket();
        data = ZipTool.unZipArray(data);
        upkt.decode(data);
        TotalGraffitiData t = (TotalGraffitiData) upkt.get("data");
        t.getVersion();
        analysisData(t, list, false);
        return list;
    }

    /**
     * 通过缓存图片数据得到图片数据list
     */
    public synchronized static ArrayList<ArrayList<Bitmap>> analyzeStreamGraffitiBitmap(byte[] data) {
        // Same framing walk as the stream bitmap variant, but the list of lines is returned
        // without drawing it.
        ArrayList<ArrayList<Bitmap>> list = new ArrayList<ArrayList<Bitmap>>();
        if (data != null && data.length > 0) {
            int index = 0;
            byte[] temp;
            while (index < data.length) {
                temp = new byte[2];
                temp[0] = data[index++];
                temp[1] = data[index++];
                short length = bytesToShort(temp);
                byte[] current = new byte[length];
                System.arraycopy(data, index, current, 0, length);
                UniPacket upkt = new UniPacket();
                current = ZipTool.unZipArray(current);
                upkt.decode(current);
                TotalGraffitiData t = (TotalGraffitiData) upkt.get("data");
                t.getVersion();
                analysisData(t, list, false);
                index = index + length;
            }
            return list;
        }
        return list;
    }

    /**
     * 通过文件图片数据得到一张大图数据
     */
    public static synchronized Bitmap analyzeFileGraffitiSingleBigPicData(byte[] data, int picWidth, double addScale) {
        // Renders the free-drawing part of the payload: each stored path is stroked onto a canvas
        // of the recorded size, and the result is then scaled to the requested width.
        Bitmap bitmap = null;
        try {
            UniPacket upkt = new UniPacket();
            data = ZipTool.unZipArray(data);
            upkt.decode(data);
            TotalGraffitiData mTotalGraffitiData = (TotalGraffitiData) upkt.get("data");
            mTotalGraffitiData.getVersion();
            short width = mTotalGraffitiData.getDrawdata().getWidth();
            short height = mTotalGraffitiData.getDrawdata().getHeight();
            System.gc();
            // The canvas takes the size recorded in the payload. A zero or negative size throws
            // IllegalArgumentException, which is not an Error and so escapes the catch.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            ArrayList<SingleGraffitiPath> pathArray = mTotalGraffitiData.getDrawdata().getData();
            short pathLength = (short) pathArray.size();
            // Paint state carries over from path to path, so the transfer mode is set on every
            // pass. A clear mark of 1 switches to CLEAR, which erases earlier strokes where this
            // path is drawn; any other value restores normal drawing.
            for (int i = 0; i < pathLength; i++) {
                //判断是否是橡皮
                if (pathArray.get(i).getClearMark() == 1) {
                    //橡皮
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                } else {
                    paint.setXfermode(null);
                }
                ArrayList<SingleGraffitiPoint> pointsArray = pathArray.get(i).getData();
                short pointsLength = (short) pointsArray.size();
                //画笔粗细
                int strokeWidth = pathArray.get(i).getPenSize();
                //画笔颜色
                int color = 0;
                // Alpha is forced to opaque and the bytes are packed as A, R, G, B. Example: R
                // 0x12, G 0x34, B 0x56 give 0xFF123456.
                byte A = (byte) 255;
                byte R = pathArray.get(i).getColorR();
                byte G = pathArray.get(i).getColorG();
                byte B = pathArray.get(i).getColorB();
                byte[] temp = {A, R, G, B};
                color = readIntS32(temp, 0);
                //设置当前画笔颜色
                paint.setColor(color);
                //设置当前画笔大小
                paint.setStrokeWidth(strokeWidth);
                // Smoothing: the first point starts the path. A middle point that moved at least 4
                // px on either axis from the last kept point adds a quadratic curve, using the
                // kept point as control and the integer midpoint as end. Nearer points are
                // skipped, and the last point is always joined with a straight line. Example: kept
                // (0,0), (2,1) is skipped, and (9,0) gives quadTo(0,0,4,0).
                Path path = new Path();
                short prevPoint_x = 0;
                short prevPoint_y = 0;
                for (int j = 0; j < pointsLength; j++) {
                    short point_x = pointsArray.get(j).getX();
                    short point_y = pointsArray.get(j).getY();
                    if (j == 0) {
                        //开始第一个点执行
                        path.moveTo(point_x, point_y);
                        prevPoint_x = point_x;
                        prevPoint_y = point_y;
                    } else if (pointsLength - 1 == j) {
                        //结束最后一个点执行
                        path.lineTo(point_x, point_y);
                    } else {
                        //移动中 与上一点距离足够大时才连线
                        int instancePoint_x = Math.abs(prevPoint_x - point_x);
                        int instancePoint_y = Math.abs(prevPoint_y - point_y);
                        // The threshold here includes 4; the path-list method below uses a strict
                        // greater-than, so the two renderings can differ slightly.
                        if (instancePoint_x >= 4 || instancePoint_y >= 4) {
                            path.quadTo((float) prevPoint_x, (float) prevPoint_y, (point_x + prevPoint_x) / 2,
                                    (point_y + prevPoint_y) / 2);
                            prevPoint_x = point_x;
                            prevPoint_y = point_y;
                        }
                    }
                }
                canvas.drawPath(path, paint);
            }
            // Scales to picWidth × addScale and keeps the aspect ratio. Example: a 300x200 drawing
            // with picWidth 600 and addScale 1 becomes 600x400.
            if (picWidth != bitmap.getWidth() || addScale != 1) {
                System.gc();
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (picWidth * addScale), (int) (bitmap.getHeight() * picWidth * addScale / bitmap.getWidth()), true);
            }
        } catch (Error e) {
            // On an Error the method returns null if the first allocation failed, or the unscaled
            // drawing if only the scaling failed.
            System.gc();
        }
        return bitmap;
    }

    /**
     * Renders like analyzeFileGraffitiSingleBigPicData, and also records each path's color, pen
     * size and raw points. These go into a positional list: 0 colors, 1 sizes, 2 paths, 3 bitmap.
     * Exceptions are caught, so a failure can leave the list shorter, even empty, and the getters
     * below would then throw.
     */
    public synchronized static ArrayList analysisFileGraffitiSingleBigPicPathList(byte[] data, int picWidth, int picHeight) {
        ArrayList resultList = new ArrayList();
        ArrayList<Integer> listRcolor = new ArrayList<Integer>();
        ArrayList<Integer> listRSize = new ArrayList<Integer>();
        ArrayList<SinglePath> listPath = new ArrayList<SinglePath>();
        try {
            UniPacket upkt = new UniPacket();
            data = ZipTool.unZipArray(data);
            upkt.decode(data);
            TotalGraffitiData mTotalGraffitiData = (TotalGraffitiData) upkt.get("data");
            mTotalGraffitiData.getVersion();
            short width = mTotalGraffitiData.getDrawdata().getWidth();
            short height = mTotalGraffitiData.getDrawdata().getHeight();
            System.gc();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            ArrayList<SingleGraffitiPath> pathArray = mTotalGraffitiData.getDrawdata().getData();
            short pathLength = (short) pathArray.size();
            for (int i = 0; i < pathLength; i++) {
                //判断是否是橡皮
                if (pathArray.get(i).getClearMark() == 1) {
                    //橡皮
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

                } else {
                    paint.setXfermode(null);
                }
                ArrayList<SingleGraffitiPoint> pointsArray = pathArray.get(i).getData();
                short pointsLength = (short) pointsArray.size();
                //画笔粗细
                int strokeWidth = pathArray.get(i).getPenSize();
                // Sizes, colors and point paths are added once per stroke in the same order, so
                // index i of each list describes the same stroke.
                listRSize.add(strokeWidth);
                //画笔颜色
                int color = 0;
                byte A = (byte) 255;
                byte R = pathArray.get(i).getColorR();
                byte G = pathArray.get(i).getColorG();
                byte B = pathArray.get(i).getColorB();
                byte[] temp = {A, R, G, B};
                color = readIntS32(temp, 0);
                listRcolor.add(color);
                //设置当前画笔颜色
                paint.setColor(color);
                //设置当前画笔大小
                paint.setStrokeWidth(strokeWidth);
                Path path = new Path();
                short prevPoint_x = 0;
                short prevPoint_y = 0;
                SinglePath singlePath = new SinglePath();
                for (int j = 0; j < pointsLength; j++) {
                    short point_x = pointsArray.get(j).getX();
                    short point_y = pointsArray.get(j).getY();
                    Point onePoint = new Point(point_x, point_y);
                    // Every raw point is recorded before the distance check, so the SinglePath
                    // keeps points that the smoothed Path skips.
                    singlePath.AddPoints(onePoint);
                    if (j == 0) {
                        //开始第一个点执行
                        path.moveTo(point_x, point_y);
                        prevPoint_x = point_x;
                        prevPoint_y = point_y;
                    } else if (pointsLength - 1 == j) {
                        //结束最后一个点执行
                        path.lineTo(point_x, point_y);
                    } else {
                        //移动中 与上一点距离足够大时才连线
                        int instancePoint_x = Math.abs(prevPoint_x - point_x);
                        int instancePoint_y = Math.abs(prevPoint_y - point_y);
                        // A strict threshold: a move of exactly 4 px is skipped here but drawn by
                        // the big-picture renderer.
                        if (instancePoint_x > 4 || instancePoint_y > 4) {
                            path.quadTo((float) prevPoint_x, (float) prevPoint_y, (point_x + prevPoint_x) / 2,
                                    (point_y + prevPoint_y) / 2);
                            prevPoint_x = point_x;
                            prevPoint_y = point_y;
                        }
                    }
                }
                listPath.add(singlePath);
                canvas.drawPath(path, paint);
            }
            resultList.add(listRcolor);
            resultList.add(listRSize);
            resultList.add(listPath);
            // Scales to exactly picWidth × picHeight without keeping the aspect ratio.
            if (picWidth != bitmap.getWidth() || picHeight != bitmap.getHeight()) {
                System.gc();
                bitmap = Bitmap.createScaledBitmap(bitmap, picWidth, picHeight, true);
            }
            resultList.add(bitmap);
        } catch (Exception e) {
            // The list keeps whatever was added before the failure; when the bitmap step fails,
            // index 3 is missing.
            System.gc();
        }
        return resultList;

    }

    /**
     * These four getters read the list from analysisFileGraffitiSingleBigPicPathList by position
     * and throw if that method failed before filling the slot.
     */
    public static Bitmap getSingleBigBitmap(ArrayList resultList) {
        return (Bitmap) resultList.get(3);
    }

    public static ArrayList<SinglePath> getPathList(ArrayList resultList) {
        return (ArrayList<SinglePath>) resultList.get(2);
    }

    public static ArrayList<Integer> getPenSizeList(ArrayList resultList) {
        return (ArrayList<Integer>) resultList.get(1);
    }

    public static ArrayList<Integer> getColorList(ArrayList resultList) {
        return (ArrayList<Integer>) resultList.get(0);
    }

    /**
     * short到字节数组(双字节)的转换.
     */
    private static byte[] shortToBytes(short s) {
        // Little-endian, the reverse of bytesToShort. Example: 300 (0x012C) gives {0x2C, 0x01}.
        byte[] buf = new byte[2];
        buf[0] = (byte) (s & 0xFF);
        buf[1] = (byte) ((s & 0xFF00) >> 8);
        return buf;
    }

    /**
     * 通过图片数据list得到涂鸦文字分布位图
     *
     * @param canvas 画布
     * @param t      当前图片数据位图
     */
    private static void drawGraffitiText(Canvas canvas, Bitmap t, int screenWidth, int listIndex, int _initPerListIndex_y) {
        final int draw_padding_horizontal = 4;
        final int text_padding_left = 5;
        final int text_padding_vertical = 2;
        final int characterWidth = 40;
        final int characterHeight = 40;
        int draw_width = screenWidth - draw_padding_horizontal;
        int single_text_width = characterWidth + text_padding_left;
        int single_text_height = characterHeight + text_padding_vertical;
        // Recomputes the same cells-per-row value as drawBitmap from the same constants, so both
        // agree on the grid.
        int fontNum = (draw_width + text_padding_left) / single_text_width;
        // Maps the 1-based cell index to a row and a column. Example with fontNum 10 and index 13:
        // row 2, column 3, so x = 4 + 2 × 45 = 94 and y = the line offset + 42.
        int strNum = listIndex;
        int line;
        if (strNum % fontNum == 0) {
            line = strNum / fontNum;
        } else {
            line = (strNum / fontNum) + 1;
        }
        //当前行有几个字
        int strPerRow = strNum - fontNum * (line - 1);
        int initX = draw_padding_horizontal;
        int text_x = initX + (strPerRow - 1) * single_text_width;
        int text_y = _initPerListIndex_y + single_text_height * (line - 1);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        int bWidth = t.getWidth();
        int bHeight = t.getHeight();
        int top = 0, left = 0;
        // Places the glyph in its 40x40 cell. If it is smaller on both axes, it sits at the bottom
        // (for example, 20x30 gets top 10). If only narrower, it is centred horizontally (20x50
        // gets left 10). Otherwise it is centred vertically (50x30 gets top 5); taller glyphs get
        // a negative top.
        if (bWidth < characterWidth && bHeight < characterHeight) {
            top = characterHeight - bHeight;
        } else if (bWidth < characterWidth) {
            left = (characterWidth - bWidth) >> 1;
        } else {
            top = characterHeight - bHeight >> 1;
        }
        canvas.drawBitmap(t, text_x + left, text_y + top, paint);
    }

    /**
     * 分析涂鸦文字数据并生成图片数据list
     *
     * @param t    封装后的涂鸦文字位图分布数据
     * @param list 封装后的涂鸦文字位图分布数据列表
     */
    private static void analysisData(TotalGraffitiData t, ArrayList<ArrayList<Bitmap>> list, boolean singleBmpBool) {
        // Builds one bitmap per written character and splits them into lines. Newline counts
        // stored on a character close the current line before that character is added, and the
        // last character closes the final line. Every shown caller passes false for singleBmpBool,
        // so spaces become null cells.
        ArrayList<SingleGraffitiWrite> singleGraffitiList = t.getWritedata();
        ArrayList<Bitmap> graffitiBitmapArray = new ArrayList<Bitmap>();
        for (int i = 0; i < singleGraffitiList.size(); i++) {
            /*
             * 宽度为-86代表空格
             */
            byte width = singleGraffitiList.get(i).getWidth();
            // Entries with the space width carry no pixel mask; they only take up a cell.
            if (width != -86) {
                byte height = singleGraffitiList.get(i).getHeight();
                byte A = (byte) 255;
                byte R = singleGraffitiList.get(i).getColorR();
                byte G = singleGraffitiList.get(i).getColorG();
                byte B = singleGraffitiList.get(i).getColorB();
                byte[] temp = {A, R, G, B};
                int currentColor = readIntS32(temp, 0);
                // Width and height are signed bytes, so the mask holds width × height pixels in
                // row-major order.
                xyColor = new int[width * height];
                // Number of pixels in the final, partly used mask byte. Example: 5x5 gives 25
                // pixels, that is 3 full bytes plus 1 bit, so temp_mod is 1 and the last byte is
                // handled at j = 24.
                int temp_mod = width * height % 8;
                byte[] data = singleGraffitiList.get(i).getData();
                int dataIndex = 0;
                // Each mask byte covers 8 pixels. If the data runs out early, the loop stops and
                // the remaining pixels keep the array default of 0.
                for (int j = 0; j < xyColor.length; dataIndex++, j = j + 8) {
                    if (dataIndex >= data.length) {
                        break;
                    }
                    byte gettemp = data[dataIndex];
                    if (temp_mod == 0) {
                        fillColorArray(j, gettemp, currentColor);
                    } else {
                        if (j == (xyColor.length - temp_mod)) {
                            fillColorRemainderArray(j, temp_mod, gettemp, currentColor);
                        } else {
                            fillColorArray(j, gettemp, currentColor);
                        }
                    }
                }
                // The first newline closes the current line; each further newline adds a line
                // holding a single null cell, which gives a blank row. Example: with a count of 2,
                // the current line is added, then a line with one null, and this character starts
                // the third line.
                int enterNum = singleGraffitiList.get(i).getEnterNum();
                if (enterNum > 0) {
                    for (int k = 0; k < enterNum; k++) {
                        if (k == 0) {
                            list.add(graffitiBitmapArray);
                            graffitiBitmapArray = new ArrayList<Bitmap>();
                        } else {
                            graffitiBitmapArray.add(null);
                            list.add(graffitiBitmapArray);
                            graffitiBitmapArray = new ArrayList<Bitmap>();
                        }
                    }
                }
                // The pixel array is read with width as its stride, which matches the row-major
                // order written by the fill helpers.
                Bitmap mBitmap = Bitmap.createBitmap(xyColor, width, height, Bitmap.Config.ARGB_4444);
                graffitiBitmapArray.add(mBitmap);
                //最后一个字时把当前行加入列表
                if (i == singleGraffitiList.size() - 1) {
                    list.add(graffitiBitmapArray);
                }
            } else {
                //空格
                if (singleBmpBool) {
                    // Used only when singleBmpBool is true, to give the space a real empty 40x40
                    // bitmap instead of a null cell.
                    Bitmap mBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_4444);
                    graffitiBitmapArray.add(mBitmap);
                } else {
                    graffitiBitmapArray.add(null);
                }
                //最后一个字时把当前行加入列表
                if (i == singleGraffitiList.size() - 1) {
                    list.add(graffitiBitmapArray);
                }
            }
        }
    }

    /**
     * 根据数据填充颜色数组
     *
     * @param index             颜色数组下标
     * @param data_singleByte   单字节数据
     * @param currentFillcolor: 当前字节填充颜色
     */
    private static void fillColorArray(int index, byte data_singleByte,
                                       int currentFillcolor) {
        // The least significant bit maps to the first of the 8 pixels. Example: byte 0x05 colours
        // pixels index and index+2 and gives the other six defaultColor.
        xyColor[index] = (data_singleByte & 0x01) == 0x01 ? currentFillcolor
                : defaultColor;
        xyColor[index + 1] = (data_singleByte & 0x02) == 0x02 ? currentFillcolor
                : defaultColor;
        xyColor[index + 2] = (data_singleByte & 0x04) == 0x04 ? currentFillcolor
                : defaultColor;
        xyColor[index + 3] = (data_singleByte & 0x08) == 0x08 ? currentFillcolor
                : defaultColor;
        xyColor[index + 4] = (data_singleByte & 0x10) == 0x10 ? currentFillcolor
                : defaultColor;
        xyColor[index + 5] = (data_singleByte & 0x20) == 0x20 ? currentFillcolor
                : defaultColor;
        xyColor[index + 6] = (data_singleByte & 0x40) == 0x40 ? currentFillcolor
                : defaultColor;
        xyColor[index + 7] = (data_singleByte & 0x80) == 0x80 ? currentFillcolor
                : defaultColor;
    }

    /**
     * 创建位图文字数据数组 填充到颜色数组
     *
     * @param index                颜色数组下标
     * @param RemainderFlag        最后一个字节中有效的位数
     * @param data_singleByte      单字节数据
     * @param currentFillcolor     当前字节填充颜色
     */
    private static void fillColorRemainderArray(int index, int RemainderFlag,
                                                byte data_singleByte, int currentFillcolor) {
        // Writes only the first RemainderFlag pixels, so the final partial byte stays within the
        // width × height array. Bits above that count are ignored.
        switch (RemainderFlag) {
            case 1:
                xyColor[index] = (data_singleByte & 0x01) == 0x01 ? currentFillcolor
                        : defaultColor;
                break;
            case 2:
                xyColor[index] = (data_singleByte & 0x01) == 0x01 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 1] = (data_singleByte & 0x02) == 0x02 ? currentFillcolor
                        : defaultColor;
                break;
            case 3:
                xyColor[index] = (data_singleByte & 0x01) == 0x01 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 1] = (data_singleByte & 0x02) == 0x02 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 2] = (data_singleByte & 0x04) == 0x04 ? currentFillcolor
                        : defaultColor;
                break;
            case 4:
                xyColor[index] = (data_singleByte & 0x01) == 0x01 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 1] = (data_singleByte & 0x02) == 0x02 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 2] = (data_singleByte & 0x04) == 0x04 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 3] = (data_singleByte & 0x08) == 0x08 ? currentFillcolor
                        : defaultColor;

                break;
            case 5:
                xyColor[index] = (data_singleByte & 0x01) == 0x01 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 1] = (data_singleByte & 0x02) == 0x02 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 2] = (data_singleByte & 0x04) == 0x04 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 3] = (data_singleByte & 0x08) == 0x08 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 4] = (data_singleByte & 0x10) == 0x10 ? currentFillcolor
                        : defaultColor;
                break;
            case 6:
                xyColor[index] = (data_singleByte & 0x01) == 0x01 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 1] = (data_singleByte & 0x02) == 0x02 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 2] = (data_singleByte & 0x04) == 0x04 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 3] = (data_singleByte & 0x08) == 0x08 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 4] = (data_singleByte & 0x10) == 0x10 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 5] = (data_singleByte & 0x20) == 0x20 ? currentFillcolor
                        : defaultColor;
                break;
            case 7:
                xyColor[index] = (data_singleByte & 0x01) == 0x01 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 1] = (data_singleByte & 0x02) == 0x02 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 2] = (data_singleByte & 0x04) == 0x04 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 3] = (data_singleByte & 0x08) == 0x08 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 4] = (data_singleByte & 0x10) == 0x10 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 5] = (data_singleByte & 0x20) == 0x20 ? currentFillcolor
                        : defaultColor;
                xyColor[index + 6] = (data_singleByte & 0x40) == 0x40 ? currentFillcolor
                        : defaultColor;
                break;

        }
    }

    private static short bytesToShort(byte[] buf) {
        // Little-endian: buf[0] is the low byte. Results of 0x8000 and above come out negative.
        short _byte0 = (short) (buf[0] & 0xff);
        int _byte1 = (short) ((buf[1] << 8) & 0xff00);
        return (short) (_byte0 | _byte1);
    }

    private static int readIntS32(byte[] buf, int offset) {
        // Big-endian packing. The masks discard the sign extension that shifting a negative byte
        // would bring in. Example: {0xFF, 0x12, 0x34, 0x56} gives 0xFF123456.
        int out24 = ((buf[offset] << 24) & ~0x00ffffff);
        int out16 = ((buf[offset + 1] << 16) & 0x00ff0000);
        int out8 = ((buf[offset + 2] << 8) & 0x0000ff00);
        int out = out24 | out16;
        out = out | out8;
        out = out | (buf[offset + 3] & 0x000000ff);
        return out;
    }

}
