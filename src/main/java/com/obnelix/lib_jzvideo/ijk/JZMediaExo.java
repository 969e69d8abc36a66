/*
 * Bridges Jzvd's media calls to an ExoPlayer that reads through one LRU disk cache shared by all
 * instances and capped at 512 MB. prepare releases any earlier player and builds a new one with
 * the stored volume, speed and loop mode. start, pause and seekTo are posted to the main-looper
 * handler and act only if a player still exists. The Player.Listener callbacks turn ExoPlayer
 * states into Jzvd state calls, with the first READY reported as onPrepared. PlayerEventListener
 * polls the buffer level, and release removes it before freeing the player.
 */
package com.obnelix.lib_jzvideo.ijk;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.File;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;
import tasks.BufferProgressRunnable;
import tasks.SeekRunnable;

/**
 * Jzvd's media interface over ExoPlayer, reading through a disk cache. The player lives on the
 * main looper; its events are passed on to the Jzvd.
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {
    /**
     * Static because SimpleCache allows one instance per folder; it is built on first use in
     * cache().
     */
    private static SimpleCache cache;
    public ExoPlayer exoPlayer;
    /**
     * The buffer poll, kept so release can remove it from the handler.
     */
    public Runnable callback;
    /**
     * speed and volume survive across players, so each new player from prepare starts with the
     * last values.
     */
    public float speed = 1f;
    protected float volume = 1f;
    /**
     * False until the current player's first STATE_READY, so that state reports onPrepared and
     * later READY states report playing.
     */
    private boolean prepared;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Frees any earlier player first, so each instance holds at most one.
        release();
        handler = new Handler(Looper.getMainLooper());
        preparePlayer(this, jzvd.getContext());
    }

    public static void preparePlayer(JZMediaExo exo, Context context) {
        exo.prepared = false;
        exo.exoPlayer = new ExoPlayer.Builder(context).build();
        exo.exoPlayer.addListener(exo);
        // Loop mode, volume and speed are set before prepare, so playback begins with them already
        // applied.
        exo.exoPlayer.setRepeatMode(exo.jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        exo.exoPlayer.setVolume(exo.volume);
        exo.exoPlayer.setPlaybackParameters(new PlaybackParameters(exo.speed));
        // Plays only the data source's current URL, converted to a string for the MediaItem.
        MediaItem item = MediaItem.fromUri(exo.jzvd.jzDataSource.getCurrentUrl().toString());
        exo.exoPlayer.setMediaSource(new DefaultMediaSourceFactory(exo.dataSourceFactory(context)).createMediaSource(item));
        // A fresh poll is made per player and posted whenever buffering begins.
        exo.callback = new PlayerEventListener(exo);
        exo.exoPlayer.prepare();
        // A texture saved earlier is attached at once; otherwise onSurfaceTextureAvailable
        // supplies one later.
        if (SAVED_SURFACE != null) exo.exoPlayer.setVideoSurface(new Surface(SAVED_SURFACE));
    }

    protected DataSource.Factory dataSourceFactory(Context context) {
        // Reads go through the cache, and misses are fetched from upstream.
        // FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache after a cache error, so playback falls
        // back to upstream.
        return new CacheDataSource.Factory()
                .setCache(cache(context))
                .setUpstreamDataSourceFactory(upstreamFactory(context))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    protected DataSource.Factory upstreamFactory(Context context) {
        // Cross-protocol redirects let an http URL redirect to https and the other way round.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        // Headers from the data source, when present, are sent with every HTTP request.
        if (jzvd.jzDataSource.headerMap != null) http.setDefaultRequestProperties(jzvd.jzDataSource.headerMap);
        // DefaultDataSource handles local file, asset and content URIs itself and uses the HTTP
        // factory for network URLs.
        return new DefaultDataSource.Factory(context, http);
    }

    /**
     * synchronized so that two players created at the same moment cannot build two caches on one
     * folder. The evictor drops least recently used content past 512 * 1024 * 1024 = 536,870,912
     * bytes.
     */
    private static synchronized SimpleCache cache(Context context) {
        if (cache == null) {
            cache = new SimpleCache(new File(context.getCacheDir(), "jzvd_exo"),
                    new LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024), new StandaloneDatabaseProvider(context));
        }
        return cache;
    }

    @Override
    public void start() {
        // The player is checked again when the posted task runs, because release may have cleared
        // it in the meantime.
        handler.post(() -> runQueuedTask(this));
    }

    /** Plays on once the player is there. */
    public static void runQueuedTask(JZMediaExo exo) {
        if (exo.exoPlayer != null) exo.exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        handler.post(() -> runHandlerTask(this));
    }

    /** Pauses the player if it is there. */
    public static void runHandlerTask(JZMediaExo exo) {
        if (exo.exoPlayer != null) exo.exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        // Reports the request to play rather than actual frame output, so it is also true while
        // buffering with playWhenReady set.
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        handler.post(new SeekRunnable(this, (int) time, 0));
    }

    public static void runSeek(JZMediaExo exo, int time) {
        if (exo.exoPlayer == null) return;
        // A target at or beyond the buffered position needs loading, so the Jzvd is put into its
        // preparing state first. Example: with data buffered to 40 s, a seek to 60 s shows loading
        // and a seek to 20 s does not.
        if (time >= exo.exoPlayer.getBufferedPosition()) exo.jzvd.onStatePreparingPlaying();
        exo.exoPlayer.seekTo(time);
        exo.jzvd.seekToInAdvance = time;
    }

    @Override
    public void release() {
        // Without a player nothing is released, and SAVED_SURFACE stays as it is.
        if (exoPlayer == null) return;
        // The poll is removed first so it does not run again for this player.
        if (callback != null) handler.removeCallbacks(callback);
        exoPlayer.removeListener(this);
        exoPlayer.release();
        exoPlayer = null;
        // With the saved surface cleared, the next onSurfaceTextureAvailable stores the new
        // texture and prepares again.
        SAVED_SURFACE = null;
    }

    @Override
    public long getCurrentPosition() {
        return exoPlayer == null ? 0 : exoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // ExoPlayer returns a negative value while the duration is unknown, so it is clamped to 0.
        return exoPlayer == null ? 0 : Math.max(0, exoPlayer.getDuration());
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Only the left channel's value is used; it is kept for the next player.
        volume = leftVolume;
        if (exoPlayer != null) exoPlayer.setVolume(leftVolume);
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (exoPlayer != null) exoPlayer.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public void setSurface(Surface surface) {
        if (exoPlayer != null) exoPlayer.setVideoSurface(surface);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        switch (state) {
            case Player.STATE_BUFFERING:
                // Buffering before the first READY is part of preparing, so only later buffering
                // moves the Jzvd back to its preparing state.
                if (prepared) jzvd.onStatePreparingPlaying();
                // Starts the buffer poll each time buffering begins.
                handler.post(callback);
                break;
            case Player.STATE_READY:
                // Later READY states report playing only when play was requested, for example when
                // a seek finishes during playback.
                if (!prepared) {
                    prepared = true;
                    jzvd.onPrepared();
                } else if (exoPlayer.getPlayWhenReady()) {
                    jzvd.onStatePlaying();
                }
                break;
            case Player.STATE_ENDED:
                jzvd.onCompletion();
                break;
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) jzvd.onStatePlaying();
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        // Every playback error maps to the same onError call, whatever its cause.
        jzvd.onError(1000, 1000);
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
        // Only seek jumps report completion; jumps from looping or other causes are ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) jzvd.onSeekComplete();
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        // The width is scaled by the pixel aspect ratio so that non-square pixels show at the
        // right shape; for example, 720 wide with ratio 1.5 gives 1080.
        jzvd.onVideoSizeChanged((int) (videoSize.width * videoSize.pixelWidthHeightRatio), videoSize.height);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // The first texture is saved and triggers prepare. A later callback gives the texture view
        // the saved texture back, so the player keeps its surface.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // Returning false keeps the texture alive after the view lets go of it, so it can be set
        // back later.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    /** Reports the buffered share to the Jzvd every 300 ms until all is buffered. */
    public static class PlayerEventListener implements Runnable {
        /**
         * The JZMediaExo whose player is polled.
         */
        public final JZMediaExo this$0;

        public PlayerEventListener(JZMediaExo exo) {
            this.this$0 = exo;
        }

        @Override
        public void run() {
            ExoPlayer player = this$0.exoPlayer;
            // Polling stops once the player has been released.
            if (player == null) return;
            int percent = player.getBufferedPercentage();
            this$0.handler.post(new BufferProgressRunnable(this, percent));
            // Example: at 45% buffered, another check is scheduled in 300 ms; at 100% the poll
            // ends until buffering starts again.
            if (percent < 100) this$0.handler.postDelayed(this, 300);
        }
    }
}
