/*
 * Decodes, resizes and stores bitmaps. getDrawable reads a file's bounds first, picks a
 * power-of-two or multiple-of-eight sample size to keep about 800×800 pixels, decodes, and then
 * scales the result to a requested side through scaleImg. BitmapZoom fits a bitmap to limits and
 * calls Enlarge to grow small ones. createFile, getBitmap and writeToSDCard all use the one folder
 * path fixed when the class loads, which needs the BaseApp context to be available by then.
 */
package com.fenvolin.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.fenvolin.common.base.BaseApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Singleton of bitmap helpers. Files are kept in a "xiaoma" folder under the app's external
 * Pictures directory, or under the app's internal files directory when that is unavailable.
 */
public final class ImageUtil {

    public final static ImageUtil INSTANCE = new ImageUtil();
    private static final String SD_PATH_IMAGE;

    static {
        // Runs once at class load; getExternalFilesDir can return null, in which case the internal
        // files directory is used.
        File externalFilesDir = BaseApp.Companion.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        SD_PATH_IMAGE = (externalFilesDir != null ? externalFilesDir.getPath()
                : BaseApp.Companion.getAppContext().getFilesDir().getPath()) + "/xiaoma/";
    }

    private ImageUtil() { }

    /**
     * The lower bound is the factor that brings w*h under maxNumOfPixels, and the upper bound is
     * the factor that still leaves the shorter side at least minSideLength; -1 turns either limit
     * off. Example: 3200×2400 with a 640,000-pixel limit gives ceil(sqrt(7,680,000 / 640,000)) =
     * ceil(3.46) = 4, the upper bound stays 128, and 4 is returned.
     */
    private final int computeInitialSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math.sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math.floor(w / minSideLength), Math.floor(h / minSideLength));

        if (upperBound < lowerBound) return lowerBound;
        if (maxNumOfPixels == -1 && minSideLength == -1) return 1;
        return (minSideLength == -1) ? lowerBound : upperBound;
    }

    private final int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = (options != null) ? INSTANCE.computeInitialSampleSize(options, minSideLength, maxNumOfPixels) : 0;

        int roundedSize;
        // Factors up to 8 are rounded up to a power of two (for example 3 becomes 4), and larger
        // ones are rounded up to a multiple of 8 (12 becomes 16). Null options give 0, which the
        // loop turns into 1.
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    private final Bitmap scaleImg(Bitmap bitmap, int reqWidth, int reqHeight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float newWidth = reqWidth;
        float newHeight = reqHeight;
        // Both axes get the same factor, taken from the longer side: for h > w the width factor
        // reduces to reqHeight / h. A 400×800 bitmap with reqHeight 200 scales by 0.25 to 100×200.
        if (h > w) {
            newWidth = (newHeight * w / h) / w;
            newHeight = newHeight / h;
        } else {
            newHeight = (newWidth * h / w) / h;
            newWidth = newWidth / w;
        }

        Matrix matrix = new Matrix();
        matrix.postScale(newWidth, newHeight); //长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }


    public final Bitmap BitmapZoom(Bitmap bitmap, int maxWidth, int maxHeight) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        try {
            Matrix matrix;
            // When the width is too large the bitmap shrinks by maxWidth / w on both axes. When
            // only the height is too large, it is returned unchanged.
            if (w > maxWidth || h > maxHeight) {
                matrix = new Matrix();
                if (w > maxWidth) {
                    float zomm = (float) maxWidth / w;
                    matrix.postScale(zomm, zomm);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                }
                return bitmap;
            } else if (w < maxWidth && h < maxHeight) {
                float size1 = (float) maxWidth / w;
                float size2 = (float) maxHeight / h;
                if (size1 < size2) {
                    return Enlarge(bitmap, size1);
                } else {
                    return Enlarge(bitmap, (double) maxHeight / h);
                }
            } else if (w == maxWidth || h == maxHeight) {
                return bitmap;
            }

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Scales both axes by k. An OutOfMemoryError triggers a GC request and makes the result null,
     * as does any other exception.
     */
    public final Bitmap Enlarge(Bitmap bitmap, double k) {
        Bitmap bitmap2 = null;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float zomm = (float) (1 * k);
        try {
            Matrix matrix = new Matrix();
            matrix.postScale(zomm, zomm); //长和宽放大缩小的比例
            bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix,
                    true);
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap2;
    }

    /**
     * Creates the shared folder when missing but returns only a File object; the image file itself
     * is not created here.
     */
    public final File createFile(String picName) {
        File mediaFile = new File(SD_PATH_IMAGE);
        if (!mediaFile.exists()) {
            mediaFile.mkdirs();
        }
        return new File(mediaFile, picName);
    }

    /**
     * Drawable的转Bitmap
     */
    public final Bitmap drawableToBitamp(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        System.out.println("Drawable转Bitmap");
        // Drawables that are not fully opaque need the alpha channel of ARGB_8888; opaque ones use
        // the smaller RGB_565.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        Bitmap mBitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(mBitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return mBitmap;
    }


    /**
     * Looks the name up in the shared folder; a missing file gives null.
     */
    public final Bitmap getBitmap(String name) {
        String fileName = SD_PATH_IMAGE
                + name;
        File file = new File(fileName);
        if (file.exists()) {
            Bitmap bm = BitmapFactory.decodeFile(fileName);
            return bm;
        } else {
            return null;
        }
    }

    public final Bitmap getDrawable(String fileNamePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap btp = null;
        try {
            // 查询出该文件的宽、高信息，不为该文件分配内存空间
            opts.inJustDecodeBounds = true;
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            BitmapFactory.decodeFile(fileNamePath, opts);
            // 获取最合适的采样率，最大像素数为800×800
            opts.inSampleSize = computeSampleSize(opts, -1, 800 * 800);
            opts.inJustDecodeBounds = false;
            btp = BitmapFactory.decodeFile(fileNamePath, opts);
            if (btp != null) btp = this.scaleImg(btp, reqWidth, reqHeight);
        } catch (OutOfMemoryError e) {
            if (btp != null) btp = INSTANCE.scaleImg(btp, reqWidth, reqHeight);
        }
        return btp;
    }


    /**
     * The Drawable must be a BitmapDrawable because of the cast. PNG is lossless, so the quality
     * value has no effect. The given file is returned whether or not the write succeeded.
     */
    public final File writeToSDCard(Drawable d, File file) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return file;
    }

    public final String getSD_PATH_IMAGE() {
        return SD_PATH_IMAGE;
    }
}
