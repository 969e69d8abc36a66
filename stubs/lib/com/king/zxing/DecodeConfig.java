// Stand-in for ZXingLite's DecodeConfig: which codes the analyzer reads, and in which part of the frame.
package com.king.zxing;

import com.google.zxing.DecodeHintType;

import java.util.Map;

public class DecodeConfig {
    public Map<DecodeHintType, Object> hints = DecodeFormatManager.DEFAULT_HINTS;
    /** Tries a second binarizer when the first reads nothing. */
    public boolean multiDecode = true;
    public boolean supportVerticalCode;
    public boolean supportLuminanceInvert;
    public float areaRectRatio = 0.8f;
    public boolean fullAreaScan;
}
