/*
 * Converts an SDK AIMMessage into a flat message model and serializes it to JSON. The constructor
 * picks a single receiver uid, maps the status, wraps the typed content in the matching
 * MessageContent subclass, and keeps the recall feature and both extension maps. toJson writes
 * every field, handing content, recall feature and extension maps to their own serializers. The
 * constructor does not set bizType, so it is null after construction.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.ark.AIMMessage;
import com.alibaba.android.ark.AIMMsgContent;
import com.alibaba.android.ark.AIMMsgRecallFeature;
import com.alibaba.android.ark.AIMUserId;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>IM 消息模型.</p>
 *
 * <p>消息内容由 {@link MessageContent} 保存.</p>
 *
 */
public final class IMMessage {

    /**
     * 消息会话Id
     */
    public String conversationId;

    /**
     * 消息Id
     */
    String messageId;

    /**
     * 发送成功后服务器返回的消息id
     */
    public String serverMessageId;

    /**
     * 消息的业务类型，业务方自己设置
     */
    String bizType;

    /**
     * 发送者uid
     */
    private String senderUid;

    /**
     * 接收者uid
     */
    private String receiverUid;

    /**
     * 消息创建时间
     */
    private long createTs;

    /**
     * 消息未读数量
     */
    private int unreadCount;

    /**
     * 当前用户是否已读
     */
    private boolean hasRead;

    /**
     * 消息发送状态
     */
    private MessageStatus status;

    /**
     * 消息内容
     */
    private MessageContent content;


    /**
     * 消息是否已经被撤回
     */
    private boolean hasRecalled;

    /**
     * 消息撤回的能力描述
     */
    private RecallFeature recallFeature;

    /**
     * IM服务端消息扩展信息
     */
    private HashMap<String, String> extension;

    /**
     * IM服务本地消息扩展信息
     */
    private HashMap<String, String> localExtension;

    public IMMessage() {
    }


    public IMMessage(AIMMessage messageInfo) {
        conversationId = messageInfo.cid;
        messageId = messageInfo.localid;
        serverMessageId = messageInfo.mid;
        // A missing sender yields an empty uid, which the receiver choice below compares against.
        senderUid = null == messageInfo.sender ? "" : messageInfo.sender.uid;

        // The first receiver is used when its uid is non-empty and differs from the sender;
        // otherwise the second receiver's uid is taken if one exists, without comparing it to the
        // sender. Example: sender "a", receivers ["a", "b"] → "b"; receivers ["a"] alone leaves
        // receiverUid null.
        if (null != messageInfo.receivers && !messageInfo.receivers.isEmpty()) {
            AIMUserId first = messageInfo.receivers.get(0);
            String firstUid = null == first ? "" : first.uid;
            if (!TextUtils.isEmpty(firstUid) && !firstUid.equals(senderUid)) {
                receiverUid = firstUid;
            } else if (messageInfo.receivers.size() >= 2) {
                AIMUserId second = messageInfo.receivers.get(1);
                String secondUid = null == second ? "" : second.uid;
                receiverUid = secondUid;
            }
        }
        createTs = messageInfo.createdAt;
        unreadCount = messageInfo.unreadCount;
        hasRead = messageInfo.isRead;
        // messageInfo.status and messageInfo.content must be non-null here; the status is mapped
        // through its integer value.
        status = MessageStatus.fromValue(messageInfo.status.getValue());
        AIMMsgContent messageContent = messageInfo.content;
        MessageContent content;
        // Each known type reads its own sub-field of the SDK content; GeoContent and ImageContent
        // accept a null sub-field, while TextContent reads its argument's text directly and needs
        // it non-null.
        switch (messageContent.contentType) {
            case CONTENT_TYPE_TEXT:
                content = new TextContent(messageContent.textContent);
                break;
            case CONTENT_TYPE_IMAGE:
                content = new ImageContent(messageContent.imageContent);
                break;
            case CONTENT_TYPE_AUDIO:
                content = new AudioContent(messageContent.audioContent);
                break;
            case CONTENT_TYPE_GEO:
                content = new GeoContent(messageContent.geoContent);
                break;
            case CONTENT_TYPE_CUSTOM:
                content = new CustomContent(messageContent.customContent);
                break;
            default:
                /*
                 * 对于未知的消息类型，SDK统一作之为文本消息处理
                 */
                content = new TextContent();
                break;
        }
        this.content = content;
        this.hasRecalled = messageInfo.isRecall;
        AIMMsgRecallFeature recallFeature = messageInfo.recallFeature;
        // Left null when the SDK has no recall feature, and toJson then omits the "recallFeature"
        // key.
        if (recallFeature != null) {
            this.recallFeature = new RecallFeature(recallFeature);
        }

        // Both SDK maps are kept by reference, so later changes to those maps show up in this
        // message's JSON.
        this.extension = messageInfo.extension;
        this.localExtension = messageInfo.localExtension;

    }

    /**
     * 转为 JSON 对象
     *
     * @return JSONObject
     */
    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // All puts share one try block, so a JSONException stops the remaining puts and the partly
        // filled object is returned after logging.
        try {
            jsonObject.put("conversationId", conversationId); //会话id
            jsonObject.put("messageId", messageId); //消息本地id
            jsonObject.put("serverMessageId", serverMessageId); //消息服务端的id
            jsonObject.put("bizType", bizType); //业务类型
            jsonObject.put("senderUid", senderUid); //发送者id
            jsonObject.put("receiverUid", receiverUid); //接收者id
            jsonObject.put("unreadCount", unreadCount); //未读数
            jsonObject.put("hasRead", hasRead); //是否已读
            jsonObject.put("hasRecalled", hasRecalled); //是否已撤回
            jsonObject.put("createTs", createTs); //消息的创建时间
            // content and status must be set, as on the SDK constructor path; an instance from the
            // no-arg constructor has them null.
            jsonObject.put("content", content.toJson()); //消息内容
            jsonObject.put("status", status.value); //消息的状态
            // Null or empty maps become null, and putting null leaves the key out rather than
            // writing an empty object.
            jsonObject.put("extension", JsonUtils.toJsonObject(extension)); //服务器消息扩展
            jsonObject.put("localExtension", JsonUtils.toJsonObject(localExtension)); //本地消息扩展
            if (recallFeature != null) {
                jsonObject.put("recallFeature", recallFeature.toJson()); //撤回特征
            }
        } catch (JSONException e) {
            Logger.log("IMMessage", "toJSONObject error: " + e.getMessage(), "e");
        }
        return jsonObject;
    }
}
