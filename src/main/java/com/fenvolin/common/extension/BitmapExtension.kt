/*
 * Encodes a bitmap as PNG bytes and, by default, recycles it, so the caller must not draw that
 * bitmap afterwards.
 */
package com.fenvolin.common.extension

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

fun Bitmap.toByteArray(shouldRecycle: Boolean = true): ByteArray {
    val os = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.PNG, 100, os)
    if (shouldRecycle) {
        this.recycle()
    }
    return os.toByteArray()
}
