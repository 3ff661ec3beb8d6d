/*
 * Holds standalone helpers. They shrink a large image file toward 5 MB and convert between dp, sp
 * and px using the system display metrics. They also check for an installed package behind a
 * permission request and return the answer as a Single, and convert JSON with Gson for maps and
 * Moshi for objects and maps. The rest launch an ARouter postcard through an
 * ActivityResultLauncher and pack key/value pairs into a Bundle. Only json2map relies on another
 * helper here: it uses the private convertNumbers to restore whole numbers as Int.
 */
package com.fenvolin.common.extension

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue

import androidx.activity.result.ActivityResultLauncher

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.utils.ToastUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.lang.reflect.Type

import io.reactivex.rxjava3.core.Single

/**
 * 图片文件压缩到5MB以内
 * */
fun File.compressTo5MB(file1: File? = null): File {
    if (this.length() <= 5 * 1024 * 1024) return this // 已满足大小，直接返回

    val options = BitmapFactory.Options()
    // This first pass only reads outWidth and outHeight; no pixels are allocated.
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(this.absolutePath, options)

    var inSampleSize = 1
    // The loop compares the pixel count, divided by the square of the sample factor, with the byte
    // limit 5,242,880. A 4000x3000 image has 12,000,000 pixels: at factor 1 that is above the
    // limit, and at factor 2 it is 3,000,000, so the loop stops at 2.
    while (options.outWidth * options.outHeight * (1 / Math.pow(inSampleSize.toDouble(), 2.0)) > 5 * 1024 * 1024) {
        inSampleSize++
    }
    // This steps back to the last factor whose pixel count was still above the limit. If the loop
    // never ran, the result is 0, which BitmapFactory treats as 1.
    inSampleSize--

    options.inJustDecodeBounds = false
    options.inSampleSize = inSampleSize
    // If decoding fails, the original file is returned unchanged.
    val bitmap = BitmapFactory.decodeFile(this.absolutePath, options) ?: return this

    // 压缩质量逐步减小
    var quality = 95
    val stream = ByteArrayOutputStream()
    // The first attempt uses quality 100. The loop then retries at 95, 90 and so on down to 5, and
    // the last output is written even if it is still over 5 MB.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    while (stream.toByteArray().size > 5 * 1024 * 1024 && quality > 0) {
        stream.reset()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        quality -= 5
    }

    // 写入文件
    val compressedFile = file1 ?: this
    // Without file1, the source file is overwritten in place.
    FileOutputStream(compressedFile).apply {
        write(stream.toByteArray())
        flush()
        close()
    }

    return compressedFile
}

/**
 * Gson reads every JSON number into a Map<String, Any> as a Double; this turns whole values back
 * into Int, so 3.0 becomes 3 while 3.5 stays. Values outside the Int range fail the equality check
 * and stay Double. Nested maps are handled recursively, but lists are left as they are.
 */
@Suppress("UNCHECKED_CAST")
private fun convertNumbers(map: Map<String, Any>): Map<String, Any> {
    val mutableMap = map.toMutableMap()

    for ((key, value) in mutableMap) {
        when (value) {
            is Double -> {
                if (value == value.toInt().toDouble() && value % 1 == 0.0) {
                    // 如果值是以.0结尾的整数，转换为Int
                    mutableMap[key] = value.toInt()
                }
            }

            is Map<*, *> -> {
                // 如果Map中还有Map，递归处理
                mutableMap[key] = convertNumbers((value as Map<String, Any>?)!!)
            }
        }
    }
    return mutableMap
}

/**
 * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 10 dp gives 27.5 +
 * 0.5 = 28.
 */
fun Any.dp2px(dpValue: Float): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

fun Any.dp2px(dpValue: Int): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * Rounds to a whole dp and returns it as a Float: at density 2.75, 28 px gives 10.18 + 0.5, which
 * truncates to 10.
 */
fun Any.px2dp(pxValue: Float): Float {
    val scale = Resources.getSystem().displayMetrics.density
    return (pxValue / scale + 0.5f).toInt().toFloat()
}

fun Any.px2dp(pxValue: Int): Float {
    val scale = Resources.getSystem().displayMetrics.density
    return (pxValue / scale + 0.5f).toInt().toFloat()
}

/**
 * Multiplies by the font-scaled density with no rounding.
 */
fun Any.sp2px(dpValue: Int): Float {
    val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
    return dpValue * scaledDensity
}

/**
 * Returns the unrounded Float; the Int overload below rounds to the nearest pixel.
 */
fun getPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp,
        Resources.getSystem().displayMetrics
    )
}

