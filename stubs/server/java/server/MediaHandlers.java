// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The requests of the self-media (com.tj.tjmediasub), activity (com.tj.tjhuodong), reader-report
 * (com.tj.baoliao) and vote (com.tj.tjvote) modules, from the media_*.json data files and the
 * server's state (ballots, subscriptions, sign-ups, reports).
 */
public class MediaHandlers {

    public static void register(StubServer server) {
        server.handle("listBallot", MediaHandlers::listBallot);
        server.handle("getBallotDetailed", MediaHandlers::ballotDetailed);
        server.handle("addBallotData", MediaHandlers::addBallot);
        server.handle("listDiscloseMaterialTag", MediaHandlers::baoLiaoTags);
        server.handle("listDiscloseMaterial", MediaHandlers::listBaoLiao);
        server.handle("listDiscloseMaterialByMemberId", MediaHandlers::listMyBaoLiao);
        server.handle("getDiscloseMaterialById", MediaHandlers::baoLiao);
        server.handle("addDiscloseMaterial", MediaHandlers::addBaoLiao);
    }

    /**
     * Records that requests add (reports, sign-ups, works), by kind, for each running server.
     */
    private static final Map<State, Map<String, List<JsonObject>>> ADDED = new WeakHashMap<>();

    // ---- helpers ----

    /**
     * The records of this kind that requests added to this server, oldest first.
     */
    static List<JsonObject> added(Request req, String kind) {
        synchronized (ADDED) {
            return ADDED.computeIfAbsent(req.state(), s -> new HashMap<>())
                    .computeIfAbsent(kind, k -> Collections.synchronizedList(new ArrayList<>()));
        }
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /**
     * The object of the array whose field key is id, or null.
     */
    static JsonObject find(JsonArray array, String key, int id) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The page the request asks for (pageNo from 0, pageSize, 10 when absent).
     */
    static JsonArray page(List<JsonObject> all, Request req) {
        int size = req.intParam("pageSize") > 0 ? req.intParam("pageSize") : 10;
        int from = Math.max(0, req.intParam("pageNo")) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    /**
     * A url of the data files made absolute on this server ("" stays "").
     */
    static String url(Request req, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : req.server().url() + path;
    }

    // ---- votes (com.tj.tjvote) ----

    static String listBallot(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject vote : list(Data.array("media_votes.json"))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "startTime", "endTime", "status"}) {
                row.add(key, vote.get(key));
            }
            row.addProperty("imgUrl", url(req, vote.get("imgUrl").getAsString()));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("pageNo", req.intParam("pageNo"));
        data.add("list", page(rows, req));
        return Envelope.ok(data);
    }

    /**
     * The votes an item has: its count in the data plus the ballots cast here.
     */
    private static int amount(Request req, JsonObject item) {
        return item.get("amount").getAsInt() + req.state().add("ballot:item:" + item.get("itemId").getAsInt(), 0);
    }

    private static int voters(Request req, JsonObject vote) {
        return vote.get("voters").getAsInt() + req.state().add("ballot:voters:" + vote.get("id").getAsInt(), 0);
    }

    /**
     * data.data as JsonParser.ballotDetailed reads it; isBalloted for the member asking.
     */
    static String ballotDetailed(Request req) {
        JsonObject vote = find(Data.array("media_votes.json"), "id", req.intParam("voteId"));
        if (vote == null) {
            return Envelope.fail("投票不存在");
        }
        JsonObject detail = new JsonObject();
        detail.add("id", vote.get("id"));
        detail.add("title", vote.get("title"));
        detail.addProperty("ballotImagePath", url(req, vote.get("imgUrl").getAsString()));
        for (String key : new String[]{"description", "subtopicTitle", "status", "multipleChoise", "multiselectNumber", "drawRaffleId"}) {
            detail.add(key, vote.get(key));
        }
        detail.addProperty("shareUrl", url(req, vote.get("shareUrl").getAsString()));
        int sum = 0;
        JsonArray items = new JsonArray();
        for (JsonObject item : list(vote.getAsJsonArray("itemList"))) {
            int amount = amount(req, item);
            sum += amount;
            item.addProperty("amount", amount);
            item.addProperty("imagePath", url(req, item.get("imagePath").getAsString()));
            items.add(item);
        }
        detail.addProperty("sum", sum);
        detail.addProperty("count", voters(req, vote));
        detail.addProperty("isBalloted", req.state().flag("ballot:" + vote.get("id").getAsInt() + ":" + req.intParam("memberId")));
        detail.add("itemList", items);
        JsonObject data = new JsonObject();
        data.add("data", detail);
        return Envelope.ok(data);
    }

