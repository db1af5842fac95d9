/*
 * Image formats with the numbers the native layer uses; fromValue scans the constants in order and
 * returns the first match. Example: 3 gives JPG, 7 gives UNKNOWN.
 */
package unnamed;

/**
 * 图片文件格式
 */
public enum ImageFileType {

    IMAGE_FILE_TYPE_UNKNOWN(-1),
    IMAGE_FILE_TYPE_WEBP(1),
    IMAGE_FILE_TYPE_PNG(2),
    IMAGE_FILE_TYPE_JPG(3),
    IMAGE_FILE_TYPE_GIF(4);

    public final int value;

    ImageFileType(int value) {
        this.value = value;
    }

    /**
     * Maps a native value to its constant; any other value gives IMAGE_FILE_TYPE_UNKNOWN.
     */
    public static ImageFileType fromValue(int value) {
        for (ImageFileType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return IMAGE_FILE_TYPE_UNKNOWN;
    }
}
