/*
 * Holds a location message's coordinates, place name and map image details. The constructor copies
 * them from the SDK geo content when it is not null and converts the SDK file type through its
 * integer value. Otherwise the defaults remain: -1 image sizes, unknown file type and 0 for both
 * coordinates. fillJson writes the fields under image-prefixed keys into the object built by
 * MessageContent.toJson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.ark.AIMMsgGeoContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地理位置消息内容
 */
public final class GeoContent extends MessageContent {

    /**
     * 地理位置图片下载到本地的路径
     */
    public String picLocalPath;

    /**
     * 地理位置图片的MediaId
     */
    private String picMediaId;

    /**
     * 地理位置图片的URL
     */
    private String picUrl;

    /**
     * 地理位置图片的MIME类型
     */
    private String mimeType;

    /**
     * 地理位置图片的宽像素
     */
    public int picWidth = -1;

    /**
     * 地理位置图片的高像素
     */
    public int picHeight = -1;

    /**
     * 地理位置图片的文件格式类型
     */
    public ImageFileType imageFileType = ImageFileType.IMAGE_FILE_TYPE_UNKNOWN;

    /**
     * 纬度
     */
    public double latitude = 0;

    /**
     * 经度
     */
    public double longitude = 0;

    /**
     * 地理位置名称
     */
    public String locationName;

    public GeoContent() {
    }

    public GeoContent(AIMMsgGeoContent geoContent) {
        contentType = ContentType.CONTENT_TYPE_GEO;
        // A null argument still yields a GEO-typed content holding only defaults, so serialization
        // writes 0 coordinates instead of failing.
        if (null != geoContent) {
            this.picLocalPath = geoContent.picLocalPath;
            this.mimeType = geoContent.mimeType;
            this.picUrl = geoContent.picUrl;
            this.picMediaId = geoContent.picMediaId;
            this.picWidth = geoContent.picWidth;
            this.picHeight = geoContent.picHeight;
            // A null SDK file type keeps IMAGE_FILE_TYPE_UNKNOWN.
            if (null != geoContent.picFileType) {
                this.imageFileType = ImageFileType.fromValue(geoContent.picFileType.getValue());
            }
            this.latitude = geoContent.latitude;
            this.longitude = geoContent.longitude;
            this.locationName = geoContent.locationName;
        }
    }

    @Override
    protected final void fillJson(JSONObject jsonObj) throws JSONException {
        // Keys differ from field names (pic* becomes image*), and mimeType and picMediaId are
        // never written.
        jsonObj.put("imageLocalPath", this.picLocalPath);
        jsonObj.put("imageFileType", this.imageFileType.value);
        jsonObj.put("imageWidth", this.picWidth);
        jsonObj.put("imageHeight", this.picHeight);
        // The URL is emitted only when non-empty and always with an "im_" prefix, e.g. "abc"
        // becomes "im_abc"; otherwise the key is absent.
        if (!TextUtils.isEmpty(this.picUrl)) {
            jsonObj.put("imageUrl", "im_" + this.picUrl);
        }
        jsonObj.put("latitude", this.latitude);
        jsonObj.put("longitude", this.longitude);
        jsonObj.put("locationName", this.locationName);
    }
}
