/*
 * Static helpers that decode images from files, content URIs and byte arrays at reduced size,
 * scale and crop bitmaps, encode them to JPEG or PNG bytes, and combine a source bitmap with a
 * mask. The decoders share one pattern. A bounds-only decode reads the dimensions, and the longer
 * side divided by the target size gives an integer inSampleSize for a cheap coarse decode.
 * scaleBitmap then brings the longer side to the exact target. Several bitmap-creation wrappers
 * catch every Throwable, including out-of-memory errors, and return null, so callers must check
 * for null. Masking draws the source centred on a white canvas and applies the mask with DST_IN,
 * so only the mask's opaque area keeps the source pixels.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.android.mms.MessageUtils;
import com.android.mms.model.ImageModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils  {
	/**
	 * Scales the bitmap so its longer side is at most maxPixel and encodes it as JPEG at quality
	 * 65. If that is larger than maxSize bytes, it re-encodes once at a quality lowered in
	 * proportion to the overshoot, but never below 50, so the result can still exceed maxSize. Any
	 * Throwable, including out-of-memory, is logged and yields null.
	 */
	public static byte[] compressBitmapLimited(Bitmap bitmap, float maxPixel, int maxSize) {
		byte rst[] = null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        
        try {
            int max = w > h ? w : h;        	
            // rate is the shrink factor: a 4000x3000 bitmap with maxPixel 1000 gives rate 4.0 and
            // a 1000x750 result. A rate below 1 is clamped, so small images are never enlarged.
            float rate = max / maxPixel;
            if (rate < 1.0) {
                rate = 1.0f;
            }                
            
            int newWidth = (int) (w / rate);
            int newHeight = (int) (h / rate);
        	Bitmap b = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        	if (null != b) {
	            ByteArrayOutputStream baos = new ByteArrayOutputStream();
	            b.compress(CompressFormat.JPEG, 65, baos);

	            int len = baos.size();
	            if (len > maxSize) {
	            	// Quality scales with the overshoot: maxSize 100000 and a first encoding of
	            	// 200000 bytes give level 100000*65/200000 = 32, which is raised to the floor
	            	// of 50.
	            	int level = maxSize * 65 / len;
	            	if (level < 50) {
	            		level = 50;
	            	}
	            	
	            	// A fresh stream discards the first encoding, so the returned bytes hold only
	            	// the second one.
	            	baos = new ByteArrayOutputStream();
	            	b.compress(CompressFormat.JPEG, level, baos);
	            }
	                
	            rst = baos.toByteArray();
	            baos.close();	                
        	}
        } catch (Throwable e) {
            Logger.log("gyz", e);
        }
        
        return rst;
	}
	
	/**
	 * Decodes the content at uri with an inSampleSize derived from the caller-supplied w and h,
	 * which are not read from the stream. When sampling was applied, it rescales so the longer
	 * side equals maxPixel. A missing file returns null; an OutOfMemoryError calls
	 * MessageUtils.writeHprofDataToFile and is rethrown.
	 */
	public static Bitmap decodeSampledUri(Context context, Uri uri, int w, int h, int maxPixel) {
		Bitmap rst = null;
		
		int max = w > h ? w : h;		
		// Integer division: w 3000, h 2000 and maxPixel 1024 give sample 2. Any image whose longer
		// side is below maxPixel gives 0, which is clamped to 1 (no sampling). A maxPixel of 0
		// throws ArithmeticException here.
		int sample = max / maxPixel;
		if (sample <= 0) {
			sample = 1;
		}
		
		BitmapFactory.Options ops = new BitmapFactory.Options();
		ops.inSampleSize = sample;
		InputStream in = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			rst = BitmapFactory.decodeStream(in, null, ops);
			// With sample 1 the decoded bitmap is returned unscaled, so its longer side can be up
			// to nearly twice maxPixel.
			if (sample > 1) {
				rst = scaleBitmap(rst, maxPixel);
			}
		} catch (FileNotFoundException e) {
			rst = null;
		} catch (OutOfMemoryError e) {
			MessageUtils.writeHprofDataToFile();
			throw e;
		} finally {
			// The stream is closed on every path, including the rethrown error, and close failures
			// are ignored.
			if (null != in) {
				try {
					in.close();
				} catch (IOException e) {
				}
				in = null;
			}
		}		
		
		return rst;
	}	
	
    /**
     * Decodes encoded image bytes, subsampling by 4 when the input is longer than the 3.6864E06
     * threshold. It then scales the longer side to ImageSizeConfig.maxCount and re-encodes as JPEG
     * quality 65. scaleBitmap is applied unconditionally here, so small images are enlarged to
     * maxCount. It returns null when decoding or scaling fails.
     */
    public static byte[] compressImageBytes(byte image[]) {
        Options ops = new Options();
        ops.inJustDecodeBounds = false;
        if (image.length > 3.6864E06F) {
            ops.inSampleSize = 4;
        }

        Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length, ops);
        bitmap = scaleBitmap(bitmap, ImageSizeConfig.maxCount);
        if (null == bitmap) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(CompressFormat.JPEG, 65, baos);
        byte rst[] = baos.toByteArray();
        
        return rst;
    }

    
    /**
     * Two-pass decode. The bounds-only pass fills outWidth and outHeight without allocating
     * pixels, the integer quotient of the longer side by size becomes inSampleSize, and the second
     * pass decodes the pixels. For example, 4000x3000 with size 1000 samples by 4 to 1000x750. The
     * result is rescaled to exactly size only when sampling occurred.
     */
    public static Bitmap decodeScaledFile(String file, float size) {
        Options ops = new Options();
        ops.inJustDecodeBounds = true;
        
        BitmapFactory.decodeFile(file, ops);
        int mx = ops.outWidth;
        int my = ops.outHeight;
        
        int scale = (int)((mx > my ? mx : my) / size);
        if (scale <= 0) {
            scale = 1;
        }
        
        ops.inJustDecodeBounds = false;
        ops.inSampleSize = scale;
        Bitmap rst = BitmapFactory.decodeFile(file, ops);
        if (scale > 1) {
             rst = BitmapUtils.scaleBitmap(rst, size);
        }
        
        return rst;
    }
    
    /**
     * Same two-pass sampled decode as decodeScaledFile, except that scaleBitmap runs
     * unconditionally. Images smaller than size are therefore enlarged to it, and a null decode
     * result stays null.
     */
    public static Bitmap decodeFileAndScale(String file, float size) {
        Options ops = new Options();
        ops.inJustDecodeBounds = true;
        
        BitmapFactory.decodeFile(file, ops);
        int mx = ops.outWidth;
        int my = ops.outHeight;
        
        int scale = (int)((mx > my ? mx : my) / size);
        if (scale <= 0) {
            scale = 1;
        }
        
        ops.inJustDecodeBounds = false;
        ops.inSampleSize = scale;
        Bitmap rst = BitmapFactory.decodeFile(file, ops);
        rst = BitmapUtils.scaleBitmap(rst, size);
        
        return rst;        
    }
    
	/**
	 * The first stream is consumed by the bounds-only pass, so it is closed and the URI reopened
	 * for the pixel decode. A failure of either open is logged and returns null. Rescaling to size
	 * happens only when sampling was applied.
	 */
	public static Bitmap decodeScaledUri(Context context, Uri uri, float size) {
		ContentResolver cr = context.getContentResolver();
		InputStream in = null;
		try {
			in = cr.openInputStream(uri);
		} catch (FileNotFoundException e) {
            Logger.log("getBitmap", e);
            return null;
        }
        
        Options ops = new Options();
        ops.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, ops);
        
        int mx = ops.outWidth;
        int my = ops.outHeight;
        
        int scale = (int)((mx > my ? mx : my) / size);
        if (scale <= 0) {
            scale = 1;
        }
        
        ops.inJustDecodeBounds = false;
        ops.inSampleSize = scale;
        
        try {
        	in.close();
        } catch (IOException e) {
        }
        
        try {
        	in = cr.openInputStream(uri);
        } catch (FileNotFoundException e) {
			Logger.log("getBitmap", e);
			return null;
        }
        
        Bitmap rst = BitmapFactory.decodeStream(in, null, ops);
        try {
        	in.close();
        } catch (IOException e) {
        } 
        
        if (scale > 1) {
            rst = BitmapUtils.scaleBitmap(rst, size);
       }               
        
        return rst;
    }	
	
	/**
	 * Byte-array variant of the two-pass sampled decode; the same array feeds both passes, so no
	 * reopening is needed. A null array throws NullPointerException at data.length.
	 */
	public static Bitmap decodeScaledBytes(byte[] data, float size) {
		Options ops = new Options();
        ops.inJustDecodeBounds = true;

        BitmapFactory.decodeByteArray(data, 0, data.length, ops);

        int mx = ops.outWidth;
        int my = ops.outHeight;
        
        int scale = (int) ((mx > my ? mx : my) / size);
        if (scale <= 0) {
            scale = 1;
        }
        
        ops.inJustDecodeBounds = false;
        ops.inSampleSize = scale;
        Bitmap rst = BitmapFactory.decodeByteArray(data, 0, data.length, ops);
        if (scale > 1) {
            rst = scaleBitmap(rst, size);
        }
		
		return rst;
	}    
	
    /**
     * Uniformly scales target so its longer side becomes width, enlarging as well as shrinking:
     * 1500x1000 with width 1000 gives scale about 0.667 and a result of about 1000x667. A null
     * target, or any Throwable (printed), returns null. The source is not recycled here.
     */
    public static Bitmap scaleBitmap(Bitmap target, float width) {
    	Bitmap rst = null;
    	if (null != target) {
			int mx = target.getWidth();
			int my = target.getHeight();
			
			int max = mx > my ? mx : my;
			float scale = width / max;

			try {
				Matrix matrix = new Matrix();
				matrix.postScale(scale, scale);
				rst = Bitmap.createBitmap(target, 0, 0, mx, my, matrix, true);
			} catch (Throwable e) {
				e.printStackTrace();
				rst = null;
			}
    	}
		
		return rst;
	}
       
    /**
     * Renders the drawable at its intrinsic size. It uses ARGB_8888 unless the drawable reports
     * itself opaque, in which case it uses the smaller RGB_565. Drawables without an intrinsic
     * size report -1, which makes createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap rst = Bitmap.createBitmap(
            drawable.getIntrinsicWidth(),
            drawable.getIntrinsicHeight(),
            drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        
        Canvas canvas = new Canvas(rst);
        // draw paints into the drawable's bounds, so they are set to the bitmap's full area first;
        // this overwrites the drawable's own bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);        
        
        return rst;
    }    
    
    /**
     * PNG is lossless, so the quality 100 has no effect; a null bitmap gives null.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        byte[] rst;

        if (null == bitmap) {
            rst = null;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(CompressFormat.PNG, 100, baos);
            rst = baos.toByteArray();
        }

        return rst;
    }
	
    /**
     * Encodes at quality 100 in the requested format, which is lossy or lossless depending on that
     * format; a null bitmap gives null.
     */
    public static byte[] compressBitmap(CompressFormat format, Bitmap bitmap) {
        byte[] rst = null;
        
        if (null == bitmap) {
            rst = null;
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(format, 100, baos);
            rst = baos.toByteArray();
        }
        
        return rst;
    }

    /**
     * Any Throwable from createBitmap, such as OutOfMemoryError or IllegalArgumentException for a
     * region outside the source, is logged and turned into a null return.
     */
    public static Bitmap safeCreateBitmapWithMatrix(Bitmap source, int x, int y, int width, int height, Matrix matrix, boolean filter) {
        Bitmap rst;

        try {
            rst = Bitmap.createBitmap(source, x, y, width, height, matrix, filter);
        } catch (Throwable e) {
            Logger.log("gyz", e);
            rst = null;
        }

        return rst;        
    }
    
    /**
     * Same catch-log-null pattern for a copy of source.
     */
    public static Bitmap safeCopyBitmap(Bitmap source) {
    	Bitmap rst;
    	
    	try {
    		rst = Bitmap.createBitmap(source);
    	} catch (Throwable e) {
    		Logger.log("gyz", e);
    		rst = null;
    	}
    	
    	return rst;
    }

	/**
	 * Returns null when allocation fails, for example on out-of-memory or a non-positive size.
	 */
	public static Bitmap createBlankBitmap(int width, int height, Bitmap.Config config) {
		Bitmap rst = null;

		try {
			rst = Bitmap.createBitmap(width, height, config);
		} catch (Throwable e) {
			Logger.log("gyz", e);
		}

		return rst;
	}	
    
    /**
     * Crop variant of the same pattern; a region outside source yields null.
     */
    public static Bitmap safeCropBitmap(Bitmap source, int x, int y, int width, int height) {
        Bitmap rst;

        try {
            rst = Bitmap.createBitmap(source, x, y, width, height);
        } catch (Throwable e) {
            Logger.log("gyz", e);
            rst = null;
        }

        return rst;        
    }
    
    /**
     * The resource must be a BitmapDrawable, or the cast throws ClassCastException. It is masked
     * with a fresh DST_IN paint.
     */
    public static Drawable applyResourceMask(Context context, int resId, Bitmap mask) {
        Resources res = context.getResources();
        Bitmap src = ((BitmapDrawable)res.getDrawable(resId)).getBitmap();
        
        Paint paint = createMaskPaint();
        return createMaskedDrawable(src, mask, paint);
    }
    
    /**
     * DST_IN keeps the pixels already on the canvas only where the drawn mask has alpha,
     * multiplying their alpha by the mask's. Bitmap filtering smooths the mask when it is
     * stretched.
     */
    public static Paint createMaskPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        return paint;
    }
    
    public static Drawable applyResourceMaskWithPaint(Context context, int resId, Bitmap mask, Paint paint) {
        Resources res = context.getResources();
        Bitmap src = ((BitmapDrawable)res.getDrawable(resId)).getBitmap();
        return createMaskedDrawable(src, mask, paint);
    }    

    public static Drawable createMaskedDrawable(Bitmap src, Bitmap mask, Paint paint) {
        return buildMaskedDrawable(src, mask, paint, true);
    }    
    
    public static Drawable createMaskedDrawable(Bitmap src, Bitmap mask) {
        return buildMaskedDrawable(src, mask, createMaskPaint(), true);
    }
    
    /**
     * A null src returns null. With check set and a non-square src, the source is padded onto a
     * white square whose side is its longer dimension. For example, 200x100 becomes 200x200 with
     * src drawn at (0, 50). If padding throws an Exception, such as new Canvas on a null blank
     * bitmap, the unpadded src is used.
     */
    public static Drawable buildMaskedDrawable(Bitmap src, Bitmap mask, Paint paint, boolean check) {
        MaskedDrawable drawable = null;
        if (null == src) {
             return null;
        }
        
        if (check && (src.getHeight() != src.getWidth())) {
            try {
                int max = src.getWidth() > src.getHeight() ? src.getWidth() : src.getHeight();
                Bitmap border = BitmapUtils.createBlankBitmap(max, max, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(border);
                canvas.drawColor(0xFFFFFFFF);
                canvas.drawBitmap(src, ((max - src.getWidth()) / 2), ((max - src.getHeight()) / 2),   new Paint());
                drawable = new MaskedDrawable(border, mask, paint);
            } catch (Exception e) {
                e.printStackTrace();
                drawable = new MaskedDrawable(src, mask, paint);
            }
        } else {
            drawable = new MaskedDrawable(src, mask, paint);
        } 
        
        return drawable;
    }      
    
    public static Bitmap maskBitmap(Bitmap src, Bitmap mask) {
        return maskBitmapWithPaint(src, mask, createMaskPaint(), true);
    }
    
    /**
     * Builds a new ARGB_8888 bitmap in three steps. It fills it white, then draws src centred,
     * padded to a square of the longer side when force is set and src is not square. Finally it
     * stretches the mask over the whole canvas with the given paint. With the DST_IN paint, areas
     * outside the mask become transparent. Any Exception while drawing is printed and src is
     * returned as is.
     */
    public static Bitmap maskBitmapWithPaint(Bitmap src, Bitmap mask, Paint paint, boolean force) {
        int width;
        int height;
        Bitmap result = null;
        if (null == src) {
            result = null;
        } else {
            // on failure the source bitmap is returned unchanged
            result = src;
            width = src.getWidth();
            height = src.getHeight();
            try {
                int outWidth;
                int outHeight;
                if (force && (src.getHeight() != src.getWidth())) {
                    int max = src.getWidth() > src.getHeight() ? src.getWidth() : src.getHeight();
                    outWidth = max;
                    outHeight = max;
                } else {
                    outWidth = width;
                    outHeight = height;
                }

                Bitmap output = BitmapUtils.createBlankBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                canvas.drawColor(0xFFFFFFFF);
                canvas.drawBitmap(src,
                                  ((outWidth - src.getWidth()) / 2),
                                  ((outHeight - src.getHeight()) / 2),
                                  null);

                // The clip bounds cover the whole output, so the mask is stretched to outWidth by
                // outHeight whatever its own size.
                canvas.drawBitmap(mask, null, canvas.getClipBounds(), paint);
                result = output;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }        
        
        return result;
    }
    
    public static Bitmap toRoundCorners(Bitmap target, int size) {
    	return ImageModel.toRoundCorner(target, size);
    }

    /**
     * A null path returns null. Otherwise the path is wrapped as a file URI in an ImageCompressor,
     * without checking that the file exists.
     */
    public static ImageCompressor createFileImageModel(Context context, String path) {
        ImageCompressor model = null;
        if (path != null) {
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
        	model = new ImageCompressor(context, uri);
        }
        return model;
    }
}
