// Stand-in for the IM SDK's AIMUserId: a plain data class with the fields this project reads.
package com.alibaba.android.ark;

public final class AIMUserId {
    public String uid;
}
