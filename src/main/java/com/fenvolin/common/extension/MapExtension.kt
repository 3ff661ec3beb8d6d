@file:JvmName("MapExtensions")
package com.fenvolin.common.extension

import android.os.Parcelable
import java.io.Serializable

// Kotlin callers use the readers of MapExtensionKt as extensions on the route-parameter map.
fun Map<String, Any?>.getInt(key: String, default: Int): Int = MapExtensionKt.getInt(this, key, default)
fun Map<String, Any?>.getBoolean(key: String, default: Boolean): Boolean = MapExtensionKt.getBoolean(this, key, default)
fun Map<String, Any?>.getLong(key: String, default: Long): Long = MapExtensionKt.getLong(this, key, default)
fun Map<String, Any?>.getFloat(key: String, default: Float): Float = MapExtensionKt.getFloat(this, key, default)
fun Map<String, Any?>.getDouble(key: String, default: Double): Double = MapExtensionKt.getDouble(this, key, default)
fun Map<String, Any?>.getString(key: String, default: String): String = MapExtensionKt.getString(this, key, default)
fun Map<String, Any?>.getParcelable(key: String): Parcelable? = MapExtensionKt.getParcelable(this, key)
fun Map<String, Any?>.getSerializable(key: String): Serializable? = MapExtensionKt.getSerializable(this, key)
