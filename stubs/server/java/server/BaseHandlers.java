// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonObject;

/**
 * The requests of the base layer (com.tj.tjbase BaseApi, com.tj.tjweather): raffle chances, points
 * for sharing, weather, collecting, comments, likes, subscriptions and uploads.
 */
public class BaseHandlers {

    public static void register(StubServer server) {
        server.handle("getDrawRaffleChance", BaseHandlers::drawRaffleChance);
        server.handle("addScoreByshareContent", BaseHandlers::shareScore);
        server.handle("getCurrentWeatherByCityCode", BaseHandlers::weather);
        server.handle("collectContent", BaseHandlers::collect);
        server.handle("addComment", BaseHandlers::comment);
        server.handle("addTop", BaseHandlers::top);
        server.handle("isSubscribe", BaseHandlers::subscribe);
        server.handle("pushFile", BaseHandlers::pushFile);
    }

    /**
     * A known member gets the raffle's chancesPerDay chances a day; data.result is "1" with the
     * raffle's form (daffleForm) while one is left, else "0" with the reason in data.message.
     */
    static String drawRaffleChance(Request req) {
        JsonObject raffle = req.state().raffle(req.intParam("drawRaffleId"));
        JsonObject data = new JsonObject();
        data.addProperty("daffleForm", "0");
        if (raffle == null) {
            data.addProperty("result", "0");
            data.addProperty("message", "抽奖活动不存在");
        } else if (req.state().member(req.intParam("memberId")) == null) {
            data.addProperty("result", "0");
            data.addProperty("message", "请先登录");
        } else {
            String key = "raffle:" + raffle.get("id").getAsInt() + ":" + req.intParam("memberId");
            if (req.state().usedToday(key) >= raffle.get("chancesPerDay").getAsInt()) {
                data.addProperty("result", "0");
                data.addProperty("message", "今天的抽奖机会已用完");
            } else {
                req.state().countToday(key);
                data.addProperty("result", "1");
                data.addProperty("daffleForm", raffle.get("daffleForm").getAsString());
                data.addProperty("message", "恭喜您获得一次抽奖机会");
            }
        }
        return Envelope.ok(data);
    }

    /**
     * A known member earns share.points for each of the first share.timesPerDay shares of a day,
     * then 0.
     */
    static String shareScore(Request req) {
        int memberId = req.intParam("memberId");
        if (req.state().member(memberId) == null) {
            return Envelope.fail("用户不存在");
        }
        JsonObject rule = Data.object("scores.json").getAsJsonObject("share");
        int points = req.state().awardDaily(memberId, "share", "分享", rule);
        JsonObject data = new JsonObject();
        data.addProperty("points", points);
        data.addProperty("totalScore", req.state().member(memberId).get("totalScore").getAsInt());
        return Envelope.ok(points > 0 ? "分享成功" : "今天分享的积分已领完", data);
    }

    static String weather(Request req) {
        JsonObject cities = Data.object("weather.json");
        String code = req.param("cityCode", "");
        if (!cities.has(code)) {
            return Envelope.fail("没有该城市的天气");
        }
        JsonObject data = cities.getAsJsonObject(code);
        data.addProperty("cityCode", code);
        return Envelope.ok(data);
    }

    static String collect(Request req) {
        int memberId = req.intParam("memberId");
        if (req.state().member(memberId) == null) {
            return Envelope.fail("请先登录");
        }
        String key = "collect:" + memberId + ":" + req.intParam("contentType") + ":" + req.intParam("id");
        boolean collected = req.state().setFlag(key, req.intParam("collect") == 1);
        return Envelope.ok(collected ? "收藏成功" : "已取消收藏", null);
    }

    static String comment(Request req) {
        if (req.state().member(req.intParam("memberId")) == null) {
            return Envelope.fail("请先登录");
        }
        if (req.param("content", "").trim().isEmpty()) {
            return Envelope.fail("评论内容不能为空");
        }
        req.state().add("comments:" + req.intParam("contentType") + ":" + req.intParam("id"), 1);
        return Envelope.ok("评论成功，审核后显示", null);
    }

    static String top(Request req) {
        JsonObject data = new JsonObject();
        data.addProperty("topCount", req.state().add("top:" + req.intParam("contentType") + ":" + req.param("contentId"), 1));
        return Envelope.ok("点赞成功", data);
    }

    /**
     * Toggles a member's subscription to a self-media channel; data.subscribeStatus is the new state.
     */
    static String subscribe(Request req) {
        int memberId = req.intParam("memberId");
        if (req.state().member(memberId) == null) {
            return Envelope.fail("请先登录");
        }
        String key = "subscribe:" + memberId + ":" + req.intParam("selfMediaFreChannelId");
        boolean on = req.state().setFlag(key, !req.state().flag(key));
        JsonObject data = new JsonObject();
        data.addProperty("subscribeStatus", on ? 1 : 0);
        return Envelope.ok(data);
    }

    static String pushFile(Request req) {
        byte[] bytes = req.file("file");
        if (bytes == null || bytes.length == 0) {
            return Envelope.fail("没有上传文件");
        }
        int id = req.state().saveFile(bytes);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("url", req.server().url() + "files/" + id);
        return Envelope.ok("上传成功", data);
    }
}
