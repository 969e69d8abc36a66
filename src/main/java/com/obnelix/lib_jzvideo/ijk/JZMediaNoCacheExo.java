package com.obnelix.lib_jzvideo.ijk;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DataSource;

import cn.jzvd.Jzvd;

/**
 * JZMediaExo reading straight from the network, without the disk cache.
 */
public class JZMediaNoCacheExo extends JZMediaExo {

    public JZMediaNoCacheExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    protected DataSource.Factory dataSourceFactory(Context context) {
        return upstreamFactory(context);
    }
}
