// Stand-in for CameraX's ImageProxy: one camera frame handed to an analyzer.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy {
    int getFormat();

    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
