/*
 * A translucent activity with no title bar that hosts a single dialog picked by a JSON payload
 * from its launching Intent. getDataFromIntent parses the "data" extra into param, and initData
 * then branches on param["functionName"] to a share dialog, a photo-source picker, or a
 * map-navigation chooser. The photo path captures or picks an image, compresses it, uploads it
 * through mApi, and posts the returned string to LiveDataBus under "image_file", or an empty
 * string on failure. Most outcomes call finish(), so the activity normally lasts only as long as
 * its dialog and the work that follows it.
 */
package com.fenvolin.common.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.WindowManager
import com.fenvolin.common.R
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.databinding.DialogNaviInfoBinding
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.ShareDialog
import com.fenvolin.common.dialog.SimpleSelectDialog
import com.fenvolin.common.extension.buildCustomViewDialog
import com.fenvolin.common.extension.compressTo5MB
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.getString
import com.fenvolin.common.extension.isInstallApk
import com.fenvolin.common.extension.json2map
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.CameraPhotoHelper
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.CommonCallBack
import com.fenvolin.common.widget.TitleBar
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class TranslucentActivity : BaseActivity() {

    /**
     * Created when the activity is constructed; the !! throws there if ApiClient.getInstance()
     * returns null.
     */
    private val mApi: ICommonApi =
        ApiClient.getInstance()!!.createRetrofit(ICommonApi::class) as ICommonApi
    /**
     * Read by initData and the dialog builders, so it must be filled by getDataFromIntent first;
     * with no payload it stays an empty map and no branch in initData matches.
     */
    var param: Map<String, Any> = HashMap()
    /**
     * Stays true until the user picks an item, so the picker's dismiss callback finishes the
     * activity only when it closes with no choice made.
     */
    var hidden: Boolean = true

    override fun getLayoutRes() = R.layout.activity_translucent

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // A missing or unknown functionName matches no branch, so no dialog appears and nothing
        // here calls finish().
        when {
            param["functionName"] == "share" -> {
                showShareDialog()
            }
            param["functionName"] == "showSelectDialog" -> {
                showSelectDialog()
            }
            param["functionName"] == "showNavDialog" -> {
                // Missing keys fall back to empty strings, so the dialog still opens with blank
                // coordinates and name.
                showNaviChoiceDialog(param.getString("latitude", ""), param.getString("longitude", ""), param.getString("name", ""))
            }
        }
    }

    private fun showSelectDialog() {
        // The order matters: index 0 or 1 is passed straight to tryToPhoto as the source type.
        val datas = arrayOf("拍照", "从相册中获取")
        val selectDialog = DialogFactory.createSimpleSelectDialog(
                listOf(*datas),
                null,
                "选择图片",
                null,
                object : SimpleSelectDialog.OnSelectItemListener {
                    override fun onItemSelected(position: Int) {
                        // Cleared first so the dismiss callback does not finish the activity while
                        // the capture and upload are still pending.
                        hidden = false
                        tryToPhoto(position)
                    }

                    override fun dismiss() {
                        if (hidden) {
                            finish()
                        }
                    }
                })
        selectDialog.show(supportFragmentManager)
    }


    private fun showShareDialog() {
        // Each field falls back when its key is absent, but a present value must be a String or
        // the cast throws.
        val shareType = if (param["shareType"] != null) param["shareType"] as String else "0"
        val title = if (param["title"] != null) param["title"] as String else ""
        val description = if (param["description"] != null) param["description"] as String else ""
        val shareUrl = if (param["shareUrl"] != null) param["shareUrl"] as String else ""
        var imageData = ByteArray(0)
        if (param["imageData"] != null) {
            // Stays an empty array unless imageData is given; Base64.decode throws
            // IllegalArgumentException on malformed input.
            imageData = Base64.decode(param["imageData"] as String, Base64.DEFAULT)
        }

        // toInt throws on non-numeric text; 0 builds a link share with appId and pages, 1 an image
        // share with the decoded bytes, and any other number shows no dialog.
        if (shareType.toInt() == 0) {
            val appId = if (param["appId"] != null) param["appId"] as String else ""
            val pages = if (param["pages"] != null) param["pages"] as String else ""
            val linkDialog = DialogFactory.createShareDialog(shareType.toInt(), title, description, shareUrl, null, appId, pages, object : ShareDialog.OnShareItemClickListener {
                // Only cancelling finishes the activity in this dialog; the other two callbacks do
                // nothing.
                override fun onCancelClick() {
                    finish()
                }

                override fun onShareWeChatClick() {

                }

                override fun onShareMomentClick() {

                }
            })
            linkDialog.show(supportFragmentManager)
        } else if (shareType.toInt() == 1) {
            // The image variant passes the decoded bytes and blank appId and pages.
            val imageDialog = DialogFactory.createShareDialog(shareType.toInt(), title, description, shareUrl, imageData, "", "", object : ShareDialog.OnShareItemClickListener {
                override fun onCancelClick() {
                    finish()
                }

                override fun onShareWeChatClick() {

                }

                override fun onShareMomentClick() {

                }
            })
            imageDialog.show(supportFragmentManager)
        }
    }

    /**
     * 显示地图选择弹窗
     * @param latitude    纬度
     * @param longitude      经度
     * @param name       目的地名称
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    private fun showNaviChoiceDialog(latitude: String, longitude: String, name: String) {
        val binding = DialogNaviInfoBinding.inflate(LayoutInflater.from(this))
        // Full width and content height; the dialog's settings come from the lambda given to
        // buildCustomViewDialog.
        val chooseMapDialog = buildCustomViewDialog {
            contentView = binding.root
            position = 3
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        binding.tvDestination.text = "导航到 $name"
        //高德地图
        binding.llGaodeMap.setOnClickListener {
            // The install check runs on an IO thread and its result is delivered on the main
            // thread, where startActivity and toasts must run.
            isInstallApk("com.autonavi.minimap")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ isInstall ->
                        if (isInstall) {
                            with(Intent()) {
                                action = "android.intent.action.VIEW"
                                // Arguments fill dlat, dlon and dname in order; latitude "30.1",
                                // longitude "120.2" and name "A" give
                                // dlat=30.1&dlon=120.2&dname=A.
                                data = Uri.parse(String.format("amapuri://route/plan/?dlat=%s&dlon=%s&dname=%s&dev=0&t=2",
                                        latitude, longitude,
                                        name))
                                startActivity(this)
                                // Finishes right after handing off so the transparent host does
                                // not stay on top when the user returns.
                                finish()
                            }
                        } else {
                            ToastUtil.showShort("未安装高德地图")
                            finish()
                        }

                    }, { error: Throwable ->
                        error.printStackTrace()
                        finish()
                    })
            // Runs as soon as the row is tapped, before the async check answers; the subscriber
            // callbacks do the finishing.
            chooseMapDialog.dismiss()
        }
        //百度地图
        binding.llBaiduMap.setOnClickListener {
            isInstallApk("com.baidu.BaiduMap")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ isInstall ->
                        if (isInstall) {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            // location takes latitude then longitude, and coord_type tells the
                            // target app which coordinate system those values are in.
                            val uri = Uri.parse(String.format("baidumap://map/navi?location=%s,%s&query=%s&src=com.example.busapp&coord_type=gcj02",
                                    latitude, longitude,
                                    name))
                            intent.data = uri
                            startActivity(intent)
                            finish()
                        } else {
                            ToastUtil.showShort("未安装百度地图")
                            finish()
                        }
                    }, { error: Throwable ->
                        error.printStackTrace()
                        finish()
                    })
            chooseMapDialog.dismiss()
        }
        // The cancel row closes both the dialog and the host activity.
        binding.llCancel.setOnClickListener {
            chooseMapDialog.dismiss()
            finish()
        }
        chooseMapDialog.show(supportFragmentManager)
    }


    /**
     * Transparent mode with no title bar keeps only the dialog visible over the previous screen.
     */
    override fun getTitleBarMode(): Int {
        return TitleBar.MODE_TRANSPARENT
    }

    override fun getTitleBarType(): Int {
        return TitleBar.TITLE_BAR_TYPE_NONE
    }

    private fun tryToPhoto(type: Int) {
        // type is the picker position, 0 or 1, chosen in showSelectDialog.
        CameraPhotoHelper.tryToPhotoWithoutCut(this, type, object : CommonCallBack<File> {
            override fun onSuccess(file: File?) {
                if (file != null) {
                    showLoadingDialog()
                    ("original image size: " + file.length() * 1.0f / 1048576 + "MB").d("AAA")
                    // The compressed file is the one uploaded, and its size is logged next to
                    // compare with the original.
                    val compressFile = file.compressTo5MB()

                    ("compressFile image size: " +
                            compressFile.length() * 1.0f / 1048576 + "MB").d("AAA")

                    val requestFile = RequestBody.create("image/png".toMediaTypeOrNull(),
                            compressFile)
                    // The form field is "imageFile", and the part takes the original file's name,
                    // not the compressed file's.
                    val filePart = MultipartBody.Part.createFormData("imageFile",
                            file.name,
                            requestFile)
                    mApi.uploadImage(filePart)
                            .compose(NetworkScheduler.compose()).subscribeData({
                        // A null result is posted as an empty string, so observers of "image_file"
                        // always get a non-null value.
                        LiveDataBus
                                .getInstance()
                                .with("image_file", String::class.java)
                                .postValue(it ?: "")
                        dismissLoadingDialog()
                        finish()
                    }, { _, _ ->
                        dismissLoadingDialog()
                        ToastUtil.showShort("上传失败")
                        // Failures also post an empty string, so observers treat "" as "no image"
                        // whatever the cause.
                        LiveDataBus
                                .getInstance()
                                .with("image_file", String::class)
                                .postValue("")
                        finish()
                    })
                } else {
                    // A null file finishes the activity without posting anything to "image_file".
                    finish()
                }
            }


            // Capture or pick failure posts the same empty string as an upload failure.
            override fun onFailure(message: String?, code: String?) {
                LiveDataBus
                        .getInstance()
                        .with("image_file", String::class)
                        .postValue("")
                finish()
            }

        })
    }

    override fun getDataFromIntent(intent: Intent?) {
        // apply runs even when the let chain is null, so a missing extra or a null parse still
        // resets param to an empty HashMap.
        intent?.getStringExtra("data")?.let { it.json2map() }
                .apply { param = this ?: HashMap() }
    }
}
