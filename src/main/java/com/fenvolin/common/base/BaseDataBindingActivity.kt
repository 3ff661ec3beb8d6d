/*
 * Activity base that inflates the data-binding layout from getLayoutRes, obtains a ViewModel and
 * binds it into the layout under the variable id from initVariableId. The ViewModel comes from
 * initViewModel or, when that returns null, from an activity-scoped provider for the second
 * generic argument, or for BaseViewModel when the superclass is not parameterized. Before the root
 * view is returned, the binding gets this activity as its lifecycle owner, and the ViewModel is
 * added as a lifecycle observer and has attachView called.
 */
package com.fenvolin.common.base

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * @Description: databinding基类
 */
abstract class BaseDataBindingActivity<V : ViewDataBinding, VM : BaseViewModel>:BaseActivity() {
    open var mViewModel: VM? = null

    open lateinit var mBinding: V

    private var mViewModelId: Int = 0

    /**
     * 初始化ViewModel
     *
     *
     * 若不实现，将根据泛型参数创建ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    open fun initViewModel(): VM? {
        return null
    }


    fun <T : ViewModel> createViewModel(activity: FragmentActivity?, cls: Class<T>): T {
        return ViewModelProvider(activity!!, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(cls);
    }

    override fun getRootView(): View {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), getLayoutRes(), null, false)
        mViewModel = initViewModel()
        if (mViewModel == null) {
            val modelClass: Class<*>
            val type = javaClass.genericSuperclass
            if (type is ParameterizedType) {
                modelClass = type.actualTypeArguments[1] as Class<BaseViewModel>
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel::class.java
            }
            mViewModel = createViewModel(this,modelClass as Class<VM>)
        }
        //关联ViewModel
        mViewModelId = initVariableId
        // If the layout declares no variable with this id, setVariable returns false and the
        // ViewModel is not bound.
        mBinding.setVariable(mViewModelId, mViewModel);
        // With a lifecycle owner set, LiveData used in binding expressions updates the views while
        // the activity is active.
        mBinding.setLifecycleOwner(this);
        if (mViewModel != null) {
            lifecycle.addObserver(mViewModel!!)
        }
        if (mViewModel != null) {
            mViewModel!!.attachView()
        }
        return mBinding.getRoot();
    }


    public override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first and mBinding is unbound afterwards.
        mBinding.unbind()
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    abstract val initVariableId: Int
}
