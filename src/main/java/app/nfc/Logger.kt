/*
 * Holds a single process-wide logger that forwards info and error messages to a replaceable
 * delegate; while no delegate is set, every message is dropped.
 */
package app.nfc

class Logger private constructor() {
    private var delegate: LoggerDelegate? = null

    fun info(tag: String, message: String) {
        this.delegate?.info(tag, message)
    }

    fun error(tag: String, message: String, e: Exception) {
        this.delegate?.error(tag, message, e)
    }

    fun setDelegate(delegate: LoggerDelegate?) {
        this.delegate = delegate
    }

    companion object {
        val instance: Logger
            get() = InstanceHolder.default
    }

    private object InstanceHolder {
        val default = Logger()
    }
}