    /**
     * A member's ballot: once per vote, while it is open, with one option (single choice) or up to
     * multiselectNumber options; data.suc 1 with the new counts and the points earned, else 0 with
     * the reason.
     */
    static String addBallot(Request req) {
        int memberId = req.intParam("memberId");
        if (req.state().member(memberId) == null) {
            return Envelope.fail("请先登录");
        }
        JsonObject vote = find(Data.array("media_votes.json"), "id", req.intParam("voteId"));
        if (vote == null) {
            return Envelope.fail("投票不存在");
        }
        int voteId = vote.get("id").getAsInt();
        List<Integer> chosen = new ArrayList<>();
        for (String id : req.param("voteOptionId", "").split(",")) {
            if (!id.trim().isEmpty() && find(vote.getAsJsonArray("itemList"), "itemId", Integer.parseInt(id.trim())) != null
                    && !chosen.contains(Integer.parseInt(id.trim()))) {
                chosen.add(Integer.parseInt(id.trim()));
            }
        }
        int most = vote.get("multipleChoise").getAsInt() == 1 ? vote.get("multiselectNumber").getAsInt() : 1;
        String key = "ballot:" + voteId + ":" + memberId;
        synchronized (req.state()) {
            return ballot(req, vote, chosen, most, key);
        }
    }

    private static String ballot(Request req, JsonObject vote, List<Integer> chosen, int most, String key) {
        int voteId = vote.get("id").getAsInt();
        String refusal = null;
        if (vote.get("status").getAsInt() != 1) {
            refusal = "投票已结束";
        } else if (req.state().flag(key)) {
            refusal = "您已经投过票了";
        } else if (chosen.isEmpty()) {
            refusal = "请选择投票选项";
        } else if (chosen.size() > most) {
            refusal = "最多可选" + most + "项";
        }
        JsonObject data = new JsonObject();
        data.addProperty("suc", refusal == null ? 1 : 0);
        data.addProperty("message", refusal == null ? "投票成功" : refusal);
        if (refusal != null) {
            return Envelope.ok(data);
        }
        req.state().setFlag(key, true);
        req.state().add("ballot:voters:" + voteId, 1);
        for (int id : chosen) {
            req.state().add("ballot:item:" + id, 1);
        }
        int points = vote.get("points").getAsInt();
        req.state().addPoints(req.intParam("memberId"), points);
        int total = 0;
        JsonArray items = new JsonArray();
        for (JsonObject item : list(vote.getAsJsonArray("itemList"))) {
            JsonObject row = new JsonObject();
            row.add("itemId", item.get("itemId"));
            row.add("title", item.get("itemTitle"));
            row.addProperty("resourceUrl", url(req, item.get("imagePath").getAsString()));
            int count = amount(req, item);
            total += count;
            row.addProperty("count", count);
            items.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", total);
        result.add("itemList", items);
        data.addProperty("points", points);
        data.addProperty("count", voters(req, vote));
        data.add("vote", result);
        return Envelope.ok(data);
    }

    // ---- reader reports (com.tj.baoliao) ----

    static String baoLiaoTags(Request req) {
        JsonObject data = new JsonObject();
        data.add("tagList", Data.object("media_baoliao.json").getAsJsonArray("tags"));
        return Envelope.ok(data);
    }

    /**
     * Every report, newest first, its pictures and covers made absolute.
     */
    private static List<JsonObject> reports(Request req) {
        List<JsonObject> all = list(Data.object("media_baoliao.json").getAsJsonArray("reports"));
        all.addAll(added(req, "baoliao"));
        all.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        for (JsonObject report : all) {
            for (JsonElement picture : report.getAsJsonArray("pictureUrlList")) {
                JsonObject pic = picture.getAsJsonObject();
                pic.addProperty("url", url(req, pic.get("url").getAsString()));
            }
            if (report.has("streamInfo")) {
                JsonObject stream = report.getAsJsonObject("streamInfo");
                stream.addProperty("samplePicUrl", url(req, stream.get("samplePicUrl").getAsString()));
            }
        }
        return all;
    }

    /**
     * A report anyone may see: approved, or the asking member's own.
     */
    private static boolean visible(JsonObject report, Request req) {
        return report.get("status").getAsInt() == 1
                || report.get("memberId").getAsString().equals(String.valueOf(req.intParam("memberId")));
    }

    private static String baoLiaoPage(List<JsonObject> rows, Request req) {
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("discloseMaterialData", page(rows, req));
        return Envelope.ok(data);
    }

    /**
     * The approved reports and the member's own that wait for audit, of one tag when tagId is set.
     */
    static String listBaoLiao(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject report : reports(req)) {
            if (visible(report, req) && report.get("status").getAsInt() <= 1 && (req.intParam("tagId") == 0 || report.get("tagId").getAsInt() == req.intParam("tagId"))) {
                rows.add(report);
            }
        }
        return baoLiaoPage(rows, req);
    }

