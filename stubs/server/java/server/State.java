// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What requests change: members' points and point records, used raffle chances and shares of the day, collections,
 * likes, subscriptions, comments and uploads. Fresh for every started server; the members come
 * from users.json, the first point records from user_scores.json.
 */
public class State {

    private final Map<Integer, JsonObject> members = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Set<String> flags = new HashSet<>();
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final Map<String, String> values = new HashMap<>();
    private final List<JsonObject> scoreLog = new ArrayList<>();

    State() {
        for (JsonElement user : Data.array("users.json")) {
            members.put(user.getAsJsonObject().get("id").getAsInt(), user.getAsJsonObject());
        }
        for (JsonElement score : Data.array("user_scores.json")) {
            scoreLog.add(score.getAsJsonObject());
        }
    }

    /**
     * The member with this id, or null.
     */
    public synchronized JsonObject member(int id) {
        return members.get(id);
    }

    /**
     * All members, in id order.
     */
    public synchronized List<JsonObject> members() {
        List<JsonObject> list = new ArrayList<>(members.values());
        list.sort(Comparator.comparingInt(m -> m.get("id").getAsInt()));
        return list;
    }

    /**
     * Adds a member (e.g. one signing in with a platform account for the first time) under the
     * next free id, which it sets and returns.
     */
    public synchronized int addMember(JsonObject member) {
        int id = members.isEmpty() ? 1 : Collections.max(members.keySet()) + 1;
        member.addProperty("id", id);
        members.put(id, member);
        return id;
    }

    /**
     * Adds points to a member's total, records them (what they were for, when) unless they are 0,
     * and returns the new total.
     */
    public synchronized int award(int memberId, String content, int points) {
        JsonObject member = members.get(memberId);
        int total = member.get("totalScore").getAsInt() + points;
        member.addProperty("totalScore", total);
        if (points != 0) {
            JsonObject record = new JsonObject();
            record.addProperty("memberId", memberId);
            record.addProperty("content", content);
            record.addProperty("score", points);
            record.addProperty("createdTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            scoreLog.add(record);
        }
        return total;
    }

    /**
     * Counts one use (e.g. "share") by the member today: the first rule.timesPerDay uses of a day
     * earn rule.points, later ones 0. Awards them (see award) and returns them.
     */
    public synchronized int awardDaily(int memberId, String use, String content, JsonObject rule) {
        int points = countToday(use + ":" + memberId) <= rule.get("timesPerDay").getAsInt() ? rule.get("points").getAsInt() : 0;
        award(memberId, content, points);
        return points;
    }

    /**
     * The member's point records, newest first.
     */
    public synchronized List<JsonObject> scoreRecords(int memberId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : scoreLog) {
            if (record.get("memberId").getAsInt() == memberId) {
                mine.add(0, record);
            }
        }
        mine.sort(Comparator.comparing((JsonObject o) -> o.get("createdTime").getAsString()).reversed());
        return mine;
    }

    /**
     * Counts one use of something per day (e.g. "share:1") and returns the count after this use.
     */
    public synchronized int countToday(String key) {
        return counters.merge(key + "@" + LocalDate.now(), 1, Integer::sum);
    }

    /**
     * How often it was used today, without counting.
     */
    public synchronized int usedToday(String key) {
        return counters.getOrDefault(key + "@" + LocalDate.now(), 0);
    }

    /**
     * Adds to a running total (e.g. the likes of a content) and returns it.
     */
    public synchronized int add(String key, int delta) {
        return counters.merge(key, delta, Integer::sum);
    }

    /**
     * Sets or clears a flag (e.g. "collect:1:5:100") and returns whether it is now set.
     */
    public synchronized boolean setFlag(String key, boolean on) {
        if (on) {
            flags.add(key);
        } else {
            flags.remove(key);
        }
        return on;
    }

    public synchronized boolean flag(String key) {
        return flags.contains(key);
    }

    /**
     * A saved text (e.g. a member's ordered column ids), or null.
     */
    public synchronized String value(String key) {
        return values.get(key);
    }

    public synchronized void setValue(String key, String value) {
        values.put(key, value);
    }

    /**
     * Keeps an uploaded file and returns its id.
     */
    public synchronized int saveFile(byte[] bytes) {
        int id = files.size() + 1;
        files.put(id, bytes);
        return id;
    }

    public synchronized byte[] file(int id) {
        return files.get(id);
    }

    /**
     * The raffle with this id in raffles.json, or null.
     */
    public JsonObject raffle(int id) {
        for (JsonElement raffle : Data.array("raffles.json")) {
            if (raffle.getAsJsonObject().get("id").getAsInt() == id) {
                return raffle.getAsJsonObject();
            }
        }
        return null;
    }
}
