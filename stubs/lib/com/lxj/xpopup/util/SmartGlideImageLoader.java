// Stand-in for XPopup's SmartGlideImageLoader: loads the image viewer's pages with Glide.
package com.lxj.xpopup.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SmartGlideImageLoader {
    public void loadImage(Object url, ImageView imageView, Drawable placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).into(imageView);
    }
}
