package metro

import android.util.Log

/** Warnings and info of the metro SDK's view models, under the tag "metro-" + the caller's tag. */
fun logW(message: String, tag: String) {
    Log.w("metro-$tag", message)
}

fun logI(message: String, tag: String) {
    Log.i("metro-$tag", message)
}