    /**
     * The member's own reports, whatever their audit status.
     */
    static String listMyBaoLiao(Request req) {
        if (req.state().member(req.intParam("memberId")) == null) {
            return Envelope.fail("请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject report : reports(req)) {
            if (report.get("memberId").getAsString().equals(String.valueOf(req.intParam("memberId")))) {
                rows.add(report);
            }
        }
        return baoLiaoPage(rows, req);
    }

    static String baoLiao(Request req) {
        for (JsonObject report : reports(req)) {
            if (report.get("id").getAsInt() == req.intParam("id") && visible(report, req)) {
                return Envelope.ok(report);
            }
        }
        return Envelope.fail("爆料不存在");
    }

    /**
     * A member's new report, waiting for audit (status 0), with the uploaded pictures and video.
     */
    static String addBaoLiao(Request req) {
        JsonObject member = req.state().member(req.intParam("memberId"));
        if (member == null) {
            return Envelope.fail("请先登录");
        }
        String title = req.param("title", "").trim();
        String description = req.param("description", "").trim();
        if (title.isEmpty() || description.isEmpty()) {
            return Envelope.fail("标题和内容不能为空");
        }
        List<JsonObject> added = added(req, "baoliao");
        JsonObject report = new JsonObject();
        report.addProperty("id", 1000 + added.size() + 1);
        report.addProperty("tagId", req.intParam("tagId"));
        report.addProperty("status", 0);
        report.addProperty("title", title);
        report.addProperty("description", description);
        report.addProperty("memberId", String.valueOf(member.get("id").getAsInt()));
        report.addProperty("memberNickname", member.get("nickName").getAsString());
        report.addProperty("memberResourceUrl", member.get("resourceUrl").getAsString());
        report.addProperty("publishTime", now());
        report.addProperty("address", "");
        JsonArray pictures = new JsonArray();
        for (String picture : req.param("pictureUrls", "").split(",")) {
            if (!picture.trim().isEmpty()) {
                JsonObject pic = new JsonObject();
                pic.addProperty("url", picture.trim());
                pictures.add(pic);
            }
        }
        report.add("pictureUrlList", pictures);
        String video = req.param("videoUrl", "");
        report.addProperty("isExistStream", !video.isEmpty());
        if (!video.isEmpty()) {
            JsonObject stream = new JsonObject();
            stream.addProperty("videoWidth", 0);
            stream.addProperty("videoHeight", 0);
            stream.addProperty("samplePicUrl", "");
            stream.addProperty("playUrl", video);
            report.add("streamInfo", stream);
        }
        report.addProperty("commentCount", 0);
        report.addProperty("topCount", 0);
        report.add("commentArr", new JsonArray());
        report.addProperty("replyContent", "");
        added.add(report);
        JsonObject data = new JsonObject();
        data.add("id", report.get("id"));
        return Envelope.ok("提交成功，审核通过后显示", data);
    }
}
