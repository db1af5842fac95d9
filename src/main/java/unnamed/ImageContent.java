/*
 * Holds an image message's local path, URLs, dimensions, size, blurred preview bytes and three
 * format enums. The package-private constructor copies these from the SDK image content when it is
 * present and converts each SDK enum through its integer value. fillJson writes a subset of the
 * fields into the object built by MessageContent.toJson, prefixing URLs with "im_" and encoding
 * the blurred bytes as Base64.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.ark.AIMMsgImageContent;
import com.autonavi.utils.encrypt.Base64Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片消息内容
 */
public final class ImageContent extends MessageContent {

    /**
     * 图片下载到本地的路径
     */
    public String localPath;

    /**
     * 图片原图的Url
     */
    private String originalUrl;

    /**
     * 图片缩略图的Url
     */
    private String thumbnailUrl;

    /**
     * 高斯模糊过的图片
     */
    private byte[] blurredData;

    /**
     * 图片的MediaId
     */
    private String mediaId;

    /**
     * 图片的MIME类型
     */
    public String mimeType;

    /**
     * 图片的宽像素
     */
    public int width = -1;

    /**
     * 图片的高像素
     */
    public int height = -1;

    /**
     * 图片大小
     */
    public int size = -1;

    /**
     * 压缩格式
     */
    public ImageCompressType compressType = ImageCompressType.IMAGE_COMPRESS_TYPE_UNKNOWN;

    /**
     * 文件格式类型
     */
    public ImageFileType fileType = ImageFileType.IMAGE_FILE_TYPE_UNKNOWN;

    /**
     * 图片的方向
     */
    public ImageOrientation orientation = ImageOrientation.ORIENTATION_UNKNOWN;

    public ImageContent() {
    }

    ImageContent(AIMMsgImageContent imageContent) {
        contentType = ContentType.CONTENT_TYPE_IMAGE;
        // With a null argument the result is still IMAGE-typed, with -1 sizes and UNKNOWN enums.
        if (null != imageContent) {
            this.localPath = imageContent.localPath;
            this.mimeType = imageContent.mimeType;
            this.originalUrl = imageContent.originalUrl;
            this.thumbnailUrl = imageContent.thumbnailUrl;
            this.blurredData = imageContent.blurredData;
            this.mediaId = imageContent.mediaId;
            this.width = imageContent.width;
            this.height = imageContent.height;
            this.size = imageContent.size;
            // Each enum is converted only when the SDK value is non-null; a null keeps the UNKNOWN
            // default, and an unrecognized integer also becomes UNKNOWN through fromValue.
            if (null != imageContent.type) {
                this.compressType = ImageCompressType.fromValue(imageContent.type.getValue());
            }
            if (null != imageContent.fileType) {
                this.fileType = ImageFileType.fromValue(imageContent.fileType.getValue());
            }
            if (null != imageContent.orientation) {
                this.orientation = ImageOrientation.fromValue(imageContent.orientation.getValue());
            }
        }
    }

    @Override
    protected final void fillJson(JSONObject jsonObj) throws JSONException {
        // mimeType, size and mediaId are not written to JSON.
        jsonObj.put("localPath", localPath);
        jsonObj.put("width", width);
        jsonObj.put("height", height);
        // url 加上 im_ 前缀
        if (!TextUtils.isEmpty(originalUrl)) {
            // Example: originalUrl "x" becomes "im_x"; a null or empty URL leaves the key out.
            jsonObj.put("originalUrl", "im_" + originalUrl);
        }
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            jsonObj.put("thumbnailUrl", "im_" + thumbnailUrl);
        }

        // A null or zero-length array writes no key rather than an empty string.
        if (null != blurredData && blurredData.length > 0) {
            jsonObj.put("blurredData", Base64Util.encodeBytes(blurredData));
        }
        jsonObj.put("compressType", compressType.value);
        jsonObj.put("fileType", fileType.value);
        jsonObj.put("orientation", orientation.value);
    }
}
