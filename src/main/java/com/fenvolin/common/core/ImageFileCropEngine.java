package com.fenvolin.common.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cc.c_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenvolin.common.base.BaseApp;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

import na.d_2;

public class ImageFileCropEngine implements d_2 {

    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        // Crop output goes under the app's own external Pictures directory.
        String outDir = BaseApp.Companion.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        options.c(outDir);
        // The current time in milliseconds keeps each crop's file name distinct across calls.
        String provider = "crop" + System.currentTimeMillis() + ".png";
        options.b(provider);
        options.d(100.0F);
        options.e(480, 480);
        return options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {

        UCrop.Options buildOptions = buildOptions();
        UCrop uCrop = UCrop.i(srcUri, destinationUri, dataSource);

        uCrop.l(buildOptions);
        uCrop.j(new c_2() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Glide.with rejects a null context, so the load is skipped instead of crashing.
                if (context == null) {
                    return;
                }
                Glide.with(context).load(url).override(180, 180).into(imageView);

            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, final a_2<Bitmap> call) {
                // Decoded size is limited to maxWidth by maxHeight, keeping large sources from
                // being loaded at full resolution.
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        // When the target is cleared the consumer receives null, so it must treat
                        // a null bitmap as no image.
                        if (call != null) {
                            call.a(null);
                        }

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (call != null) {
                            call.a(resource);
                        }
                    }
                });

            }
        });

        // requireActivity throws IllegalStateException if the fragment is not attached, so call
        // this only while the fragment is added.
        uCrop.k(fragment.requireActivity(), fragment, requestCode);

    }
}
