/*
 * A Runnable that, when run, calls OOO0_2.OOO0 with the stored context and then calls OOOo on the
 * result.
 */
package app.video.thumbs;

import app.util4.CacheSettings;

import android.content.Context;

import com.bumptech.glide.OOO0_2;

public class GlideCacheClearer implements Runnable {

    public final Context context;

    public GlideCacheClearer(CacheSettings settings, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        OOO0_2.OOO0(context).OOOo();
    }
}
