// Stand-in for CameraX's Config: option values looked up by option.
package androidx.camera.core.impl;

public interface Config {
    Object retrieveOption(Option option);

    final class Option {
    }

    interface OptionMatcher {
        boolean onOptionMatched(Option option);
    }
}
