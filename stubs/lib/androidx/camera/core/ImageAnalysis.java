// Stand-in for CameraX's ImageAnalysis: hands the camera's frames to an analyzer, one at a time.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.util.Size;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ImageAnalysis extends UseCase {
    private final Size resolution;
    private final AtomicBoolean busy = new AtomicBoolean();
    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis(Size resolution) {
        this.resolution = resolution;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Makes a frame unless the last one is still open, which keeps only the latest. */
    void offer(CameraX.BoundCamera camera) {
        Analyzer analyzer = this.analyzer;
        if (analyzer == null || !busy.compareAndSet(false, true)) return;
        // the sensor lies landscape, whatever way the target resolution is given
        int width = Math.max(resolution.getWidth(), resolution.getHeight());
        int height = Math.min(resolution.getWidth(), resolution.getHeight());
        byte[] yuv = camera.cameraX().frame(width, height, camera.zoom);
        executor.execute(() -> analyzer.analyze(new Frame(yuv, width, height)));
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        private Size resolution = new Size(640, 480);

        /** Frames are made only when the last one is closed, so no strategy is needed. */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public Builder setTargetResolution(Size resolution) {
            this.resolution = resolution;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(resolution);
        }
    }

    private final class Frame implements ImageProxy {
        private final int width, height;
        private final PlaneProxy[] planes;

        Frame(byte[] yuv, int width, int height) {
            this.width = width;
            this.height = height;
            int y = width * height;
            planes = new PlaneProxy[]{plane(yuv, 0, y), plane(yuv, y, y / 4), plane(yuv, y + y / 4, y / 4)};
        }

        private PlaneProxy plane(byte[] yuv, int offset, int length) {
            ByteBuffer buffer = ByteBuffer.wrap(yuv, offset, length).slice();
            return () -> buffer;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public PlaneProxy[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
            busy.set(false);
        }
    }
}
