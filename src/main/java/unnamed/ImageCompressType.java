/*
 * Maps the SDK's integer image compression type to an enum carrying its own value, used by
 * ImageContent both for decoding and for JSON output.
 */
package unnamed;

public enum ImageCompressType {

    /**
     * 未知
     */
    IMAGE_COMPRESS_TYPE_UNKNOWN(-1),

    /**
     * 压缩
     */
    IMAGE_COMPRESS_TYPE_COMPRESS(0),

    /**
     * 原图
     */
    IMAGE_COMPRESS_TYPE_ORIGINAL(1);

    public final int value;

    ImageCompressType(int type) {
        this.value = type;
    }

    /**
     * Any unrecognized integer, e.g. 5, maps to UNKNOWN, so the result is never null and only -1,
     * 0 and 1 round-trip.
     */
    public static ImageCompressType fromValue(int type) {
        ImageCompressType compressType;
        switch (type) {
            case 0:
                compressType = IMAGE_COMPRESS_TYPE_COMPRESS;
                break;
            case 1:
                compressType = IMAGE_COMPRESS_TYPE_ORIGINAL;
                break;
            case -1:
            default:
                compressType = IMAGE_COMPRESS_TYPE_UNKNOWN;
                break;
        }
        return compressType;
    }
}
