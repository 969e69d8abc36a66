/*
 * Interpolates integer keyframe values, with getValue handing each keyframe and its local progress
 * to interpolateInt. A non-null result from an installed value callback takes precedence.
 * Otherwise the start and end ints are cached on the keyframe and blended linearly.
 */
package matrix;

import android.graphics.PointF;

import java.util.List;

import util.PointUtils;
import value.AnimationKeyframe;
import value.KeyframeValueCallback;

public class IntegerValueAnimation extends KeyframeValueAnimation {
    public IntegerValueAnimation(List keyframes) {
        super(keyframes);
    }


    public int interpolateInt(AnimationKeyframe<Integer> keyframe, float keyframeProgress) {
        Integer integer;
        if (keyframe.startValue != null && keyframe.endValue != null) {
            KeyframeValueCallback callback = this.valueCallback;
            // The callback receives both frames, both values, the keyframe progress, the linear
            // progress and the overall progress; a null result falls through to plain
            // interpolation.
            if (callback != null && (integer = (Integer) callback.resolveValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), this.progress)) != null) {
                return integer.intValue();
            }
            // 784923401 marks an int value that has not been cached yet
            if (keyframe.startValueInt == 784923401) {
                keyframe.startValueInt = keyframe.startValue.intValue();
            }
            int startValue = keyframe.startValueInt;
            if (keyframe.endValueInt == 784923401) {
                keyframe.endValueInt = keyframe.endValue.intValue();
            }
            int endValue = keyframe.endValueInt;
            // reading the shared point makes sure the utility class is initialised
            PointF point = PointUtils.sharedPoint;
            // The cast truncates toward zero: start 10, end 20 and progress 0.35 give 13.5,
            // returned as 13.
            return (int) (keyframeProgress * (endValue - startValue) + startValue);
        }
        // Reached whenever the keyframe lacks a start or end value, even if a callback is set.
        throw new IllegalStateException("Missing values for keyframe.");
    }


    @Override
    public Object getValue(AnimationKeyframe keyframe, float keyframeProgress) {
        return interpolateInt(keyframe, keyframeProgress);
    }
}
