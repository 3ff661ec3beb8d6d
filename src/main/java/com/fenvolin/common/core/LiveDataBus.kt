/*
 * Keeps one shared LiveData per string key so components can publish and subscribe by name. with
 * creates or returns a MutableLiveDataX, whose observe aligns a new observer with the current
 * value version so it only gets later values; withSticky stores a plain MutableLiveData that
 * replays the latest value. Map access is synchronized on the single instance.
 */
package com.fenvolin.common.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KClass

class LiveDataBus private constructor() {
    private val mLiveDataHashMap: HashMap<String, MutableLiveData<*>> = HashMap()

    @Synchronized
    fun remove(key: String) {
        // Only the map entry is dropped; attached observers keep the old LiveData, and a later
        // with call creates a fresh one.
        if (mLiveDataHashMap.containsKey(key)) {
            mLiveDataHashMap.remove(key)
        }
    }

    @Synchronized
    fun <T> with(key: String, c: Class<T>): MutableLiveDataX<T> {
        if (!mLiveDataHashMap.containsKey(key)) {
            mLiveDataHashMap[key] = MutableLiveDataX<T>()
        }
        return mLiveDataHashMap[key] as MutableLiveDataX<T>
    }


    @Synchronized
    fun <T : Any> withSticky(key: String, clazz: KClass<T>): MutableLiveData<T> {
        if (!mLiveDataHashMap.containsKey(key)) {
            mLiveDataHashMap[key] = MutableLiveData<T>()
        }
        return mLiveDataHashMap[key] as MutableLiveData<T>
    }

    @Synchronized
    fun <T : Any> with(key: String, clazz: KClass<T>): MutableLiveDataX<T> {
        if (!mLiveDataHashMap.containsKey(key)) {
            mLiveDataHashMap[key] = MutableLiveDataX<T>()
        }
        return mLiveDataHashMap[key] as MutableLiveDataX<T>
    }

    /**
     * hook改造liveData类
     * 目的:解决非粘性通知
     */
    class MutableLiveDataX<T> : MutableLiveData<T>() {
        /**
         * Finds the wrapper LiveData created for this observer in its private mObservers map, then
         * copies mVersion into the wrapper's mLastVersion. Example: after two setValue calls
         * mVersion is 1 while a fresh wrapper starts at -1, so the stored value would be
         * delivered; after the hook both are 1 and delivery waits for the next setValue.
         */
        private fun hook(observer: Observer<in T>) {
            try {
                //get wrapper's version
                val classLiveData = LiveData::class.java
                val field: Field = classLiveData.getDeclaredField("mObservers")
                field.isAccessible = true
                val `object` = field.get(this)
                val classOfObserverMap: Class<*> = `object`.javaClass
                val method =
                    classOfObserverMap.getDeclaredMethod("get", Any::class.java)
                method.isAccessible = true
                val objectWrapperEntry: Any? = method.invoke(`object`, observer)
                var observerWrapper: Any? = null
                if (objectWrapperEntry != null && objectWrapperEntry is Map.Entry<*, *>) {
                    observerWrapper = objectWrapperEntry.value
                }
                if (observerWrapper == null) {
                    throw NullPointerException("observerWrapper is null")
                }
                // mLastVersion is declared on the wrapper's superclass, so the lookup goes one
                // level up from the concrete wrapper class.
                val classObserverWrapper: Class<*>? =
                    observerWrapper.javaClass.superclass
                val fieldLastVersion =
                    classObserverWrapper?.getDeclaredField("mLastVersion")
                fieldLastVersion?.isAccessible = true

                //get livedata's version
                val fieldVersion: Field = LiveData::class.java.getDeclaredField("mVersion")
                fieldVersion.setAccessible(true)
                val mVersion = fieldVersion[this]

                //set the observer's version to the same as livedata's version
                fieldLastVersion?.set(observerWrapper, mVersion)
            } catch (e: NoSuchFieldException) {
                // Reflection failures are only printed and observe still returns normally, leaving
                // a registered observer with default sticky delivery.
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            // super.observe must run first so the wrapper exists in mObservers before hook looks
            // it up.
            super.observe(owner, observer)
            hook(observer)
        }
    }

    companion object {
        /**
         * JvmName renames the property getter so it does not clash on the JVM with the explicit
         * getInstance function.
         */
        @get:JvmName("instanceValue")
        val instance: LiveDataBus = LiveDataBus()

        // Callers reach the bus both as the property and as getInstance().
        @JvmStatic
        fun getInstance(): LiveDataBus = instance
    }
}
