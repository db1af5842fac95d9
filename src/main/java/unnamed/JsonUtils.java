/*
 * Converts between string-keyed string maps and org.json objects for message extensions:
 * toJsonObject builds the object, toJsonString renders it as text, and toStringMap reads an object
 * back into a map.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * 将自定键值对转为json对象
     *
     * @param extension /
     * @return JSONObject, 为空时返回 null
     */
    public static JSONObject toJsonObject(Map<String, String> extension) {
        // Null or empty maps give null instead of an empty object, so a caller putting the result
        // into JSON ends up without the key.
        JSONObject jsonObject = null;
        if (extension != null && !extension.isEmpty()) {
            jsonObject = new JSONObject();
            Set<Map.Entry<String, String>> entries = extension.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                // Entries with a null or empty key are skipped; a null value goes to put, which
                // leaves that key unset.
                if (entry != null && !TextUtils.isEmpty(entry.getKey())) {
                    try {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        return jsonObject;
    }

    /**
     * 将键值对转为 json 字符串
     *
     * @return json 字符串, 为空时返回 ""
     */
    public static String toJsonString(Map<String, String> extension) {
        String jsonStringValue = "";
        if (extension != null && !extension.isEmpty()) {
            // The emptiness check matches toJsonObject's, so the object here is non-null; a map
            // whose keys are all empty gives "{}".
            jsonStringValue = toJsonObject(extension).toString();
        }
        return jsonStringValue;
    }

    /**
     * JSONObject 转 KV 结构
     *
     * @param jsonObj JSONObject
     * @return HashMap, jsonObj 为 null 时返回 null
     */
    public static HashMap<String, String> toStringMap(JSONObject jsonObj) {
        HashMap<String, String> extension = null;
        if (null != jsonObj) {
            extension = new HashMap<String, String>(3);
            Iterator<String> keyItr = jsonObj.keys();
            while (keyItr.hasNext()) {
                String key = keyItr.next();
                // Values are read back as strings, so a numeric value 3 becomes "3".
                String val = jsonObj.optString(key, "");
                extension.put(key, val);
            }
        }
        return extension;
    }
}
