/*
 * Runs one of three deferred calls, chosen by the kind given at construction, with two untyped
 * arguments whose real types depend on that kind. Kind 0 prepares a JZMediaNoCacheExo with a
 * Context. Kind 1 passes two fields of the first argument to O0oO on the second. Any other kind
 * sends the second argument, a String, through the first argument's MessageSender. Swapped
 * arguments or a mismatched kind fail with ClassCastException only when run.
 */
package tasks;

import android.content.Context;

import com.obnelix.lib_jzvideo.ijk.JZMediaNoCacheExo;

import message.MessageSender;

import media.MediaConstants;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                JZMediaNoCacheExo.preparePlayer((JZMediaNoCacheExo) this.first, (Context) this.second);
                return;
            case 1:
                com.google.android.exoplayer2.drm.OOO0_2.OOOO oooo = (com.google.android.exoplayer2.drm.OOO0_2.OOOO) this.first;
                ((com.google.android.exoplayer2.drm.OOO0_2) this.second).O0oO(oooo.OOOO, oooo.OOOo);
                return;
            default:
                MessageSender.MessageRequest2 messageRequest2 = (MessageSender.MessageRequest2) this.first;
                String str = (String) this.second;
                MessageSender messageSender = messageRequest2.sender;
                int i = MediaConstants.mode;
                messageSender.send(str);
                return;
        }
    }
}
