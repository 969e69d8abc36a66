// Stand-in for GlVideoView (VideoEffect, com.marvhong.videoeffect, not served): a TextureView that shows the
// frames of the player drawing into its surface; the filter is kept but not drawn, as there is no GL here.
package com.marvhong.videoeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.marvhong.videoeffect.filter.base.GlFilter;

public class GlVideoView extends TextureView {
    private GlFilter filter;

    public GlVideoView(Context context) {
        super(context);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }
}
