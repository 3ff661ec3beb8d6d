package app.nfc

import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import java.io.IOException

/**
 * The card side of a reader: keeps the ISO-DEP link to the last card found and sends APDUs over it.
 * Subclasses decide how cards are found (reader mode) and call [handleTag] for each.
 */
abstract class NfcReaderBase(protected val activity: Activity) : Reader {
    protected val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(activity)

    var listener: ReaderListener? = null

    private var isoDep: IsoDep? = null

    /** Connects to the card; the listener hears of the card, or of a card it cannot talk to. */
    open fun handleTag(tag: Tag) {
        close()
        val link = IsoDep.get(tag)
        try {
            if (link == null) throw IOException("not an ISO-DEP card")
            link.connect()
            isoDep = link
            Logger.instance.info(TAG, "card connected")
            listener?.onTagDetected()
        } catch (e: IOException) {
            Logger.instance.error(TAG, "card connect failed", e)
            listener?.onFailed()
        }
    }

    /** The card's answer to one APDU; a card that is gone ends the link and reports the failure. */
    @Throws(IOException::class)
    fun transceive(command: ByteArray): ByteArray {
        val link = isoDep ?: throw IOException("no card")
        try {
            return link.transceive(command)
        } catch (e: IOException) {
            close()
            listener?.onFailed()
            throw e
        }
    }

    fun close() {
        try {
            isoDep?.close()
        } catch (e: IOException) {
            Logger.instance.error(TAG, "card close failed", e)
        }
        isoDep = null
    }

    protected open fun onResume() {}

    protected open fun onPause() {}

    companion object {
        private const val TAG = "NfcReader"
    }
}
