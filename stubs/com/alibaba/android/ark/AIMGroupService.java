// Stand-in for the IM SDK's AIMGroupService: an empty class, only held by ServiceHolder.
package com.alibaba.android.ark;

public final class AIMGroupService {
}
