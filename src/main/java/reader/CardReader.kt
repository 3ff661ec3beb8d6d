package reader

import nfc.NfcCardReaderManager
import java.io.IOException

/** Sends one command of a read session to the card. */
interface CardReader {
    /** The card's answer as hex, or null when this reader does not take the command. */
    @Throws(IOException::class)
    fun transceive(manager: NfcCardReaderManager, command: String): String?
}
