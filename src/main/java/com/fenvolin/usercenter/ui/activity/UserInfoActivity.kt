/*
 * Lets a logged-in user view and edit their avatar, nickname and gender, see their phone and
 * certification status, and open the certificate dialog. In initViews the listeners are wired
 * first, then checkLoginState either closes the screen or calls refreshUserInfo to copy
 * UserInfoManager values into the views and into the nickName, gender and avatar fields. Radio and
 * text edits update those fields, and saveUserInfo sends them to the view model. Save and upload
 * results, plus bus events for profile, logout and real-name changes, come back through LiveData
 * observers bound to this activity's lifecycle.
 */
package com.fenvolin.usercenter.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import app.belnenex.CertBindDialog

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.SimpleSelectDialog
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.LoginInfo
import com.fenvolin.common.utils.CameraPhotoHelper
import com.fenvolin.common.utils.SchemeUtils
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.widget.CommonCallBack
import com.fenvolin.common.widget.TitleBar
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.ActivityUserInfoBinding
import com.fenvolin.usercenter.viewmodel.UserViewModel

import java.io.File

@Route(path = "/user_center/native/myInfo")
class UserInfoActivity : BaseBindingActivity<ActivityUserInfoBinding, UserViewModel>() {

    /**
     * When true, initViews opens the certificate dialog once. getDataFromIntent also assigns this
     * flag from the integer "show" extra, where 1 means true and anything else false.
     */
    @Autowired(name = "show_cert_dialog")
    @JvmField
    var showBelneNex: Boolean = false

    var nickName: String = ""
    var gender: String? = null
    var avatar: String = ""

    override fun getLayoutRes(): Int = R.layout.activity_user_info

    override fun getTitleBarMode(): Int = TitleBar.MODE_WHITE

    override fun getDefaultTitle(): String = "个人资料"

    override fun getDataFromIntent(intent: Intent?) {
        showBelneNex = getIntExtra("show", 0) == 1
    }

    override fun initData() {
        // Both results arrive asynchronously after updateProfile or uploadAvatar, so each handler
        // first dismisses the loading dialog that the matching call opened.
        mViewModel?.profileUpdateResult?.observe(this) { onSaveResult(it) }
        mViewModel?.avatarUrlResult?.observe(this) { onUploadResult(it) }
        // Profile and real-name updates both re-read everything from UserInfoManager rather than
        // using the event payload.
        LiveDataBus.getInstance().with("USER_INFO_UPDATE", LoginInfo::class.java).observe(this) {
            onLoginInfoUpdated(it)
        }
        LiveDataBus.getInstance().with("LOGOUT", Boolean::class.java).observe(this) {
            onLogout(it)
        }
        LiveDataBus.getInstance().with("USER_REAL_NAME_STATE_UPDATE", Boolean::class.java)
                .observe(this) {
                    onRealNameChanged(it)
                }
    }

    private fun onSaveResult(success: Boolean?) {
        dismissLoadingDialog()
        if (success == true) {
            // After a successful save, the cached user is overwritten with this screen's field
            // values, keeping the stored signature, before the screen closes. A failed or null
            // result leaves the screen open.
            UserInfoManager.updateUserInfo(avatar, nickName, gender, UserInfoManager.getSignature())
            finish()
        }
    }

    private fun onUploadResult(url: String?) {
        dismissLoadingDialog()
        // A null or empty URL counts as a failed upload and shows no toast.
        if (url.isNullOrEmpty()) return
        ToastUtil.showShort("上传成功")
        // Only the avatar changes here. Nickname, gender and signature are copied back from the
        // cache unchanged.
        UserInfoManager.updateUserInfo(url, UserInfoManager.getNickName(), UserInfoManager.getUserGender(),
                UserInfoManager.getSignature())
    }

    private fun onLoginInfoUpdated(loginInfo: LoginInfo?) {
        refreshUserInfo()
    }

    private fun onLogout(isLogout: Boolean?) {
        finish()
    }

