/*
 * Builds a title bar from an inflated layout holding a back icon, a title text, a replaceable
 * title container and a row of up to three option views. Construction reads XML attributes and
 * then applies a mode, which sets the background, the title color and the back icon; the later
 * setters return the bar so calls can be chained. Back clicks go first to an optional listener and
 * fall back to finishing the hosting Activity, while option clicks report the view and its current
 * position in the row. Image options come either from resources or from a URL loaded with Coil.
 */
package com.fenvolin.common.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.common.R
import com.fenvolin.common.extension.d
import com.fenvolin.common.utils.ViewStatusUtil
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target

class TitleBar @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr), View.OnClickListener {

    companion object {
        //TitleBar类型
        const val TITLE_BAR_TYPE_NONE = 0x00 //无
        const val TITLE_BAR_TYPE_OVERLAY = 0x01 //覆盖在头部不占用空间
        const val TITLE_BAR_TYPE_LINEAR_VERTICAL = 0x02//竖向线性布局
        //TitleBar主题模式
        const val MODE_THEME = 0x01 //theme color
        const val MODE_WHITE = 0x02
        const val MODE_TRANSPARENT = 0x03 //transparent
        /**
         * 创建主题化titleBar
         */
        private fun createThemeTitleBar(context: Context, title: String) =
            TitleBar(context).setMode(MODE_THEME).setTitle(title)

        private fun createWhiteTitleBar(context: Context, title: String) =
            TitleBar(context).setMode(MODE_WHITE).setTitle(title)

        private fun createTransparentTitleBar(context: Context, title: String) =
            TitleBar(context).setMode(MODE_TRANSPARENT).setTitle(title)

        /**
         * Any mode other than the three known ones falls back to the theme mode; for example,
         * createTitleBar(ctx, 0, "A") builds a theme bar titled A.
         */
        fun createTitleBar(context: Context, mode: Int, title: String): TitleBar {
            return when (mode) {
                MODE_THEME -> createThemeTitleBar(context, title)
                MODE_WHITE -> createWhiteTitleBar(context, title)
                MODE_TRANSPARENT -> createTransparentTitleBar(context, title)
                else -> createThemeTitleBar(context, title)
            }
        }
    }

    var titleView: TextView
    private val mIvBack: ImageView
    private val mRlTitleContainer: RelativeLayout
    private val mLlOptions: LinearLayout

    //当前主题模式
    private var mMode = 0x00

    /**
     * Receives the clicked option view and its index among mLlOptions' children, looked up when
     * the click happens.
     */
    private var onTitleBarOptionItemCallBack: ((View, Int) -> Unit)? = null
    /**
     * Returns true when it has consumed the back click; false, or no listener at all, lets
     * handleBack finish the Activity.
     */
    private var onBackListener: ((View) -> Boolean)? = null

    init {
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById calls below find them.
        LayoutInflater.from(mContext).inflate(R.layout.title_bar, this, true)
        mIvBack = findViewById<ImageView>(R.id.iv_back)
        titleView = findViewById<TextView>(R.id.tv_title)
        mRlTitleContainer = findViewById<RelativeLayout>(R.id.rl_titleContainer)
        mLlOptions = findViewById<LinearLayout>(R.id.ll_options)
        val ta = mContext.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        val title = ta.getString(R.styleable.TitleBar_title)
        val titleTextColor = ta.getColor(
            R.styleable.TitleBar_titleTextColor, mContext.resources.getColor(R.color.common_text_black)
        )
        val backgroundColor = ta.getColor(
            R.styleable.TitleBar_backgroundColor, mContext.resources.getColor(R.color.theme)
        )
        // -1 marks an absent resource attribute, and it is checked before adding an icon option or
        // replacing the back icon.
        val optionIconId = ta.getResourceId(R.styleable.TitleBar_optionIcon, -1)
        val optionText = ta.getString(R.styleable.TitleBar_optionText)
        val backIcon = ta.getResourceId(R.styleable.TitleBar_backIcon, -1)
        val showBackButton = ta.getBoolean(R.styleable.TitleBar_showBack, true)
        // At this point mMode is still 0x00, so an XML text option gets the white text style
        // whatever titleBarMode says.
        if (optionIconId != -1) {
            addImageOption(optionIconId)
        }
        if (optionText != null) {
            addTextOption(optionText)
        }
        if (backIcon != -1) {
            mIvBack.setImageResource(backIcon)
        }
        showBack(showBackButton)
        titleView.text = title
        titleView.setTextColor(titleTextColor)
        setBackgroundColor(backgroundColor)
        // setMode overrides the background, title color and back icon set just above for any value
        // except 0x00, because even an unknown mode applies the defaults at the top of setMode;
        // only 0 returns early and keeps the XML values.
        val mode = ta.getInt(R.styleable.TitleBar_titleBarMode, MODE_THEME)
        setMode(mode)
        ta.recycle()
        mIvBack.setOnClickListener(this)
        ViewStatusUtil.setViewFocusChanged(mIvBack)
        // With an Activity context, the status bar height from ImmersionBar becomes top padding,
        // so the bar's content sits below the status bar.
        if (mContext is Activity) {
            setPadding(0, ImmersionBar.getStatusBarHeight(mContext), 0, 0)
        }
    }

