/*
 * Inflates a ViewBinding by reflection in onCreateView and attaches a ViewModel in
 * initDataBinding. onCreateView calls the static inflate(LayoutInflater, ViewGroup, Boolean) of
 * the first generic argument and returns the binding's root. initDataBinding uses the result of
 * initViewModel or, when that is null, builds a ViewModel keyed by the second generic argument,
 * falling back to BaseViewModel when the superclass is not parameterized. It then registers the
 * ViewModel on the fragment's lifecycle and calls attachView.
 */
package com.fenvolin.common.base

import androidx.viewbinding.ViewBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<V : ViewBinding, VM : BaseViewModel> : LazyLoadFragment() {
    open var mViewModel: VM? = null

    open var mViewModelId = 0

    open lateinit var mBinding: V

    open fun initViewModel(): VM? {
        return null
    }

    /**
     * The provider is scoped to the host activity, so all of its fragments asking for the same
     * class share one instance; the fragment argument is not used.
     */
    open fun <T : ViewModel> createViewModel(fragment: Fragment?, cls: Class<T>): T {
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
        if (mViewModel != null) {
            lifecycle.addObserver(mViewModel!!)
        }
        if (mViewModel != null) {
            mViewModel!!.attachView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val type = javaClass.genericSuperclass
        // The subclass must extend this class directly with concrete type arguments, or this cast
        // throws.
        val aClass = (type as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = aClass.getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // Uses the fragment's own layoutInflater, not the inflater parameter; false leaves adding
        // the view to the container to the fragment manager.
        mBinding = method.invoke(null, layoutInflater, container, false) as V
        return mBinding.root
    }

    override fun lazyLoad() {}
}
