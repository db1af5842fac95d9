// Stand-in for the IM SDK's AIMConvService: an empty class, only held by ServiceHolder.
package com.alibaba.android.ark;

public final class AIMConvService {
}
