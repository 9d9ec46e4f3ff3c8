/*
 * Calls the report parser directly on malformed answers, and on real answers to the list, detail
 * and own-list requests, first with no member and then signed in, to check which reports each
 * sees.
 */
package com.tj.baoliao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.MediaSteps.login;

import com.tj.baoliao.http.BaoLiaoApi;
import com.tj.baoliao.http.BaoLiaoJsonParser;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.route.tjbaoliao.bean.BaoLiaoListBean;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.ServerTestBase;

/**
 * The report parser's error branches, and who sees which report.
 */
public class BaoLiaoRulesTest extends ServerTestBase {

    /**
     * Turns a callback request into a plain string: only onSuccess is handled, and waitFor holds
     * the test until a result has been stored.
     */
    private static String answer(java.util.function.Consumer<CallBack<String>> request) {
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
        // An empty answer gives an empty list, while an answer with empty data gives null, so
        // callers have to handle both.
        assertTrue(BaoLiaoJsonParser.getBaoLiaoList("").isEmpty());
        assertNull(BaoLiaoJsonParser.getBaoLiaoList("{\"suc\":1,\"data\":{}}"));
        assertNull(BaoLiaoJsonParser.getTagsList("[]"));
        assertNull(BaoLiaoJsonParser.getBaoLiaoDetail("{\"suc\":0,\"message\":\"爆料不存在\"}"));
    }

    @Test
    public void othersSeeOnlyApprovedReportsAndTheirOwnOnesWaiting() {
        // Clearing the user makes the next requests go out with no member.
        User.getInstance().clearUserInfo();
        List<BaoLiaoListBean> anonymous = BaoLiaoJsonParser.getBaoLiaoList(answer(cb -> BaoLiaoApi.listDiscloseMaterial(0, new Page(), cb)));
        assertEquals(2, anonymous.size());
        // someone else's report waiting for audit can't be opened
        assertNull(BaoLiaoJsonParser.getBaoLiaoDetail(answer(cb -> BaoLiaoApi.getDiscloseMaterialById(303, cb))));
        // Without a member, the own-list answer parses to null.
        assertNull(BaoLiaoJsonParser.getBaoLiaoList(answer(cb -> BaoLiaoApi.listDiscloseMaterialByMemberId(new Page(), cb))));

        login(1);
        // Signed in, the general list adds the member's own waiting report: 2 approved plus 1
        // gives 3.
        assertEquals(3, BaoLiaoJsonParser.getBaoLiaoList(answer(cb -> BaoLiaoApi.listDiscloseMaterial(0, new Page(), cb))).size());
        // the member's own list holds the refused one too
        List<BaoLiaoListBean> mine = BaoLiaoJsonParser.getBaoLiaoList(answer(cb -> BaoLiaoApi.listDiscloseMaterialByMemberId(new Page(), cb)));
        assertEquals(2, mine.size());
        // The refused report has status 2 and comes first.
        assertEquals(2, mine.get(0).getStatus());
    }
}
