/*
 * Helpers for the "uni_app" directory and for asset files. A static initializer resolves
 * MINI_APP_File from the app context when the class loads, and createFile builds paths beneath it.
 * copyAssets copies an asset directory tree or a single asset to a file-system path on an RxJava
 * io thread, then reports completion through the callback on the main thread. Other helpers check
 * external storage state, pick a cache directory, read a whole asset into a byte array, and total
 * and format folder sizes.
 */
package com.fenvolin.uniapp;

import android.content.Context;
import android.os.Environment;

import com.fenvolin.common.base.BaseApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Arrays;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class FileUtil {
    /**
     * Set once in the static block. getExternalFilesDir can return null, and createFile then
     * yields a File built from the bare name.
     */
    private static final File MINI_APP_File;
    public static final FileUtil INSTANCE = new FileUtil();

    private FileUtil() {
    }


    public static final File createFile(String fileName) {
        return new File(MINI_APP_File, fileName);
    }

    public static final boolean isExitsSdcard() {
        String state = Environment.getExternalStorageState();
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        return "mounted".equals(state);
    }

    public static final File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        File externalCacheDir = context.getExternalCacheDir();
        // Internal cache is used when storage is not mounted and removable, or when there is no
        // external cache dir. Otherwise the external cache dir is used.
        if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable() || externalCacheDir == null) {
            cachePath = context.getCacheDir().getPath();
        } else {
            cachePath = externalCacheDir.getPath();
        }

        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Recursively sums file lengths, without adding the directories' own lengths. listFiles
     * returns null for a plain file or on an I/O error, and the resulting exception is caught, so
     * a plain file passed in gives 0 and a subfolder that cannot be listed adds 0.
     */
    private static long getFolderSize(File file) throws Exception {
        long size = 0L;

        try {
            File[] fileList = file.listFiles();
            int count = fileList.length;

            for (int i = 0; i < count; ++i) {
                File child = fileList[i];
                size = child.isDirectory() ? size + getFolderSize(child) : size + child.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }

    /**
     * Divides by 1024 until the value is below 1 at the next unit, and rounds with mode 4 (half
     * up) to two places. For example, 1536 gives 1.5 KB and returns "1.50KB", while 512 stays as
     * the raw double and returns "512.0Byte".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        } else {
            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
                return result1.setScale(2, 4).toPlainString() + "KB";
            } else {
                double gigaByte = megaByte / 1024;
                if (gigaByte < 1) {
                    BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                    return result2.setScale(2, 4).toPlainString() + "MB";
                } else {
                    double teraBytes = gigaByte / 1024;
                    if (teraBytes < 1) {
                        BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
                        return result3.setScale(2, 4).toPlainString() + "GB";
                    } else {
                        BigDecimal result4 = new BigDecimal(teraBytes);
                        return result4.setScale(2, 4).toPlainString() + "TB";
                    }
                }
            }
        }
    }

    public static final void copyAssets(final Context context, final String oldPath, final String newPath, final CodeFileCallBack copyBack) {
        try {
            // list returns the names directly under oldPath. An empty array means oldPath is a
            // single asset file, or absent, and is handled by the else branch.
            String[] fileNames = context.getAssets().list(oldPath);
            Observable observable;
            if (fileNames != null && fileNames.length != 0) {
                (new File(newPath)).mkdirs();
                // map copies each top-level entry recursively. takeLast(1) forwards only the final
                // Unit, so the success consumer runs once, after every entry has been copied.
                observable = Observable.fromArray(Arrays.copyOf(fileNames, fileNames.length)).map(new Function() {
                    @Override
                    public Object apply(Object o) throws IOException {
                        apply((String) o);
                        return Unit.INSTANCE;
                    }

                    public void apply(String s) throws IOException {
                        copyAssetTree(context, oldPath + "/" + s, newPath + "/" + s);
                    }
                }).takeLast(1);

            } else {
                // In this branch newPath is the destination file itself, not a directory.
                observable = Observable.just(oldPath).map(new Function() {
                    @Override
                    public Object apply(Object o) throws IOException {
                        apply((String) o);
                        return Unit.INSTANCE;
                    }

                    public void apply(String path) throws IOException {
                        copyAssetFile(context, path, newPath);
                    }
                });
            }

            // The copying runs on the io scheduler and the callbacks run on the main thread. Both
            // success and error call finish, so the callback cannot tell them apart; an
            // IOException ends the stream and the remaining entries are not copied.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) {
                            accept((Unit) o);
                        }

                        public void accept(Unit it) {
                            // The copied package is released once it is in place.
                            copyBack.finish();
                        }
                    }, new Consumer() {
                        @Override
                        public void accept(Object o) {
                            accept((Throwable) o);
                        }

                        public void accept(Throwable it) {
                            copyBack.finish();
                        }
                    });

        } catch (Throwable e) {
            // rethrow lets checked exceptions such as an IOException from list escape without a
            // throws clause; it never returns normally.
            throw rethrow(e);
        }
    }

    /**
     * Any asset path with children is treated as a directory. An empty asset directory lists no
     * names, so it goes to copyAssetFile.
     */
    private static void copyAssetTree(Context context, String oldPath, String newPath) throws IOException {
        String[] names = context.getAssets().list(oldPath);
        if (names != null && names.length != 0) {
            (new File(newPath)).mkdirs();
            for (String s : names) {
                copyAssetTree(context, oldPath + "/" + s, newPath + "/" + s);
            }
            return;
        }
        copyAssetFile(context, oldPath, newPath);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1.
     */
    private static void copyAssetFile(Context context, String path, String newPath) throws IOException {
        InputStream input = context.getAssets().open(path);
        FileOutputStream fos = new FileOutputStream(new File(newPath));
        byte[] buffer = new byte[1024];
        int byteCount;
        while ((byteCount = input.read(buffer)) != -1) {
            fos.write(buffer, 0, byteCount);
        }
        fos.flush();
        input.close();
        fos.close();
    }

    /**
     * Any exception yields an empty array rather than null. The stream is closed in finally either
     * way.
     */
    public static final byte[] getAssetsData(Context context, String fileName) {

        InputStream inputStream = null;
        byte[] buffer = null;

        try {
            try {
                inputStream = context.getAssets().open(fileName);
                int length = inputStream.available();
                buffer = new byte[length];
                // The built string is discarded.
                new StringBuilder("length:").append(length).toString();
                inputStream.read(buffer);
            } catch (Exception e) {
                e.printStackTrace();
                buffer = new byte[0];
            }
            return buffer;
        } finally {
            //try close inputStream
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    static {
        // Runs when the class loads, so BaseApp's context must already be available the first time
        // FileUtil is used.
        Context appContext = BaseApp.Companion.getAppContext();
        String externalPath = "uni_app";
        File filesDir = appContext.getExternalFilesDir(externalPath);
        MINI_APP_File = filesDir;

    }

    public static final File getMINI_APP_File() {
        return MINI_APP_File;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
