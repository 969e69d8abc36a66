/*
 * Strategy object whose only state is a final integer kind; each interface method either switches
 * on that kind or ignores it. Its Bundle method rebuilds one of three media objects, and other
 * methods score codecs, filter ID3 frames, supply extractor arrays, forward interpolation and
 * popup callbacks, and release or notify values handed to it. Callers pick behaviour by choosing
 * one of the shared instances or by constructing one with the kind they need.
 */
package androidx.constraintlayout.core.state;

import container.ContainerExtractor;

import extractor.ContentExtractor;
import extractor.ContentExtractorFactory;

import id3.Id3FrameDecoder;

import tags.FrameFilters;

import android.net.Uri;
import android.os.Bundle;

import com.obnelix.module_shortvideo.web.WebActivity;
import com.google.android.exoplayer2.O0000_2;
import com.google.android.exoplayer2.O0OO0_2;
import com.google.android.exoplayer2.OO0O0_2;
import com.google.android.exoplayer2.OOO00O_2;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.common.collect.ImmutableList;
import com.lxj.xpopup.core.ImageViewerPopupView;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import video.VideoInfo;

import util.BundleHelper;
import util.BundleListReader;
import util.MediaConstants;
import util.ValueConsumer;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;

import media.MediaSourceGroup;

public final class O00O_2 implements Interpolator, OnSrcViewUpdateListener, com.google.android.exoplayer2.O0O0_2.OOOO, ValueConsumer, ContentExtractorFactory, Id3FrameDecoder.FramePredicate, MediaCodecUtil.O0O0_2 {
    /**
     * Shared instances, where the number is the kind that every switch below tests; there is no
     * preset for kinds 4 or 5, so the kind-5 branch of accept needs a separately constructed
     * instance.
     */
    public static final O00O_2 OoOo = new O00O_2(0);
    public static final O00O_2 OoO0 = new O00O_2(1);
    public static final O00O_2 OooO = new O00O_2(2);
    public static final O00O_2 Oooo = new O00O_2(3);
    public static final O00O_2 Ooo0 = new O00O_2(6);
    public static final O00O_2 Oo0O = new O00O_2(7);
    public static final O00O_2 Oo0o = new O00O_2(8);
    public static final O00O_2 Oo00 = new O00O_2(9);
    public static final O00O_2 O0OO = new O00O_2(10);
    public final int OoOO;

    public O00O_2(int kind) {
        this.OoOO = kind;
    }

