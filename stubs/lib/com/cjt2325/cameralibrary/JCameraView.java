// Stand-in for the CameraView library's JCameraView (the camera screen's view), with the members
// the app calls. Its listeners are the app's app.callback types.
package com.cjt2325.cameralibrary;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import app.callback.ActionListener;
import app.callback.Callback;
import app.callback.ImageCallback;
import app.callback.PlayerCallback;

public class JCameraView extends FrameLayout {
    /** The preview state: start(holder, screenProp) opens the camera and starts its preview. */
    public interface State {
        void start(SurfaceHolder holder, float screenProp);
    }

    public static class CameraMachine {
        public State state = (holder, prop) -> CameraInterface.getInstance().doStartPreview(holder, prop);
    }

    public final Context mContext;
    public final SurfaceView mVideoView;
    /** Switch camera and flash views. */
    public final ImageView mSwitchCamera, mFlashLamp;
    public final CameraMachine machine = new CameraMachine();
    /** Preview height / width. */
    public float screenProp;
    private final TextView tipView;
    private final View captureButton;
    private String savePath = "", tip = "", shortTip = "";
    private int minDuration = 1500, duration = 10000, features = 0x103, mediaQuality;
    private ImageCallback cameraListener;
    private Callback leftListener, rightListener;
    private PlayerCallback recordStateListener;
    private boolean recording;
    private long recordStart;
    private Bitmap firstFrame;
    private final Runnable stopRecord = this::stopRecord;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mVideoView = new SurfaceView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView.getHolder().addCallback(new SurfaceHolder.Callback() {
            public void surfaceCreated(SurfaceHolder h) {
            }

            public void surfaceChanged(SurfaceHolder h, int f, int w, int hh) {
            }

            public void surfaceDestroyed(SurfaceHolder h) {
                CameraInterface.getInstance().doDestroyCamera();
            }
        });
        // The flash view gets no click listener here, so tapping it never changes the flash,
        // unlike the library, whose flash button cycles the camera's flash mode.
        mFlashLamp = icon(android.R.drawable.ic_menu_view, Gravity.TOP | Gravity.START);
        mSwitchCamera = icon(android.R.drawable.ic_menu_camera, Gravity.TOP | Gravity.END);
        mSwitchCamera.setOnClickListener(v -> {
            if (android.hardware.Camera.getNumberOfCameras() < 2) return;
            CameraInterface ci = CameraInterface.getInstance();
            ci.doDestroyCamera();
            ci.SELECTED_CAMERA = 1 - ci.SELECTED_CAMERA;
            machine.state.start(mVideoView.getHolder(), screenProp);
        });
        icon(android.R.drawable.ic_menu_revert, Gravity.BOTTOM | Gravity.START)
                .setOnClickListener(v -> { if (leftListener != null) leftListener.onDone(); });
        icon(android.R.drawable.ic_menu_more, Gravity.BOTTOM | Gravity.END)
                .setOnClickListener(v -> { if (rightListener != null) rightListener.onDone(); });
        captureButton = icon(android.R.drawable.ic_media_play, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureButton.setOnClickListener(v -> {
            if (recording) stopRecord();
            else if ((features & 1) != 0 && cameraListener != null) cameraListener.onImage(frame());
        });
        captureButton.setOnLongClickListener(v -> (features & 2) != 0 && startRecord());
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        LayoutParams lp = new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = 200;
        addView(tipView, lp);
    }

    private ImageView icon(int res, int gravity) {
        ImageView v = new ImageView(getContext());
        v.setImageResource(res);
        addView(v, new LayoutParams(120, 120, gravity));
        return v;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) screenProp = h / (float) w;
    }

    /**
     * Gives an empty ARGB bitmap sized to this view (at least 1 by 1 pixel), so a photo or a
     * video's first frame here holds no camera image, while the library takes both from the
     * camera.
     */
    private Bitmap frame() {
        return Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
    }

    private boolean startRecord() {
        if (mContext.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (CameraInterface.getInstance().errorListener != null) CameraInterface.getInstance().errorListener.onPause();
            return true;
        }
        recording = true;
        recordStart = SystemClock.elapsedRealtime();
        firstFrame = frame();
        mSwitchCamera.setVisibility(INVISIBLE);
        mFlashLamp.setVisibility(INVISIBLE);
        if (recordStateListener != null) recordStateListener.onStart();
        postDelayed(stopRecord, duration);
        return true;
    }

    private void stopRecord() {
        if (!recording) return;
        recording = false;
        removeCallbacks(stopRecord);
        long time = SystemClock.elapsedRealtime() - recordStart;
        if (time < minDuration) {
            tipView.setText(shortTip);
            if (recordStateListener != null) recordStateListener.onStop();
            return;
        }
        // Unlike the library, which records with MediaRecorder, this writes a file holding only an
        // MP4 header and the JPEG of the blank first frame, whatever the recording length.
        File file = new File(savePath, "video_" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // an MP4 file type box, then the media data box with the recorded frame as a
            // motion-JPEG sample
            out.write(new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1'});
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            firstFrame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            out.write(ByteBuffer.allocate(8).putInt(8 + jpeg.size()).put(new byte[]{'m', 'd', 'a', 't'}).array());
            jpeg.writeTo(out);
        } catch (Exception e) {
            if (CameraInterface.getInstance().errorListener != null) CameraInterface.getInstance().errorListener.onPlay();
            return;
        }
        if (recordStateListener != null) recordStateListener.onSeek(time);
        if (cameraListener != null) cameraListener.onNamedImage(file.getAbsolutePath(), firstFrame);
    }

    /** Stops a recording under way, dropping it. */
    public void stopVideo() {
        if (!recording) return;
        recording = false;
        removeCallbacks(stopRecord);
        if (recordStateListener != null) recordStateListener.onStop();
    }

    /** Resets the controls. */
    public void resetState(int type) {
        mSwitchCamera.setVisibility(VISIBLE);
        mFlashLamp.setVisibility(VISIBLE);
        tipView.setText(tip);
    }

    public void setSaveVideoPath(String path) {
        savePath = path;
        new File(path).mkdirs();
    }

    public void setMinDuration(int ms) {
        minDuration = ms;
    }

    public void setDuration(int ms) {
        duration = ms;
    }

    public void setFeatures(int state) {
        features = state;
    }

    public void setTip(String tip) {
        this.tip = tip;
        tipView.setText(tip);
    }

    public void setRecordShortTip(String tip) {
        shortTip = tip;
    }

    /**
     * The bitrate is stored but never read in this stub, whereas the library passes it to its
     * MediaRecorder.
     */
    public void setMediaQuality(int bitrate) {
        mediaQuality = bitrate;
    }

    public void setErrorLisenter(ActionListener listener) {
        CameraInterface.getInstance().errorListener = listener;
    }

    public void setJCameraLisenter(ImageCallback listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(Callback listener) {
        leftListener = listener;
    }

    public void setRightClickListener(Callback listener) {
        rightListener = listener;
    }

    public void setRecordStateListener(PlayerCallback listener) {
        recordStateListener = listener;
    }
}
