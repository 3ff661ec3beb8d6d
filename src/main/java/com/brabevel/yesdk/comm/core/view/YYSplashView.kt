/*
 * Shows a full-screen splash ad image with a skip countdown and reports its lifecycle to a
 * SplashListener. Call setListener first, because every callback and both click handlers use the
 * lateinit mListener. loadResource stores the click target and the jump mode, then fetches the
 * image through UERepository. When the image arrives, the view reveals the logo and skip label,
 * starts a 5-second countdown and reports onAdShow. A cancel is reported when the countdown ends,
 * when skip is tapped, or on detach if neither has happened yet; the countDownFinished flag stops
 * detach from reporting it a second time.
 */
package com.brabevel.yesdk.comm.core.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brabevel.yesdk.R
import com.brabevel.yesdk.comm.UERepository
import com.brabevel.yesdk.comm.core.listener.YYCoreSplashListener
import com.brabevel.yesdk.comm.event.UENetworkResult
import com.brabevel.yesdk.listener.SplashListener
import com.brabevel.yesdk.utils.UELogger

class YYSplashView constructor(context: Activity) : FrameLayout(context),
    YYCoreSplashListener {

    private var mContext: Activity = context
    private lateinit var mListener: SplashListener

    private var isCustomSkip = false
    private var isValid = false
    /**
     * Passed as the fetch timeout; 3500 applies unless setConfig is called before loadResource.
     */
    private var timeOut = 3500
    private var link: String? = null
    /**
     * 1 opens the in-app web page and 2 the system browser; any other value, including the default
     * -1, only reports the click.
     */
    private var jumpType: Int = -1

    private var tvLogo: TextView
    private var tvSkip: TextView
    private var ivSplash: ImageView

    init {
        val root = inflate(mContext, R.layout.yy_splash, this)
        tvLogo = root.findViewById(R.id.yy_logo)
        tvSkip = root.findViewById(R.id.yy_tv_skip)
        ivSplash = root.findViewById(R.id.yy_iv_splash)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        init()
    }

    private fun init() {
        tvLogo.visibility = View.GONE
        tvSkip.visibility = View.GONE
    }

    /**
     * Set once the cancel has been reported by the countdown or by skip, so onDetachedFromWindow
     * does not report it again.
     */
    private var countDownFinished = false

    /**
     * Ticks every second but starts only after the image loads; it is also cancelled by skip and
     * detach.
     */
    private var timer: CountDownTimer? = object : CountDownTimer(5000, 1000) {
        override fun onFinish() {
            countDownFinished = true
            mListener.onAdCanceled()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 3900 ms left shows 3.
            tvSkip.text = String.format(mContext.resources.getString(R.string.yy_str_skip), millisUntilFinished / 1000)
        }
    }

    private fun jumpExternalBrowse() {
        val uri = Uri.parse(link)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        mContext.startActivity(intent)
    }

    private fun jumpInternalBrowse() {
        val mIntent = Intent(mContext, YYWebViewActivity::class.java)
        mIntent.putExtra("yy_url", link)
        mContext.startActivity(mIntent)
    }


    override fun getView(): View {
        return this
    }

    override fun loadResource(filePath: String, link: String?, jumpType: Int) {
        this.link = link
        this.jumpType = jumpType
        // link and jumpType are stored before the request, so the click handler has them by the
        // time the image shows.
        requestImg(filePath)
    }

    private fun requestImg(filePath: String) {
        UERepository.getBitMap(filePath, timeOut, object : UENetworkResult<Bitmap> {
            // isValid stays false and skip stays hidden, so taps on the image are ignored after a
            // failure.
            override fun onFailed(errorCode: Int, e: Exception?) {
                mListener.onError(errorCode, "HTTP ERROR LOAD AD FAILED")
                UELogger.e("${e?.printStackTrace()}")
            }

            override fun onSuccess(t: Bitmap?) {
                ivSplash.setImageBitmap(t)
                isValid = true
                tvLogo.visibility = View.VISIBLE
                tvSkip.visibility = View.VISIBLE
                timer?.start()
                mListener.onAdShow()
            }
        })
    }

    override fun setConfig(isCustomSkip: Boolean, timeOut: Int) {
        this.isCustomSkip = isCustomSkip
        this.timeOut = timeOut
    }

    /**
     * Attaches both click handlers here; the image handler acts only after a successful load with
     * a non-null link.
     */
    override fun setListener(listener: SplashListener) {
        this.mListener = listener
        tvSkip.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Setting the flag before cancelling makes the later detach skip its own
                // onAdCanceled.
                countDownFinished = true
                timer?.cancel()
                mListener.onAdCanceled()
            }
        })
        ivSplash.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (isValid && link != null) {
                    when (jumpType) {
                        1 -> jumpInternalBrowse()
                        2 -> jumpExternalBrowse()
                    }
                    mListener.onAdClicked()
                }
            }
        })

    }

    /**
     * Cancelling first means onFinish cannot fire after the view is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        if (!countDownFinished) {
            mListener.onAdCanceled()
        }
        recycleResource(ivSplash)
    }

    private fun recycleResource(videoView: ImageView?) {
        // No image is set when loading failed
        val drawable = videoView?.drawable as? BitmapDrawable
        // The isRecycled check makes a repeated detach harmless.
        drawable?.bitmap?.apply { if (!isRecycled) recycle() }
    }
}