    @Override // com.google.android.exoplayer2.O0O0_2.OOOO
    public com.google.android.exoplayer2.O0O0_2 OOO0(Bundle bundle) {
        int kind = this.OoOO;
        int i = 0;
        // Kind 2 rebuilds a format, kind 3 a position record, and every other kind a list
        // container with its ordering array.
        switch (kind) {
            case 2:
                OO0O0_2.OOO0_2 builder = new OO0O0_2.OOO0_2();
                if (bundle != null) {
                    ClassLoader classLoader = BundleHelper.class.getClassLoader();
                    int apiLevel = MediaConstants.API_LEVEL;
                    bundle.setClassLoader(classLoader);
                }
                // Each field reads the key that OOoo builds from a field index. Int, long and
                // float reads fall back, through Bundle defaults, to the matching field of ooo0
                // when the key is absent, and the string and Metadata reads pass that same default
                // to OOO0.
                builder.OOOO = OO0O0_2.OOO0(bundle.getString(OO0O0_2.OOoo(0)), OO0O0_2.ooo0.OoOO);
                builder.OOOo = OO0O0_2.OOO0(bundle.getString(OO0O0_2.OOoo(1)), OO0O0_2.ooo0.OoOo);
                builder.OOO0 = OO0O0_2.OOO0(bundle.getString(OO0O0_2.OOoo(2)), OO0O0_2.ooo0.OoO0);
                builder.OOoO = bundle.getInt(OO0O0_2.OOoo(3), OO0O0_2.ooo0.OooO);
                builder.OOoo = bundle.getInt(OO0O0_2.OOoo(4), OO0O0_2.ooo0.Oooo);
                builder.OOo0 = bundle.getInt(OO0O0_2.OOoo(5), OO0O0_2.ooo0.Ooo0);
                builder.OO0O = bundle.getInt(OO0O0_2.OOoo(6), OO0O0_2.ooo0.Oo0O);
                builder.OO0o = OO0O0_2.OOO0(bundle.getString(OO0O0_2.OOoo(7)), OO0O0_2.ooo0.Oo00);
                builder.OO00 = OO0O0_2.OOO0((Metadata) bundle.getParcelable(OO0O0_2.OOoo(8)), OO0O0_2.ooo0.O0OO);
                builder.OoOO = OO0O0_2.OOO0(bundle.getString(OO0O0_2.OOoo(9)), OO0O0_2.ooo0.O0Oo);
                builder.OoOo = OO0O0_2.OOO0(bundle.getString(OO0O0_2.OOoo(10)), OO0O0_2.ooo0.O0O0);
                builder.OoO0 = bundle.getInt(OO0O0_2.OOoo(11), OO0O0_2.ooo0.O0oO);
                ArrayList arrayList = new ArrayList();
                // Byte arrays are stored under consecutive keys until the first missing one.
                while (true) {
                    // These keys come from OOo0, a different key scheme from OOoo, starting at
                    // index 0. For example, arrays at indexes 0 and 1 with nothing at 2 give a
                    // two-element list, and a gap at index 1 leaves out any array stored at index
                    // 2 or later.
                    byte[] byteArray = bundle.getByteArray(OO0O0_2.OOo0(i));
                    if (byteArray != null) {
                        arrayList.add(byteArray);
                        i++;
                    } else {
                        // The list is assigned only once the first missing key is found, and all
                        // remaining fields are read inside this same branch.
                        builder.OooO = arrayList;
                        builder.Oooo = (DrmInitData) bundle.getParcelable(OO0O0_2.OOoo(13));
                        builder.Ooo0 = bundle.getLong(OO0O0_2.OOoo(14), OO0O0_2.ooo0.O00O);
                        builder.Oo0O = bundle.getInt(OO0O0_2.OOoo(15), OO0O0_2.ooo0.O00o);
                        builder.Oo0o = bundle.getInt(OO0O0_2.OOoo(16), OO0O0_2.ooo0.O000);
                        builder.Oo00 = bundle.getFloat(OO0O0_2.OOoo(17), OO0O0_2.ooo0.oOOO);
                        builder.O0OO = bundle.getInt(OO0O0_2.OOoo(18), OO0O0_2.ooo0.oOOo);
                        builder.O0Oo = bundle.getFloat(OO0O0_2.OOoo(19), OO0O0_2.ooo0.oOO0);
                        // No default is supplied, so an absent key leaves this field null.
                        builder.O0O0 = bundle.getByteArray(OO0O0_2.OOoo(20));
                        builder.O0oO = bundle.getInt(OO0O0_2.OOoo(21), OO0O0_2.ooo0.oOoo);
                        Bundle extraBundle = bundle.getBundle(OO0O0_2.OOoo(22));
                        // The nested bundle is decoded only when present; otherwise this method
                        // leaves the field untouched on the builder.
                        if (extraBundle != null) {
                            builder.O0oo = (VideoInfo) ((OO0O_2) VideoInfo.CREATOR).OOO0(extraBundle);
                        }
                        builder.O0o0 = bundle.getInt(OO0O0_2.OOoo(23), OO0O0_2.ooo0.oO0O);
                        builder.O00O = bundle.getInt(OO0O0_2.OOoo(24), OO0O0_2.ooo0.oO0o);
                        builder.O00o = bundle.getInt(OO0O0_2.OOoo(25), OO0O0_2.ooo0.oO00);
                        builder.O000 = bundle.getInt(OO0O0_2.OOoo(26), OO0O0_2.ooo0.ooOO);
                        builder.oOOO = bundle.getInt(OO0O0_2.OOoo(27), OO0O0_2.ooo0.ooOo);
                        builder.oOOo = bundle.getInt(OO0O0_2.OOoo(28), OO0O0_2.ooo0.ooO0);
                        builder.oOO0 = bundle.getInt(OO0O0_2.OOoo(29), OO0O0_2.ooo0.oooO);
                        // This return is the only exit from the loop.
                        return builder.OOOO();
                    }
                }
            case 3:
                // A missing index and the two int fields near the end default to -1, and the two
                // long fields default to the same fixed sentinel used for time values elsewhere
                // here.
                int itemIndex = bundle.getInt(O0000_2.O0OO_2.OOOO(0), -1);
                Bundle itemBundle = bundle.getBundle(O0000_2.O0OO_2.OOOO(1));
                // The nested item is decoded through its creator only when its bundle exists;
                // otherwise null is passed. The first and fourth constructor arguments are always
                // null.
                return new O0000_2.O0OO_2(null, itemIndex, itemBundle == null ? null : (O0OO0_2) ((OO00_2) O0OO0_2.Oo0O).OOO0(itemBundle), null, bundle.getInt(O0000_2.O0OO_2.OOOO(2), -1), bundle.getLong(O0000_2.O0OO_2.OOOO(3), -9223372036854775807L), bundle.getLong(O0000_2.O0OO_2.OOOO(4), -9223372036854775807L), bundle.getInt(O0000_2.O0OO_2.OOOO(5), -1), bundle.getInt(O0000_2.O0OO_2.OOOO(6), -1));
            default:
                // Both lists are decoded with their own element creators from the Bundle lists
                // stored under keys 0 and 1.
                ImmutableList items = OOO00O_2.OOOO(OOO00O_2.OO00_2.oOO0, BundleListReader.getList(bundle, OOO00O_2.O0OO(0)));
                ImmutableList subItems = OOO00O_2.OOOO(OOO00O_2.OOO0_2.Oo0o, BundleListReader.getList(bundle, OOO00O_2.O0OO(1)));
                int[] intArray = bundle.getIntArray(OOO00O_2.O0OO(2));
                // Without a stored order the items keep their natural order.
                if (intArray == null) {
                    // The counter i is still 0 here because this branch has not used it yet. For
                    // three items this builds {0, 1, 2}, and the length follows the item list, not
                    // the sub-item list.
                    int size = items.size();
                    intArray = new int[size];
                    while (i < size) {
                        intArray[i] = i;
                        i++;
                    }
                }
                return new OOO00O_2.OO0O_2(items, subItems, intArray);
        }
    }

