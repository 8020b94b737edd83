package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Decodes a GIF into full-screen ARGB_4444 frames, composing each over the last by disposal
 * method. Any status other than STATUS_OK stops further reading.
 */
public class GifDecoder {

    /**
     * File read status: No errors.
     */
    public static final int STATUS_OK = 0;
    /**
     * File read status: Error decoding file (may be partially decoded)
     */
    public static final int STATUS_FORMAT_ERROR = 1;
    /**
     * File read status: Unable to open source.
     */
    public static final int STATUS_OPEN_ERROR = 2;

    /**
     * File read status: operation cancelled, partially decoded result
     */
    public static final int STATUS_CANCELED = 3;

    protected BufferedInputStream input;
    protected int status;

    protected int width; // full image width
    protected int height; // full image height
    protected boolean gctFlag; // global color table used
    protected int gctSize; // size of global color table
    protected int[] gct; // global color table
    protected int[] lct; // local color table
    protected int[] act; // active color table

    protected int bgIndex; // background color index
    protected int bgColor; // background color
    protected int lastBgColor; // previous bg color
    protected int pixelAspect; // pixel aspect ratio

    protected boolean lctFlag; // local color table flag
    protected boolean interlace; // interlace flag
    protected int lctSize; // local color table size

    protected int frameX; // current frame location
    protected int frameY;
    protected int frameWidth; // current frame dimensions
    protected int frameHeight;

    protected int delay; //desired time, in milliseconds (ms = 1/1000s)

    protected Rect lastRect; // last image rect
    protected Bitmap image; // current frame
    protected Bitmap lastImage; // previous frame

    protected byte[] block = new byte[256]; // current data block
    protected int blockSize = 0; // block size

    // last graphic control extension info
    protected int disposal = 0; // 0=no action; 1=leave in place; 2=restore to bg; 3=restore to prev
    protected int lastDisposal = 0;
    protected boolean transparency = false; // use transparent color

    protected int transIndex; // transparent color index

    protected int frameCount;
    protected ArrayList frames; // frames read from current file
    private boolean firstFrameOnly;

    /**
     * @param firstFrameOnly whether reading stops after the first decoded frame
     */
    public GifDecoder(boolean firstFrameOnly) {
        this.firstFrameOnly = firstFrameOnly;
    }

    /**
     * Gets the number of frames read from file.
     */
    public int getFrameCount() {
        return frameCount;
    }

    public void cancel() {
        // A nonzero status ends the readContents loop, which then recycles every frame decoded so
        // far.
        status = STATUS_CANCELED;
    }

