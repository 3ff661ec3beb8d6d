/*
 * Fetches the current user's info through UserModel and publishes it on mUserInfoResult, or null
 * when the request fails.
 */
package org.bridato.zyhmetrosdk.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import org.bridato.zyhmetrosdk.bean.UserInfo
import org.bridato.zyhmetrosdk.mvvm.model.UserModel
import org.bridato.zyhmetrosdk.utils.UserManager

open class UserVM : BaseVM() {
    private val mModel = UserModel()
    val mUserInfoResult = MutableLiveData<UserInfo?>() // 回调

    fun getUserInfo() {
        request({
            mModel.getUserInfo()
        }, {
            // Only the pay method list is copied into UserManager's cached user, and if that user
            // is null the ?. skips the assignment.
            UserManager.userInfo?.payMethodList = it.payMethodList
            mUserInfoResult.value = it
        }, { _, _ ->
            mUserInfoResult.value = null
        }, false)
    }
}