    @Override // com.google.android.exoplayer2.mediacodec.MediaCodecUtil.O0O0_2
    public int OOOo(Object obj) {
        com.google.android.exoplayer2.mediacodec.OO00_2 codecInfo = (com.google.android.exoplayer2.mediacodec.OO00_2) obj;
        Pattern pattern = MediaCodecUtil.OOOO;
        // Scores 1 for codecs whose OOOO_4 string starts with "OMX.google" and 0 otherwise; the
        // comparison is case-sensitive.
        return codecInfo.OOOO_4.startsWith("OMX.google") ? 1 : 0;
    }

    public final ContentExtractor[] OOo0() {
        switch (this.OoOO) {
            // Kind 6 gives an empty array, so no extractor is offered; any other kind gives a
            // fresh array holding one ContainerExtractor built with 0.
            case 6:
                return new ContentExtractor[0];
            default:
                return new ContentExtractor[]{new ContainerExtractor(0)};
        }
    }

    @Override // extractor.ContentExtractorFactory
    public final ContentExtractor[] createExtractors(Uri uri, Map map) {
        // Both branches delegate to OOo0, which makes its own kind check; the uri and map are not
        // used.
        switch (this.OoOO) {
            case 6:
                return OOo0();
            default:
                return OOo0();
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        // Every kind delegates the curve to Transition.OOO0.
        return Transition.OOO0(f);
    }

    @Override
    public void accept(Object value) {
        // Kind 5 calls OOOo on the value. Any other kind treats the value as a group member and
        // releases its source, so the caller must pass the type that matches the instance's kind.
        switch (this.OoOO) {
            case 5:
                ((com.google.android.exoplayer2.drm.OOO0_2.OOOO) value).OOOo();
                return;
            default:
                ((MediaSourceGroup.Member) value).source.release();
                return;
        }
    }

    // Accepts COMM and MLLT frames; version 2 tags only carry the first three id characters.
    @Override // id3.Id3FrameDecoder.FramePredicate
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        Id3FrameDecoder.FramePredicate predicate = FrameFilters.DEFAULT_PREDICATE;
        // The fourth character is tested only when the version is not 2. For example, with
        // majorVersion 2 and the first three ids matching, any id3 is accepted; with majorVersion
        // 3, id3 must match as well.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
    }

    @Override
    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
        // Forwards the popup and position unchanged to a static handler, whatever the kind.
        WebActivity.AndroidInterface.onPopupEvent(popupView, position);
    }
}
