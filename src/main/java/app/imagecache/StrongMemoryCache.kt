/*
 * Declares the strong-reference bitmap cache and a factory that chooses its implementation from
 * the size limit and the type of the weak cache.
 */
package app.imagecache

import android.graphics.Bitmap
import app.refcount.ReferenceCounter
import app.util.Logger
import coil.memory.MemoryCache.Key

interface StrongMemoryCache {

    fun get(key: Key): CacheValue?

    fun set(key: Key, image: Bitmap, isSampled: Boolean)

    fun trimMemory(level: Int)

    companion object Factory {
        fun create(
            weakMemoryCache: WeakMemoryCache,
            referenceCounter: ReferenceCounter,
            maxSize: Int,
            logger: Logger?
        ): StrongMemoryCache {
            // A positive maxSize gets a sized RealMemoryCache, and zero or a negative value falls
            // through to the branches below.
            return if (maxSize > 0) {
                RealMemoryCache(weakMemoryCache, referenceCounter, maxSize, logger)
            } else {
                // With no strong capacity, a RealWeakMemoryCache is wrapped in Settings, and any
                // other weak cache gets EmptyMemoryCache.
                if (weakMemoryCache is RealWeakMemoryCache) {
                    Settings(weakMemoryCache)
                } else {
                    EmptyMemoryCache
                }
            }
        }
    }


}
