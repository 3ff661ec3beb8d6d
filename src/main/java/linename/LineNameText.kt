package linename

/** The line name without carriage returns or line breaks, for a one-line label. */
fun String?.removeR(): String? = this?.replace("\r", "")?.replace("\n", "")
