// Stand-in for the IM SDK's AIMMsgContent: a plain data class with the fields this project reads.
package com.alibaba.android.ark;

public final class AIMMsgContent {
    public AIMMsgContentType contentType;
    public AIMMsgTextContent textContent;
    public AIMMsgImageContent imageContent;
    public AIMMsgAudioContent audioContent;
    public AIMMsgGeoContent geoContent;
    public AIMMsgCustomContent customContent;
}
