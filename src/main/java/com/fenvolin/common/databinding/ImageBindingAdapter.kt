/*
 * Binding adapters that let layouts load images into an ImageView. A URL goes through the Coil
 * image loader, with an optional placeholder, crossfade and circle or rounded-corner cropping. A
 * Bitmap or a drawable resource id is set directly. Each adapter is static so generated binding
 * code can call it whenever its attribute changes.
 */
package com.fenvolin.common.databinding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.fenvolin.common.extension.getPx

object ImageBindingAdapter {


    /**
     * 加载图片地址，可设置占位图、圆形或圆角
     */
    @BindingAdapter(value = ["imageUrl", "placeholder", "circle", "radius", "crossfade"], requireAll = false)
    @JvmStatic
    fun setImageUrl(
        imageView: ImageView,
        url: String?,
        placeholder: Drawable?,
        circle: Boolean,
        radius: Int,
        crossfade:Boolean = true
    ) {

        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(url).apply {
                crossfade(crossfade)
                placeholder(placeholder)
                //圆形优先，否则按圆角处理
                if (circle) {
                    transformations(CircleCropTransformation())
                } else {
                    // A radius of 0 adds no transformation. With circle=false and radius=8, 8 is
                    // passed through getPx as the corner size. With circle=true and radius=8,
                    // radius is ignored.
                    if (radius != 0) {
                        transformations(RoundedCornersTransformation(radius.getPx().toFloat()))
                    }
                }
            }.target(imageView).build()

        // The request runs asynchronously with the ImageView as its target, so the image is set
        // only when loading finishes.
        imageLoader.enqueue(request)

    }

    @BindingAdapter("bitmap")
    @JvmStatic
    fun setBitmap(view: ImageView, bitmap: Bitmap?) {

        view.setImageBitmap(bitmap)

    }

    @BindingAdapter(value = ["imgSrc"])
    @JvmStatic
    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)

    }


}
