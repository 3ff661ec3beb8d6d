// A stand-in for uCrop (the crop screen; not served by Maven Central), not the real library: it crops at once,
// without a screen, to the centre square of the picture scaled within the maximum result size, writes it as
// PNG to the destination and hands the result to the fragment as the crop screen would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public UCrop setImageEngine(UCropImageEngine engine) {
        return this;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        Intent data = new Intent();
        int resultCode = Activity.RESULT_CANCELED;
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
                Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
                int size = Math.min(side, Math.min(options.maxWidth, options.maxHeight));
                Bitmap result = Bitmap.createScaledBitmap(square, size, size, true);
                try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                    result.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                data.putExtra(EXTRA_OUTPUT_URI, destination);
                data.putExtra("output", destination);
                data.putExtra("com.yalantis.ucrop.ImageWidth", size);
                data.putExtra("com.yalantis.ucrop.ImageHeight", size);
                resultCode = Activity.RESULT_OK;
            }
        } catch (Exception e) {
            data.putExtra("com.yalantis.ucrop.Error", e);
        }
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    public static class Options {
        int maxWidth = Integer.MAX_VALUE;
        int maxHeight = Integer.MAX_VALUE;
        String outputDir;
        String outputFileName;
        float maxScaleMultiplier = 10f;

        public void setCropOutputPathDir(String dir) { outputDir = dir; }
        public void setCropOutputFileName(String name) { outputFileName = name; }
        public void setMaxScaleMultiplier(float multiplier) { maxScaleMultiplier = multiplier; }
        public void withMaxResultSize(int width, int height) { maxWidth = width; maxHeight = height; }
    }
}