    private fun onRealNameChanged(isCert: Boolean?) {
        refreshUserInfo()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Fills the @Autowired field from the route arguments before showBelneNex is read further
        // down.
        ARouter.getInstance().inject(this)
        // Maps each radio button to the gender code used by refreshUserInfo and saveUserInfo: man
        // "1", woman "2", secret "3".
        mBinding.rgSex.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_man -> {
                    gender = "1"
                }
                R.id.rb_woman -> {
                    gender = "2"
                }
                R.id.rb_secret -> {
                    gender = "3"
                }
            }
        }
        mBinding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                nickName = s.toString()
            }
        })
        mBinding.llPhone.setOnClickListener {
            startChangeMobile(it)
        }
        checkLoginState()
        // Must follow checkLoginState, which may already have called finish() for a logged-out
        // user.
        if (showBelneNex) {
            CertBindDialog(1).show(supportFragmentManager, "BindingCert")
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_avatar -> {
                requestPermission()
            }
            R.id.bt_save -> {
                saveUserInfo()
            }
            R.id.ll_phone -> {
            }
            R.id.ll_cert_info -> {
                // Dialog mode 1 is shown to users without a certificate and mode 2 to users who
                // have one.
                if (!UserInfoManager.getHasCert()) {
                    CertBindDialog(1).show(
                            supportFragmentManager, "BindingCert")
                } else {
                    CertBindDialog(2).show(
                            supportFragmentManager, "BindingCert")
                }
            }
        }
    }


    /**
     * 弹出拍照或相册的选择框
     */
    fun requestPermission() {
        showSelectDialog()
    }

    fun showSelectDialog() {
        val dialog = DialogFactory.createSimpleSelectDialog(
                listOf("拍照", "从相册中获取"), null, "修改头像",
                null, object : SimpleSelectDialog.OnSelectItemListener {
            override fun dismiss() {
            }

            // The index follows the list order, so 0 means take a photo and 1 means pick from the
            // album, matching tryToPhoto's mode.
            override fun onItemSelected(index: Int) {
                tryToPhoto(index)
            }

        })
        dialog.show(supportFragmentManager)
    }

    /**
     * @param mode 0拍照  1打开相册
     */
    fun tryToPhoto(mode: Int) {
        // On success the chosen file is uploaded under the current account. onUploadResult later
        // receives the returned URL.
        CameraPhotoHelper.tryToPhoto(this, mode, object : CommonCallBack<File> {
            override fun onSuccess(result: File?) {
                this@UserInfoActivity.showLoadingDialog("正在上传")
                this@UserInfoActivity.mViewModel?.uploadAvatar(UserInfoManager.getLoginAccountId(),
                        UserInfoManager.getLoginName(), result!!)
            }

            override fun onFailure(code: String?, msg: String?) {
            }
        })
    }

    fun refreshUserInfo() {
        val url = UserInfoManager.getAvatar()
        // Glide shows the default avatar while loading and on error. An empty URL sets the default
        // image directly.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.icon_user_avatar_no_login_default)
                    .error(R.drawable.icon_user_avatar_no_login_default)
                    .into(mBinding.ivAvatar)
        } else {
            mBinding.ivAvatar.setImageResource(R.drawable.icon_user_avatar_no_login_default)
        }
        avatar = url
        // Because the text watcher is already attached, setText also updates nickName through
        // afterTextChanged.
        mBinding.etNickName.setText(UserInfoManager.getNickName())
        val gender = UserInfoManager.getUserGender()
        nickName = UserInfoManager.getNickName()
        this.gender = gender
        // Checking a radio button also fires the rgSex listener with the same code. A gender
        // outside "1" to "3" leaves the current radio selection as it is.
        if (TextUtils.equals("1", gender)) {
            mBinding.rbMan.isChecked = true
        } else if (TextUtils.equals("2", gender)) {
            mBinding.rbWoman.isChecked = true
        } else if (TextUtils.equals("3", gender)) {
            mBinding.rbSecret.isChecked = true
        }
        mBinding.tvPhone.text = UserInfoManager.getDisplayLoginName()
        val hasCert = UserInfoManager.getHasCert()
        // A user without a certificate sees the "待完善" label in orange. Once certified, the label
        // text is empty.
        mBinding.tvBindingStatus.text = if (hasCert) "" else "待完善"
        mBinding.tvBindingStatus.setTextColor(if (hasCert) Color.parseColor("#222222") else Color.parseColor("#FE5900"))
    }


    /**
     * 保存用户信息
     */
    fun saveUserInfo() {
        showLoadingDialog("正在保存")
        // An empty or null gender is sent as 3. For example, null becomes "3" and then 3, while
        // "2" is sent as 2.
        val genderValue = if (TextUtils.isEmpty(gender)) "3" else gender!!
        mViewModel?.updateProfile(avatar, genderValue.toInt(), nickName, UserInfoManager.getSignature())
    }

    fun checkLoginState() {
        // Without a login, the screen shows a toast and closes before any user data is read.
        if (!UserInfoManager.isLogin()) {
            ToastUtil.showShort("用户未登录")
            finish()
            return
        }
        refreshUserInfo()
    }

    private fun startChangeMobile(view: View) {
        // The clicked view is not used. The jump goes only by the fixed scheme path.
        SchemeUtils.startCommonJump("/user_center/changeMobile")
    }

}
