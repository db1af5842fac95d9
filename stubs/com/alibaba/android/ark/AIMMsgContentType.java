// Stand-in for the IM SDK's AIMMsgContentType: the content types this project switches on.
package com.alibaba.android.ark;

public enum AIMMsgContentType {
    CONTENT_TYPE_UNKNOWN, CONTENT_TYPE_TEXT, CONTENT_TYPE_IMAGE, CONTENT_TYPE_AUDIO, CONTENT_TYPE_GEO,
    CONTENT_TYPE_CUSTOM
}
