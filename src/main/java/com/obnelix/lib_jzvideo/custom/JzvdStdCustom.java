/*
 * Extends JzvdStd with its own layout. init binds the extra views and routes their clicks through
 * static helpers. Each progress tick feeds a second bar and the position listener before the
 * preview limit is checked. Once that limit is hit, the media is paused, the Jzvd moves to paused,
 * the progress timer stops and the blur shows. On auto-complete the completion listener is posted.
 */
package com.obnelix.lib_jzvideo.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obnelix.lib_jzvideo.R;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd with a speed button, a replay layer for the end, and a preview limit: without VIP the
 * video stops at noVipCanWatchTime ms, shows the blurred cover and tells the position listener.
 */
public class JzvdStdCustom extends JzvdStd {
    public TextView tvSpeed;
    public ImageView img_blur;
    public ProgressBar bottom_seek_progress_30;
    public View ll_replay;
    public View rl_retry;
    /**
     * The limit in milliseconds, compared with the playback position; 0 or less turns it off.
     */
    public int noVipCanWatchTime;
    /**
     * False by default, so the limit applies until setVip(true) is called.
     */
    private boolean vip;
    private OnPositionListener onPositionListener;
    private OnCompleteListener onCompleteListener;

    public interface OnPositionListener {
        void onProgress(long duration, long currentPosition);

        /** Playback stopped at the preview limit. */
        void onDelayed();
    }

    public interface OnCompleteListener {
        void onComplete();
    }

    public JzvdStdCustom(Context context) {
        super(context);
    }

    public JzvdStdCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_custom;
    }

    @Override
    public void init(Context context) {
        // super.init must run first so that findViewById finds the views of the layout from
        // getLayoutId.
        super.init(context);
        tvSpeed = findViewById(R.id.tv_speed);
        img_blur = findViewById(R.id.img_blur);
        bottom_seek_progress_30 = findViewById(R.id.bottom_seek_progress_30);
        ll_replay = findViewById(R.id.ll_replay);
        rl_retry = findViewById(R.id.rl_retry);
        ll_replay.setOnClickListener(v -> onViewClicked(this, v));
        img_blur.setOnClickListener(v -> handleClick(this, v));
        // Set after super.init, so this is the listener the back button keeps.
        backButton.setOnClickListener(v -> handleOtherClick(this, v));
    }

    /** The replay button: hides the end layers and plays from the start. */
    public static void onViewClicked(JzvdStdCustom jz, View view) {
        jz.rl_retry.setVisibility(GONE);
        jz.img_blur.setVisibility(GONE);
        jz.startVideo();
    }

    /** A tap on the blurred cover asks again for what unlocks the video. */
    public static void handleClick(JzvdStdCustom jz, View view) {
        // Only notifies the listener; the blur stays until something else hides it, such as the
        // replay button.
        if (jz.onPositionListener != null) jz.onPositionListener.onDelayed();
    }

    /** The back button: leaves full screen. */
    public static void handleOtherClick(JzvdStdCustom jz, View view) {
        jz.clickBack();
    }

    public void setOnPositionListener(OnPositionListener listener) {
        onPositionListener = listener;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        onCompleteListener = listener;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setCurrentSpeed(float speed) {
        // The float is appended as is, so 1.5 shows as 1.5x and 1 as 1.0x.
        tvSpeed.setText(speed + "x");
    }

    /** Size in dp (0 fills the parent) and margins in dp. */
    public void setSize(int width, int height, int left, int top, int right, int bottom) {
        float d = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Example: width 200 at density 2.0 gives 400 px; 0 or a negative value gives
        // MATCH_PARENT. The int cast truncates fractions.
        lp.width = width > 0 ? (int) (width * d) : ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = height > 0 ? (int) (height * d) : ViewGroup.LayoutParams.MATCH_PARENT;
        // Needs existing layout params, that is, a parent. Margins apply only when those params
        // support them, and are otherwise dropped.
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).setMargins((int) (left * d), (int) (top * d), (int) (right * d), (int) (bottom * d));
        }
        setLayoutParams(lp);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        bottom_seek_progress_30.setProgress(progress);
        // Reported on every tick, duration first, before the limit check.
        if (onPositionListener != null) onPositionListener.onProgress(duration, position);
        // The STATE_PLAYING check keeps the cutoff from firing again after the pause. Example:
        // with noVipCanWatchTime 30000, the tick at 30.2 s pauses playback; with vip true or a
        // limit of 0, playback goes on.
        if (!vip && noVipCanWatchTime > 0 && position >= noVipCanWatchTime && state == STATE_PLAYING) {
            // The media is paused directly and then the Jzvd moves to its paused state so the UI
            // matches. Cancelling the timer stops further ticks.
            mediaInterface.pause();
            onStatePause();
            cancelProgressTimer();
            img_blur.setVisibility(VISIBLE);
            if (onPositionListener != null) onPositionListener.onDelayed();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Posted, so the listener runs on the view's thread after super's completion handling has
        // returned.
        if (onCompleteListener != null) post(onCompleteListener::onComplete);
    }
}
