package reader

import app.nfc.HexCodec
import nfc.NfcCardReaderManager

/** The default reader: takes every command, sends it as its bytes (hex, or text) and answers in hex. */
class Settings : CardReader {
    override fun transceive(manager: NfcCardReaderManager, command: String): String =
        HexCodec.instance.toHexString(manager.transceive(HexCodec.instance.parseCommand(command)))
}
