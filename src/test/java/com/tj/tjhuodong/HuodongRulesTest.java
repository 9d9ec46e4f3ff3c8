/*
 * Calls HuodongJsonParser directly on hand-written JSON, and calls HuodongApi through the test
 * server, using answer to turn each callback into a return value. The parser cases pin which bad
 * answers give an empty list, null or false. The API cases pin which activities count as live
 * sign-ups and the sign-up checks: a code when no member is logged in, one sign-up per member, and
 * none outside the sign-up period.
 */
package com.tj.tjhuodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.MediaSteps.login;

import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.http.CallBack;
import com.tj.tjhuodong.http.HuodongApi;
import com.tj.tjhuodong.http.HuodongJsonParser;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import server.ServerTestBase;

/**
 * The activity parser's error branches and rules, and the sign-up's rules on the server stand-in.
 */
public class HuodongRulesTest extends ServerTestBase {

    /**
     * Turns a callback-style request into a returned string: the callback stores the result, and
     * waitFor runs until it is set. Only onSuccess is overridden, and refusals with suc 0 still
     * arrive here as strings for the parser to read.
     */
    private static String answer(Consumer<CallBack<String>> request) {
        AtomicReference<String> answer = new AtomicReference<>();
        request.accept(new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                answer.set(result);
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void parserGivesEmptyOrNullOnBadAnswers() {
        // An empty answer gives an empty list, but a list whose item lacks an id gives null, so
        // callers must handle both.
        assertTrue(HuodongJsonParser.getHuodongList("").isEmpty());
        assertNull(HuodongJsonParser.getHuodongList("{\"suc\":1,\"data\":{\"activityList\":[{\"activityName\":\"无id\"}]}}"));
        assertNull(HuodongJsonParser.getHuodongDetail("{\"suc\":0,\"message\":\"活动不存在\"}"));
        assertFalse(HuodongJsonParser.isApplied("{\"suc\":0,\"message\":\"请先登录\"}"));
        // Even a successful answer gives null when its data holds no model.
        assertNull(HuodongJsonParser.getApplyModel("{\"suc\":1,\"data\":{}}"));
        assertNull(HuodongJsonParser.getApplyFormList("{\"suc\":0}"));
    }

    @Test
    public void onlyApplyTypesOneAndThreeAreLiveSignUps() {
        // Activities 41 and 43 count as live sign-ups; 42 does not.
        assertTrue(HuodongJsonParser.getHuodongDetail(answer(cb -> HuodongApi.getHuodongDetailData(41, 0, cb))).isLiveSignUp());
        assertFalse(HuodongJsonParser.getHuodongDetail(answer(cb -> HuodongApi.getHuodongDetailData(42, 0, cb))).isLiveSignUp());
        assertTrue(HuodongJsonParser.getHuodongDetail(answer(cb -> HuodongApi.getHuodongDetailData(43, 0, cb))).isLiveSignUp());
    }

    @Test
    public void signUpIsOnceWhileOpenAndNeedsTheCodeWithoutAMember() {
        // Without a login, the wrong code "000000" comes back as a refusal message rather than a
        // transport failure.
        String stranger = answer(cb -> HuodongApi.sendHuodongSignupData(41, "李四", "13900000002", "000000", "", "0", "[]", cb));
        assertEquals("验证码不正确", BaseJsonParser.getResult(stranger).getMsg());
        login(1);
        // Once logged in, the same kind of request with an empty code succeeds, so the member does
        // not need the code here.
        assertTrue(BaseJsonParser.isSuccess(answer(cb -> HuodongApi.sendHuodongSignupData(41, "张三", "13800000001", "", "", "1", "[]", cb))));
        assertTrue(HuodongJsonParser.isApplied(answer(cb -> HuodongApi.getUserApplyStatus(41, 1, cb))));
        // A second sign-up for activity 41 by the same member is refused.
        String again = answer(cb -> HuodongApi.sendHuodongSignupData(41, "张三", "13800000001", "", "", "1", "[]", cb));
        assertEquals("您已经报过名了", BaseJsonParser.getResult(again).getMsg());
        // Activity 43 refuses sign-up as outside its period, even though its detail above counts
        // as a live sign-up.
        String ended = answer(cb -> HuodongApi.sendHuodongSignupData(43, "张三", "13800000001", "", "", "1", "[]", cb));
        assertEquals("该活动不在报名时间内", BaseJsonParser.getResult(ended).getMsg());
    }
}
