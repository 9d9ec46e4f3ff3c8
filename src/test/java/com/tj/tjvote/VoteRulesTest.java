/*
 * Checks VoteJsonParser on malformed and edge-case answers, then the server's ballot rules through
 * VoteApi as member 1. ballot() sends one ballot, waits for the raw answer and returns it for the
 * parser. The second test's calls depend on each other in order: the accepted ballot is what makes
 * the later one a repeat.
 */
package com.tj.tjvote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static server.MediaSteps.login;

import com.tj.tjbase.http.CallBack;
import com.tj.tjvote.bean.BallotResult;
import com.tj.tjvote.bean.Vote;
import com.tj.tjvote.http.VoteApi;
import com.tj.tjvote.http.VoteJsonParser;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import server.ServerTestBase;

/**
 * The vote parser's error branches and the ballot's rules on the server stand-in.
 */
public class VoteRulesTest extends ServerTestBase {

    /**
     * options is a comma-separated list of item ids. Only onSuccess sets the answer, so the wait
     * ends on a delivered answer.
     */
    private static String ballot(int voteId, String options) {
        AtomicReference<String> answer = new AtomicReference<>();
        VoteApi.addBallotData(voteId, options, new CallBack<String>() {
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
        // An empty string gives an empty list, but a success answer with no data gives null.
        assertTrue(VoteJsonParser.listBallot("").isEmpty());
        assertNull(VoteJsonParser.listBallot("{\"suc\":1}"));
        assertNull(VoteJsonParser.getBallotDetailed("{\"suc\":0,\"message\":\"投票不存在\"}"));
        assertNull(VoteJsonParser.addBallotData("not json"));
        // percentages are of the voters, and 0 with no voters
        Vote vote = VoteJsonParser.getBallotDetailed("{\"suc\":1,\"data\":{\"data\":{\"id\":1,\"count\":4,\"multipleChoise\":1,"
                + "\"multiselectNumber\":2,\"isBalloted\":false,\"itemList\":[{\"itemId\":1,\"amount\":3},{\"itemId\":2,\"amount\":2}]}}}");
        // Percent is an item's amount over count (4 voters), not over the 5 ballots cast: 3/4 = 75
        // and 2/4 = 50, where the sum of amounts would give 60 and 40.
        assertEquals(75, vote.getVoteItems().get(0).getPercent());
        assertEquals(50, vote.getVoteItems().get(1).getPercent());
        assertTrue(vote.isMultiple());
        Vote empty = VoteJsonParser.getBallotDetailed("{\"suc\":1,\"data\":{\"data\":{\"id\":1,\"count\":0,\"multipleChoise\":0,"
                + "\"multiselectNumber\":1,\"isBalloted\":false,\"itemList\":[{\"itemId\":1,\"amount\":0}]}}}");
        // With count 0 the percent is 0, and no division by zero occurs.
        assertEquals(0, empty.getVoteItems().get(0).getPercent());
    }

    @Test
    public void ballotIsRefusedOverTheLimitTwiceAndWhenClosed() {
        login(1);
        // Vote 22 allows 2 choices, so three are refused with suc 0, a message and no item list.
        BallotResult tooMany = VoteJsonParser.addBallotData(ballot(22, "221,222,223"));
        assertEquals(0, tooMany.getSuc());
        assertEquals("最多可选2项", tooMany.getMessage());
        assertNull(tooMany.getVoteItems());
        assertEquals(1, VoteJsonParser.addBallotData(ballot(22, "221,223")).getSuc());
        // Refused as a repeat even with one option, because the two-option ballot above was
        // accepted.
        assertEquals("您已经投过票了", VoteJsonParser.addBallotData(ballot(22, "222")).getMessage());
        // Vote 23 is closed, so any ballot on it is refused.
        assertEquals("投票已结束", VoteJsonParser.addBallotData(ballot(23, "231")).getMessage());
    }
}
