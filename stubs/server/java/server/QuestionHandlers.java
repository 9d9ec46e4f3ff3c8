// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The quizzes' requests (com.tj.tjquestions QuestionApi): the quiz home, the banks of a category, a
 * bank's rules and questions, marking submitted answers, a member's name and unit, score, rankings
 * and score records.
 *
 * Data: questions_home.json (the home tiles: categories, type 1, and banks), questions_banks.json
 * (banks with their category, rules, raffle and questions with the right keys),
 * questions_learners.json (learners with their unit, one the unit picker offers in user_units.json,
 * and quiz score before any submission),
 * questions_grades.json (the grades by score). What submissions and unit changes add is kept here,
 * fresh for every started server.
 */
public class QuestionHandlers {

    private final Map<Integer, Integer> earned = new HashMap<>();
    private final Map<Integer, Integer> units = new HashMap<>();
    private final Map<Integer, List<JsonObject>> records = new HashMap<>();

    public static void register(StubServer server) {
        QuestionHandlers quiz = new QuestionHandlers();
        server.handle("v2/getQuestionsHomeData", quiz::home);
        server.handle("v2/listQuestionsByCategoryId", quiz::banksOfCategory);
        server.handle("v1/getQuestionsDetailed", quiz::rule);
        server.handle("v1/getSubjectListByQuestionsId", quiz::subjects);
        server.handle("v1/saveAnswers", quiz::saveAnswers);
        server.handle("v1/updateMemberUnit", quiz::updateUnit);
        server.handle("v1/getAnswersMemberScoreInfo", quiz::scoreInfo);
        server.handle("v1/getAnswersMemberScoreRanking", quiz::ranking);
        server.handle("v1/listAnswersMemberScoreLogByMemberId", quiz::scoreLog);
    }

    /**
     * The member's quiz score, how often they submitted, and the home tiles.
     */
    synchronized String home(Request req) {
        int memberId = req.intParam("memberId");
        JsonObject data = new JsonObject();
        data.addProperty("score", score(memberId));
        data.addProperty("times", records.getOrDefault(memberId, new ArrayList<>()).size());
        data.add("questionsList", Data.array("questions_home.json"));
        return Envelope.ok(data);
    }

