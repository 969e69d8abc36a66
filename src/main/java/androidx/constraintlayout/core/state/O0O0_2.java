/*
 * Strategy object whose only state is a final integer kind, switched on by its Bundle and event
 * methods. The Bundle method restores one of five playback value objects, filling missing keys
 * with fixed defaults. Other methods create a stream extractor array, load a MIDI extractor
 * constructor by reflection, forward interpolation, and deliver either an error or a first-frame
 * event to a player listener.
 */
package androidx.constraintlayout.core.state;

import media.GroupData;

import stream.StreamExtractor;

import extractor.ContentExtractor;
import extractor.ContentExtractorFactory;
import extractor.ExtractorRegistry;

import playback.PlaybackEventListener;

import playlist.PlaybackSchedule;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.O000O_2;
import com.google.android.exoplayer2.O0OO0_2;
import com.google.android.exoplayer2.OOO000_2;
import com.google.android.exoplayer2.OOO0O_2;
import com.google.common.base.OOOOO_2;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import util.Checks;
import util.ClickRegistry;
import util.EventFlags;

public final class O0O0_2 implements Interpolator, ClickRegistry.Event, com.google.android.exoplayer2.O0O0_2.OOOO, ClickRegistry.FinishedCallback, ExtractorRegistry.ExtensionLoader.ConstructorSupplier, ContentExtractorFactory {
    /**
     * Shared instances keyed by kind; there is no preset for kind 5, so restoring that type needs
     * a separately constructed instance.
     */
    public static final O0O0_2 OoOo = new O0O0_2(0);
    public static final O0O0_2 OoO0 = new O0O0_2(1);
    public static final O0O0_2 OooO = new O0O0_2(2);
    public static final O0O0_2 Oooo = new O0O0_2(3);
    public static final O0O0_2 Ooo0 = new O0O0_2(4);
    public static final O0O0_2 Oo0O = new O0O0_2(6);
    public static final O0O0_2 Oo0o = new O0O0_2(7);
    public static final O0O0_2 Oo00 = new O0O0_2(8);
    public static final O0O0_2 O0OO = new O0O0_2(9);
    public static final O0O0_2 O0Oo = new O0O0_2(11);
    public final int OoOO;

    public O0O0_2(int kind) {
        this.OoOO = kind;
    }

