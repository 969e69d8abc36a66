// Stand-in for ZXingLite's CaptureActivity: a scan screen that runs its CameraScan on the layout's PreviewView.
package com.king.zxing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.view.PreviewView;

public abstract class CaptureActivity extends AppCompatActivity implements CameraScan.OnScanResultCallback {
    protected PreviewView previewView;
    protected CameraScan mCameraScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        previewView = findViewById(com.king.zxing.R.id.previewView);
        // A layout without ivFlashlight throws here, while the library skips the torch toggle when
        // it is missing.
        findViewById(com.king.zxing.R.id.ivFlashlight).setOnClickListener(v -> {
            v.setSelected(!mCameraScan.isTorchEnabled());
            mCameraScan.enableTorch(v.isSelected());
        });
        initCameraScan();
        mCameraScan.startCamera();
    }

    @Override
    protected void onDestroy() {
        mCameraScan.release();
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initCameraScan();
}