    String banksOfCategory(Request req) {
        int categoryId = req.intParam("categoryId");
        JsonArray list = new JsonArray();
        for (JsonElement e : Data.array("questions_banks.json")) {
            JsonObject bank = e.getAsJsonObject();
            if (bank.get("categoryId").getAsInt() == categoryId) {
                JsonObject item = new JsonObject();
                item.add("id", bank.get("id"));
                item.add("name", bank.get("name"));
                item.add("smallPictureUrl", bank.get("smallPictureUrl"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("questionsList", list);
        return Envelope.ok(data);
    }

    /**
     * The rules the rule page shows: name, rule text, time limit (s), number of questions, points
     * per right answer.
     */
    String rule(Request req) {
        JsonObject bank = bank(req.intParam("questionsId"));
        if (bank == null) {
            return Envelope.fail("题库不存在");
        }
        JsonObject data = new JsonObject();
        data.add("id", bank.get("id"));
        data.add("name", bank.get("name"));
        data.add("description", bank.get("description"));
        data.add("duration", bank.get("duration"));
        data.addProperty("subjectNumber", bank.getAsJsonArray("subjectList").size());
        data.add("scorePerSubject", bank.get("scorePerSubject"));
        return Envelope.ok(data);
    }

    /**
     * The questions without their right keys, whether the explanation may be shown, the time limit.
     */
    String subjects(Request req) {
        JsonObject bank = bank(req.intParam("questionsId"));
        if (bank == null) {
            return Envelope.fail("题库不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : bank.getAsJsonArray("subjectList")) {
            JsonObject subject = e.getAsJsonObject();
            subject.remove("rightkey");
            list.add(subject);
        }
        JsonObject data = new JsonObject();
        data.add("subjectList", list);
        data.add("isShowRightkey", bank.get("isShowRightkey"));
        data.add("duration", bank.get("duration"));
        return Envelope.ok(data);
    }

    /**
     * Marks the body's answers ([{"subjectId":..,"value":"id,id" or "true"/"false","sort":..}])
     * against the bank's keys; a question left out counts as wrong. The member earns
     * scorePerSubject for each right answer, and the submission becomes a score record.
     */
    synchronized String saveAnswers(Request req) {
        int memberId = req.intParam("memberId");
        if (req.state().member(memberId) == null) {
            return Envelope.fail("请先登录");
        }
        JsonObject bank = bank(req.intParam("questionsId"));
        if (bank == null) {
            return Envelope.fail("题库不存在");
        }
        Map<Integer, String> answers = new HashMap<>();
        for (JsonElement e : JsonParser.parseString(req.body()).getAsJsonArray()) {
            JsonObject answer = e.getAsJsonObject();
            answers.put(answer.get("subjectId").getAsInt(), answer.get("value").getAsString());
        }
        JsonArray subjects = bank.getAsJsonArray("subjectList");
        JsonArray errors = new JsonArray();
        for (JsonElement e : subjects) {
            JsonObject subject = e.getAsJsonObject();
            String value = answers.getOrDefault(subject.get("id").getAsInt(), "");
            if (!keys(value).equals(keys(subject.get("rightkey").getAsString()))) {
                subject.addProperty("value", value);
                errors.add(subject);
            }
        }
        int correct = subjects.size() - errors.size();
        int score = correct * bank.get("scorePerSubject").getAsInt();
        earned.merge(memberId, score, Integer::sum);
        JsonObject record = new JsonObject();
        record.addProperty("creationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        record.addProperty("content", "完成答题《" + bank.get("name").getAsString() + "》，答对" + correct + "题");
        record.addProperty("score", score);
        records.computeIfAbsent(memberId, k -> new ArrayList<>()).add(0, record);

        JsonObject data = new JsonObject();
        data.addProperty("correctNumber", correct);
        data.addProperty("errorNumber", errors.size());
        data.addProperty("score", score);
        data.addProperty("correctRate", Math.round(correct * 100f / subjects.size()) + "%");
        data.add("raffleId", bank.get("raffleId"));
        data.add("errorSubjectList", errors);
        return Envelope.ok("提交成功", data);
    }

    synchronized String updateUnit(Request req) {
        int memberId = req.intParam("memberId");
        if (req.state().member(memberId) == null) {
            return Envelope.fail("请先登录");
        }
        if (req.param("realName", "").trim().isEmpty() || req.intParam("unitId") <= 0) {
            return Envelope.fail("请填写姓名和单位");
        }
        units.put(memberId, req.intParam("unitId"));
        return Envelope.ok("保存成功", null);
    }

    /**
     * The member's quiz score and the grade it falls in.
     */
    synchronized String scoreInfo(Request req) {
        int score = score(req.intParam("memberId"));
        JsonObject grade = grade(score);
        JsonObject data = new JsonObject();
        data.addProperty("score", score);
        data.add("gradeDescription", grade.get("description"));
        data.add("gradePicUrl", grade.get("picUrl"));
        data.add("gradeMinScore", grade.get("minScore"));
        data.add("gradeMaxScore", grade.get("maxScore"));
        return Envelope.ok(data);
    }

    /**
     * The listed learners and every member with saved results, by score, highest first; of one
     * unit when unitId is sent (the unit set in the quiz form, else the learner's or member's own);
     * one page.
     */
    synchronized String ranking(Request req) {
        int unitId = req.intParam("unitId");
        Map<Integer, JsonObject> people = new LinkedHashMap<>();
        for (JsonElement e : Data.array("questions_learners.json")) {
            people.put(e.getAsJsonObject().get("memberId").getAsInt(), e.getAsJsonObject());
        }
        for (int memberId : new TreeMap<>(records).keySet()) {
            JsonObject member = req.state().member(memberId);
            if (member != null && !people.containsKey(memberId)) {
                JsonObject learner = new JsonObject();
                learner.add("nickName", member.get("nickName"));
                learner.add("picUrl", member.get("resourceUrl"));
                learner.addProperty("unitId", member.has("unitId") ? member.get("unitId").getAsInt() : 0);
                people.put(memberId, learner);
            }
        }
        List<JsonObject> learners = new ArrayList<>();
        for (Map.Entry<Integer, JsonObject> person : people.entrySet()) {
            JsonObject learner = person.getValue();
            int memberId = person.getKey();
            if (unitId == 0 || units.getOrDefault(memberId, learner.get("unitId").getAsInt()) == unitId) {
                int score = score(memberId);
                JsonObject item = new JsonObject();
                item.add("nickName", learner.get("nickName"));
                item.add("picUrl", learner.get("picUrl"));
                item.addProperty("score", score);
                item.add("gradeDescription", grade(score).get("description"));
                learners.add(item);
            }
        }
        learners.sort((a, b) -> b.get("score").getAsInt() - a.get("score").getAsInt());
        return Envelope.ok(page(learners, req));
    }

    synchronized String scoreLog(Request req) {
        return Envelope.ok(page(records.getOrDefault(req.intParam("memberId"), new ArrayList<>()), req));
    }

    /**
     * {"list":[...]} with the items of page pageNo (from 0) of pageSize.
     */
    private static JsonObject page(List<JsonObject> items, Request req) {
        int size = req.intParam("pageSize") > 0 ? req.intParam("pageSize") : 10;
        JsonArray list = new JsonArray();
        for (int i = req.intParam("pageNo") * size; i < items.size() && list.size() < size; i++) {
            list.add(items.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private int score(int memberId) {
        int start = 0;
        for (JsonElement e : Data.array("questions_learners.json")) {
            if (e.getAsJsonObject().get("memberId").getAsInt() == memberId) {
                start = e.getAsJsonObject().get("score").getAsInt();
            }
        }
        return start + earned.getOrDefault(memberId, 0);
    }

    private static JsonObject grade(int score) {
        JsonArray grades = Data.array("questions_grades.json");
        for (JsonElement e : grades) {
            if (score < e.getAsJsonObject().get("maxScore").getAsInt()) {
                return e.getAsJsonObject();
            }
        }
        return grades.get(grades.size() - 1).getAsJsonObject();
    }

    private static JsonObject bank(int id) {
        for (JsonElement e : Data.array("questions_banks.json")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The chosen option ids ("11,13" and "13,11" are the same answer), or the judgement.
     */
    private static Set<String> keys(String value) {
        Set<String> keys = new HashSet<>(Arrays.asList(value.split(",")));
        keys.remove("");
        return keys;
    }
}
