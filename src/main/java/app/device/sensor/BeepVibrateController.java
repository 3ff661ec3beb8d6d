/*
 * Plays a short beep from a raw resource and vibrates for 200 ms, each gated by its own flag, both
 * off until their setters enable them. The constructor calls initialize, which builds a prepared
 * MediaPlayer and fetches the vibrator only when they are still missing. close releases the
 * player, and a player error closes and reinitializes it so that a later playFeedback gets a fresh
 * player. playFeedback, close, initialize and onError synchronize on the controller.
 */
package app.device.sensor;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.king.zxing.R;
import com.king.zxing.util.LogUtils;

import java.io.Closeable;

/**
 * 声音震动控制器
 */
public final class BeepVibrateController implements MediaPlayer.OnErrorListener, Closeable {

    public final Context context;
    public MediaPlayer player;
    public boolean playBeep;
    public Vibrator vibrator;
    public boolean vibrate;

    public BeepVibrateController(Context context) {
        this.context = context;
        this.player = null;
        // context must be assigned before this call because initialize reads it.
        initialize();
    }

    public final MediaPlayer createPlayer(Context context) {

        MediaPlayer player = new MediaPlayer();
        try {
            AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.zxl_beep);
            try {
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                file.close();
            }
            player.setOnErrorListener(this);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(false);
            player.prepare();
            return player;
        } catch (Exception e) {
            LogUtils.w(e);
            // On any failure the half-built player is released and null is returned, so
            // playFeedback skips the beep until a later initialize succeeds.
            player.release();
            return null;
        }
    }

    public synchronized void playFeedback() {
        if (playBeep && player != null) {
            player.start();
        }
        if (vibrate) {
            vibrator.vibrate(200);
        }
    }

    @Override
    public synchronized void close() {
        try {
            if (player != null) {
                player.release();
                // Nulling the field lets initialize build a new player afterwards.
                player = null;
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    public final synchronized void initialize() {
        if (player == null) {
            player = createPlayer(context);
        }
        if (vibrator == null) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        }

    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        close();
        initialize();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call a
        // completion listener.
        return true;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }
}
