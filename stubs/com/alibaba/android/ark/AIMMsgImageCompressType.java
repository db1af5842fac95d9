// Stand-in for the IM SDK's AIMMsgImageCompressType: getValue() equals ImageCompressType.value (identity mapping).
package com.alibaba.android.ark;

public enum AIMMsgImageCompressType {
    IMAGE_COMPRESS_TYPE_UNKNOWN(-1), IMAGE_COMPRESS_TYPE_COMPRESS(0), IMAGE_COMPRESS_TYPE_ORIGINAL(1);

    private final int value;

    AIMMsgImageCompressType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
