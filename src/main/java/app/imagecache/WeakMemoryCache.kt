/*
 * Declares the weak-reference bitmap cache: lookup by key, insertion with a sample flag and size,
 * removal by bitmap, and trimming.
 */
package app.imagecache

import android.graphics.Bitmap
import coil.memory.MemoryCache.Key

interface WeakMemoryCache {

    fun get(key: Key): CacheValue?

    fun set(key: Key, bitmap: Bitmap, isSampled: Boolean, size: Int)

    fun remove(bitmap: Bitmap): Boolean

    fun trimMemory(level: Int)
}
