/*
 * Builds a process-wide registry of native methods found through ServiceLoader. On first
 * getInstance, the constructor reflects over each INativeMethods implementation and stores every
 * function annotated with ApiMethod as a NativeMethodModel keyed by API name. Lookups then use
 * hasMethod or getCommands, and the map is filled only during construction.
 */
package com.fenvolin.common.bridge

import com.fenvolin.common.extension.d
import com.fenvolin.common.model.NativeMethodModel
import java.util.ServiceLoader
import kotlin.reflect.full.functions

class NativeMethods private constructor() {

    private val TAG = NativeMethods::class.java.simpleName

    //方法名
    private val mCommands = HashMap<String, NativeMethodModel>()

    companion object {
        @Volatile
        private var instance: NativeMethods? = null

        // Double-checked locking: the volatile field allows a lock-free fast path, and the inner
        // null check stops two threads from both running the ServiceLoader scan.
        fun getInstance(): NativeMethods? {
            if (instance == null) {
                synchronized(NativeMethods::class.java) {
                    if (instance == null) {
                        instance = NativeMethods()
                    }
                }
            }
            return instance
        }
    }

    init {
        val services = ServiceLoader.load(INativeMethods::class.java)

        for (service in services) {

            val kFunctions = service::class.functions
            kFunctions.forEach { kFunction ->
                val annotation = kFunction.annotations.firstOrNull { annotation ->
                    annotation is ApiMethod
                }
                if (annotation != null) {
                    // An empty apiName falls back to the Kotlin function name, so an annotated fun
                    // share() registers as "share".
                    val apiName = if ((annotation as ApiMethod).apiName
                            .isNotEmpty()
                    ) annotation.apiName else kFunction.name
                    "初始化native方法池-------$apiName".d(TAG)

                    val model = NativeMethodModel(apiName, kFunction, service)

                    // On duplicate names the first registered function wins and later ones are
                    // ignored.
                    if (!mCommands.containsKey(apiName)) {
                        mCommands[apiName] = model
                    }
                }
            }
        }
    }

    fun getCommands(): HashMap<String, NativeMethodModel> {
        return NativeMethods.getInstance()!!.mCommands
    }

    fun hasMethod(methodName: String): Boolean {
        return mCommands.containsKey(methodName)
    }
}
