package com.fenvolin.common.utils

import android.content.Context
import java.io.File

object FileUtil {
    /** The one file a photo for recognition (OCR) is saved to and read back from. */
    fun getSaveFile(context: Context): File = File(context.filesDir, "pic.jpg")
}
