package nfc

import java.io.IOException

/** The link to the card that a read session sends its APDUs through. */
interface NfcCardReaderManager {
    @Throws(IOException::class)
    fun transceive(command: ByteArray): ByteArray
}
