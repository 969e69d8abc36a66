/*
 * Writes bitmaps as JPEG files at quality 80 into an images folder under the app's files
 * directory, returning the absolute path, or an empty string on an I/O error. The folder path is
 * built on the first save and cached in the static imageDir. getDownloadDir returns the public
 * Downloads directory, creating it if absent.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {
    public static String imageDir = "";
    public static String basePath = "";

    public static File getDownloadDir() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String saveBitmap(String name, Bitmap bitmap, Context context) {
        if (imageDir.equals("")) {
            imageDir = context.getFilesDir() + "/images/";
            File dir = new File(imageDir);
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        // The millisecond prefix keeps saves with the same name apart, e.g. name card at time 1000
        // gives 1000card.jpg.
        File imageFile = new File(imageDir, System.currentTimeMillis() + name + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(imageFile);
             BufferedOutputStream bos = new BufferedOutputStream(fos)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
            return imageFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
