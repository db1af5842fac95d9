/*
 * Renders text as a QR code with ZXing, turns the module matrix into a black-and-white bitmap and
 * saves it as a JPEG at a path the caller chooses. getDirectoryPath and clearDirectory manage the
 * folders for those files under the app's private files directory. Encoding and write errors are
 * logged and turn into a null result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.autonavi.amap.app.AMapAppGlobal;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/**
 * QR code images, kept as JPEG files in directories under the app's files.
 */
public final class QrCodeUtils {

    /** Deletes the files of the named directory. */
    public static void clearDirectory(String dirName) {
        // Resolving the path also creates the directory, so a missing directory is treated as
        // empty.
        File[] files = new File(getDirectoryPath(dirName)).listFiles();
        if (files != null) {
            for (File file : files) {
                // Only plain files and empty subdirectories are removed; File.delete leaves a
                // subdirectory that still has contents.
                file.delete();
            }
        }
    }

    /** The named directory under the app's files, created when missing. */
    public static String getDirectoryPath(String dirName) {
        File dir = new File(AMapAppGlobal.getApplication().getFilesDir(), dirName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Writes a JPEG of the QR code of content, at least size pixels square, to fullPath and
     * returns that path, or null when it can't be written. Empty content throws
     * IllegalArgumentException.
     */
    public static String createQrCode(String content, int size, String fullPath) {
        BitMatrix matrix;
        try {
            // Content is encoded as UTF-8 so non-Latin text survives; the matrix is size square,
            // or bigger when the code needs more pixels.
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        } catch (WriterException e) {
            Logger.log("QrCodeUtils", "createQrCode error: " + e.getMessage(), "e");
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are stored row by row: with a width of 200, module (3, 2) lands at index
                // 2 × 200 + 3 = 403.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(fullPath)) {
            // Quality 100 keeps the module edges as sharp as JPEG allows; the stream closes when
            // the block ends.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Logger.log("QrCodeUtils", "createQrCode error: " + e.getMessage(), "e");
            return null;
        }
        return fullPath;
    }
}
