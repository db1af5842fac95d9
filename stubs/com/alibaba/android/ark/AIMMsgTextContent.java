// Stand-in for the IM SDK's AIMMsgTextContent: a plain data class with the fields this project reads.
package com.alibaba.android.ark;

public final class AIMMsgTextContent {
    public String text;
}
