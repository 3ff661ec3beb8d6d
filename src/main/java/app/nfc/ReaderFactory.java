/*
 * Builds a new NfcReader for the given activity on each call, rejecting a null activity first.
 */
package app.nfc;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderFactory {

    public final static ReaderFactory instance = new ReaderFactory();

    public final Reader createReader(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new NfcReader(activity);
    }
}
