// Stand-in for ZXingLite's CaptureFragment: a scan fragment that runs a CameraScan on the layout's PreviewView.
package com.king.zxing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class CaptureFragment extends Fragment implements CameraScan.OnScanResultCallback {
    public View ivFlashlight;
    private DefaultCameraScan mCameraScan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        mCameraScan = new DefaultCameraScan(this, root.findViewById(com.king.zxing.R.id.previewView));
        mCameraScan.onScanResultCallback = this;
        ivFlashlight = root.findViewById(com.king.zxing.R.id.ivFlashlight);
        ivFlashlight.setOnClickListener(v -> {
            v.setSelected(!mCameraScan.isTorchEnabled());
            mCameraScan.enableTorch(v.isSelected());
        });
        // Starts the camera with no check for the camera permission, unlike ZXingLite, which
        // requests the permission first when it is missing.
        mCameraScan.startCamera();
        return root;
    }

    @Override
    public void onDestroy() {
        if (mCameraScan != null) mCameraScan.release();
        super.onDestroy();
    }

    public CameraScan getCameraScan() {
        return mCameraScan;
    }

    public abstract int getLayoutId();
}
