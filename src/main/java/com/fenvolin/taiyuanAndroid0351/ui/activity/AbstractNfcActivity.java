/*
 * Base activity that owns one NfcReader and drives it from the activity lifecycle. The reader is
 * built in onCreate, started in onStart, put into reader mode in onResume and taken out of it in
 * onPause, handed new intents, and destroyed in onDestroy. Adapter on/off broadcasts and reader
 * state and error callbacks are forwarded to four abstract hooks that subclasses implement.
 * Toggling reader mode tolerates a disconnected NFC service but rethrows any other failure.
 */
package com.fenvolin.taiyuanAndroid0351.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;

import com.fenvolin.common.base.BaseActivity;
import com.fenvolin.nfc.corelib.NfcStatusChangeBroadcastReceiver;

import java.util.Iterator;

import app.nfc.LoggerAdapter;
import nfc.NfcReader;
import app.nfc.StateCallback;

import kotlin.sequences.SequencesKt;

public abstract class AbstractNfcActivity extends BaseActivity {
    /**
     * Assigned only by initNfcReader, so it is null until onCreate runs; every lifecycle hook
     * therefore null-checks it through getNfcReader.
     */
    public NfcReader nfcReader;

    /**
     * Bridges reader callbacks to the abstract onNfcStateChanged and onNfcError, so subclasses
     * never deal with the StateCallback type directly.
     */
    public final StateCallback stateCallback = new StateCallback() {
        @Override
        public void onStateChanged(boolean enabled) {
            onNfcStateChanged(enabled);
        }

        @Override
        public void onError(int code, String message) {
            onNfcError(code, message);
        }
    };

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);

        // Register Receiver
        registerReceiver(nfcStatusReceiver, NfcStatusChangeBroadcastReceiver.Companion.createIntentFilter());

        initNfcReader();

        final NfcReader nfcReader = getNfcReader();
        if (nfcReader != null) {
            final Intent intent = getIntent();
            // The launching intent goes to the reader here, the same way later intents reach it
            // through onNewIntent.
            nfcReader.onCreate(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(nfcStatusReceiver);
        final NfcReader nfcReader = getNfcReader();
        if (nfcReader != null) {
            nfcReader.onDestroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            final NfcReader reader = getNfcReader();
            if (reader != null) {
                reader.onNewIntent(intent);
            }
        }
    }

    @Override
    public void onPause() {
        // Reader mode is turned off before super.onPause runs.
        try {
            NfcReader reader = getNfcReader();
            if (reader != null) {
                reader.disableReaderMode();
            }
        } catch (Exception receiver) {
            // Walk the cause chain looking for a DeadObjectException
            Iterator causes = SequencesKt.generateSequence((Throwable) receiver, (Throwable cause) -> cause.getCause()).iterator();
            boolean disconnected = false;
            while (causes.hasNext()) {
                if (causes.next() instanceof DeadObjectException) {
                    disconnected = true;
                    break;
                }
            }
            // On disconnection the exception is swallowed and the pause continues; the tag lookup
            // and the built message are both discarded.
            if (disconnected) {
                getTAG();
                new StringBuilder("NFC service disconnected while ").append("disabling reader mode").toString();
            } else {
                // Any other exception propagates, and super.onPause below is then never reached.
                throw receiver;
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Unlike onPause, super runs first here, so reader mode is turned on after the activity
        // has resumed.
        super.onResume();
        try {
            NfcReader reader = getNfcReader();
            if (reader != null) {
                reader.enableReaderMode();
            }
        } catch (Exception receiver) {
            // Walk the cause chain looking for a DeadObjectException
            Iterator causes = SequencesKt.generateSequence((Throwable) receiver, (Throwable cause) -> cause.getCause()).iterator();
            boolean disconnected = false;
            while (causes.hasNext()) {
                if (causes.next() instanceof DeadObjectException) {
                    disconnected = true;
                    break;
                }
            }
            if (disconnected) {
                getTAG();
                new StringBuilder("NFC service disconnected while ").append("enabling reader mode").toString();
            } else {
                throw receiver;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        final NfcReader nfcReader = getNfcReader();
        if (nfcReader != null) {
            nfcReader.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void initNfcReader() {
        // Builds an enabled reader with a LoggerAdapter and then attaches stateCallback; this must
        // run before the reader calls in onCreate.
        nfcReader = new NfcReader.Builder(this).setEnabled(true).setLogger(new LoggerAdapter()).build();

        final NfcReader nfcReader = getNfcReader();
        if (nfcReader != null) {
            nfcReader.setStateCallback(stateCallback);
        }
    }

    public final NfcReader getNfcReader() {
        return nfcReader;
    }

    /**
     * Receives the NFC adapter state ON/OFF events.
     *
     * @see NfcStatusChangeBroadcastReceiver
     */
    public final NfcStatusChangeBroadcastReceiver nfcStatusReceiver = new NfcStatusChangeBroadcastReceiver() {
        @Override
        public void onNfcOff() {
            super.onNfcOff();
            // The base handler runs first, then the subclass hook.
            onNfcDisabled();
        }

        @Override
        public void onNfcOn() {
            super.onNfcOn();
            onNfcEnabled();
        }
    };

    public abstract void onNfcStateChanged(boolean enabled);

    public abstract void onNfcError(int code, String message);

    public abstract void onNfcEnabled();

    public abstract void onNfcDisabled();
}
