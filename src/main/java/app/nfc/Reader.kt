package app.nfc

/**
 * A card reader made by [ReaderFactory]: how it reports a card (sound) and how often the platform
 * checks that the card is still there (presence, in milliseconds).
 */
interface Reader {
    fun setSoundEnabled(enabled: Boolean)

    fun setPresence(value: Int)
}
