/*
 * Shows a share sheet whose two buttons send a WeChat share request through the OpenSDK, either as
 * a web page or as a mini program depending on shareType. Title, description, URL, mini-program id
 * and path, thumbnail and a listener are set through chained setters, which the Builder's create()
 * calls with its stored values. The IWXAPI handle is created in onCreate and used by the click
 * handlers. Each click tells the listener, builds and sends the request for its scene, and then
 * dismisses the dialog. The cancel callback comes from the dismiss listener, not from the cancel
 * button itself.
 */
package com.fenvolin.common.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvolin.common.BuildConfig
import com.fenvolin.common.R
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.databinding.DialogCommonShareBinding
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

/**
 * 分享弹窗，
 * 图片 链接 正文  标题
 * 支持网页和小程序分享到微信
 */
class ShareDialog : BaseDialog<DialogCommonShareBinding>() {

    /**
     * May be null; clicks still share and dismiss without it.
     */
    private var onShareItemClickListener: OnShareItemClickListener? = null

    private var shareUrl = ""
    private var title = ""
    private var description = ""

    // 分享类型，0 h5页面；其他 小程序
    private var shareType = 0

    /*小程序id*/
    private var miniAppId: String? = ""

    /*小程序路径*/
    private var pages: String? = ""

    /*缩略图*/
    private var thumbData: ByteArray? = ByteArray(0)
    /**
     * Null until onCreate; sendReq goes through ?., so without a handle the send is skipped
     * without error.
     */
    private var api: IWXAPI? = null
    private var mTargetScene: Int? = 0

