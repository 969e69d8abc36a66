// Stand-in for CameraX's CameraX: one back camera that films a still scene, a test card.
package androidx.camera.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class CameraX {
    private final Context context;
    private final List<BoundCamera> cameras = new ArrayList<>();
    private Bitmap scene;
    private int[] pixels;

    public CameraX(Context context) {
        this.context = context.getApplicationContext();
    }

    public Camera bind(LifecycleOwner owner, UseCase... useCases) {
        BoundCamera camera = new BoundCamera(owner, Arrays.asList(useCases));
        cameras.add(camera);
        owner.getLifecycle().addObserver(camera);
        return camera;
    }

    public void unbindAll() {
        for (BoundCamera camera : new ArrayList<>(cameras)) camera.unbind();
    }

    synchronized Bitmap scene() {
        if (scene == null) {
            int[] card = new int[640 * 480];
            for (int i = 0; i < card.length; i++) card[i] = Color.rgb(96 + i % 640 / 10, 128, 160 - i / 640 / 8);
            scene = Bitmap.createBitmap(card, 640, 480, Bitmap.Config.ARGB_8888);
            pixels = card;
        }
        return scene;
    }

    /**
     * Films the scene into an I420 frame, grey only. The sensor lies landscape, so in a portrait
     * activity the scene comes turned a quarter to the left, and a quarter to the right puts it up.
     */
    byte[] frame(int width, int height, float zoom) {
        int sw = scene().getWidth(), sh = scene.getHeight();
        boolean portrait = portrait();
        int vw = portrait ? height : width, vh = portrait ? width : height;
        float scale = Math.max((float) vw / sw, (float) vh / sh) * zoom;
        byte[] yuv = new byte[width * height * 3 / 2];
        Arrays.fill(yuv, width * height, yuv.length, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int vx = portrait ? height - 1 - y : x, vy = portrait ? x : y;
                int sx = Math.min(sw - 1, Math.max(0, (int) ((vx - vw / 2f) / scale + sw / 2f)));
                int sy = Math.min(sh - 1, Math.max(0, (int) ((vy - vh / 2f) / scale + sh / 2f)));
                int c = pixels[sy * sw + sx];
                yuv[y * width + x] = (byte) ((77 * Color.red(c) + 150 * Color.green(c) + 29 * Color.blue(c)) >> 8);
            }
        }
        return yuv;
    }

    boolean portrait() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private static <T> void set(MutableLiveData<T> data, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
        else data.postValue(value);
    }

    /** Use cases bound to one lifecycle: they run while it is started. */
    final class BoundCamera implements Camera, CameraControl, CameraInfo, ZoomState, LifecycleEventObserver {
        private final LifecycleOwner owner;
        private final List<UseCase> useCases;
        private final MutableLiveData<Integer> torchState = new MutableLiveData<>(0);
        private final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(this);
        private ScheduledExecutorService ticker;
        volatile float zoom = 1f;

        BoundCamera(LifecycleOwner owner, List<UseCase> useCases) {
            this.owner = owner;
            this.useCases = useCases;
            for (UseCase useCase : useCases) useCase.camera = this;
        }

        CameraX cameraX() {
            return CameraX.this;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) start();
            else if (event == Lifecycle.Event.ON_STOP) stop();
            else if (event == Lifecycle.Event.ON_DESTROY) unbind();
        }

        private void start() {
            // Preview gets the still test card once per start, where CameraX streams frames to the
            // preview surface.
            for (UseCase useCase : useCases) if (useCase instanceof Preview) ((Preview) useCase).show(scene());
            ticker = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "camera");
                thread.setDaemon(true);
                return thread;
            });
            // Analysis is offered a frame 100 ms after each offer ends, a fixed pace where CameraX
            // follows the sensor's frame rate.
            ticker.scheduleWithFixedDelay(() -> {
                for (UseCase useCase : useCases) if (useCase instanceof ImageAnalysis) ((ImageAnalysis) useCase).offer(this);
            }, 0, 100, TimeUnit.MILLISECONDS);
        }

        private void stop() {
            if (ticker != null) ticker.shutdown();
            ticker = null;
        }

        void unbind() {
            stop();
            for (UseCase useCase : useCases) useCase.camera = null;
            owner.getLifecycle().removeObserver(this);
            cameras.remove(this);
        }

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public void enableTorch(boolean torch) {
            set(torchState, torch ? 1 : 0);
        }

        @Override
        public void setZoomRatio(float ratio) {
            // Out-of-range ratios are clamped to 1..8 here; CameraX leaves the zoom as it is and
            // fails the returned future with IllegalArgumentException.
            zoom = Math.max(1f, Math.min(ratio, getMaxZoomRatio()));
            set(zoomState, this);
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torchState;
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoomState;
        }

        @Override
        public float getZoomRatio() {
            return zoom;
        }

        @Override
        public float getMaxZoomRatio() {
            // Fixed at 8 here; CameraX reports the camera's own maximum.
            return 8f;
        }
    }
}
