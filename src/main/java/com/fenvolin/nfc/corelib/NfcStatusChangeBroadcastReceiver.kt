/*
 * Turns NFC adapter state-change broadcasts into four overridable hooks that do nothing by
 * default. A subclass overrides the hooks it needs and registers with the filter from
 * createIntentFilter, which matches only the adapter-state action.
 */
package com.fenvolin.nfc.corelib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter

open class NfcStatusChangeBroadcastReceiver : BroadcastReceiver() {
    companion object {
        fun createIntentFilter(): IntentFilter {
            return IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED == action) {
            // A broadcast without the state extra reads as STATE_OFF, so it calls onNfcOff.
            val state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE, NfcAdapter.STATE_OFF)
            // A state value outside these four constants calls no hook.
            when (state) {
                NfcAdapter.STATE_OFF -> onNfcOff()
                NfcAdapter.STATE_ON -> onNfcOn()
                NfcAdapter.STATE_TURNING_OFF -> onNfcTurningOff()
                NfcAdapter.STATE_TURNING_ON -> onNfcTurningOn()
            }
        }
    }

    open fun onNfcOff() {}
    open fun onNfcOn() {}
    open fun onNfcTurningOff() {}
    open fun onNfcTurningOn() {}
}
