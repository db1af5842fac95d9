/*
 * Pins down how the IM model classes turn SDK objects into JSON, and how ConversationCache and
 * JsonUtils behave. message() builds one fixed sent message. Each test changes a few fields and
 * compares the output of IMMessage.toJson, SendProgress, RecallFeature or the cache with exact
 * expected values. Key order, the defaults for missing parts and the im_ prefix on URLs are all
 * fixed here.
 */
package unnamed;

import static org.junit.Assert.*;

import com.alibaba.android.ark.*;

import java.util.*;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImModelTest {

    private static AIMUserId user(String uid) {
        AIMUserId user = new AIMUserId();
        user.uid = uid;
        return user;
    }

    private static HashMap<String, String> map(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /** A sent message from "a" to "b" with the given content type and no sub-content. */
    private static AIMMessage message(AIMMsgContentType type) {
        AIMMessage m = new AIMMessage();
        m.cid = "c1";
        m.localid = "l1";
        m.mid = "m1";
        m.sender = user("a");
        m.receivers = new ArrayList<>(Collections.singletonList(user("b")));
        m.createdAt = 100;
        m.unreadCount = 2;
        m.isRead = true;
        m.status = AIMMsgSendStatus.SEND_STATUS_SENT;
        m.content = new AIMMsgContent();
        m.content.contentType = type;
        return m;
    }

    /**
     * Returns only the content object of the message JSON, where the type-specific fields live.
     */
    private static JSONObject content(AIMMessage m) throws Exception {
        return new IMMessage(m).toJson().getJSONObject("content");
    }

    /**
     * Builds a message with the given sender (null for none) and the receiver uids in order.
     * Returns the receiverUid the JSON chose, or null when that key is absent.
     */
    private static String receiver(String sender, String... uids) {
        AIMMessage m = message(AIMMsgContentType.CONTENT_TYPE_UNKNOWN);
        m.sender = null == sender ? null : user(sender);
        m.receivers = new ArrayList<>();
        for (String uid : uids) {
            m.receivers.add(user(uid));
        }
        return new IMMessage(m).toJson().optString("receiverUid", null);
    }

    @Test
    public void messageJsonWritesHeaderAndOptionalPartsOnlyWhenPresent() throws Exception {
        AIMMessage m = message(AIMMsgContentType.CONTENT_TYPE_UNKNOWN);
        JSONObject json = new IMMessage(m).toJson();
        // The expected header, field by field: cid, localid, mid, the sender and first receiver
        // uids, unreadCount 2, isRead true, not recalled, createdAt 100, and status 1 for
        // SEND_STATUS_SENT.
        assertEquals("c1|l1|m1|a|b|2|true|false|100|1", String.join("|", json.getString("conversationId"),
                json.getString("messageId"), json.getString("serverMessageId"), json.getString("senderUid"),
                json.getString("receiverUid"), json.getString("unreadCount"), json.getString("hasRead"),
                json.getString("hasRecalled"), json.getString("createTs"), json.getString("status")));
        // While their source fields are unset, the optional parts are left out entirely rather
        // than written as null.
        assertFalse(json.has("bizType") || json.has("extension") || json.has("localExtension")
                || json.has("recallFeature"));

        m.extension = map("k", "v");
        m.localExtension = map("lk", "lv");
        m.isRecall = true;
        m.recallFeature = new AIMMsgRecallFeature();
        m.recallFeature.operatorType = AIMMsgRecallType.RECALL_TYPE_SENDER;
        m.status = AIMMsgSendStatus.SEND_STATUS_FAILED;
        // With the optional parts set, maps become nested objects and isRecall drives hasRecalled;
        // RECALL_TYPE_SENDER is written as recallType 1 and SEND_STATUS_FAILED as status 2.
        json = new IMMessage(m).toJson();
        assertEquals("v", json.getJSONObject("extension").getString("k"));
        assertEquals("lv", json.getJSONObject("localExtension").getString("lk"));
        assertTrue(json.getBoolean("hasRecalled"));
        assertEquals(1, json.getJSONObject("recallFeature").getInt("recallType"));
        assertEquals(2, json.getInt("status"));
    }

    @Test
    public void receiverIsFirstUnlessEmptyOrSenderThenSecond() {
        // Traces: a to b, c gives b. a to a, c skips the sender and gives c. An empty first uid
        // also falls through to c. With no sender, the first receiver b is used. a to a alone, and
        // no receivers at all, give no receiverUid.
        assertEquals("b", receiver("a", "b", "c"));
        assertEquals("c", receiver("a", "a", "c"));
        assertEquals("c", receiver("a", "", "c"));
        assertEquals("b", receiver(null, "b"));
        assertNull(receiver("a", "a"));
        assertNull(receiver("a"));
    }

    @Test
    public void textCustomAndUnknownContentJson() throws Exception {
        AIMMessage m = message(AIMMsgContentType.CONTENT_TYPE_TEXT);
        m.content.textContent = new AIMMsgTextContent();
        // A text content whose text is null is written as an empty string under contentType 1.
        assertEquals("{\"contentType\":1,\"text\":\"\"}", content(m).toString());
        m.content.textContent.text = "hi";
        assertEquals("hi", content(m).getString("text"));

        // An unknown type still gets an empty text field, with contentType -1.
        assertEquals("{\"contentType\":-1,\"text\":\"\"}",
                content(message(AIMMsgContentType.CONTENT_TYPE_UNKNOWN)).toString());

        m = message(AIMMsgContentType.CONTENT_TYPE_CUSTOM);
        m.content.customContent = new AIMMsgCustomContent();
        m.content.customContent.type = 7;
        m.content.customContent.binaryData = "{\"x\":1}".getBytes();
        // Custom content becomes contentType 5, with the custom type as subType and its bytes read
        // back as a string; the embedded JSON is escaped, not nested.
        assertEquals("{\"contentType\":5,\"subType\":7,\"stringData\":\"{\\\"x\\\":1}\"}", content(m).toString());
    }

    @Test
    public void imageContentJson() throws Exception {
        AIMMessage m = message(AIMMsgContentType.CONTENT_TYPE_IMAGE);
        // With no imageContent, each numeric field is written as -1 and no string fields appear.
        assertEquals("{\"contentType\":2,\"width\":-1,\"height\":-1,\"compressType\":-1,\"fileType\":-1,"
                + "\"orientation\":-1}", content(m).toString());

        AIMMsgImageContent image = m.content.imageContent = new AIMMsgImageContent();
        image.localPath = "/p";
        image.originalUrl = "o";
        // An empty thumbnailUrl is left out of the output.
        image.thumbnailUrl = "";
        image.blurredData = new byte[]{1, 2, 3};
        image.width = 4;
        image.height = 5;
        image.type = AIMMsgImageCompressType.IMAGE_COMPRESS_TYPE_ORIGINAL;
        image.fileType = AIMMsgImageFileType.IMAGE_FILE_TYPE_PNG;
        image.orientation = AIMMsgOrientation.ORIENTATION_ROTATE_90;
        // Expected: the slash in localPath escaped as \/ by org.json, originalUrl prefixed with
        // im_, and the three blurred bytes Base64-encoded as AQID. The enum values are written as
        // compressType 1, fileType 2 and orientation 6.
        assertEquals("{\"contentType\":2,\"localPath\":\"\\/p\",\"width\":4,\"height\":5,"
                + "\"originalUrl\":\"im_o\",\"blurredData\":\"AQID\",\"compressType\":1,\"fileType\":2,"
                + "\"orientation\":6}", content(m).toString());
    }

    @Test
    public void audioAndGeoContentJson() throws Exception {
        AIMMessage m = message(AIMMsgContentType.CONTENT_TYPE_AUDIO);
        // Missing audio content leaves only duration, as -1.
        assertEquals("{\"contentType\":3,\"duration\":-1}", content(m).toString());
        AIMMsgAudioContent audio = m.content.audioContent = new AIMMsgAudioContent();
        audio.localPath = "p";
        audio.url = "u";
        audio.mimeType = "audio/amr";
        audio.mediaId = "id";
        audio.duration = 3000;
        // The url gains the im_ prefix; localPath, mimeType and mediaId are copied unchanged.
        assertEquals("{\"contentType\":3,\"localPath\":\"p\",\"url\":\"im_u\",\"mimeType\":\"audio\\/amr\","
                + "\"mediaId\":\"id\",\"duration\":3000}", content(m).toString());

        m = message(AIMMsgContentType.CONTENT_TYPE_GEO);
        // Missing geo content gives -1 for the image fields and 0 for the coordinates.
        assertEquals("{\"contentType\":4,\"imageFileType\":-1,\"imageWidth\":-1,\"imageHeight\":-1,"
                + "\"latitude\":0,\"longitude\":0}", content(m).toString());
        AIMMsgGeoContent geo = m.content.geoContent = new AIMMsgGeoContent();
        geo.picUrl = "u";
        geo.picFileType = AIMMsgImageFileType.IMAGE_FILE_TYPE_JPG;
        geo.latitude = 39.5;
        geo.longitude = 116.25;
        // Width and height come out 0 because those fields were left unset. picUrl becomes
        // imageUrl with the im_ prefix, and IMAGE_FILE_TYPE_JPG is written as 3.
        assertEquals("{\"contentType\":4,\"imageFileType\":3,\"imageWidth\":0,\"imageHeight\":0,"
                + "\"imageUrl\":\"im_u\",\"latitude\":39.5,\"longitude\":116.25}", content(m).toString());
    }

    @Test
    public void sendProgressAndRecallFeatureJson() {
        // SendProgress copies the conversation id, message id and progress from the SDK progress
        // object.
        assertEquals("{\"conversationId\":\"c\",\"messageId\":\"l\",\"progress\":0.5}",
                new SendProgress(new AIMMsgSendMediaProgress("c", "l", 0.5)).toJson().toString());
        // A null feature still yields both keys: recallType -1 and an empty code.
        assertEquals("{\"recallType\":-1,\"code\":\"\"}", new RecallFeature(null).toJson().toString());
        AIMMsgRecallFeature feature = new AIMMsgRecallFeature();
        feature.operatorType = AIMMsgRecallType.RECALL_TYPE_GROUP_OWNER;
        feature.code = "k";
        // RECALL_TYPE_GROUP_OWNER is written as recallType 2.
        assertEquals("{\"recallType\":2,\"code\":\"k\"}", new RecallFeature(feature).toJson().toString());
    }

    private static Conversation conversation(String id, long topRank, long modifyTime) {
        Conversation c = new Conversation();
        c.conversationId = id;
        c.topRank = topRank;
        c.modifyTime = modifyTime;
        return c;
    }

    /**
     * Joins ids in list order, so the string shows both membership and order.
     */
    private static String ids(List<Conversation> list) {
        StringBuilder sb = new StringBuilder();
        for (Conversation c : list) {
            sb.append(c.conversationId);
        }
        return sb.toString();
    }

    @Test
    public void addConversationsReturnsNewIdsAndKeepsOneSortedEntryPerId() {
        ConversationCache cache = new ConversationCache();
        // A null input list adds nothing and returns an empty list.
        assertTrue(cache.addConversations(null).isEmpty());
        // Null entries and an empty id are dropped. The returned new ids keep input order (a, b),
        // even though b's later modifyTime sorts it first in the cache.
        assertEquals("ab", ids(cache.addConversations(Arrays.asList(conversation("a", 0, 10),
                conversation("b", 0, 30), null, conversation("", 0, 0)))));
        Conversation newA = conversation("a", 2, 5);
        // a is already cached, so newA replaces it without being reported as new; only c and d
        // come back.
        assertEquals("cd", ids(cache.addConversations(Arrays.asList(newA, conversation("c", 0, 20),
                conversation("d", 9, 1)))));
        // Cache order is topRank descending, then modifyTime descending: d (9), a (2), then b (30)
        // before c (20).
        assertEquals("dabc", ids(cache.conversations));
        assertEquals(4, cache.conversationMap.size());
        // The map holds the replacing object itself, one entry per id.
        assertSame(newA, cache.conversationMap.get("a"));

        cache.clear();
        assertTrue(cache.conversations.isEmpty() && cache.conversationMap.isEmpty());
    }

    @Test
    public void updateConversationsAppliesChangesToCachedOnesAndCollectsMisses() {
        ConversationCache cache = new ConversationCache();
        Conversation a = conversation("a", 0, 10);
        cache.addConversations(Arrays.asList(a, conversation("b", 0, 20)));
        List<AIMConversation> remote = new ArrayList<>();
        List<String> matched = new ArrayList<>();
        ConversationUpdateListener listener = matched::add;
        // Null or empty local input returns null rather than a list.
        assertNull(cache.updateConversations(null, remote, ConversationChangeType.TYPE_TOP_CHANGED, listener));
        assertNull(cache.updateConversations(new ArrayList<>(), remote, ConversationChangeType.TYPE_TOP_CHANGED,
                listener));

        AIMConversation src = new AIMConversation();
        src.cid = "a";
        src.modifyTime = 50;
        src.bizType = "biz";
        src.redPoint = 3;
        src.extension = map("k", "v");
        src.muteNotification = true;
        src.draft = "d";
        src.lastMsg = message(AIMMsgContentType.CONTENT_TYPE_UNKNOWN);
        AIMConversation miss = new AIMConversation();
        miss.cid = "x";
        List<AIMConversation> local = Arrays.asList(src, miss);

        // Other types report and return the match but change nothing.
        assertEquals("a", ids(cache.updateConversations(local, remote, ConversationChangeType.TYPE_STATUS_CHANGED,
                listener)));
        // The STATUS_CHANGED call left modifyTime at 10 and the order unchanged, and it appended
        // the unmatched cid x to remote.
        assertEquals(10, a.modifyTime);
        assertEquals("ba", ids(cache.conversations));
        assertEquals(Collections.singletonList(miss), remote);

        // One call per change type; each reports a to the listener and appends x to remote again,
        // so with the first call both lists reach nine.
        for (ConversationChangeType type : ConversationChangeType.values()) {
            cache.updateConversations(local, remote, type, listener);
        }
        assertEquals(50, a.modifyTime);
        // Across the types, every listed field of src was copied onto the cached a, and the last
        // message was converted so that its messageId is the localid l1.
        assertEquals("biz|3|v|true|d|l1", String.join("|", a.bizType, "" + a.redPoint, a.extension.get("k"),
                "" + a.muteNotification, a.draft, a.lastMessage.messageId));
        // a now sorts first, because its modifyTime of 50 beats b's 20.
        assertEquals("ab", ids(cache.conversations));
        assertEquals(9, matched.size());
        assertEquals(9, remote.size());

        src.topRank = 1;
        src.lastMsg.localid = "";
        cache.updateConversations(local, remote, ConversationChangeType.TYPE_LAST_MESSAGE_CHANGED, listener);
        // An empty localid on the last message leaves lastMessage null, and topRank is expected to
        // stay 0 under this change type.
        assertNull(a.lastMessage);
        assertEquals(0, a.topRank);
    }

    @Test
    public void jsonUtilsConvertsMapsAndBack() throws Exception {
        // Null and empty maps give a null JSONObject but an empty string from toJsonString.
        assertNull(JsonUtils.toJsonObject(null));
        assertNull(JsonUtils.toJsonObject(new HashMap<>()));
        assertEquals("", JsonUtils.toJsonString(null));
        assertEquals("", JsonUtils.toJsonString(new HashMap<>()));
        HashMap<String, String> map = map("k", "v");
        // Entries with an empty key are skipped, so a map holding only such an entry becomes {}.
        map.put("", "skipped");
        assertEquals("{\"k\":\"v\"}", JsonUtils.toJsonObject(map).toString());
        assertEquals("{\"k\":\"v\"}", JsonUtils.toJsonString(map));
        assertEquals("{}", JsonUtils.toJsonString(map("", "x")));

        assertNull(JsonUtils.toStringMap(null));
        assertTrue(JsonUtils.toStringMap(new JSONObject()).isEmpty());
        // Non-string values come back as strings: the number 2 becomes the string 2.
        HashMap<String, String> back = JsonUtils.toStringMap(new JSONObject("{\"a\":\"1\",\"b\":2}"));
        assertEquals(2, back.size());
        assertEquals("1", back.get("a"));
        assertEquals("2", back.get("b"));
    }
}
