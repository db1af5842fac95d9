// Stand-in for the app framework's Base64 helper: hands on to android.util.Base64 without line breaks.
package com.autonavi.utils.encrypt;

import android.util.Base64;

public final class Base64Util {

    public static String encodeBytes(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