    @Override // com.google.android.exoplayer2.O0O0_2.OOOO
    public com.google.android.exoplayer2.O0O0_2 OOO0(Bundle bundle) {
        int kind = this.OoOO;
        boolean flag = false;
        // Kinds 4, 5, 6 and 7 each rebuild a specific type; any other kind, such as the shared
        // kind-0 instance, rebuilds a schedule group.
        switch (kind) {
            case 4:
                // Missing values fall back to fixed sentinels: the three longs to the same large
                // negative constant, and the two floats to the lowest finite float.
                return new O0OO0_2.O0O0_2(bundle.getLong(O0OO0_2.O0O0_2.OOOO(0), -9223372036854775807L), bundle.getLong(O0OO0_2.O0O0_2.OOOO(1), -9223372036854775807L), bundle.getLong(O0OO0_2.O0O0_2.OOOO(2), -9223372036854775807L), bundle.getFloat(O0OO0_2.O0O0_2.OOOO(3), -3.4028235E38f), bundle.getFloat(O0OO0_2.O0O0_2.OOOO(4), -3.4028235E38f));
            case 5:
                O000O_2 defaults = O000O_2.OooO;
                // The keys are indexes 0 and 1 written in base 36, which gives "0" and "1", and
                // both values default to 1.0 when absent.
                return new O000O_2(bundle.getFloat(Integer.toString(0, 36), 1.0f), bundle.getFloat(Integer.toString(1, 36), 1.0f));
            case 6:
                // A missing tag reads as -1, so only a bundle whose stored tag is exactly 2 passes
                // true to checkArgument.
                if (bundle.getInt(com.google.android.exoplayer2.OOOO00_2.OOOO(0), -1) == 2) {
                    flag = true;
                }
                Checks.checkArgument(flag);
                int scale = bundle.getInt(com.google.android.exoplayer2.OOOO00_2.OOOO(1), 5);
                float value = bundle.getFloat(com.google.android.exoplayer2.OOOO00_2.OOOO(2), -1.0f);
                // A stored -1 cannot be told apart from an absent value, and both take the
                // one-argument constructor with the scale, which defaults to 5. For example, scale
                // 5 with value 3.5 uses the two-argument constructor.
                return value == -1.0f ? new com.google.android.exoplayer2.OOOO00_2(scale) : new com.google.android.exoplayer2.OOOO00_2(scale, value);
            case 7:
                com.google.android.exoplayer2.O0O0_2.OOOO<OOO000_2.OOOO> creator = OOO000_2.OOOO.Ooo0;
                com.google.android.exoplayer2.O0O0_2.OOOO<GroupData> groupCreator = GroupData.CREATOR;
                Bundle groupBundle = bundle.getBundle(OOO000_2.OOOO.OOOo(0));
                // The group bundle is required: requireNonNull throws NullPointerException when it
                // is absent, before any array is sized from the group.
                Objects.requireNonNull(groupBundle);
                GroupData group = (GroupData) ((OO0O_2) groupCreator).OOO0(groupBundle);
                // Each array read is paired with a zero-filled array of the group's length; for a
                // 3-element group these are {0, 0, 0} and {false, false, false}.
                int[] levels = OOOOO_2.OOOO(bundle.getIntArray(OOO000_2.OOOO.OOOo(1)), new int[group.length]);
                boolean[] states = OOOOO_2.OOOO(bundle.getBooleanArray(OOO000_2.OOOO.OOOo(3)), new boolean[group.length]);
                boolean enabled = bundle.getBoolean(OOO000_2.OOOO.OOOo(4), false);
                return new OOO000_2.OOOO(group, enabled, levels, states);
            default:
                // Time and duration default to 0 through getLong, and count defaults to -1.
                long time = bundle.getLong(PlaybackSchedule.Group.keyForField(0));
                int count = bundle.getInt(PlaybackSchedule.Group.keyForField(1), -1);
                ArrayList uriList = bundle.getParcelableArrayList(PlaybackSchedule.Group.keyForField(2));
                int[] intArray = bundle.getIntArray(PlaybackSchedule.Group.keyForField(3));
                long[] longArray = bundle.getLongArray(PlaybackSchedule.Group.keyForField(4));
                long duration = bundle.getLong(PlaybackSchedule.Group.keyForField(5));
                // The flag is still false at this point because only kind 6 sets it earlier, and
                // each call takes exactly one branch.
                if (bundle.getBoolean(PlaybackSchedule.Group.keyForField(6))) {
                    flag = true;
                }
                // Missing arrays become empty arrays, so the group is never built with a null
                // array, and the Parcelable list is copied into a Uri array. The constructor takes
                // the int array before the Uri array, which is not the order of the keys.
                return new PlaybackSchedule.Group(time, count, intArray == null ? new int[0] : intArray, uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]), longArray == null ? new long[0] : longArray, duration, flag);
        }
    }

    public final ContentExtractor[] OOOo() {
        // Each call builds a fresh single-element array, whatever the kind.
        return new ContentExtractor[]{new StreamExtractor(0)};
    }

    @Override // extractor.ContentExtractorFactory
    public final ContentExtractor[] createExtractors(Uri uri, Map map) {
        // The uri, the map and the kind are all ignored.
        return OOOo();
    }

    @Override // extractor.ExtractorRegistry.ExtensionLoader.ConstructorSupplier
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        int[] order = ExtractorRegistry.ORDER;
        // The class is looked up by name on each call. A missing class throws
        // ClassNotFoundException and a missing no-argument constructor throws
        // NoSuchMethodException, both passed to the caller, while asSubclass throws
        // ClassCastException if the class is not a ContentExtractor.
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(ContentExtractor.class).getConstructor();
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // Every kind delegates to Transition.OO0O.
        return Transition.OO0O(f);
    }

    @Override // util.ClickRegistry.Event
    public void invoke(Object obj) {
        // Kind 2 reports a player error built from a timeout exception with code 1003; every other
        // kind reports that the first frame was rendered.
        switch (this.OoOO) {
            case 2:
                com.google.android.exoplayer2.O0000_2.OO00_2 playerListener = (com.google.android.exoplayer2.O0000_2.OO00_2) obj;
                int version = OOO0O_2.OOoOo;
                playerListener.onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
                return;
            default:
                ((com.google.android.exoplayer2.O0000_2.OO00_2) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override // util.ClickRegistry.FinishedCallback
    public void onFinished(Object obj, EventFlags flags) {
        PlaybackEventListener listener = (PlaybackEventListener) obj;
    }
}
