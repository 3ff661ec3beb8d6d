package com.fenvolin.common.core;

import android.content.Context;
import android.net.Uri;

import com.fenvolin.common.extension.LogExtensionKt;

import java.io.File;
import java.util.ArrayList;

import na.b_2;

import qa.l_2;

import yj.f_2;
import yj.i_2;

public final class ImageFileCompressEngine implements b_2 {
    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, final l_2 call) {
        // Results arrive per source through call.a: the compressed path on success, or null on
        // error, so consumers must accept a null path.
        f_2.k(context)
                .q(source)
                .l(5 * 1024)
                .r(new i_2() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // Logs the compressed size in bytes, or null if no file came back.
                        LogExtensionKt.i("压缩成功 compressFile: " + (compressFile != null ? compressFile.length() : null), "AAA");
                        if (call != null) {
                            // A null compressFile is passed on as a null path instead of throwing.
                            String s = compressFile != null ? compressFile.getAbsolutePath() : null;
                            call.a(source, s);
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            call.a(source, null);
                        }
                    }
                }).m();
    }

}
