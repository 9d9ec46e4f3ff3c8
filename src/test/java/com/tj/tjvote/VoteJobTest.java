package com.tj.tjvote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.ui.shake.ShakeListActivity;
import com.tj.tjbase.customview.dialog.ObtainRaffleDialog;
import com.tj.tjbase.route.tjvote.wrap.TJVoteProviderImplWrap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ServerTestBase;

import static server.MediaSteps.clickRow;
import static server.MediaSteps.login;
import static server.MediaSteps.next;
import static server.MediaSteps.text;

/**
 * The vote list through the vote provider, a vote's detail with its options, a ballot cast
 * once, share, and the raffle chance a vote with a raffle gives.
 */
public class VoteJobTest extends ServerTestBase {

    @Test
    public void voteIsShownCastOnceAndShared() {
        login(1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TJVoteProviderImplWrap.getInstance().launchVoteList(host);
        VoteListActivity list = next(host, VoteListActivity.class);
        RecyclerView rows = list.findViewById(com.tj.tjbase.R.id.custom_smart_recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        clickRow(rows, 0);

        VoteDetailActivity detail = next(list, VoteDetailActivity.class);
        RecyclerView options = detail.findViewById(R.id.rv_vote_items);
        waitFor(() -> options.getAdapter().getItemCount() == 3);
        assertEquals("周口市最美乡村评选", text(detail, com.tj.tjbase.R.id.tjbase_toolbar_title));
        assertEquals("单选", text(detail, R.id.tv_vote_tip));

        clickRow(options, 1);
        detail.findViewById(R.id.tv_vote_submit).performClick();
        waitFor(() -> ShadowToast.showedToast("投票成功"));
        assertEquals("您已投票，共5人参与", text(detail, R.id.tv_vote_tip));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_vote_submit).getVisibility());
        assertEquals(102, server.state().member(1).get("totalScore").getAsInt());

        // share: the dialog opens with the vote's platforms
        detail.findViewById(com.tj.tjbase.R.id.tjbase_toolbar_right_img).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());

        // opened again, the vote shows the member's ballot and offers no second one
        VoteDetailActivity again = Robolectric.buildActivity(VoteDetailActivity.class, detail.getIntent()).setup().get();
        waitFor(() -> "您已投票，共5人参与".equals(text(again, R.id.tv_vote_tip)));
        assertEquals(View.GONE, again.findViewById(R.id.tv_vote_submit).getVisibility());

        // a vote with a raffle: the ballot gives a raffle chance, and 去抽奖 opens the shake list with it
        clickRow(rows, 1);
        VoteDetailActivity raffled = next(list, VoteDetailActivity.class);
        RecyclerView foods = raffled.findViewById(R.id.rv_vote_items);
        waitFor(() -> foods.getAdapter().getItemCount() == 3);
        clickRow(foods, 0);
        raffled.findViewById(R.id.tv_vote_submit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ObtainRaffleDialog);
        ShadowDialog.getLatestDialog().findViewById(com.tj.tjbase.R.id.tv_ok).performClick();
        ShakeListActivity shake = next(raffled, ShakeListActivity.class);
        assertEquals("drawRaffleId: 11", text(shake, com.ralralia.zhoukou.R.id.tv_handed));
    }
}
