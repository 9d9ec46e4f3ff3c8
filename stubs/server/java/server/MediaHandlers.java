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
        server.handle("getSelfMediaFreChannel", MediaHandlers::channel);
        server.handle("getSelfContentCategoryList", MediaHandlers::categories);
        server.handle("listSelfContentByCategoryId", MediaHandlers::listContent);
        server.handle("listNewGroupBySmfcId", MediaHandlers::listNewest);
        server.handle("listSubscribeSelfMediaFreChannel", MediaHandlers::listSubscribed);
        server.handle("getSubscribeFreChannelIds", MediaHandlers::subscribedIds);
        server.handle("listBallot", MediaHandlers::listBallot);
        server.handle("getBallotDetailed", MediaHandlers::ballotDetailed);
        server.handle("addBallotData", MediaHandlers::addBallot);
        server.handle("listDiscloseMaterialTag", MediaHandlers::baoLiaoTags);
        server.handle("listDiscloseMaterial", MediaHandlers::listBaoLiao);
        server.handle("listDiscloseMaterialByMemberId", MediaHandlers::listMyBaoLiao);
        server.handle("getDiscloseMaterialById", MediaHandlers::baoLiao);
        server.handle("addDiscloseMaterial", MediaHandlers::addBaoLiao);
        server.handle("listActivity", MediaHandlers::listActivity);
        server.handle("getActivityById", MediaHandlers::activity);
        server.handle("getApplyStatus", MediaHandlers::applyStatus);
        server.handle("getApplyStatusByActivityIdAndPhone", MediaHandlers::applyStatus);
        server.handle("getApplyMemberModelByActivityId", req -> applyModel(req, "memberModel"));
        server.handle("getApplyFormModelByActivityId", req -> applyModel(req, "formModel"));
        server.handle("addApplyMember", MediaHandlers::addApplyMember);
        server.handle("addApplyForm", MediaHandlers::addApplyForm);
        server.handle("v1/listApplyFormByActivityId", MediaHandlers::listApplyForm);
        server.handle("getApplyFormDetail", MediaHandlers::applyForm);
        server.handle("topApplyForm", MediaHandlers::topApplyForm);
        server.handle("multiselectTopApplyForm", MediaHandlers::topApplyForm);
        server.handle("v1/getActivityVoteInfo", MediaHandlers::activityVoteInfo);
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

    // ---- self-media (com.tj.tjmediasub) ----

    private static JsonObject channelOf(int id) {
        return find(Data.object("media_selfmedia.json").getAsJsonArray("channels"), "id", id);
    }

    /**
     * The channel as MediaSelfSubDetailBean reads it: isubscribe for the member asking (the
     * subscriptions BaseHandlers' isSubscribe toggles), subscribeNum counting the members here.
     */
    private static JsonObject channelFor(Request req, JsonObject channel) {
        int id = channel.get("id").getAsInt();
        int subscribers = channel.get("subscribeNum").getAsInt();
        for (JsonElement user : Data.array("users.json")) {
            subscribers += req.state().flag("subscribe:" + user.getAsJsonObject().get("id").getAsInt() + ":" + id) ? 1 : 0;
        }
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "name", "introduce"}) {
            row.add(key, channel.get(key));
        }
        row.addProperty("lconImagePath", url(req, channel.get("lconImagePath").getAsString()));
        row.addProperty("imagePath", url(req, channel.get("imagePath").getAsString()));
        row.addProperty("shareUrl", url(req, channel.get("shareUrl").getAsString()));
        row.addProperty("isubscribe", req.state().flag("subscribe:" + req.intParam("memberId") + ":" + id) ? 1 : 0);
        row.addProperty("subscribeNum", subscribers);
        return row;
    }

    static String channel(Request req) {
        JsonObject channel = channelOf(req.intParam("selfMediaFreChannelId"));
        return channel == null ? Envelope.fail("媒体号不存在") : Envelope.ok(channelFor(req, channel));
    }

    static String categories(Request req) {
        JsonObject channel = channelOf(req.intParam("selfMediaFreChannelId"));
        if (channel == null) {
            return Envelope.fail("媒体号不存在");
        }
        JsonObject data = new JsonObject();
        data.add("categoryList", channel.get("categoryList"));
        return Envelope.ok(data);
    }

    /**
     * Contents, newest first, with their channel's name and logo.
     */
    private static List<JsonObject> contents(Request req) {
        List<JsonObject> all = list(Data.object("media_selfmedia.json").getAsJsonArray("contents"));
        all.sort((a, b) -> b.get("publishTime").getAsString().compareTo(a.get("publishTime").getAsString()));
        for (JsonObject content : all) {
            JsonObject channel = channelOf(content.get("channelId").getAsInt());
            content.add("selfMediaFreChannelId", channel.get("id"));
            content.add("selfMediaFreChannelName", channel.get("name"));
            content.addProperty("lconImagePath", url(req, channel.get("lconImagePath").getAsString()));
            content.addProperty("imgUrl", url(req, content.get("imgUrl").getAsString()));
            content.addProperty("playUrl", url(req, content.get("playUrl").getAsString()));
        }
        return all;
    }

    private static String contentPage(List<JsonObject> rows, Request req) {
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("contentList", page(rows, req));
        return Envelope.ok(data);
    }

    static String listContent(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject content : contents(req)) {
            if (content.get("categoryId").getAsInt() == req.intParam("categoryId")) {
                rows.add(content);
            }
        }
        return contentPage(rows, req);
    }

    /**
     * The newest contents of every channel.
     */
    static String listNewest(Request req) {
        return contentPage(contents(req), req);
    }

    static String listSubscribed(Request req) {
        if (req.state().member(req.intParam("memberId")) == null) {
            return Envelope.fail("请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject channel : list(Data.object("media_selfmedia.json").getAsJsonArray("channels"))) {
            JsonObject row = channelFor(req, channel);
            if (row.get("isubscribe").getAsInt() == 1) {
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("channelList", page(rows, req));
        return Envelope.ok(data);
    }

    /**
     * data.ids: the channels the member subscribed (the app's news list marks them).
     */
    static String subscribedIds(Request req) {
        JsonArray ids = new JsonArray();
        for (JsonObject channel : list(Data.object("media_selfmedia.json").getAsJsonArray("channels"))) {
            if (req.state().flag("subscribe:" + req.intParam("memberId") + ":" + channel.get("id").getAsInt())) {
                ids.add(channel.get("id"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("ids", ids);
        return Envelope.ok(data);
    }

    // ---- votes (com.tj.tjvote) ----

    static String listBallot(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject vote : list(Data.array("media_votes.json"))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "startTime", "endTime", "status", "drawRaffleId"}) {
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
        req.state().award(req.intParam("memberId"), "投票", points);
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

    // ---- activities (com.tj.tjhuodong) ----

    private static JsonObject activityOf(int id) {
        return find(Data.object("media_huodong.json").getAsJsonArray("activities"), "id", id);
    }

    /**
     * Sign-ups of the activity: those in the data plus those made here.
     */
    private static int applyCount(Request req, JsonObject activity) {
        int count = activity.get("applyCount").getAsInt();
        for (JsonObject signUp : added(req, "signup")) {
            count += signUp.get("activityId").getAsInt() == activity.get("id").getAsInt() ? 1 : 0;
        }
        return count;
    }

    /**
     * data.activityList as JsonParser.getHuodongData reads it.
     */
    static String listActivity(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject activity : list(Data.object("media_huodong.json").getAsJsonArray("activities"))) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "activityName", "startTime", "endTime", "subject", "form", "status", "description", "address", "city"}) {
                row.add(key, activity.get(key));
            }
            row.addProperty("pictureUrl", url(req, activity.get("pictureUrl").getAsString()));
            row.addProperty("shareUrl", url(req, activity.get("shareUrl").getAsString()));
            row.addProperty("participantsNumber", applyCount(req, activity));
            JsonArray sponsors = new JsonArray();
            for (JsonObject sponsor : list(activity.getAsJsonArray("sponsorUrlList"))) {
                JsonObject item = new JsonObject();
                item.add("sponsor", sponsor.get("sponsorName"));
                item.add("linkAddress", sponsor.get("sponsorURL"));
                sponsors.add(item);
            }
            row.add("sponsorUrlList", sponsors);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.addProperty("pageNo", req.intParam("pageNo"));
        JsonArray page = page(rows, req);
        data.addProperty("count", page.size());
        data.add("activityList", page);
        return Envelope.ok(data);
    }

    /**
     * The activity's detail as JsonParser.getHuodongDetailData reads it.
     */
    static String activity(Request req) {
        JsonObject activity = activityOf(req.intParam("activityId"));
        if (activity == null) {
            return Envelope.fail("活动不存在");
        }
        activity.remove("memberModel");
        activity.remove("formModel");
        activity.addProperty("applyCount", applyCount(req, activity));
        activity.addProperty("pictureUrl", url(req, activity.get("pictureUrl").getAsString()));
        activity.addProperty("shareUrl", url(req, activity.get("shareUrl").getAsString()));
        return Envelope.ok(activity);
    }

    /**
     * data.applyStatus: 1 when the member (or the phone) signed up for the activity.
     */
    static String applyStatus(Request req) {
        JsonObject data = new JsonObject();
        data.addProperty("applyStatus", signedUp(req) ? 1 : 0);
        return Envelope.ok(data);
    }

    private static boolean signedUp(Request req) {
        for (JsonObject signUp : added(req, "signup")) {
            if (signUp.get("activityId").getAsInt() == req.intParam("activityId")
                    && (signUp.get("memberId").getAsInt() == req.intParam("memberId") && req.intParam("memberId") != 0
                    || signUp.get("phone").getAsString().equals(req.param("phone")))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The fields a sign-up (memberModel) or a work (formModel) asks for, in data.custom.
     */
    static String applyModel(Request req, String kind) {
        JsonObject activity = activityOf(req.intParam("activityId"));
        if (activity == null) {
            return Envelope.fail("活动不存在");
        }
        JsonObject data = new JsonObject();
        data.add("custom", activity.get(kind));
        return Envelope.ok(data);
    }

    /**
     * A sign-up: the activity must take sign-ups and be going on; a known member needs no code,
     * anyone else the code getAuthCode (UserHandlers) sent to the phone; one sign-up per member or
     * phone.
     */
    static String addApplyMember(Request req) {
        JsonObject activity = activityOf(req.intParam("activityId"));
        if (activity == null) {
            return Envelope.fail("活动不存在");
        }
        String name = req.param("name", "").trim();
        String phone = req.param("phone", "").trim();
        int memberId = req.intParam("memberId");
        if (!activity.get("isSupportSignUp").getAsBoolean() || !"1".equals(activity.get("status").getAsString())) {
            return Envelope.fail("该活动不在报名时间内");
        }
        if (name.isEmpty() || !phone.matches("1\\d{10}")) {
            return Envelope.fail("请填写姓名和正确的手机号");
        }
        if (req.state().member(memberId) == null && !req.param("validCode", "").equals(UserHandlers.authCode(req.server(), phone))) {
            return Envelope.fail("验证码不正确");
        }
        synchronized (req.state()) {
            if (signedUp(req)) {
                return Envelope.fail("您已经报过名了");
            }
            JsonObject signUp = new JsonObject();
            signUp.add("activityId", activity.get("id"));
            signUp.addProperty("memberId", memberId);
            signUp.addProperty("name", name);
            signUp.addProperty("phone", phone);
            signUp.addProperty("valueList", req.param("valueList", "[]"));
            added(req, "signup").add(signUp);
        }
        return Envelope.ok("报名成功", null);
    }

    /**
     * Every work (those of the data and those sent here) with its votes so far.
     */
    private static List<JsonObject> works(Request req) {
        List<JsonObject> all = list(Data.object("media_huodong.json").getAsJsonArray("applyForms"));
        all.addAll(added(req, "work"));
        for (JsonObject work : all) {
            work.addProperty("topTimes", work.get("topTimes").getAsInt() + req.state().add("work:top:" + work.get("id").getAsInt(), 0));
            JsonObject activity = activityOf(work.get("activityId").getAsInt());
            work.addProperty("activityName", activity == null ? "" : activity.get("activityName").getAsString());
        }
        return all;
    }

    /**
     * A member's work for an activity that takes works.
     */
    static String addApplyForm(Request req) {
        JsonObject member = req.state().member(req.intParam("memberId"));
        if (member == null) {
            return Envelope.fail("请先登录");
        }
        JsonObject activity = activityOf(req.intParam("activityId"));
        if (activity == null || !activity.get("isSupportApply").getAsBoolean() || !"1".equals(activity.get("status").getAsString())) {
            return Envelope.fail("该活动不在作品征集时间内");
        }
        if (req.param("title", "").trim().isEmpty()) {
            return Envelope.fail("请填写作品名称");
        }
        List<JsonObject> added = added(req, "work");
        JsonObject work = new JsonObject();
        work.addProperty("id", 2000 + added.size() + 1);
        work.add("activityId", activity.get("id"));
        work.add("memberId", member.get("id"));
        work.add("memberNickName", member.get("nickName"));
        work.addProperty("memberProfile", "");
        work.addProperty("title", req.param("title").trim());
        work.addProperty("profile", req.param("profile", ""));
        work.addProperty("topTimes", 0);
        work.addProperty("applyTime", now());
        work.add("custom", com.google.gson.JsonParser.parseString(req.param("valueList", "[]")));
        added.add(work);
        JsonObject data = new JsonObject();
        data.add("id", work.get("id"));
        return Envelope.ok("作品提交成功", data);
    }

    /**
     * data.applyFormList: an activity's works (whose title holds formTitle); sortType 1 by votes,
     * else newest first. (A member's own works, listApplyFormByMemberId, are UserHandlers'.)
     */
    static String listApplyForm(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject work : works(req)) {
            if (work.get("activityId").getAsInt() == req.intParam("activityId")
                    && work.get("title").getAsString().contains(req.param("formTitle", ""))) {
                work.remove("custom");
                rows.add(work);
            }
        }
        if (req.intParam("sortType") == 1) {
            rows.sort((a, b) -> b.get("topTimes").getAsInt() - a.get("topTimes").getAsInt());
        } else {
            rows.sort((a, b) -> b.get("applyTime").getAsString().compareTo(a.get("applyTime").getAsString()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("applyFormList", page(rows, req));
        return Envelope.ok(data);
    }

    /**
     * One work as JsonParser.getHuodongJoinlistItemDetail reads it.
     */
    static String applyForm(Request req) {
        for (JsonObject work : works(req)) {
            if (work.get("id").getAsInt() == req.intParam("applyFormId")) {
                return Envelope.ok(work);
            }
        }
        return Envelope.fail("作品不存在");
    }

    /**
     * Votes for one work (applyFormId) or several (applyFormIds, up to multiselectNumber when the
     * activity allows it); a member has the activity's voteTimes votes a day.
     */
    static String topApplyForm(Request req) {
        if (req.state().member(req.intParam("memberId")) == null) {
            return Envelope.fail("请先登录");
        }
        List<JsonObject> chosen = new ArrayList<>();
        List<JsonObject> works = works(req);
        for (String id : (req.param("applyFormIds", "") + "," + req.param("applyFormId", "")).split(",")) {
            for (JsonObject work : works) {
                if (!id.trim().isEmpty() && work.get("id").getAsInt() == Integer.parseInt(id.trim()) && !chosen.contains(work)) {
                    chosen.add(work);
                }
            }
        }
        if (chosen.isEmpty()) {
            return Envelope.fail("作品不存在");
        }
        JsonObject activity = activityOf(chosen.get(0).get("activityId").getAsInt());
        if (!activity.get("isVoteValid").getAsBoolean()) {
            return Envelope.fail("该活动不在投票时间内");
        }
        int most = activity.get("isMultiselect").getAsInt() == 1 ? activity.get("multiselectNumber").getAsInt() : 1;
        if (chosen.size() > most) {
            return Envelope.fail("最多可选" + most + "个作品");
        }
        String key = "worktop:" + activity.get("id").getAsInt() + ":" + req.intParam("memberId");
        synchronized (req.state()) {
            if (req.state().usedToday(key) >= activity.get("voteTimes").getAsInt()) {
                return Envelope.fail("今天的投票次数已用完");
            }
            req.state().countToday(key);
            for (JsonObject work : chosen) {
                req.state().add("work:top:" + work.get("id").getAsInt(), 1);
                work.addProperty("topTimes", work.get("topTimes").getAsInt() + 1);
            }
        }
        JsonObject data = new JsonObject();
        data.add("topTimes", chosen.get(0).get("topTimes"));
        return Envelope.ok("投票成功", data);
    }

    /**
     * The member's votes of the day for the activity's works.
     */
    static String activityVoteInfo(Request req) {
        JsonObject activity = activityOf(req.intParam("activityId"));
        if (activity == null) {
            return Envelope.fail("活动不存在");
        }
        int times = activity.get("voteTimes").getAsInt();
        int used = req.state().usedToday("worktop:" + activity.get("id").getAsInt() + ":" + req.intParam("memberId"));
        JsonObject data = new JsonObject();
        data.addProperty("voteTimes", times);
        data.addProperty("leftTimes", Math.max(0, times - used));
        data.add("isMultiselect", activity.get("isMultiselect"));
        data.add("multiselectNumber", activity.get("multiselectNumber"));
        return Envelope.ok(data);
    }
}
