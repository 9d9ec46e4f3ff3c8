// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The requests of the user centre (com.tj.tjuser UserApi): logging in with a phone or a platform
 * account, codes by text message, binding a phone or a platform, the profile, signing in and
 * points, addresses, collections, comments, prize draws, activities and works, units and their
 * members, feedback and cancelling the account.
 *
 * Members are those of State (users.json) and user_members.json; a known phone logs in with any
 * well-formed password (6 to 20 characters). A text message can't be sent here: the code is kept
 * per phone, printed, and readable by tests through {@link #authCode}.
 */
public class UserHandlers {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<StubServer, UserHandlers> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());

    private final State state;
    private final JsonObject rules = Data.object("user_rules.json");
    private final Map<String, String> authCodes = new HashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Set<Integer> cancelled = new HashSet<>();
    private final Random random = new Random();
    private int addressSeq;

    private UserHandlers(StubServer server) {
        state = server.state();
        for (JsonElement member : Data.array("user_members.json")) {
            JsonObject m = member.getAsJsonObject();
            if (state.member(m.get("id").getAsInt()) == null) {
                state.addMember(m);
            }
        }
        for (JsonElement address : Data.array("user_addresses.json")) {
            addresses.add(address.getAsJsonObject());
            addressSeq = Math.max(addressSeq, address.getAsJsonObject().get("id").getAsInt());
        }
    }

    public static void register(StubServer server) {
        UserHandlers h = new UserHandlers(server);
        INSTANCES.put(server, h);
        server.handle("memberLogin", h::memberLogin);
        server.handle("thirdPlatformLogin", h::thirdPlatformLogin);
        server.handle("mobilePhoneExist", h::mobilePhoneExist);
        server.handle("getAuthCode", h::getAuthCode);
        server.handle("checkAuthCode", h::checkAuthCode);
        server.handle("boundMobilephone", h::boundMobilephone);
        server.handle("boundOrRemoveBoundOpenid", h::boundOrRemoveBoundOpenid);
        server.handle("updateRegister", h::updateRegister);
        server.handle("cancellationAccount", h::cancellationAccount);
        server.handle("sign", h::sign);
        server.handle("getMemberSignAndScore", h::signAndScore);
        server.handle("scoreDetails", h::scoreDetails);
        server.handle("listAwardLogsByMemberId", h::awards);
        server.handle("listActivitiesByMemberId", h::activities);
        server.handle("listApplyFormByMemberId", h::works);
        server.handle("listMemberCollect", h::collections);
        server.handle("listMyComment", h::comments);
        server.handle("listAddress", h::listAddress);
        server.handle("addAddress", h::addAddress);
        server.handle("updateAddress", h::updateAddress);
        server.handle("deleteAddress", h::deleteAddress);
        server.handle("updateDefaultAddress", h::defaultAddress);
        server.handle("v1/getGovernmentUnitInfo", h::units);
        server.handle("v1/listGovernmentUnitByName", h::unitsByName);
        server.handle("v1/listMemberByUnitId", h::unitMembers);
        server.handle("addFeedback", h::addFeedback);
    }

    /**
     * The last code sent to this phone by text message and not used yet, or null.
     */
    public static String authCode(StubServer server, String phone) {
        UserHandlers h = INSTANCES.get(server);
        synchronized (h) {
            return h.authCodes.get(phone);
        }
    }

    // ---- logging in -------------------------------------------------------------------------

    /**
     * mobilephone and password come DES-encrypted (reinforce). Refused: an unknown or cancelled
     * phone, a password that isn't 6 to 20 characters. data.points: the first login of a day earns
     * the login points.
     */
    synchronized String memberLogin(Request req) {
        String phone = Request.decrypt(req.param("mobilephone", ""));
        String password = Request.decrypt(req.param("password", ""));
        JsonObject member = memberByPhone(phone);
        if (member == null) {
            return Envelope.fail("该手机号未注册");
        }
        if (cancelled.contains(id(member))) {
            return Envelope.fail("该账号已注销");
        }
        if (password.length() < 6 || password.length() > 20) {
            return Envelope.fail("密码错误");
        }
        return loggedIn(req, member, "登录成功");
    }

    /**
     * The member bound to this platform account; one is made on its first login, with the
     * platform's nickname, picture and gender.
     */
    synchronized String thirdPlatformLogin(Request req) {
        String openid = req.param("openid", "");
        int platformFlag = req.intParam("platformFlag");
        if (openid.isEmpty() || platformFlag < 1 || platformFlag > 3) {
            return Envelope.fail("第三方账号信息不完整");
        }
        JsonObject member = memberByPlatform(platformFlag, openid);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("mobilePhone", "");
            member.addProperty("nickName", req.param("nickname", ""));
            member.addProperty("sex", req.intParam("gender"));
            member.addProperty("resourceUrl", req.param("headerimg", ""));
            member.addProperty("totalScore", 0);
            int id = state.addMember(member);
            member.addProperty("invitationCode", String.format("ZK%04d", id));
            member.add("thirdPlatform", new JsonArray());
            member.getAsJsonArray("thirdPlatform").add(platform(platformFlag, openid, req.param("nickname", "")));
        }
        if (cancelled.contains(id(member))) {
            return Envelope.fail("该账号已注销");
        }
        return loggedIn(req, member, "登录成功");
    }

    private String loggedIn(Request req, JsonObject member, String message) {
        JsonObject data = new JsonObject();
        data.add("memberInfo", memberInfo(req, member));
        int points = 0;
        if (state.countToday("login:" + id(member)) == 1) {
            points = earn(member, rules.getAsJsonObject("login"));
        }
        data.addProperty("points", points);
        return Envelope.ok(message, data);
    }

    /**
     * The member as the login parsers read it: every key they require, "" or 0 where unset.
     */
    private JsonObject memberInfo(Request req, JsonObject member) {
        JsonObject info = new JsonObject();
        info.addProperty("id", id(member));
        info.addProperty("anchorId", intOf(member, "anchorId"));
        for (String key : new String[]{"mobilePhone", "nickName", "resourceUrl", "email", "province", "city", "county",
                "invitationCode", "inviterInvitationCode", "shareUlr", "realName", "unitType", "unitCounty", "unitName"}) {
            info.addProperty(key, stringOf(member, key));
        }
        info.addProperty("sex", intOf(member, "sex"));
        info.addProperty("unitId", intOf(member, "unitId"));
        info.addProperty("invitationUrl", req.server().url() + "invite?code=" + stringOf(member, "invitationCode"));
        info.add("thirdPlatform", member.has("thirdPlatform") ? member.getAsJsonArray("thirdPlatform").deepCopy() : new JsonArray());
        return info;
    }

    // ---- phone, codes and bindings -----------------------------------------------------------

    /**
     * suc 1 when the phone is free (no account yet), 0 when an account has it.
     */
    synchronized String mobilePhoneExist(Request req) {
        return memberByPhone(req.param("mobilePhone", "")) == null ? Envelope.ok("该手机号可以使用", null) : Envelope.fail("该手机号已注册");
    }

    synchronized String getAuthCode(Request req) {
        String phone = req.param("mobilephone", "");
        if (!phone.matches("^1\\d{10}$")) {
            return Envelope.fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        authCodes.put(phone, code);
        System.out.println("[stub server] text message to " + phone + ": code " + code);
        return Envelope.ok("验证码已发送", null);
    }

    synchronized String checkAuthCode(Request req) {
        String phone = req.param("mobilePhone", "");
        if (!useCode(phone, req.param("authCode", ""))) {
            return Envelope.fail("验证码错误");
        }
        JsonObject owner = memberByPhone(phone);
        if (owner != null) {
            return Envelope.fail("该手机号已绑定其他账号");
        }
        return Envelope.ok("验证成功", null);
    }

    /**
     * Binds a phone to the member of a platform account: an existing phone's member takes over
     * the platform account (existOrNot 1), else the phone and password are set on the platform
     * member. data.suc 1 when bound; a wrong code answers data.suc 0.
     */
    synchronized String boundMobilephone(Request req) {
        String phone = req.param("mobilephone", "");
        JsonObject third = memberByPlatform(req.intParam("platformFlag"), req.param("openid", ""));
        JsonObject data = new JsonObject();
        if (!useCode(phone, req.param("authCode", ""))) {
            data.addProperty("suc", 0);
            return Envelope.ok("验证码错误", data);
        }
        if (third == null) {
            return Envelope.fail("第三方账号不存在");
        }
        JsonObject owner = memberByPhone(phone);
        if (req.intParam("existOrNot") == 1) {
            if (owner == null) {
                return Envelope.fail("该手机号未注册");
            }
            JsonObject platform = removePlatform(third, req.intParam("platformFlag"));
            if (!owner.has("thirdPlatform")) {
                owner.add("thirdPlatform", new JsonArray());
            }
            removePlatform(owner, req.intParam("platformFlag"));
            owner.getAsJsonArray("thirdPlatform").add(platform);
        } else {
            if (owner != null) {
                return Envelope.fail("该手机号已注册");
            }
            third.addProperty("mobilePhone", phone);
            third.addProperty("password", req.param("password", ""));
        }
        data.addProperty("suc", 1);
        return Envelope.ok("绑定成功", data);
    }

    /**
     * boundType 1 binds the platform account to the member, 0 unbinds it; a member without a
     * phone keeps its last platform account (it could no longer log in). data.suc 1 when done.
     */
    synchronized String boundOrRemoveBoundOpenid(Request req) {
        JsonObject member = state.member(req.intParam("memberId"));
        int flag = req.intParam("platformFlag");
        String openid = req.param("openid", "");
        if (member == null) {
            return Envelope.fail("请先登录");
        }
        if (!member.has("thirdPlatform")) {
            member.add("thirdPlatform", new JsonArray());
        }
        JsonArray platforms = member.getAsJsonArray("thirdPlatform");
        if (req.intParam("boundType") == 1) {
            JsonObject other = memberByPlatform(flag, openid);
            if (other != null && other != member) {
                return Envelope.fail("该账号已绑定其他用户");
            }
            removePlatform(member, flag);
            platforms.add(platform(flag, openid, req.param("nickName", "")));
        } else {
            if (stringOf(member, "mobilePhone").isEmpty() && platforms.size() <= 1) {
                return Envelope.fail("解绑后将无法登录，请先绑定手机号");
            }
            if (removePlatform(member, flag) == null) {
                return Envelope.fail("未绑定该平台");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("suc", 1);
        return Envelope.ok(req.intParam("boundType") == 1 ? "绑定成功" : "解绑成功", data);
    }

    // ---- profile and account -----------------------------------------------------------------

    /**
     * Saves the profile fields sent (the phone only when no other member has it).
     */
    synchronized String updateRegister(Request req) {
        JsonObject member = state.member(req.intParam("memberId"));
        if (member == null) {
            return Envelope.fail("用户不存在");
        }
        String phone = value(req, "mobilephone");
        JsonObject owner = phone.isEmpty() ? null : memberByPhone(phone);
        if (owner != null && owner != member) {
            return Envelope.fail("该手机号已绑定其他账号");
        }
        if (value(req, "nickName").isEmpty()) {
            return Envelope.fail("昵称不能为空");
        }
        if (!phone.isEmpty()) {
            member.addProperty("mobilePhone", phone);
        }
        member.addProperty("nickName", value(req, "nickName"));
        member.addProperty("sex", req.intParam("sex"));
        for (String key : new String[]{"email", "province", "city", "county", "realName", "unitType", "unitCounty", "unitName"}) {
            member.addProperty(key, value(req, key));
        }
        member.addProperty("unitId", req.intParam("unitId"));
        int pictureId = req.intParam("resourceId");
        if (pictureId > 0 && state.file(pictureId) != null) {
            member.addProperty("resourceUrl", req.server().url() + "files/" + pictureId);
        }
        return Envelope.ok("保存成功", null);
    }

    synchronized String cancellationAccount(Request req) {
        JsonObject member = state.member(req.intParam("memberId"));
        if (member == null || !stringOf(member, "mobilePhone").equals(req.param("mobilephone", ""))) {
            return Envelope.fail("账号信息不符，无法注销");
        }
        cancelled.add(id(member));
        return Envelope.ok("账号已注销", null);
    }

    synchronized String addFeedback(Request req) {
        String content = req.param("content", "").trim();
        if (content.isEmpty()) {
            return Envelope.fail("反馈内容不能为空");
        }
        JsonObject item = new JsonObject();
        item.addProperty("memberId", req.intParam("memberId"));
        item.addProperty("content", content);
        item.addProperty("contact", req.param("contact", ""));
        item.addProperty("createTime", LocalDateTime.now().format(TIME));
        feedback.add(item);
        return Envelope.ok("感谢您的反馈", null);
    }

    // ---- signing in and points ---------------------------------------------------------------

    /**
     * Once a day: the sign-in points (data.points) and the new total (data.totalScore).
     */
    synchronized String sign(Request req) {
        JsonObject member = state.member(req.intParam("memberId"));
        if (member == null) {
            return Envelope.fail("请先登录");
        }
        if (state.usedToday("sign:" + id(member)) > 0) {
            return Envelope.fail("今天已经签过到了");
        }
        state.countToday("sign:" + id(member));
        JsonObject data = new JsonObject();
        data.addProperty("points", earn(member, rules.getAsJsonObject("sign")));
        data.addProperty("totalScore", intOf(member, "totalScore"));
        return Envelope.ok("签到成功", data);
    }

    synchronized String signAndScore(Request req) {
        JsonObject member = state.member(req.intParam("memberId"));
        if (member == null) {
            return Envelope.fail("请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("isSign", state.usedToday("sign:" + id(member)) > 0);
        data.addProperty("score", intOf(member, "totalScore"));
        return Envelope.ok(data);
    }

    /**
     * The total and a page of the member's point records, newest first.
     */
    synchronized String scoreDetails(Request req) {
        JsonObject member = state.member(req.intParam("memberId"));
        if (member == null) {
            return Envelope.fail("请先登录");
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalScore", intOf(member, "totalScore"));
        data.add("list", page(req, state.scoreRecords(id(member))));
        return Envelope.ok(data);
    }

    private int earn(JsonObject member, JsonObject rule) {
        int points = rule.get("points").getAsInt();
        state.award(id(member), rule.get("content").getAsString(), points);
        return points;
    }

    // ---- the member's lists ------------------------------------------------------------------

    synchronized String awards(Request req) {
        return memberList(req, "user_awards.json", "list", null);
    }

    synchronized String collections(Request req) {
        return memberList(req, "user_collections.json", "collectArray", "collectTime");
    }

    synchronized String comments(Request req) {
        return memberList(req, "user_comments.json", "list", "createTime");
    }

    /**
     * The member's works: sortType 1 by votes, else newest first.
     */
    synchronized String works(Request req) {
        return memberList(req, "user_works.json", "applyFormList", req.intParam("sortType") == 1 ? "voteCount" : "creationTime");
    }

    /**
     * A page (pageNo from 0) of the member's rows in a data file, descending by sortKey when given.
     */
    private String memberList(Request req, String file, String listKey, String sortKey) {
        int memberId = req.intParam("memberId");
        if (state.member(memberId) == null) {
            return Envelope.fail("请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : Data.array(file)) {
            rows.add(row.getAsJsonObject());
        }
        rows = ofMember(rows, memberId);
        if (sortKey != null) {
            rows.sort(Comparator.comparing((JsonObject o) -> o.get(sortKey).getAsString(),
                    sortKey.equals("voteCount") ? Comparator.comparingInt(Integer::parseInt) : Comparator.naturalOrder()).reversed());
        }
        JsonObject data = new JsonObject();
        data.add(listKey, page(req, rows));
        return Envelope.ok(data);
    }

    /**
     * The activities the member joined, with their state at this moment.
     */
    synchronized String activities(Request req) {
        int memberId = req.intParam("memberId");
        if (state.member(memberId) == null) {
            return Envelope.fail("请先登录");
        }
        JsonArray list = new JsonArray();
        String now = LocalDateTime.now().format(TIME);
        for (JsonElement element : Data.array("user_activities.json")) {
            JsonObject activity = element.getAsJsonObject();
            if (!activity.getAsJsonArray("members").contains(new JsonPrimitive(memberId))) {
                continue;
            }
            String start = activity.get("startTime").getAsString();
            String end = activity.get("endTime").getAsString();
            activity.addProperty("status", now.compareTo(start) < 0 ? "未开始" : now.compareTo(end) > 0 ? "已结束" : "进行中");
            activity.addProperty("participantsNumber", activity.getAsJsonArray("members").size());
            activity.remove("members");
            list.add(activity);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", list.size());
        data.addProperty("pageNo", 0);
        data.addProperty("count", list.size());
        data.add("activityList", list);
        return Envelope.ok(data);
    }

    // ---- addresses ---------------------------------------------------------------------------

    /**
     * The member's addresses, the default one first.
     */
    synchronized String listAddress(Request req) {
        List<JsonObject> mine = ofMember(addresses, req.intParam("memberId"));
        mine.sort(Comparator.comparingInt((JsonObject a) -> a.get("isDefaultAddress").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        mine.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Envelope.ok(data);
    }

    /**
     * A member's first address becomes the default.
     */
    synchronized String addAddress(Request req) {
        int memberId = req.intParam("memberId");
        if (state.member(memberId) == null) {
            return Envelope.fail("请先登录");
        }
        String error = checkAddress(req);
        if (error != null) {
            return Envelope.fail(error);
        }
        JsonObject address = new JsonObject();
        address.addProperty("memberId", memberId);
        address.addProperty("id", ++addressSeq);
        address.addProperty("isDefaultAddress", ofMember(addresses, memberId).isEmpty() ? 1 : 0);
        fillAddress(address, req);
        addresses.add(address);
        return Envelope.ok("添加成功", null);
    }

    synchronized String updateAddress(Request req) {
        JsonObject address = address(req.intParam("addressId"));
        if (address == null || address.get("memberId").getAsInt() != req.intParam("memberId")) {
            return Envelope.fail("地址不存在");
        }
        String error = checkAddress(req);
        if (error != null) {
            return Envelope.fail(error);
        }
        fillAddress(address, req);
        return Envelope.ok("修改成功", null);
    }

    /**
     * Deleting the default address makes the member's next one the default.
     */
    synchronized String deleteAddress(Request req) {
        JsonObject address = address(req.intParam("addressId"));
        if (address == null) {
            return Envelope.fail("地址不存在");
        }
        addresses.remove(address);
        List<JsonObject> rest = ofMember(addresses, address.get("memberId").getAsInt());
        if (address.get("isDefaultAddress").getAsInt() == 1 && !rest.isEmpty()) {
            rest.get(0).addProperty("isDefaultAddress", 1);
        }
        return Envelope.ok("删除成功", null);
    }

    /**
     * status 1 makes the address the member's only default one; 0 clears it.
     */
    synchronized String defaultAddress(Request req) {
        JsonObject address = address(req.intParam("addressId"));
        if (address == null) {
            return Envelope.fail("地址不存在");
        }
        boolean on = "1".equals(req.param("status"));
        if (on) {
            for (JsonObject other : ofMember(addresses, address.get("memberId").getAsInt())) {
                other.addProperty("isDefaultAddress", 0);
            }
        }
        address.addProperty("isDefaultAddress", on ? 1 : 0);
        return Envelope.ok("设置成功", null);
    }

    private static String checkAddress(Request req) {
        if (value(req, "nice").isEmpty()) {
            return "请填写收货人";
        }
        if (!value(req, "phone").matches("^1\\d{10}$")) {
            return "手机号格式不正确";
        }
        if (value(req, "province").isEmpty() || value(req, "address").isEmpty()) {
            return "请填写完整地址";
        }
        return null;
    }

    private static void fillAddress(JsonObject address, Request req) {
        for (String key : new String[]{"nice", "phone", "province", "city", "county", "address"}) {
            address.addProperty(key, value(req, key));
        }
    }

    private JsonObject address(int id) {
        for (JsonObject address : addresses) {
            if (address.get("id").getAsInt() == id) {
                return address;
            }
        }
        return null;
    }

    // ---- units -------------------------------------------------------------------------------

    /**
     * The units by county, as the unit picker reads them (Gson, BaseParseBean&lt;DepartmentBean&gt;).
     */
    synchronized String units(Request req) {
        JsonObject data = new JsonObject();
        data.add("list", Data.array("user_units.json"));
        return Envelope.ok(data);
    }

    /**
     * Units whose name holds the text (all for an empty one), with the count of members in each.
     */
    synchronized String unitsByName(Request req) {
        String name = req.param("name", "").trim();
        JsonArray list = new JsonArray();
        for (JsonElement county : Data.array("user_units.json")) {
            for (JsonElement unit : county.getAsJsonObject().getAsJsonArray("unitList")) {
                JsonObject u = unit.getAsJsonObject();
                if (u.get("name").getAsString().contains(name)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", u.get("id").getAsInt());
                    row.addProperty("county", county.getAsJsonObject().get("county").getAsString());
                    row.addProperty("name", u.get("name").getAsString());
                    row.addProperty("count", unitMembers(u.get("id").getAsInt()).size());
                    list.add(row);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Envelope.ok(data);
    }

    synchronized String unitMembers(Request req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : unitMembers(req.intParam("unitId"))) {
            JsonObject row = new JsonObject();
            row.addProperty("id", id(member));
            row.addProperty("realName", stringOf(member, "realName"));
            row.addProperty("creationTime", stringOf(member, "creationTime"));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", page(req, rows));
        return Envelope.ok(data);
    }

    private List<JsonObject> unitMembers(int unitId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject member : state.members()) {
            if (unitId != 0 && intOf(member, "unitId") == unitId && !cancelled.contains(id(member))) {
                list.add(member);
            }
        }
        return list;
    }

    // ---- helpers -----------------------------------------------------------------------------

    private boolean useCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(authCodes.get(phone))) {
            return false;
        }
        authCodes.remove(phone);
        return true;
    }

    private JsonObject memberByPhone(String phone) {
        if (phone.isEmpty()) {
            return null;
        }
        for (JsonObject member : state.members()) {
            if (phone.equals(stringOf(member, "mobilePhone"))) {
                return member;
            }
        }
        return null;
    }

    private JsonObject memberByPlatform(int platformFlag, String openid) {
        for (JsonObject member : state.members()) {
            if (member.has("thirdPlatform")) {
                for (JsonElement p : member.getAsJsonArray("thirdPlatform")) {
                    JsonObject platform = p.getAsJsonObject();
                    if (platform.get("platformFlag").getAsInt() == platformFlag && platform.get("openid").getAsString().equals(openid)) {
                        return member;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Removes and returns the member's account on this platform, or null.
     */
    private static JsonObject removePlatform(JsonObject member, int platformFlag) {
        if (member.has("thirdPlatform")) {
            JsonArray platforms = member.getAsJsonArray("thirdPlatform");
            for (int i = 0; i < platforms.size(); i++) {
                if (platforms.get(i).getAsJsonObject().get("platformFlag").getAsInt() == platformFlag) {
                    return platforms.remove(i).getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject platform(int platformFlag, String openid, String nickName) {
        JsonObject platform = new JsonObject();
        platform.addProperty("platformFlag", platformFlag);
        platform.addProperty("openid", openid);
        platform.addProperty("nickName", nickName);
        return platform;
    }

    private static List<JsonObject> ofMember(List<JsonObject> rows, int memberId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject row : rows) {
            if (row.get("memberId").getAsInt() == memberId) {
                mine.add(row);
            }
        }
        return mine;
    }

    /**
     * The rows of the page the request asks for (pageNo from 0, pageSize 10 when not given).
     */
    private static JsonArray page(Request req, List<JsonObject> rows) {
        int size = req.intParam("pageSize") > 0 ? req.intParam("pageSize") : 10;
        int from = Math.max(req.intParam("pageNo"), 0) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + size, rows.size()); i++) {
            page.add(rows.get(i).deepCopy());
        }
        return page;
    }

    /**
     * A field as sent, "" for a missing one or one the app sent as "null".
     */
    private static String value(Request req, String name) {
        String value = req.param(name, "").trim();
        return "null".equals(value) ? "" : value;
    }

    private static int id(JsonObject member) {
        return member.get("id").getAsInt();
    }

    private static int intOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String stringOf(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
