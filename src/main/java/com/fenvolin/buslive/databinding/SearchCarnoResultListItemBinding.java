/*
 * Declares the binding for a search result list item layout whose bound view group is
 * llSearchItem, with a bindable item of type SearchCarModel. Static factories either inflate the
 * layout or bind an already inflated view. The short overloads fill in the default binding
 * component and forward to the deprecated ones, which cast the result of the ViewDataBinding calls
 * to this type. A subclass implements setItem.
 */
package com.fenvolin.buslive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.buslive.R;
import com.fenvolin.buslive.model.SearchCarModel;

public abstract class SearchCarnoResultListItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llSearchItem;

    @Bindable
    public SearchCarModel mItem;

    public SearchCarnoResultListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llSearchItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSearchItem = llSearchItem;
    }
    public abstract void setItem(@Nullable SearchCarModel Item);

    @Nullable
    public SearchCarModel getItem() {
        return mItem;
    }

    @NonNull
    public static SearchCarnoResultListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchCarnoResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchCarnoResultListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchCarnoResultListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchCarnoResultListItemBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.search_carno_result_list_item,
            root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static SearchCarnoResultListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchCarnoResultListItemBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.search_carno_result_list_item,
            null, false, component);
    }
    @NonNull
    @Deprecated
    public static SearchCarnoResultListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from search_carno_result_list_item instead of inflating a
        // new one, and casts the result to this type.
        return (SearchCarnoResultListItemBinding) ViewDataBinding.bind(component, view, R.layout.search_carno_result_list_item);
    }
}