    override fun bindView(view: View) {
        super.bindView(view)
        mBinding?.tvCancel?.setOnClickListener {
            dismiss()
        }
        // onCancelClick is bound to this dismiss listener, not to tvCancel, so it follows
        // whichever dismiss() call triggers the listener, including the ones made by the share
        // buttons.
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                onShareItemClickListener?.onCancelClick()
            }

        })
        initListener()
    }

    private fun initListener() {
        // Order per click: listener callback, request with the timeline scene, then dismiss; any
        // shareType other than 0 sends a mini program instead of a web page.
        mBinding?.ivMoment?.setOnClickListener {
            onShareItemClickListener?.onShareMomentClick()
            //朋友圈
            if (shareType == 0) {
                shareToWechat(SendMessageToWX.Req.WXSceneTimeline)
            } else {
                shareMiniToWechat(SendMessageToWX.Req.WXSceneTimeline)
            }
            dismiss()

        }
        // Same sequence as the moment button, but with the session scene, which targets a single
        // chat.
        mBinding?.ivWechat?.setOnClickListener {
            onShareItemClickListener?.onShareWeChatClick()
            //好友
            if (shareType == 0) {
                shareToWechat(SendMessageToWX.Req.WXSceneSession)
            } else {
                shareMiniToWechat(SendMessageToWX.Req.WXSceneSession)
            }
            dismiss()
        }
    }

    /**
     * 微信小程序分享
     */
    private fun shareMiniToWechat(scene: Int) {
        // miniAppId fills userName and pages fills path; the release program type is fixed here.
        val miniProgramObj = WXMiniProgramObject().apply {
            webpageUrl = "http://www.qq.com"
            miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            userName = miniAppId // 小程序原始id
            path = pages
        }

        val msg = WXMediaMessage(miniProgramObj).apply {
            this.title = this@ShareDialog.title                     // 小程序标题
            this.description = this@ShareDialog.description                  // 小程序描述
            // The logo is decoded and compressed at quality 100 on every call, but it is used only
            // when the dialog's thumbData is null or empty.
            val bitmap =
                BitmapFactory.decodeResource(resources, R.drawable.app_logo)
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            thumbData = if (this@ShareDialog.thumbData?.isNotEmpty() == true)
                this@ShareDialog.thumbData
            else
                baos.toByteArray()
        }

        // transaction is a label string carried on the request; scene comes from whichever button
        // was clicked.
        val req = SendMessageToWX.Req().apply {
            this.transaction = "miniProgram"
            this.message = msg
            this.scene = scene
            this.userOpenId = BuildConfig.WX_APP_ID
        }
        api?.sendReq(req)
    }

    private fun shareToWechat(scene: Int) {
        // Records the scene of the last web-page share.
        mTargetScene = scene
        val webPageObj = WXWebpageObject().apply {
            webpageUrl = shareUrl
        }
        val msg = WXMediaMessage(webPageObj).apply {
            this.title = this@ShareDialog.title                     // 标题
            this.description = this@ShareDialog.description         // 描述
            val bitmap =
                BitmapFactory.decodeResource(resources, R.drawable.app_logo)
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            thumbData = if (this@ShareDialog.thumbData?.isNotEmpty() == true)
                this@ShareDialog.thumbData
            else
                baos.toByteArray()
        }

        val req = SendMessageToWX.Req().apply {
            this.transaction = "webpage"
            this.message = msg
            this.scene = scene
            this.userOpenId = BuildConfig.WX_APP_ID
        }
        api?.sendReq(req)
    }

    /**
     * Holds the share settings with the same defaults as the dialog and copies them all into the
     * dialog in create().
     */
    class Builder : BaseBuilder<ShareDialog, Builder>() {
        private var mOnShareItemClickListener: OnShareItemClickListener? = null
        private var mShareUrl = ""
        private var mTitle = ""
        private var mDescription = ""
        private var mShareType = 0

        /*小程序id*/
        private var mMiniAppId: String? = ""

        /*小程序路径*/
        private var mPages: String? = ""
        private var mThumbData: ByteArray? = ByteArray(0)

        override fun setDefaultAttrs() {
            setPosition(3).setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }

        /**
         * Each call builds a separate ShareDialog from the Builder's current values.
         */
        override fun create(): ShareDialog {
            val dialog = ShareDialog()
            dialog.setShareType(mShareType).setTitle(mTitle)
                .setDescription(mDescription).setShareUrl(mShareUrl).setThumbData(mThumbData)
                .setMiniAppId(mMiniAppId).setPages(mPages)
                .setOnShareItemClickListener(mOnShareItemClickListener)
            return dialog
        }

        fun setOnShareItemClickListener(onShareItemClickListener: OnShareItemClickListener?): Builder {
            mOnShareItemClickListener = onShareItemClickListener
            return this
        }

        fun setShareUrl(shareUrl: String): Builder {
            mShareUrl = shareUrl
            return this
        }

        fun setTitle(title: String): Builder {
            mTitle = title
            return this
        }

        fun setDescription(description: String): Builder {
            mDescription = description
            return this
        }

        fun setShareType(shareType: Int): Builder {
            mShareType = shareType
            return this
        }

        fun setMiniAppId(miniAppId: String?): Builder {
            mMiniAppId = miniAppId
            return this
        }

        fun setPages(pages: String?): Builder {
            mPages = pages
            return this
        }

        fun setThumbData(thumbData: ByteArray?): Builder {
            mThumbData = thumbData
            return this
        }

    }

    fun setOnShareItemClickListener(onShareItemClickListener: OnShareItemClickListener?): ShareDialog {
        this.onShareItemClickListener = onShareItemClickListener
        return this
    }

    fun setShareUrl(shareUrl: String): ShareDialog {
        this.shareUrl = shareUrl
        return this
    }

    fun setTitle(title: String): ShareDialog {
        this.title = title
        return this
    }

    fun setDescription(description: String): ShareDialog {
        this.description = description
        return this
    }

    fun setShareType(shareType: Int): ShareDialog {
        this.shareType = shareType
        return this
    }

    fun setMiniAppId(miniAppId: String?): ShareDialog {
        this.miniAppId = miniAppId
        return this
    }

    fun setPages(pages: String?): ShareDialog {
        this.pages = pages
        return this
    }

    fun setThumbData(thumbData: ByteArray?): ShareDialog {
        this.thumbData = thumbData
        return this
    }

    override fun getLayout(): Int {
        return R.layout.dialog_common_share
    }

    interface OnShareItemClickListener {
        fun onShareMomentClick()
        fun onShareWeChatClick()
        fun onCancelClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created from the application context rather than the dialog's own, with the WX_APP_ID
        // build value.
        api = WXAPIFactory.createWXAPI(BaseApp.appContext, BuildConfig.WX_APP_ID, false)
    }

    /**
     * Clears any animation still set on the share panel when the dialog stops.
     */
    override fun onStop() {
        super.onStop()
        (mBinding?.layoutShare as ConstraintLayout).clearAnimation()
    }

}
