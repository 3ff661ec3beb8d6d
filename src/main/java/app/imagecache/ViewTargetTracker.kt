/*
 * Holds the request state bound to one View (its id, job, result, delegate and tagged bitmaps) and
 * reacts to attach and detach. After setCurrentDelegate, the first attach is skipped. A later
 * attach marks isRestart and calls c() on the delegate, so newRequestId can then reuse the
 * previous id.
 */
package app.imagecache

import android.graphics.Bitmap
import android.view.View
import androidx.collection.g_2
import app.request.RequestResult
import app.util.Utils
import coil.memory.ViewTargetRequestDelegate
import kotlinx.coroutines.Job
import java.util.UUID

class ViewTargetTracker : View.OnAttachStateChangeListener {

    var delegate: ViewTargetRequestDelegate? = null

    @Volatile
    var requestId: UUID? = null

    @Volatile
    var job: Job? = null

    @Volatile
    var request: RequestResult? = null

    @Volatile
    var restartJob: Job? = null

    var skipAttach: Boolean = true

    var isRestart: Boolean = false

    val bitmapTags: g_2<Any, Bitmap> = g_2()

    fun newRequestId(): UUID {
        val requestId = requestId
        // The old id is kept only when there is one, a restart is pending and Utils.isSupported is
        // true; otherwise a fresh UUID is drawn.
        return if (requestId == null|| !isRestart || !Utils.isSupported) {
            UUID.randomUUID()
        } else {
            requestId
        }
    }

    /**
     * A null bitmap removes the tag's entry instead of storing one.
     */
    fun putBitmap(tag: Any, bitmap: Bitmap?): Bitmap? {
        return if (bitmap != null) {
            bitmapTags.put(tag, bitmap)
        } else {
            bitmapTags.remove(tag)
        }
    }

    fun setCurrentDelegate(delegate: ViewTargetRequestDelegate?) {
        // A pending restart is consumed and its restartJob kept; otherwise any restart job is
        // cancelled and cleared.
        if (isRestart) {
            isRestart = false
        } else {
            restartJob?.cancel()
            restartJob = null
        }

        this.delegate?.b()
        this.delegate = delegate
        skipAttach = true
    }

    fun setJob(job: Job): UUID {
        val requestId = newRequestId()
        this.requestId =  requestId
        this.job = job
        return requestId
    }

    override fun onViewAttachedToWindow(v: View) {
        val delegate = delegate
        if (skipAttach) {
            skipAttach = false
        }else if (delegate != null){
            isRestart = true
            delegate.c()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Clearing skipAttach makes the next attach count as a restart when a delegate is set.
        skipAttach = false
        delegate?.b()
    }

    fun setResult(result: RequestResult?) {
        this.request = result
    }
}
