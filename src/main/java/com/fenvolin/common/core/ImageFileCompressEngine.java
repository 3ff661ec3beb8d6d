/*
 * Compresses images for the picture selector with Luban. Each result goes back through the
 * selector's key-value callback, keyed by the source.
 */
package com.fenvolin.common.core;

import android.content.Context;
import android.net.Uri;

import com.fenvolin.common.extension.LogExtensionKt;

import java.io.File;
import java.util.ArrayList;

import com.luck.picture.lib.engine.CompressFileEngine;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public final class ImageFileCompressEngine implements CompressFileEngine {
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, final OnKeyValueResultCallbackListener call) {
        Luban.with(context)
                .load(source)
                .ignoreBy(5 * 1024)
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // Logs the compressed size in bytes under the tag AAA, or null when no
                        // file came back.
                        LogExtensionKt.i("压缩成功 compressFile: " + (compressFile != null ? compressFile.length() : null), "AAA");
                        if (call != null) {
                            // A missing file is passed on as a null path instead of throwing.
                            String s = compressFile != null ? compressFile.getAbsolutePath() : null;
                            call.onCallback(source, s);
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            // On failure the source still gets a callback, with null in place of a
                            // compressed path.
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
    }

}
