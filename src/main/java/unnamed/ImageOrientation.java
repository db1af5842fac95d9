/*
 * Lists image orientations with values 1 to 8 in the Exif numbering, plus -1 for unknown, and
 * turns SDK integers back into constants for ImageContent.
 */
package unnamed;

/**
 * 参考 Exif 中的方向定义
 */
public enum ImageOrientation {


    /**
     * Declared first, so its ordinal is 0 while its value is -1; the other constants have ordinals
     * equal to their values, so serialization must use value, not ordinal().
     */
    ORIENTATION_UNKNOWN(-1),
    /**
     * 0度
     */
    ORIENTATION_NORMAL(1),

    /**
     * 水平翻转
     */
    ORIENTATION_FLIP_HORIZONTAL(2),

    /**
     * 180度
     */
    ORIENTATION_ROTATE_180(3),

    /**
     * 垂直翻转
     */
    ORIENTATION_FLIP_VERTICAL(4),

    /**
     * 对脚线
     */
    ORIENTATION_TRANSPOSE(5),

    /**
     * 90度
     */
    ORIENTATION_ROTATE_90(6),

    /**
     * 左斜线
     */
    ORIENTATION_TRANSVERSE(7),

    /**
     * 270度
     */
    ORIENTATION_ROTATE_270(8);

    public final int value;

    ImageOrientation(int type) {
        this.value = type;
    }

    /**
     * Any integer outside 1 to 8, including 0, maps to ORIENTATION_UNKNOWN, so the result is never
     * null.
     */
    public static ImageOrientation fromValue(int value) {
        ImageOrientation orientation;
        switch (value) {
            case 1:
                orientation = ORIENTATION_NORMAL;
                break;
            case 2:
                orientation = ORIENTATION_FLIP_HORIZONTAL;
                break;
            case 3:
                orientation = ORIENTATION_ROTATE_180;
                break;
            case 4:
                orientation = ORIENTATION_FLIP_VERTICAL;
                break;
            case 5:
                orientation = ORIENTATION_TRANSPOSE;
                break;
            case 6:
                orientation = ORIENTATION_ROTATE_90;
                break;
            case 7:
                orientation = ORIENTATION_TRANSVERSE;
                break;
            case 8:
                orientation = ORIENTATION_ROTATE_270;
                break;
            case -1:
            default:
                orientation = ORIENTATION_UNKNOWN;
                break;

        }
        return orientation;
    }
}
