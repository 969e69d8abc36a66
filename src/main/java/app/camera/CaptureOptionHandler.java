/*
 * Serves two callback roles from one class whose two Object fields are cast on each use. As a
 * ClickRegistry.Event it dispatches on mode to a PlayerController handler, passing target as the
 * EventInfo and argument as the payload. As a Config.OptionMatcher it ignores mode and copies each
 * matched option from a Config into a CaptureRequestOptions.Builder. A field holding the wrong
 * type for the path taken fails with ClassCastException.
 */
package app.camera;

import app.events.ClickRegistry;
import app.media.MediaInfo;
import app.playback.PlaybackData;
import app.video.PlayerController;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;

import com.google.android.exoplayer2.OOO000_2;

public final class CaptureOptionHandler implements Config.OptionMatcher, ClickRegistry.Event {
    public final int mode;
    public final Object target;
    public final Object argument;

    public CaptureOptionHandler(Object target, Object argument, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void invoke(Object object) {
        // Mode 1 carries an OOO000_2 value, mode 2 a MediaInfo, and any other mode, including 0, a
        // PlaybackData.
        switch (this.mode) {
            case 1: {
                PlayerController.EventInfo eventInfo = (PlayerController.EventInfo) this.target;
                OOO000_2 value = (OOO000_2) this.argument;
                ((PlayerController) object).handleExoEvent(eventInfo, value);
                return;
            }
            case 2: {
                PlayerController.EventInfo eventInfo = (PlayerController.EventInfo) this.target;
                MediaInfo mediaInfo = (MediaInfo) this.argument;
                PlayerController playerController = (PlayerController) object;
                // Mode 2 informs the controller twice, first plainly and then with type 2, in that
                // order.
                playerController.handleMediaInfo(eventInfo, mediaInfo);
                playerController.handleMediaInfoWithType(eventInfo, 2, mediaInfo);
                return;
            }
            default: {
                PlayerController.EventInfo eventInfo = (PlayerController.EventInfo) this.target;
                PlaybackData playbackData = (PlaybackData) this.argument;
                ((PlayerController) object).handlePlaybackData(eventInfo, playbackData);
                return;
            }
        }
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        CaptureRequestOptions.Builder builder = (CaptureRequestOptions.Builder)this.target;
        Config config = (Config)this.argument;
        return CaptureRequestOptions.Builder.copyOption(builder, config, option);
    }
}
