/*
 * Keeps one lazily created instance. getInstance is synchronized, so concurrent first calls cannot
 * create two.
 */
package image;

/**
 * Singleton for the camera's orientation helpers.
 */
public class CameraOrientationHelper {
    private static CameraOrientationHelper instance;

    public static synchronized CameraOrientationHelper getInstance() {
        if (instance == null) {
            instance = new CameraOrientationHelper();
        }
        return instance;
    }
}
