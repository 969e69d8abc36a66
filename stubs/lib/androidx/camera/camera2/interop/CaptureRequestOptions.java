// Stand-in for CameraX's CaptureRequestOptions: capture request options taken from a Config.
package androidx.camera.camera2.interop;

import androidx.camera.core.impl.Config;

import java.util.HashMap;
import java.util.Map;

public final class CaptureRequestOptions {

    public static final class Builder {
        private final Map<Config.Option, Object> options = new HashMap<>();

        public static boolean copyOption(Builder builder, Config config, Config.Option option) {
            builder.options.put(option, config.retrieveOption(option));
            return true;
        }
    }
}
