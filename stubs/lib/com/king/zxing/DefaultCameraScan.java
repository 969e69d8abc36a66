// Stand-in for ZXingLite's DefaultCameraScan: runs CameraX preview and analysis and reports the codes read.
package com.king.zxing;

import android.content.Context;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.king.zxing.manager.AmbientLightManager;
import com.king.zxing.manager.BeepManager;

import java.util.concurrent.Executors;

import app.barcode.ImageDecoder2;
import app.camera2.CameraUseCaseBuilder;

public class DefaultCameraScan extends CameraScan {
    private final Context context;
    public LifecycleOwner lifecycleOwner;
    public PreviewView previewView;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public Camera camera;
    public CameraUseCaseBuilder cameraConfig = new CameraUseCaseBuilder();
    public ImageDecoder2 analyzer;
    public volatile boolean analyzeImage = true;
    /** Set while a result is on its way to the callback; frames are skipped meanwhile. */
    public volatile boolean resultPending;
    public View flashlightView;
    public final MutableLiveData<Result> resultLiveData = new MutableLiveData<>();
    public OnScanResultCallback onScanResultCallback;
    public BeepManager beepManager;
    public AmbientLightManager ambientLightManager;
    public int orientation;

    public DefaultCameraScan(FragmentActivity activity, PreviewView previewView) {
        this(activity, activity, previewView);
    }

    public DefaultCameraScan(Fragment fragment, PreviewView previewView) {
        this(fragment.requireContext(), fragment, previewView);
    }

    private DefaultCameraScan(Context context, LifecycleOwner lifecycleOwner, PreviewView previewView) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.previewView = previewView;
        orientation = context.getResources().getConfiguration().orientation;
        beepManager = new BeepManager(context);
        ambientLightManager = new AmbientLightManager(context);
        ambientLightManager.listener = (dark, lightLux) -> {
            if (flashlightView == null) return;
            if (dark) flashlightView.setVisibility(View.VISIBLE);
            else if (!isTorchEnabled()) flashlightView.setVisibility(View.INVISIBLE);
        };
        resultLiveData.observe(lifecycleOwner, this::onResult);
    }

    @Override
    public void startCamera() {
        if (needTouchZoom) {
            ScaleGestureDetector detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (camera == null) return false;
                    ZoomState zoom = camera.getCameraInfo().getZoomState().getValue();
                    camera.getCameraControl().setZoomRatio(zoom.getZoomRatio() * detector.getScaleFactor());
                    return true;
                }
            });
            previewView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        }
        ambientLightManager.register();
        cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        cameraProviderFuture.addListener(() -> {
            try {
                Preview preview = cameraConfig.buildPreview(new Preview.Builder());
                CameraSelector selector = cameraConfig.buildSelector(new CameraSelector.Builder());
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                ImageAnalysis analysis = cameraConfig.buildImageAnalysis(new ImageAnalysis.Builder().setBackpressureStrategy(0));
                analysis.setAnalyzer(Executors.newSingleThreadExecutor(), this::analyze);
                ProcessCameraProvider provider = cameraProviderFuture.get();
                if (camera != null) provider.unbindAll();
                camera = provider.bindToLifecycle(lifecycleOwner, selector, preview, analysis);
            } catch (Exception e) {
                Log.w("CameraScan", e);
            }
        }, ContextCompat.getMainExecutor(context));
    }

    private void analyze(ImageProxy image) {
        if (analyzeImage && !resultPending && analyzer != null) {
            Result result = analyzer.decode(image, orientation);
            if (result != null && !zoomIn(result, image)) {
                resultPending = true;
                resultLiveData.postValue(result);
            }
        }
        image.close();
    }

    /** With needAutoZoom, a code smaller than a fifth of the frame is first brought closer. */
    private boolean zoomIn(Result result, ImageProxy image) {
        ResultPoint[] points = result.getResultPoints();
        if (!needAutoZoom || camera == null || points == null || points.length < 2) return false;
        ZoomState zoom = camera.getCameraInfo().getZoomState().getValue();
        float size = ResultPoint.distance(points[0], points[1]);
        if (size * 5 >= Math.min(image.getWidth(), image.getHeight()) || zoom.getZoomRatio() >= zoom.getMaxZoomRatio()) return false;
        camera.getCameraControl().setZoomRatio(zoom.getZoomRatio() * 1.5f);
        return true;
    }

    private void onResult(Result result) {
        if (result == null) return;
        beepManager.playBeepSoundAndVibrate();
        if (onScanResultCallback != null) onScanResultCallback.onScanResultCallback(result);
        resultPending = false;
    }

    @Override
    public void release() {
        // Later frames are dropped from here on, but the camera stays bound to the lifecycle
        // owner.
        analyzeImage = false;
        ambientLightManager.unregister();
    }

    @Override
    public void enableTorch(boolean torch) {
        if (camera != null) camera.getCameraControl().enableTorch(torch);
    }

    @Override
    public boolean isTorchEnabled() {
        return camera != null && Integer.valueOf(1).equals(camera.getCameraInfo().getTorchState().getValue());
    }
}