    /**
     * Draws the current frame over the previous canvas contents into a full-size bitmap.
     */
    protected void drawFrame() {
        //如果要绘制的图片的大小和整个动画的大小不一致的情况，必须生成一张大小等于整个图片背景的图片，通过动画绘制出来。高，宽并不是图片原先的大小。
        if (mainPixels == null || mainPixels.length < width * height) {
            // Reused across frames and only reallocated when too small, so without a disposal step
            // it still holds the previous composition.
            mainPixels = new int[width * height];
        }

        // Interlaced rows come in four passes: from 0 step 8, from 4 step 8, from 2 step 4, from 1
        // step 2. For frameHeight 10 the order is 0,8,4,2,6,1,3,5,7,9.
        int pass = 1;
        int inc = 8;
        int iline = 0;

        if (lastDisposal > 0) {
            if (lastDisposal == 3) {
                // frameCount already counts the frame being drawn (index frameCount-1), so this
                // picks the frame two before it. That is the canvas from before the previous
                // frame. For the second frame there is none, and getPixels is skipped.
                int i = frameCount - 2;
                if (i > 0) {
                    lastImage = getFrameBitmap(i - 1);
                } else {
                    lastImage = null;
                }
            }
            if (lastImage != null) {
                // getPixels on a recycled Bitmap throws, so decoding stops with STATUS_CANCELED
                // instead.
                if (lastImage.isRecycled()) {
                    status = STATUS_CANCELED;
                    return;
                }
                lastImage.getPixels(mainPixels, 0, width, 0, 0, width, height);
                // transparency is the current frame's control flag, since its extension has
                // already been read. When it is set, the area is cleared to 0.
                if (lastDisposal == 2) {
                    // Fill last image rect area with background color
                    int d = (!transparency ? lastBgColor : 0);
                    // Clamped to the screen so the fill never indexes outside mainPixels.
                    int top = Math.max(lastRect.top, 0);
                    int bottom = Math.min(lastRect.bottom, height);
                    int left = Math.max(lastRect.left, 0);
                    int right = Math.min(lastRect.right, width);
                    for (int y = top; y < bottom; y++) {
                        int k = y * width + left;
                        final int end = y * width + right;
                        for (; k < end; k++) {
                            mainPixels[k] = d;
                        }
                    }
                }
            }
        }

        //Copy each source line to the appropriate place in the destination
        for (int i = 0; i < frameHeight; i++) {
            int line = i;
            if (interlace) {
                if (iline >= frameHeight) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        case 4:
                            iline = 1;
                            inc = 2;
                            break;
                        default:
                            break;
                    }
                }
                line = iline;
                iline += inc;
            }
            // Rows that land below the screen are dropped.
            line += frameY;
            if (line < height) {
                int k = line * width;
                int dx = k + frameX; //start of line in dest 
                int dlim = dx + frameWidth; //end of dest line 
                // Clip at the screen's right edge. With width 100, frameX 90 and frameWidth 20,
                // only 10 pixels per row are copied.
                if ((k + width) < dlim) {
                    dlim = k + width; //past dest edge 
                }
                // The source offset always advances by the full frameWidth, so clipped rows stay
                // aligned.
                int sx = i * frameWidth; //start of line in source
                while (dx < dlim) {
                    //map color and insert in destination
                    byte[] pixels2 = pixels;
                    final int index = pixels2[sx++] & 0xff;
                    final int c = act[index];
                    // 0 only comes from the transparent slot or an unfilled table entry, because
                    // readColorTable gives real colors full alpha. Those pixels keep what is
                    // underneath.
                    if (c != 0) {
                        mainPixels[dx] = c;
                    }

                    dx++;
                }
            }
        }

        // Each frame gets its own Bitmap, and mainPixels stays the working canvas.
        image = Bitmap.createBitmap(mainPixels, width, height, Bitmap.Config.ARGB_4444);
    }

    /**
     * Returns null for any index outside 0..frameCount-1.
     */
    public Bitmap getFrameBitmap(int n) {
        return (n >= 0 && n < frameCount)
                ? ((GifFrame) frames.get(n)).image
                : null;
    }

    public GifFrame getFrame(int n) {
        return (n >= 0 && n < frameCount)
                ? ((GifFrame) frames.get(n))
                : null;
    }

    /**
     * Reads the remaining GIF content from the current input, then closes the given stream.
     */
    public int decodeStream(InputStream is) {
        // No header is read and nothing is reset. Reading continues from the input and state of an
        // earlier read(), and is is only closed.
        if (!hasError()) {
            readContents();
            if (frameCount < 0) {
                status = STATUS_FORMAT_ERROR;
            }
        }
        try {
            // A failure to close is ignored; the status from decoding is returned.
            is.close();
        } catch (IOException e) {
        }
        return status;
    }

    /**
     * Reads GIF content from stream.
     */
    public int read(InputStream is) {
        // Forces single-frame reading for this call. The constructor's setting is restored
        // afterwards, so a later decodeStream uses it.
        boolean firstFrameMode = firstFrameOnly;
        this.firstFrameOnly = true;
        init();
        if (is != null) {
            // input must be a BufferedInputStream, so any other stream is wrapped.
            if (!(is instanceof BufferedInputStream))
                is = new BufferedInputStream(is);
            input = (BufferedInputStream) is;
            readHeader();
            if (!hasError()) {
                readContents();
                if (frameCount < 0) {
                    status = STATUS_FORMAT_ERROR;
                }
            }
        } else {
            status = STATUS_OPEN_ERROR;
        }
        this.firstFrameOnly = firstFrameMode;
        return status;
    }

    protected static final int MaxStackSize = 4096; // size of the LZW code tables
    protected static final int NullCode = -1;

    private int[] mainPixels;
    protected byte[] pixels;
    protected byte[] pixelStack;
    protected short[] prefix;
    protected byte[] suffix;

    /**
     * Decodes LZW image data into pixel array.
     */
    protected void decodeLzw() {
        int npix = frameWidth * frameHeight;
        int available,
                clear,
                code_mask,
                code_size,
                end_of_information,
                in_code,
                old_code,
                bits,
                code,
                count,
                i,
                datum,
                data_size,
                first,
                top,
                bi,
                pi;

        // Reused between frames while large enough for frameWidth*frameHeight indexes.
        if ((pixels == null) || (pixels.length < npix)) {
            pixels = new byte[npix]; // allocate new pixel array
        }
        if (prefix == null) {
            prefix = new short[MaxStackSize];
        }
        if (suffix == null) {
            suffix = new byte[MaxStackSize];
        }
        if (pixelStack == null) {
            // One slot larger than the code table.
            pixelStack = new byte[MaxStackSize + 1];
        }
        //  Initialize GIF data stream decoder.

        data_size = readByte();
        // Rejects EOF (-1) and code sizes whose clear code would not fit the 4096-entry table.
        // data_size 12 gives 1<<12 = 4096 and is refused.
        if (data_size < 0 || data_size > 30 || (1 << data_size) >= MaxStackSize) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        // For data_size 8: clear 256, end 257, first free code 258, and codes start at 9 bits.
        clear = 1 << data_size;
        end_of_information = clear + 1;
        available = clear + 2;
        old_code = NullCode;
        code_size = data_size + 1;
        code_mask = (1 << code_size) - 1;
        for (code = 0; code < clear; code++) {
            prefix[code] = 0;
            suffix[code] = (byte) code;
        }

        //  Decode GIF pixel stream.

        datum = bits = count = first = top = pi = bi = 0;

        // Ends early on exhausted data, the end code, a code beyond the table, or a full table.
        // Leftover pixels are zeroed below.
        for (i = 0; i < npix; ) {
            if (top == 0) {
                if (bits < code_size) {
                    //  Load bytes until there are enough bits for a code.

                    if (count == 0) {
                        // Read a new data block.
                        count = readBlock();
                        if (count <= 0) {
                            break;
                        }
                        bi = 0;
                    }
                    // Bits are packed LSB first, so each new byte goes above the bits already
                    // held.
                    datum += (((int) block[bi]) & 0xff) << bits;
                    bits += 8;
                    bi++;
                    count--;
                    continue;
                }

                //  Get the next code.

                code = datum & code_mask;
                datum >>= code_size;
                bits -= code_size;

                //  Interpret the code

                if ((code > available) || (code == end_of_information)) {
                    // A code above available has no table entry, and the end code stops the frame.
                    break;
                }
                if (code == clear) {
                    //  Reset decoder.

                    code_size = data_size + 1;
                    code_mask = (1 << code_size) - 1;
                    available = clear + 2;
                    old_code = NullCode;
                    continue;
                }
                // The first code after a clear is output directly and adds no table entry.
                if (old_code == NullCode) {
                    pixelStack[top++] = suffix[code];
                    old_code = code;
                    first = code;
                    continue;
                }
                in_code = code;
                // A code not yet in the table means the previous string plus that string's first
                // pixel.
                if (code == available) {
                    pixelStack[top++] = (byte) first;
                    code = old_code;
                }
                // The chain is walked backwards and pushed onto a stack, so popping emits pixels
                // in order.
                while (code > clear) {
                    pixelStack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = ((int) suffix[code]) & 0xff;

                //  Add a new string to the string table,

                if (available >= MaxStackSize) {
                    // The table is full: decoding stops and the remaining pixels are zeroed.
                    break;
                }
                pixelStack[top++] = (byte) first;
                prefix[available] = (short) old_code;
                suffix[available] = (byte) first;
                available++;
                // The width grows when available reaches a power of two, up to 12 bits. From 9
                // bits (mask 511) at available 512, it becomes 10 bits with mask 1023.
                if (((available & code_mask) == 0) && (available < MaxStackSize)) {
                    code_size++;
                    code_mask += available;
                }
                old_code = in_code;
            }

            //  Pop a pixel off the pixel stack.

            top--;
            // Each outer pass emits exactly one pixel from the stack.
            int pixels_i = pi;
            pixels[pixels_i] = pixelStack[top];
            pi++;
            i++;
        }

        for (i = pi; i < npix; i++) {
            pixels[i] = 0; // clear missing pixels
        }
    }

    /**
     * Returns true if an error was encountered during reading/decoding
     */
    protected boolean hasError() {
        return status != STATUS_OK;
    }

    /**
     * Initializes or re-initializes reader
     */
    protected void init() {
        status = STATUS_OK;
        frameCount = 0;
        frames = new ArrayList();
        gct = null;
        lct = null;
    }

    /**
     * Reads a single byte from the input stream.
     */
    protected int readByte() {
        int curByte = 0;
        try {
            // End of stream returns -1 without setting an error; only an IOException sets one.
            curByte = input.read();
        } catch (IOException e) {
            status = STATUS_FORMAT_ERROR;
        }
        return curByte;
    }

    /**
     * Reads next variable length block from input.
     *
     * @return number of bytes stored in "buffer"
     */
    protected int readBlock() {
        // A length of 0 or -1 reads nothing and returns 0. A length is at most 255, so it fits
        // block.
        blockSize = readByte();
        int n = 0;
        if (blockSize > 0) {
            try {
                int count = 0;
                while (n < blockSize) {
                    count = input.read(block, n, blockSize - n);
                    if (count == -1) {
                        break;
                    }
                    n += count;
                }
            } catch (IOException e) {
            }

            if (n < blockSize) {
                status = STATUS_FORMAT_ERROR;
            }
        }
        return n;
    }

    /**
     * Reads color table as 256 RGB integer values
     *
     * @param ncolors int number of colors to read
     * @return int array containing 256 colors (packed ARGB with full alpha)
     */
    protected int[] readColorTable(int ncolors) {
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte[] c = new byte[nbytes];
        int n = 0;
        try {
            // Reads until 3*ncolors bytes arrive; fewer before end of stream counts as a format
            // error, and null is returned.
            while (n < nbytes) {
                int count = input.read(c, n, nbytes - n);
                if (count == -1) {
                    break;
                }
                n += count;
            }
        } catch (IOException e) {
        }
        if (n < nbytes) {
            status = STATUS_FORMAT_ERROR;
        } else {
            // Any unsigned byte index is in range. Entries past ncolors stay 0, which drawFrame
            // treats as transparent.
            tab = new int[256]; // max size to avoid bounds checks
            int i = 0;
            int j = 0;
            while (i < ncolors) {
                int r = ((int) c[j++]) & 0xff;
                int g = ((int) c[j++]) & 0xff;
                int b = ((int) c[j++]) & 0xff;
                // r 0x12, g 0x34, b 0x56 gives 0xFF123456.
                tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return tab;
    }

    /**
     * Main file parser.  Reads GIF content blocks.
     */
    protected void readContents() {
        // read GIF file content blocks
        boolean done = false;
        // Stops on the terminator, on any error (including cancel), or after one frame in
        // first-frame mode.
        while (!(done || hasError() || (firstFrameOnly && (frames.size() == 1)))) {
            int code = readByte();
            switch (code) {

                case 0x2C: // image separator
                    readImage();
                    break;

                case 0x21: // extension
                    code = readByte();
                    switch (code) {
                        case 0xf9: // graphics control extension
                            readGraphicControl();
                            break;

                        case 0xff: // application extension
                            readBlock();
                            String app = "";
                            for (int i = 0; i < 11; i++) {
                                app += (char) block[i];
                            }
                            if (app.equals("NETSCAPE2.0")) {
                                readNetscapeExt();
                            } else {
                                skipBlocks(); // don't care
                            }
                            break;

                        default: // uninteresting extension
                            skipBlocks();
                            break;
                    }
                    break;

                case 0x3b: // terminator
                    done = true;
                    break;

                // Stray zero bytes between blocks are skipped.
                case 0x00: // bad byte, but keep going and see what happens
                    break;

                // Any other byte, including -1 at end of stream before a terminator, is a format
                // error.
                default:
                    status = STATUS_FORMAT_ERROR;
            }
        }

        // After an error every decoded bitmap is recycled, but the frames list and frameCount keep
        // them.
        if (hasError()) {
            int size = frames.size();
            for (int i = 0; i < size; i++) {
                ((GifFrame) frames.get(i)).recycle();
            }
        }
    }

    /**
     * Reads Graphics Control Extension values
     */
    protected void readGraphicControl() {
        readByte(); // block size
        int packed = readByte(); // packed fields
        // Bits 2-4. packed 0x09 gives disposal 2 with transparency on.
        disposal = (packed & 0x1c) >> 2; // disposal method
        if (disposal == 0) {
            disposal = 1; // elect to keep old image if discretionary
        }
        transparency = (packed & 1) != 0;
        // The stored value is in hundredths of a second, so 5 becomes 50 ms.
        delay = readShort() * 10; // delay in milliseconds
        transIndex = readByte(); // transparent color index
        readByte(); // block terminator
    }

    /**
     * Reads GIF file header information.
     */
    protected void readHeader() {
        String id = "";
        for (int i = 0; i < 6; i++) {
            id += (char) readByte();
        }
        // Only the "GIF" prefix is checked; the three version characters are not.
        if (!id.startsWith("GIF")) {
            status = STATUS_FORMAT_ERROR;
            return;
        }

        readLogicalScreen();
        if (gctFlag && !hasError()) {
            gct = readColorTable(gctSize);
            // bgIndex can be -1 at end of stream, hence the range check.
            if (gct != null && bgIndex >= 0 && bgIndex < gct.length) {
                bgColor = gct[bgIndex];
            }
        }
    }

    /**
     * Reads the next image with its graphic control extension info.
     */
    protected void readImage() {
        frameX = readShort(); // (sub)image position & size
        frameY = readShort();
        frameWidth = readShort();
        frameHeight = readShort();
        // At end of stream readShort gives -1 | (-1 << 8) = -1, which fails here. The long product
        // keeps width*height within int.
        if (frameX < 0 || frameY < 0 || frameWidth < 0 || frameHeight < 0
                || (long) frameWidth * frameHeight > Integer.MAX_VALUE) {
            status = STATUS_FORMAT_ERROR;
            return;
        }

        // packed 0x87 gives a 256-entry local table (2 << 7) with no interlace.
        int packed = readByte();
        lctFlag = (packed & 0x80) != 0; // 1 - local color table flag
        interlace = (packed & 0x40) != 0; // 2 - interlace flag
        // 3 - sort flag
        // 4-5 - reserved
        lctSize = 2 << (packed & 7); // 6-8 - local color table size

        int temp = 0;
        if (lctFlag) {
            lct = readColorTable(lctSize); // read table
            act = lct; // make local table active
            if (hasError()) {
                return;
            }
        } else {
            act = gct; // make global table active
            // With the global table, a background index equal to the transparent index makes the
            // background transparent.
            if (bgIndex == transIndex) {
                bgColor = 0;
            }
        }
        if (transparency) {
            if (act == null) {
                // This propagates out of read() as an unchecked exception.
                throw new RuntimeException("GifDecoder:readImage() act==null");
            }
            if (transIndex < 0 || transIndex >= act.length) {
                status = STATUS_FORMAT_ERROR;
                return;
            }
            temp = act[transIndex];
            // act may be the shared global table. The slot is zeroed only while this frame is
            // drawn and restored after the frame is added.
            act[transIndex] = 0; // transparent color if given
        }
        // may be null
        if (act == null) {
            status = STATUS_FORMAT_ERROR; // no color table defined
        }

        if (hasError()) {
            return;
        }

        decodeLzw();
        // Consumes the data sub-blocks and terminator left after LZW stops.
        skipBlocks();

        if (hasError()) {
            return;
        }

        // Must precede drawFrame, whose disposal-3 lookup expects frameCount to include this
        // frame.
        frameCount++;
        // create new image to receive frame data
        drawFrame();

        if (hasError()) {
            return;
        }

        frames.add(new GifFrame(image, delay)); // add image to frame list

        if (transparency) {
            act[transIndex] = temp; // restore the original color
        }
        // Saves disposal, area, image and background for the next frame's drawFrame.
        saveLastFrame();
    }

    /**
     * configure & build the logical screen
     */
    protected void readLogicalScreen() {
        width = readShort(); // logical screen size
        height = readShort();
        if (width < 0 || height < 0 || (long) width * height > Integer.MAX_VALUE) {
            status = STATUS_FORMAT_ERROR;
        }
        // gctSize is 2 << (packed & 7): low bits 0 give 2 colors, 7 give 256.
        int packed = readByte();
        gctFlag = (packed & 0x80) != 0; // 1 : global color table flag
        // 2-4 : color resolution
        // 5 : gct sort flag
        gctSize = 2 << (packed & 7); // 6-8 : gct size
        bgIndex = readByte(); // background color index
        pixelAspect = readByte(); // pixel aspect ratio
    }

    protected int loopCount = 1; // iterations; 0 = repeat forever

    /**
     * Reads Netscape extenstion to obtain iteration count
     */
    protected void readNetscapeExt() {
        do {
            readBlock();
            if (block[0] == 1) {
                // loop count sub-block
                int b1 = ((int) block[1]) & 0xff;
                int b2 = ((int) block[2]) & 0xff;
                // Sub-block 1 holds the loop count LSB first. Bytes 0x2C 0x01 give 300.
                loopCount = (b2 << 8) | b1;
            }
        } while ((blockSize > 0) && !hasError());
    }

    /**
     * Reads next 16-bit value, LSB first
     */
    protected int readShort() {
        // read 16-bit value, LSB first
        return readByte() | (readByte() << 8);
    }

    /**
     * Resets frame state for reading next image.
     */
    protected void saveLastFrame() {
        lastDisposal = disposal;
        lastRect = new Rect(frameX, frameY, frameX + frameWidth, frameY + frameHeight);
        lastImage = image;
        lastBgColor = bgColor;

        // A local table applies only to its own frame.
        lct = null;
    }

    /**
     * Skips variable length blocks up to and including
     * next zero length block.
     */
    protected void skipBlocks() {
        // A zero or -1 length ends the loop without flagging an error.
        do {
            readBlock();
        } while ((blockSize > 0) && !hasError());
    }
}
