package com.obnelix.lib_jzvideo.tiktok;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obnelix.lib_jzvideo.R;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * A full-page player for the short video feeds: its own bars are hidden, and it drives the
 * page's seek bar, loading view and cover instead.
 */
public class JzvdStdTikTok extends JzvdStd {
    public TextView tvSpeed;
    public View fullscreen;
    private OnPositionListener onPositionListener;
    private SeekBar seekBar;
    private boolean maxFromPlayer;
    private boolean isUser;
    private View loading;
    private ImageView cover;
    private boolean needCrop = true;

    public interface OnPositionListener {
        void onPosition(long current, long duration);
    }

    public interface OnProgressListener extends OnPositionListener {
        void onProgress(long current, long duration);

        @Override
        default void onPosition(long current, long duration) {
            onProgress(current, duration);
        }
    }

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_tiktok;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        tvSpeed = findViewById(R.id.tv_speed);
        fullscreen = fullscreenButton;
    }

    public void setOnPositionListener(OnPositionListener listener) {
        onPositionListener = listener;
    }

    /** While the user drags the seek bar, playback does not move it. */
    public void setIsUser(boolean isUser) {
        this.isUser = isUser;
    }

    public void setLoading(View loading) {
        this.loading = loading;
    }

    /** The page's seek bar, in seconds; maxFromPlayer takes its max from the video's duration. */
    public void setSeekbar(SeekBar seekBar, boolean maxFromPlayer) {
        this.seekBar = seekBar;
        this.maxFromPlayer = maxFromPlayer;
    }

    public void setCover(ImageView cover) {
        this.cover = cover;
    }

    /** Crop the video to fill the page, or fit it whole. */
    public void setNeedCrop(boolean needCrop) {
        this.needCrop = needCrop;
    }

    /** Seeks to a position of the seek bar, in seconds. */
    public void onSeekBarSeekTo(long seconds) {
        if (mediaInterface != null) mediaInterface.seekTo(seconds * 1000);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (seekBar != null && !isUser) {
            if (maxFromPlayer) seekBar.setMax((int) (duration / 1000));
            seekBar.setProgress((int) (position / 1000));
        }
        if (onPositionListener != null) onPositionListener.onPosition(position, duration);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        VIDEO_IMAGE_DISPLAY_TYPE = needCrop ? Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP : Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER;
        super.onVideoSizeChanged(width, height);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(INVISIBLE, INVISIBLE, startBtn, loadingPro, posterImg, INVISIBLE, retryLayout);
        if (loading != null) loading.setVisibility(loadingPro);
        if (cover != null) cover.setVisibility(posterImg);
    }
}
