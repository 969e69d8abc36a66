// Stand-in for CameraX's VideoCapture: records one second of the camera's scene to an MP4 file.
package androidx.camera.core;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {
    private static final int WIDTH = 320, HEIGHT = 240, FPS = 15;

    /**
     * There is no stopRecording here: each call encodes 15 frames at 320x240 and ends by itself,
     * where CameraX's VideoCapture records until stopRecording is called.
     */
    public void startRecording(OutputFileOptions options, Executor executor, OnVideoSavedCallback callback) {
        CameraX.BoundCamera camera = this.camera;
        new Thread(() -> {
            try {
                if (camera == null) throw new IllegalStateException("Not bound to a camera");
                record(camera, options.file);
                executor.execute(() -> callback.onVideoSaved(new OutputFileResults(Uri.fromFile(options.file))));
            } catch (Exception e) {
                executor.execute(() -> callback.onError(0, e.getMessage(), e));
            }
        }, "video").start();
    }

    private static void record(CameraX.BoundCamera camera, File file) throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, WIDTH, HEIGHT);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 500_000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, FPS);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, WIDTH * HEIGHT * 3 / 2);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        // Only a video track is muxed; CameraX's VideoCapture can also record an audio track.
        MediaMuxer muxer = new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        muxer.setOrientationHint(camera.cameraX().portrait() ? 90 : 0);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int track = -1;
        for (int fed = 0; ; ) {
            int in = fed <= FPS ? codec.dequeueInputBuffer(10_000) : -1;
            if (in >= 0) {
                long time = fed * 1_000_000L / FPS;
                if (fed++ == FPS) {
                    codec.queueInputBuffer(in, 0, 0, time, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                } else {
                    // Frames are made as fast as the encoder takes them, not in real time, so the
                    // wall time of a recording need not be one second.
                    byte[] yuv = camera.cameraX().frame(WIDTH, HEIGHT, camera.zoom);
                    fill(codec, in, yuv);
                    codec.queueInputBuffer(in, 0, yuv.length, time, 0);
                }
            }
            int out = codec.dequeueOutputBuffer(info, 10_000);
            if (track < 0 && (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED || out >= 0)) {
                track = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
            }
            if (out >= 0) {
                if (info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                    muxer.writeSampleData(track, codec.getOutputBuffer(out), info);
                }
                codec.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) break;
            }
        }
        codec.stop();
        codec.release();
        muxer.stop();
        muxer.release();
    }

    /** Writes an I420 frame into the encoder's input, plane by plane where it offers an image. */
    private static void fill(MediaCodec codec, int index, byte[] yuv) {
        Image image = codec.getInputImage(index);
        if (image == null) {
            codec.getInputBuffer(index).put(yuv);
            return;
        }
        for (int p = 0; p < 3; p++) {
            Image.Plane plane = image.getPlanes()[p];
            ByteBuffer buffer = plane.getBuffer();
            int w = p == 0 ? WIDTH : WIDTH / 2, h = p == 0 ? HEIGHT : HEIGHT / 2;
            int offset = p == 0 ? 0 : WIDTH * HEIGHT + (p - 1) * w * h;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    buffer.put(y * plane.getRowStride() + x * plane.getPixelStride(), yuv[offset + y * w + x]);
                }
            }
        }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }
}