fun getPx(dp: Int): Int {
    val scale = Resources.getSystem().displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

/**
 * JvmName is needed because this extension and getPx(Int) would both compile to a static
 * getPx(int) in the same file class. The inner call resolves to the top-level function because it
 * passes one argument.
 */
@JvmName("intToPx")
fun Int.getPx(): Int = getPx(this)

@JvmName("floatToPx")
fun Float.getPx(): Float = getPx(this)

/**
 * Both properties read the system display metrics and ignore the receiver Context.
 */
val Context.windowWidth
    get() =
        Resources.getSystem().displayMetrics.widthPixels

val Context.windowHeight
    get() =
        Resources.getSystem().displayMetrics.heightPixels


/**
 * The Single emits only after XXPermissions resolves the installed-apps permission. When the
 * permission is granted, the code scans getInstalledPackages(0) for an exact package-name match
 * and emits true or false; an exception during the lookup becomes an error. The result arrives
 * through callbacks, not synchronously.
 */
fun Context.isInstallApk(packageName: String): Single<Boolean> {
    return Single.create { emitter ->
        XXPermissions.with(this)
            .permission("com.android.permission.GET_INSTALLED_APPS")
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    try {
                        val packages = packageManager.getInstalledPackages(0)
                        for (packageInfo in packages) {
                            if (packageInfo.packageName == packageName) {
                                emitter.onSuccess(true)
                                return
                            }
                        }
                        emitter.onSuccess(false)
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // If the user chose never to be asked again, the code opens the permission
                    // settings page on the app's top activity instead of showing a toast. In both
                    // cases the Single succeeds with false rather than failing.
                    if (never) {
                        XXPermissions.startPermissionActivity(BaseApp.baseApp!!.topActivity!!, permissions)
                    } else {
                        ToastUtil.showShort("缺少权限")
                    }
                    emitter.onSuccess(false)
                }
            })

    }
}


/**
 * Returns null when Gson yields null; otherwise the numbers pass through convertNumbers.
 */
fun String.json2map(): Map<String, Any>? {
    val type = object : TypeToken<Map<String, Any>>() {}.type
    val gson = Gson()
    return gson.fromJson<MutableMap<String, Any>>(this, type)?.run {
        convertNumbers(this)
    }
}

/**
 * Builds a new Moshi instance on each call and picks the adapter from the receiver's runtime
 * class.
 */
fun Any.toJson(): String {
    return Moshi.Builder().build().adapter(this.javaClass).toJson(this)
}

fun Map<*, *>.toJson(type: Type): String {
    return Moshi.Builder().build().adapter<Any>(type).toJson(this)
}

fun Map<String, Any?>.toJson(): String {
    return Moshi.Builder()
        .build().adapter<Map<String, Any?>>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java
            )
        )
        .toJson(this)
}

/**
 * Any complete JSON value counts, including a quoted string or a bare number; any parse exception
 * gives false.
 */
fun String.isJsonStr(): Boolean {
    return try {
        Moshi.Builder().build()
            .adapter(Any::class.java).fromJson(this)
        true
    } catch (e: Exception) {
        false
    }
}

fun String.toModel(clazz: Class<*>): Any? {
    return Moshi.Builder().build().adapter(clazz).fromJson(this)
}

/**
 * LogisticsCenter.completion fills in the postcard's destination class. The code then launches an
 * explicit Intent carrying the postcard's extras through this launcher, so the result comes back
 * to the launcher's callback. An unknown path raises NoRouteFoundException, which is only logged,
 * and nothing is launched.
 */
fun ActivityResultLauncher<Intent>.navigation(context: Context, postcard: Postcard) {
    try {
        LogisticsCenter.completion(postcard)
        Intent(context, postcard.destination).apply {
            putExtras(postcard.extras)
            launch(this)
        }
    } catch (e: NoRouteFoundException) {
        e.e()
    }
}

fun Array<out Pair<String, Any?>>.toBundle(): Bundle {
    val bundle = Bundle()
    for (pair in this) {
        val value = pair.second
        // The first matching branch wins, so a value that is both Serializable and Parcelable is
        // stored with putSerializable. A null value still writes its key, and a value that matches
        // no branch adds nothing.
        when (value) {
            null -> bundle.putSerializable(pair.first, null)
            is Int -> bundle.putInt(pair.first, value)
            is Long -> bundle.putLong(pair.first, value)
            is CharSequence -> bundle.putCharSequence(pair.first, value)
            is String -> bundle.putString(pair.first, value)
            is Float -> bundle.putFloat(pair.first, value)
            is Double -> bundle.putDouble(pair.first, value)
            is Char -> bundle.putChar(pair.first, value)
            is Short -> bundle.putShort(pair.first, value)
            is Boolean -> bundle.putBoolean(pair.first, value)
            is Serializable -> bundle.putSerializable(pair.first, value)
            is Parcelable -> bundle.putParcelable(pair.first, value)
            is IntArray -> bundle.putIntArray(pair.first, value)
            is LongArray -> bundle.putLongArray(pair.first, value)
            is FloatArray -> bundle.putFloatArray(pair.first, value)
            is DoubleArray -> bundle.putDoubleArray(pair.first, value)
            is CharArray -> bundle.putCharArray(pair.first, value)
            is ShortArray -> bundle.putShortArray(pair.first, value)
            is BooleanArray -> bundle.putBooleanArray(pair.first, value)
            is Array<*> -> when {
                @Suppress("UNCHECKED_CAST")
                value.isArrayOf<CharSequence>()  -> bundle.putCharSequenceArray(pair.first, value as Array<out CharSequence>?)
                @Suppress("UNCHECKED_CAST")
                value.isArrayOf<String>()  -> bundle.putStringArray(pair.first, value as Array<out String>?)
                @Suppress("UNCHECKED_CAST")
                value.isArrayOf<Parcelable>()  -> bundle.putParcelableArray(pair.first, value as Array<out Parcelable>?)
            }
        }
    }
    return bundle
}
