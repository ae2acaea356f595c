/*
 * Ties a SurfaceView to a PlayManager. It registers itself as the view's surface callback, hands
 * each new or changed Surface to the player, and clears the Surface when it is destroyed. show and
 * hide switch the view's visibility together with its background alpha. The scale, translate,
 * play, record and stop calls go to static PlayManager methods keyed by the manager's
 * nativeHandle, and return -1, 0 or false instead when there is no manager or the handle is 0.
 */
package app.video;

import android.graphics.PixelFormat;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.lorreno.common.log.Logger;
import com.lorreno.common.play.PlayManager;

public class VideoComponent implements SurfaceHolder.Callback {

    private static final String TAG = "LCOpenSDK VideoComponent";

    public SurfaceView surfaceView;

    public PlayManager playManager;

    public VideoComponent(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        // Registering here lets the holder's later create, change and destroy calls reach this
        // object.
        this.surfaceView.getHolder().addCallback(this);
        this.surfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);

        // Created once here. Because the field is public and could be replaced, every method still
        // checks it for null.
        playManager = new PlayManager();
    }

    /**
     * surface生命周期，将当前surface交给播放器
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.d(TAG, "surfaceCreated" + Thread.currentThread().getName());
        Surface mSurface = holder.getSurface();
        if (null == playManager) {
            Logger.d(TAG, "mPlayerManager is null");
            return;
        }

        playManager.setSurface(mSurface);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.d(TAG, "surfaceChanged" + holder);
        Surface mSurface = holder.getSurface();
        if (null == playManager) {
            Logger.d(TAG, "mPlayerManager is null");
            return;
        }

        // The Surface is handed over again on every change, such as a resize, not only when it is
        // created.
        playManager.setSurface(mSurface);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.d(TAG, "surfaceDestroyed" + holder);
        if (null == playManager) {
            Logger.d(TAG, "mPlayerManager is null");
            return;
        }

        // Passing null detaches the destroyed surface from the player.
        playManager.setSurface(null);
    }

    public void hide() {
        if (surfaceView == null) {
            return;
        }

        // The background is made opaque before the view is hidden. show reverses this and leaves
        // it fully transparent while visible.
        if (surfaceView.getBackground() != null) {
            surfaceView.getBackground().setAlpha(255);
        }
        surfaceView.setVisibility(View.GONE);
    }

    public void show() {
        if (surfaceView == null) {
            return;
        }

        surfaceView.setVisibility(View.VISIBLE);
        if (surfaceView.getBackground() != null) {
            surfaceView.getBackground().setAlpha(0);
        }
    }

    /**
     * Returns -1 when there is no player manager and 0 when its handle is 0; the translate
     * getters follow the same rule.
     */
    public float getScale() {
        if (playManager == null) {
            return -1.0F;
        }
        if (playManager.nativeHandle == 0) {
            return 0;
        }
        return PlayManager.getScale(playManager.nativeHandle);
    }

    public float getTranslateX() {
        if (playManager == null) {
            return -1.0F;
        }
        if (playManager.nativeHandle == 0) {
            return 0;
        }
        return PlayManager.getTranslateX(playManager.nativeHandle);
    }

    public float getTranslateY() {
        if (playManager == null) {
            return -1.0F;
        }
        if (playManager.nativeHandle == 0) {
            return 0;
        }
        return PlayManager.getTranslateY(playManager.nativeHandle);
    }

    public boolean isTranslateEnd() {
        if (playManager == null) {
            return false;
        }
        if (playManager.nativeHandle == 0) {
            return false;
        }
        return PlayManager.doTranslateEnd(playManager.nativeHandle);
    }

    public int startPlay(String videoPath) {
        if (playManager == null) {
            return -1;
        }
        if (playManager.nativeHandle != 0) {
            // The return value of createPlayer is ignored; only the result of play is returned.
            // Example: a handle of 0 skips both calls and returns -1.
            PlayManager.createPlayer(videoPath, playManager.nativeHandle);
        }
        return playManager.nativeHandle != 0 ? PlayManager.play(playManager.nativeHandle) : -1;
    }

    public int stopRecord() {
        if (playManager == null) {
            return -1;
        }
        return playManager.nativeHandle != 0 ? PlayManager.stopRecord(playManager.nativeHandle) : -1;
    }

    public int stop() {
        if (playManager == null) {
            return -1;
        }
        // Recording is stopped before the player itself whenever isRecording() reports true, so stop always
        // ends both in that order.
        if (playManager.isRecording()) {
        	// The result of stopRecord is discarded; only the stop result is returned.
        	this.stopRecord();
        }
        return playManager.nativeHandle != 0 ? PlayManager.stop(playManager.nativeHandle) : -1;
    }
}
