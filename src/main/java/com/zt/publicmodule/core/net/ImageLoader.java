package com.zt.publicmodule.core.net;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/** Loads a remote image into a view (through Glide). */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** The placeholder shows while the image loads and when it can't be loaded. */
    public static void loadImage(Context context, String url, ImageView imageView, Drawable placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholderRes) {
        Glide.with(context).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }

    /** As above, the load tied to the fragment's life. */
    public static void loadImage(Fragment fragment, String url, ImageView imageView, int placeholderRes) {
        Glide.with(fragment).load(url).placeholder(placeholderRes).error(placeholderRes).into(imageView);
    }
}
