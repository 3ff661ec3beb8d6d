/*
 * Makes a downscaled, orientation-corrected JPEG copy of an image file in a disk cache folder.
 * load creates a uniquely named target file there and wraps the source and the target in an
 * Engine. compress decodes the bounds and picks a sample size that brings the larger side near
 * MAX_SIZE. It then decodes the image and rotates it by its EXIF orientation when the source path
 * looks like a JPEG. Finally it writes the bitmap at quality 70 to the target file and returns
 * that file.
 */
package com.fenvolin.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import com.fenvolin.uniapp.FileUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

object BitmapCompressUtil {

    private const val MAX_SIZE = 1200
    const val COMPRESSED_IMG = "compressed_img"

    private fun getCompressedTempFile(context: Context): File? {
        val dic = FileUtil.getDiskCacheDir(context, COMPRESSED_IMG) ?: return null
        if (!dic.exists()) {
            dic.mkdirs()
        }
        // The name joins the current millis with a random number from 0 to 999, so two calls in
        // the same millisecond still get distinct files.
        return File("$dic/${System.currentTimeMillis()}${(Math.random() * 1000).toInt()}.jpg")
    }

    @Throws(Exception::class)
    fun load(context: Context, file: File): Engine {
        val targetFile = getCompressedTempFile(context)
            ?: throw Exception("建立压缩图片失败 , 请尝试清理缓存")
        // The Engine constructor can throw IOException while reading EXIF; that is printed and
        // then reported as the generic failure below.
        try {
            return Engine(file, targetFile)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        throw Exception("压缩图片失败 , 请稍后重试")
    }

    class Engine(srcImg: File, targetImg: File) {

        private var srcExif: ExifInterface? = null
        private val mSrcImg: File
        private val mTargetImg: File

        init {
            if (isJpeg(srcImg)) {
                // Only paths containing jpg or jpeg, in any case, get EXIF read; any other file is
                // never rotated.
                srcExif = ExifInterface(srcImg.absolutePath)
            }
            mSrcImg = srcImg
            mTargetImg = targetImg
        }

        private fun rotatingImage(bitmap: Bitmap): Bitmap {
            if (srcExif == null) {
                return bitmap
            }
            val orientation = srcExif!!.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // TRANSPOSE and TRANSVERSE are mirrored orientations; only their rotation angle is
            // applied here, with no flip.
            val rotateAngle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                ExifInterface.ORIENTATION_TRANSPOSE -> 90
                ExifInterface.ORIENTATION_TRANSVERSE -> 270
                else -> 0
            }
            val matrix = Matrix()
            matrix.postRotate(rotateAngle.toFloat())
            return Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }

        @Throws(Exception::class)
        fun compress(): File? {
            val options = BitmapFactory.Options()
            // This first pass fills only outWidth and outHeight; decodeFile returns null, and that
            // result is discarded.
            options.inJustDecodeBounds = true
            var bitmap = BitmapFactory.decodeFile(mSrcImg.absolutePath, options)
            options.inSampleSize =
                calculateInSampleSize(options, MAX_SIZE, MAX_SIZE)
            options.inJustDecodeBounds = false
            bitmap = BitmapFactory.decodeFile(mSrcImg.absolutePath, options)
                ?: return null;
            val baos = ByteArrayOutputStream()
            bitmap = rotatingImage(bitmap)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos)
            // The bitmap is recycled as soon as its JPEG bytes are in memory, before the file is
            // written.
            bitmap.recycle()
            val fos = FileOutputStream(mTargetImg)
            try {
                fos.write(baos.toByteArray())
                fos.flush()
            } finally {
                fos.close()
            }
            baos.close()
            return mTargetImg
        }

        private fun isJpeg(file: File): Boolean {
            return file.absolutePath.contains("jpeg", ignoreCase = true) || file.absolutePath.contains("jpg", ignoreCase = true)
        }

        companion object {
            private fun calculateInSampleSize(
                options: BitmapFactory.Options,
                reqWidth: Int, reqHeight: Int
            ): Int {
                val height = options.outHeight
                val width = options.outWidth
                var inSampleSize = 1
                // Each side is divided by the limit and rounded, and the larger quotient wins. For
                // example, 4000x3000 with a limit of 1200 gives 3 (from 2.5 rounded up) and 3
                // (from 3.33), so the sample size is 3, which the decoder rounds down to the power
                // of two 2. Images within 1200 on both sides keep 1.
                if (height > reqHeight || width > reqWidth) {
                    val halfHeight = (height.toFloat() / reqHeight).roundToInt()
                    val halfWidth = (width.toFloat() / reqWidth).roundToInt()
                    inSampleSize = if (halfHeight >= halfWidth) halfHeight else halfWidth
                }
                return inSampleSize
            }
        }
    }
}
