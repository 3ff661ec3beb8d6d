/*
 * Fragment base that inflates its data-binding layout in onCreateView and, in initDataBinding,
 * binds a ViewModel into it under the variable id from initVariableId. The ViewModel comes from
 * initViewModel or from a provider scoped to the host activity for the second generic argument, so
 * fragments of one activity share it. Because viewLifecycleOwner throws when the fragment has no
 * view, initDataBinding only works between onCreateView and onDestroyView. It then registers the
 * ViewModel on the fragment's own lifecycle and calls attachView.
 */
package com.fenvolin.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseDataBindingFragment<V : ViewDataBinding, VM : BaseViewModel> : LazyLoadFragment() {
    open var mViewModel: VM? = null

    open var mViewModelId = 0

    open lateinit var mBinding: V

    abstract val initVariableId: Int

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

    open fun <T : ViewModel> createViewModel(fragment: Fragment?, cls: Class<T>): T {
        // requireActivity throws when the fragment is not attached, so this needs an attached
        // fragment.
        val activity: FragmentActivity = requireActivity()
        return ViewModelProvider(
            activity,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(cls)
    }

    override fun initDataBinding() {
        mViewModel = initViewModel()
        if (mViewModel == null) {
            val modelClass: Class<*>
            val type = javaClass.genericSuperclass
            modelClass = if (type is ParameterizedType) {
                type.actualTypeArguments[1] as Class<BaseViewModel>
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                BaseViewModel::class.java
            }
            mViewModel = createViewModel(this, modelClass as Class<VM>)
        }
        //关联ViewModel
        mViewModelId = initVariableId
        // initVariableId must match a variable in the layout; otherwise setVariable returns false
        // and binds nothing.
        mBinding.setVariable(mViewModelId, mViewModel)
        // LiveData in binding expressions is observed against the fragment's view lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        if (mViewModel != null) {
            lifecycle.addObserver(mViewModel!!)
        }
        if (mViewModel != null) {
            mViewModel!!.attachView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes the given container with attachToParent false so the layout params come from the
        // container. mBinding is set only here, so reading it in initDataBinding or onDestroy
        // before this runs throws.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is unbound in onDestroy, after super.onDestroy, not in onDestroyView.
        mBinding.unbind()
    }

    override fun lazyLoad() {}
}
