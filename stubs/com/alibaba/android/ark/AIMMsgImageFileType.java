// Stand-in for the IM SDK's AIMMsgImageFileType: getValue() equals ImageFileType.value (identity mapping).
package com.alibaba.android.ark;

public enum AIMMsgImageFileType {
    IMAGE_FILE_TYPE_UNKNOWN(-1), IMAGE_FILE_TYPE_WEBP(1), IMAGE_FILE_TYPE_PNG(2), IMAGE_FILE_TYPE_JPG(3),
    IMAGE_FILE_TYPE_GIF(4);

    private final int value;

    AIMMsgImageFileType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
