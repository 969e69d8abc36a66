/*
 * Defers a seek to a stored int position on one of two players, chosen by kind: 0 targets
 * JZMediaExo, any other value JZMediaNoCacheExo. The constructor accepts any JZMediaInterface, so
 * the target must be the class matching kind, or run throws ClassCastException.
 */
package tasks;

import cn.jzvd.JZMediaInterface;

import com.obnelix.lib_jzvideo.ijk.JZMediaExo;
import com.obnelix.lib_jzvideo.ijk.JZMediaNoCacheExo;

public final class SeekRunnable implements Runnable {
    public final int kind;
    public final int position;
    public final Object target;

    /**
     * The position comes second and the kind last, the reverse of the field order.
     */
    public SeekRunnable(JZMediaInterface mediaInterface, int i, int i2) {
        this.kind = i2;
        this.target = mediaInterface;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                JZMediaExo.runSeek((JZMediaExo) this.target, this.position);
                return;
            default:
                JZMediaNoCacheExo.runSeek((JZMediaNoCacheExo) this.target, this.position);
                return;
        }
    }
}
