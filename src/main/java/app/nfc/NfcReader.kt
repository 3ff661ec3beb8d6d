/*
 * Wraps NFC reader mode for an activity: onResume turns it on with the shared reader flags and an
 * optional presence extras bundle, onPause turns it off, and each discovered tag goes to the base
 * handleTag.
 */
package app.nfc

import android.annotation.TargetApi
import android.app.Activity
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle

@TargetApi(19)
class NfcReader(activity: Activity) : NfcReaderBase(activity) {
    private var readerExtras: Bundle? = null

    /**
     * The !! assumes the platform never delivers a null tag; a null tag would throw on the
     * callback thread.
     */
    private val readerCallback = NfcAdapter.ReaderCallback { tag -> this@NfcReader.handleTag(tag!!) }

    override fun handleTag(tag: Tag) {
        super.handleTag(tag)
    }

    public override fun onPause() {
        super.onPause()
        this.nfcAdapter?.disableReaderMode(this.activity)
    }

    public override fun onResume() {
        super.onResume()
        // Extras are passed only when a positive presence value was stored; otherwise null is
        // passed, so the platform default applies.
        if (this.readerExtras == null || this.readerExtras!!.getInt("presence") <= 0) {
            this.nfcAdapter?.enableReaderMode(this.activity, this.readerCallback, readerFlags, null)
        } else {
            this.nfcAdapter?.enableReaderMode(this.activity, this.readerCallback, readerFlags, this.readerExtras)
        }
    }

    /**
     * This adds the flag when sound is disabled and clears it when enabled. Because readerFlags is shared by all
     * instances, the change reaches every reader at its next onResume.
     */
    override fun setSoundEnabled(enabled: Boolean) {
        if (!enabled) {
            readerFlags = readerFlags or NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS
        } else {
            readerFlags = readerFlags and NfcAdapter.FLAG_READER_NO_PLATFORM_SOUNDS.inv()
        }
    }

    /**
     * Only stores the value; it reaches the adapter at the next onResume.
     */
    override fun setPresence(value: Int) {
        if (this.readerExtras == null) {
            this.readerExtras = Bundle()
        }

        this.readerExtras!!.putInt("presence", value)
    }

    companion object {

        /**
         * By default reads NFC-A tags and skips the NDEF check; setSoundEnabled edits this single
         * value for all instances.
         */
        var readerFlags = NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK
    }
}
