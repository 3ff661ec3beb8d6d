package reader

import nfc.NfcCardReaderManager
import java.io.IOException

/**
 * Runs the server's APDU commands against the card, in order, and gives back the card's answers in
 * the same order. Each command goes through the first reader that takes it.
 */
class CardReadSession private constructor(
    private val manager: NfcCardReaderManager,
    private val readers: List<CardReader>
) {

    @Throws(IOException::class)
    fun sendApdu(commands: List<String>): List<String> = commands.map { command ->
        readers.firstNotNullOfOrNull { it.transceive(manager, command) }
            ?: throw IOException("no reader for $command")
    }

    class Builder {
        private var manager: NfcCardReaderManager? = null
        val readers: MutableList<CardReader> = mutableListOf()

        fun setManager(manager: NfcCardReaderManager): Builder {
            this.manager = manager
            return this
        }

        fun build(): CardReadSession =
            CardReadSession(manager ?: throw IllegalStateException("no card reader"), readers.toList())
    }
}
