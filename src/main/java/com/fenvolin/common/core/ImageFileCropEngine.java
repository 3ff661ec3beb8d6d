/*
 * Starts uCrop from a fragment on behalf of the picture selector. Output options are built fresh
 * for each crop. A Glide-based image engine is handed to uCrop, which uses it to show images and
 * to decode the bitmap it crops.
 */
package com.fenvolin.common.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCropImageEngine;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenvolin.common.base.BaseApp;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

import com.luck.picture.lib.engine.CropFileEngine;

public class ImageFileCropEngine implements CropFileEngine {

    /**
     * Output goes to the app's external Pictures directory. Zoom is allowed up to 100x, and the
     * result is capped at 480×480 pixels.
     */
    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        String outDir = BaseApp.Companion.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        options.setCropOutputPathDir(outDir);
        // The name is crop followed by the current time in milliseconds plus .png, so crops
        // started in different milliseconds get different files.
        String provider = "crop" + System.currentTimeMillis() + ".png";
        options.setCropOutputFileName(provider);
        options.setMaxScaleMultiplier(100.0F);
        // A larger crop area is scaled down to fit within 480×480.
        options.withMaxResultSize(480, 480);
        return options;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {

        UCrop.Options buildOptions = buildOptions();
        // dataSource is passed straight to uCrop along with the source and destination.
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);

        uCrop.withOptions(buildOptions);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // With no context Glide cannot be bound, so nothing is loaded.
                if (context == null) {
                    return;
                }
                // Loads at a fixed 180×180 size.
                Glide.with(context).load(url).override(180, 180).into(imageView);

            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, final UCropImageEngine.OnCallbackListener<Bitmap> call) {
                // Decodes within the bounds uCrop asks for; the listener receives the bitmap when
                // it is ready, or null when the target is cleared.
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        if (call != null) {
                            call.onCall(null);
                        }

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }
                });

            }
        });

        // requireActivity throws when the fragment is not attached, so this must run while it is;
        // the result comes back to the fragment under requestCode.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);

    }
}
