/*
 * A singleton that runs JavaScript-bridge commands by name. It looks up apiName in the
 * NativeMethods command table and calls that entry's method with its target, the parameters and
 * the callback; a name with no entry does nothing.
 */
package com.fenvolin.common.api

import com.fenvolin.common.bridge.INativeApiCall
import com.fenvolin.common.bridge.NativeMethods

class JSApiManager : INativeApiCall {
    object HOLDER {
        val INSTANCE = JSApiManager()
    }

    companion object {
        val instance = HOLDER.INSTANCE
    }

    override fun executeCommand(apiName: String, param: Map<String, Any>, callback: ((String, String) -> Unit)?) {
        NativeMethods.getInstance()!!.getCommands()[apiName]?.apply {
            method.call(target, param, callback)
        }
    }
}
