// Stand-in for the IM SDK's AIMMsgCustomContent: a plain data class with the fields this project reads.
package com.alibaba.android.ark;

public final class AIMMsgCustomContent {
    public int type;
    public String title;
    public String summary;
    public byte[] binaryData;
}
