package com.brabevel.yesdk.comm.core.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.brabevel.yesdk.R
import com.brabevel.yesdk.comm.UERepository
import com.brabevel.yesdk.comm.core.listener.YYCoreBannerListener
import com.brabevel.yesdk.comm.event.UENetworkResult
import com.brabevel.yesdk.listener.BannerAdListener
import com.brabevel.yesdk.utils.DensityUtil

/**
 * The house banner: one image from the ad server with a close button. It is handed to the app
 * through onLoaded once the image is in; a tap opens the ad's link the way the house splash does
 * (jump type 1 in-app page, 2 browser).
 */
class YYBannerView(private val mContext: Activity) : FrameLayout(mContext), YYCoreBannerListener {
    private lateinit var mListener: BannerAdListener
    private val ivBanner = ImageView(mContext)
    private val btnCancel: View = android.view.LayoutInflater.from(mContext).inflate(R.layout.yy_btn_cancel, this, false)
    private var link: String? = null
    private var jumpType = -1
    private var loaded = false

    init {
        ivBanner.scaleType = ImageView.ScaleType.FIT_XY
        addView(ivBanner, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(btnCancel, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        btnCancel.visibility = View.GONE
    }

    override fun setListener(listener: BannerAdListener) {
        mListener = listener
        ivBanner.setOnClickListener {
            if (loaded && link != null) {
                when (jumpType) {
                    1 -> mContext.startActivity(Intent(mContext, YYWebViewActivity::class.java).putExtra("yy_url", link))
                    2 -> mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }
                mListener.onClicked()
            }
        }
        btnCancel.findViewById<View>(R.id.yy_iv_cancel).setOnClickListener {
            (parent as? ViewGroup)?.removeView(this)
            mListener.onClosed()
        }
    }

    override fun setConfig(width: Float, height: Float) {
        layoutParams = ViewGroup.LayoutParams(DensityUtil.dip2px(mContext, width), DensityUtil.dip2px(mContext, height))
    }

    override fun loadResource(filePath: String, link: String?, jumpType: Int) {
        this.link = link
        this.jumpType = jumpType
        UERepository.getBitMap(filePath, 3500, object : UENetworkResult<Bitmap> {
            override fun onFailed(code: Int, e: Exception?) {
                mListener.onError(code, "HTTP ERROR LOAD AD FAILED")
            }

            override fun onSuccess(t: Bitmap?) {
                ivBanner.setImageBitmap(t)
                loaded = true
                btnCancel.visibility = View.VISIBLE
                mListener.onLoaded(this@YYBannerView)
                mListener.onShow()
            }
        })
    }

    override fun destroy() {
        loaded = false
        ivBanner.setImageDrawable(null)
    }
}
