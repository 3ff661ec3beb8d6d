/*
 * Hooks a caller can override to hear about an image request's start, preview, success or error;
 * each one does nothing by default.
 */
package app.imagecache

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.request.ErrorResult
import app.request.SuccessResult
import app.transition.TransitionTarget

abstract class RequestListener {

    open fun onStart() {
    }

    open suspend fun onSuccess(result: SuccessResult?) {
    }

    /**
     * By default no transition target is supplied.
     */
    open fun getTransition(): TransitionTarget? {
       return null
    }


    open fun onPreview(preview: Drawable?,bitmap: Bitmap?) {
    }

    open suspend fun onError(error: ErrorResult?) {
    }
}
