package nfc

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import app.nfc.Logger
import app.nfc.LoggerDelegate
import app.nfc.NfcErrorMessages
import app.nfc.ReaderListener
import app.nfc.StateCallback
import java.io.IOException

/**
 * The NFC reader a screen holds: follows the screen's life (reader mode while resumed), tells the
 * screen through its [StateCallback] when a card is on (true) or gone (false) and when NFC is missing
 * (code 0) or off (code 1), and is the [NfcCardReaderManager] the read sessions talk to the card with.
 */
class NfcReader private constructor(private val activity: Activity, private val enabled: Boolean) :
    NfcCardReaderManager {

    private val reader = app.nfc.NfcReader(activity)
    private var stateCallback: StateCallback? = null

    init {
        reader.listener = object : ReaderListener {
            override fun onFailed() {
                stateCallback?.onStateChanged(false)
            }

            override fun onTagDetected() {
                stateCallback?.onStateChanged(true)
            }

            override fun onEnabledChanged(enabled: Boolean) {
                if (!enabled) stateCallback?.onError(NfcErrorMessages.ERROR_DISABLED, NfcErrorMessages.messages[NfcErrorMessages.ERROR_DISABLED])
            }
        }
    }

    fun setStateCallback(callback: StateCallback?) {
        stateCallback = callback
    }

    /** A card that started the screen is read like one found later. */
    fun onCreate(intent: Intent?) {
        onNewIntent(intent)
    }

    /** Reports a device without NFC, or NFC switched off. */
    fun onStart() {
        val adapter = NfcAdapter.getDefaultAdapter(activity)
        if (adapter == null) {
            stateCallback?.onError(NfcErrorMessages.ERROR_NOT_SUPPORTED, NfcErrorMessages.messages[NfcErrorMessages.ERROR_NOT_SUPPORTED])
        } else if (!adapter.isEnabled) {
            reader.listener?.onEnabledChanged(false)
        }
    }

    fun onNewIntent(intent: Intent?) {
        @Suppress("DEPRECATION")
        val tag = intent?.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
        if (enabled && tag != null) reader.handleTag(tag)
    }

    fun enableReaderMode() {
        if (enabled) reader.onResume()
    }

    fun disableReaderMode() {
        if (enabled) reader.onPause()
    }

    fun onDestroy() {
        reader.close()
    }

    @Throws(IOException::class)
    override fun transceive(command: ByteArray): ByteArray = reader.transceive(command)

    class Builder(private val activity: Activity) {
        private var enabled = true

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun setLogger(logger: LoggerDelegate?): Builder {
            Logger.instance.setDelegate(logger)
            return this
        }

        fun build(): NfcReader = NfcReader(activity, enabled)
    }
}