    /**
     * The drawable's bounds are set to its minimum size, and the option is added at wrap-content
     * size through addOption.
     */
    private fun addImageOption(resId: Int): TitleBar = apply {
        // Each add path checks the row's child count on its own, so a fourth option is dropped
        // after a log call and the bar is returned unchanged.
        if (mLlOptions.childCount >= 3) {
            "最多只能添加3个功能按钮".d()
            return this
        }
        val drawable = mContext.resources.getDrawable(resId)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        addOption(ImageView(mContext).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageDrawable(drawable)
        })
    }

    private fun addTextOption(text: String): TitleBar = apply {
        if (mLlOptions.childCount >= 3) {
            "最多只能添加3个功能按钮".d()
            return this
        }
        // Gray text is used in white mode and white text otherwise; the style is fixed when the
        // option is created, so a later setMode does not restyle it.
        val style = if (mMode == MODE_WHITE) R.style.TitleBarOptionGrayText else R.style.TitleBarOptionWhiteText
        addOption(TextView(mContext, null, style).apply {
            this.text = text
        })
    }

    private fun handleBack(view: View) {
        // A missing listener counts as not handled.
        val isHandled = onBackListener?.invoke(view) ?: false
        if (!isHandled) {
            //finish当前Activity
            if (mContext is Activity) {
                (mContext as Activity).finish()
            }
        }
    }

    /**
     * Every option gets a left margin of R.dimen.dp12 and a click listener that looks up its index
     * at click time, so the reported indices follow the row's current order.
     */
    fun addOption(view: View, width: Int, height: Int): TitleBar = apply {
        if (mLlOptions.childCount >= 3) {
            "最多只能添加3个功能按钮".d()
            return this
        }

        val params = LinearLayout.LayoutParams(width, height)
        params.leftMargin = resources.getDimensionPixelOffset(R.dimen.dp12)

        mLlOptions.addView(view, params)
        view.setOnClickListener {
            val index: Int = mLlOptions.indexOfChild(it)
            onTitleBarOptionItemCallBack?.invoke(it, index)
        }
        ViewStatusUtil.setViewFocusChanged(view)
    }

    /**
     * Only the back icon is registered with this listener; the option views use their own lambdas.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            handleBack(v)
        }
    }

    fun getTitle() = titleView.text.toString()

    /**
     * 设置左边返回图标处监听回调
     * 会最先处理自定义的监听（如果返回了false表示不消费，则会将后续处理交给默认操作）
     */
    fun setOnBackListener(onBackListener: ((View) -> Boolean)?) = apply {
        this.onBackListener = onBackListener
    }

    fun setOnOptionItemClickListener(onTitleBarOptionItemCallBack: ((View, Int) -> Unit)?) =
        apply {
            this.onTitleBarOptionItemCallBack = onTitleBarOptionItemCallBack
        }

    fun setTitle(title: String) = apply {
        titleView.text = title
    }

    fun setTitleTextColor(color: Int) = apply {
        titleView.setTextColor(color)
    }

    /**
     * Takes a color resource id and resolves it, unlike setTitleTextColor, which takes a color
     * value.
     */
    fun setTitleTextColorResource(color: Int) = setTitleTextColor(mContext.resources.getColor(color))
    fun setBgColor(color: Int) = apply {
        setBackgroundColor(color)
    }

    fun setBgColorResource(color: Int) = setBgColor(mContext.resources.getColor(color))
    fun showBack(visibility: Boolean) = apply {
        mIvBack.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * 注意：这里图标会有一次获取网络图片的过程所以会在异步加载成功后进行设置
     *
     * @param url 图片地址
     */
    fun addImageOption(url: String): TitleBar = apply {
        if (mLlOptions.childCount >= 3) {
            "最多只能添加3个功能按钮".d()
            return this
        }
        // Two requests for the same URL are enqueued. This one targets the ImageView directly,
        // while the one below sets the result's bounds to its minimum size before setting the
        // drawable.
        val imageView = ImageView(mContext).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).target(this).build())
        }
        val request = ImageRequest.Builder(context).data(url).target(object : Target {
            override fun onError(error: Drawable?) {}
            override fun onStart(placeholder: Drawable?) {}
            override fun onSuccess(result: Drawable) {
                result.setBounds(
                    0, 0, result.minimumWidth, result.minimumHeight
                )
                imageView.setImageDrawable(result)
            }
        }).build()
        Coil.imageLoader(context).enqueue(request)
        // The view is added right away without a drawable, and the image arrives asynchronously.
        addOption(imageView)
    }

    fun addOption(view: View) = addOption(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun addOption(view: View, width: Int) = addOption(view, width, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun setBackIcon(resId: Int) = apply {
        mIvBack.setImageResource(resId)
    }

    /**
     * Clears the container, shows the given view in it and hides titleView; setTitle still writes
     * to the hidden titleView afterwards.
     */
    fun setTileView(titleView: View) = apply {
        mRlTitleContainer.removeAllViews()
        mRlTitleContainer.addView(titleView)
        mRlTitleContainer.visibility = VISIBLE
        this.titleView.visibility = GONE
    }

    /**
     * The size check runs before removeAllViews, so a list longer than three leaves the current
     * options in place. Otherwise the row is replaced, and each view goes through addOption at
     * wrap-content size.
     */
    fun setOptions(options: List<View>): TitleBar = apply {
        if (options.size > 3) {
            "最多只能添加3个功能按钮".d()
            return this
        }
        mLlOptions.removeAllViews()
        for (option in options) {
            addOption(option)
        }
    }

    /**
     * 设置TitleBar模式（内部已经设置成适配的颜色）
     */
    fun setMode(mode: Int): TitleBar = apply {
        // Returns early when the mode is unchanged; mMode starts at 0x00, which matches no mode,
        // so the first call from init always applies colors.
        if (mMode == mode) return this
        // These defaults are applied when mode matches no branch, and in that case mMode stays as
        // it was.
        var themeRes: Int = resources.getColor(R.color.theme)
        var titleColor: Int = resources.getColor(R.color.common_text_black)
        var backIcon: Drawable = resources.getDrawable(R.drawable.common_icon_return_white)
        when (mode) {
            MODE_THEME -> {
                mMode = mode
                themeRes = resources.getColor(R.color.theme)
                titleColor = resources.getColor(R.color.white)
                backIcon = resources.getDrawable(R.drawable.common_icon_return_white)
            }

            MODE_WHITE -> {
                mMode = mode
                themeRes = resources.getColor(R.color.white)
                titleColor = resources.getColor(R.color.common_text_black)
                backIcon = resources.getDrawable(R.drawable.common_icon_return_black)
            }

            MODE_TRANSPARENT -> {
                mMode = mode
                // A color int of 0 is fully transparent.
                themeRes = 0
                titleColor = resources.getColor(R.color.white)
                backIcon = resources.getDrawable(R.drawable.common_icon_return_white)
            }
        }
        setBackgroundColor(themeRes)
        titleView.setTextColor(titleColor)
        mIvBack.setImageDrawable(backIcon)
    }
}
