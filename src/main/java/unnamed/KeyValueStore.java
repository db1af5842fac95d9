/*
 * Wraps one private preferences file, named after the store type, with a single editor created up
 * front. Puts pile up in that editor and stay invisible to getString until commit() writes them;
 * getString gives null for a missing key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.autonavi.amap.app.AMapAppGlobal;

/**
 * Strings kept in the app's preferences. Writes are stored by commit().
 */
public final class KeyValueStore {

    public enum StoreType {
        SharedPreferences
    }

    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public KeyValueStore(StoreType type) {
        preferences = AMapAppGlobal.getApplication().getSharedPreferences(type.name(), Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public boolean commit() {
        return editor.commit();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }
}
