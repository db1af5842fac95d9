// Stand-in for the IM SDK's AIMMsgService: an empty class, only held by ServiceHolder.
package com.alibaba.android.ark;

public final class AIMMsgService {
}
