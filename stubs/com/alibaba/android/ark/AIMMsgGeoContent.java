// Stand-in for the IM SDK's AIMMsgGeoContent: a plain data class with the fields this project reads.
package com.alibaba.android.ark;

public final class AIMMsgGeoContent {
    public String picLocalPath;
    public String mimeType;
    public String picUrl;
    public String picMediaId;
    public int picWidth;
    public int picHeight;
    public AIMMsgImageFileType picFileType;
    public double latitude;
    public double longitude;
    public String locationName;
}
