// Stand-in for XPopup's OnSrcViewUpdateListener: lets the image viewer's caller point it at the source view of a new page.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(ImageViewerPopupView popupView, int position);
}
