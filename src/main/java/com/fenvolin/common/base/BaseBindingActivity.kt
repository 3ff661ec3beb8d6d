/*
 * Builds the activity's content view from a ViewBinding class and attaches a ViewModel, both
 * chosen by reflection on the subclass's generic arguments. getRootView calls the static
 * inflate(LayoutInflater) of the first type argument to fill mBinding. It then takes the ViewModel
 * from initViewModel or, when that returns null, from an activity-scoped provider keyed by the
 * second type argument. Finally it registers the ViewModel as a lifecycle observer and calls
 * attachView.
 */
package com.fenvolin.common.base

import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseBindingActivity<V : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    open var mViewModel: VM? = null

    open lateinit var mBinding: V

    private var mViewModelId: Int = 0

    override fun getRootView(): View {
        val type = javaClass.genericSuperclass
        // The concrete activity must extend this class directly with concrete type arguments, or
        // this cast fails.
        val aClass = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = aClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
        mBinding = method.invoke(null, layoutInflater) as V
        mViewModel = initViewModel()
        if (mViewModel == null) {
            val modelClass: Class<*>
            val genType = javaClass.genericSuperclass
            modelClass = if (genType !is ParameterizedType) {
                BaseViewModel::class.java
            } else {
                genType.actualTypeArguments[1] as Class<BaseViewModel>
            }
            mViewModel = createViewModel(this, modelClass as Class<VM>)
        }
        //关联ViewModel
        if (mViewModel != null) {
            lifecycle.addObserver(mViewModel!!)
        }
        if (mViewModel != null) {
            mViewModel!!.attachView()
        }
        return mBinding.root
    }

    fun <T : ViewModel> createViewModel(activity: FragmentActivity?, cls: Class<T>): T {
        // An activity-scoped provider returns the same instance for a class across configuration
        // changes.
        return ViewModelProvider(activity!!, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(cls);
    }

    open fun initViewModel(): VM? {
        return null
    }

}
