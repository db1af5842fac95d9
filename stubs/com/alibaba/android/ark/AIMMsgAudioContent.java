// Stand-in for the IM SDK's AIMMsgAudioContent: a plain data class with the fields this project reads.
package com.alibaba.android.ark;

public final class AIMMsgAudioContent {
    public String localPath;
    public String url;
    public String mimeType;
    public String mediaId;
    public long duration;
}
