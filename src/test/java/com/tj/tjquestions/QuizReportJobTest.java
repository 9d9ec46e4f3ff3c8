/*
 * Checks the quiz report screens reached from the home tiles after answers were saved straight
 * through QuestionApi rather than through the quiz screens. The member's unit is set first and the
 * answers for bank 101 are saved next; each call is waited on by counting the entries done() adds.
 * The home's tile 3 then opens the score and grade with the site ranking, its second tab the unit
 * ranking, and tile 4 the score records. names() flattens the ranking rows, where the top three
 * share one row.
 */
package com.tj.tjquestions;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.route.tjquestions.TJQuestionsProviderImplWrap;
import com.tj.tjquestions.binders.QAFromFirstBean;
import com.tj.tjquestions.binders.QAFromFirstListBean;
import com.tj.tjquestions.http.QuestionApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * The quiz reports - score and grade, site and unit rankings, score records - reached from
 * the quiz home, after a member who had answered nothing set their unit (as the unit picker offers
 * it) and submitted a bank.
 */
public class QuizReportJobTest extends QuizTestBase {

    @Test
    public void reportsShowTheScoreRankingsAndRecordsOfWhatWasSubmitted() {
        // signIn(true) fills the local User, but the unit is also sent to the server, so the
        // server's rankings know which unit the member is in.
        signIn(true);
        CompanyBean unit = new CompanyBean();
        unit.setRealName("张三");
        unit.setUnitId(101);
        List<String> answered = new ArrayList<>();
        // done() adds one entry whether the call succeeds or fails, so counting entries orders the
        // two calls: the answers are saved only after the unit update has been answered.
        QuestionApi.updateMemberUnit(unit, done(answered));
        waitFor(() -> answered.size() == 1);
        // Three answers to bank 101, with two option ids for the multiple choice; the score record
        // below counts all three as right.
        QuestionApi.saveAnswers(101, "[{\"subjectId\":1001,\"value\":\"10012\",\"sort\":1},"
                + "{\"subjectId\":1002,\"value\":\"10023,10021\",\"sort\":2},{\"subjectId\":1003,\"value\":\"true\",\"sort\":3}]", done(answered));
        waitFor(() -> answered.size() == 2);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TJQuestionsProviderImplWrap.getInstance().launchQuestionHome(host);
        QAHomeActivity home = follow(QAHomeActivity.class);
        RecyclerView tiles = home.findViewById(R.id.rv_list);
        waitFor(() -> size(tiles) == 5);
        // Tile 3 is 学习报表; tile 4 further down is 学习积分.
        clickItem(tiles, 3);

        // 学习报表: score within its grade, then the site ranking (top three on one row)
        QAFromActivity report = follow(QAFromActivity.class);
        View screen = report.getWindow().getDecorView();
        // The score reads "6" only once the saved answers reach the report, so this wait also
        // times the rest.
        waitFor(() -> text(screen, R.id.tv_integral_current).equals("6"));
        assertEquals("学习新秀", text(screen, R.id.tv_level));
        assertEquals("6/50", text(screen, R.id.tv_current) + "/" + text(screen, R.id.tv_total));
        RecyclerView ranking = report.findViewById(com.tj.tjbase.R.id.custom_smart_recycler_view);
        // 5 rows hold 7 names: one row with the top three plus four single rows.
        waitFor(() -> size(ranking) == 5);
        assertEquals("[李明, 王芳, 张伟, 刘洋, 陈静, 周口用户, 赵磊]", names(ranking).toString());
        // Position 1 is the first single row, i.e. the fourth person; scrolling and idling make
        // its holder bound before it is read.
        ranking.scrollToPosition(1);
        idle();
        View fourth = ranking.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("4 刘洋 90分", text(fourth, R.id.tv_serial_number) + " " + text(fourth, R.id.iv_name) + " " + text(fourth, R.id.tv_integral));

        // the member's unit
        TabLayout tabs = report.findViewById(R.id.column_tab_layout);
        // Tab 1 switches the same list to the member's unit; 2 rows = the top-three row plus one
        // more, giving the four names checked below.
        tabs.getTabAt(1).select();
        idle();
        RecyclerView unitRanking = report.findViewById(com.tj.tjbase.R.id.custom_smart_recycler_view);
        waitFor(() -> size(unitRanking) == 2);
        assertEquals("[李明, 张伟, 陈静, 周口用户]", names(unitRanking).toString());

        // 学习积分: the score records
        clickItem(tiles, 4);
        QAFromActivity records = follow(QAFromActivity.class);
        // The records screen reuses QAFromActivity but hides the tabs.
        assertEquals(View.GONE, records.findViewById(R.id.column_tab_layout).getVisibility());
        RecyclerView log = records.findViewById(com.tj.tjbase.R.id.custom_smart_recycler_view);
        waitFor(() -> size(log) == 1);
        idle();
        View record = log.findViewHolderForAdapterPosition(0).itemView;
        // The record names the bank, counts the right answers and shows the points gained.
        assertEquals("完成答题《党史知识测试（一）》，答对3题 +6", text(record, R.id.tv_title) + " " + text(record, R.id.tv_integral));
    }

    /**
     * Rows are either a QAFromFirstListBean holding the top entries or a single QAFromFirstBean;
     * any other row type fails the cast.
     */
    private static List<String> names(RecyclerView ranking) {
        List<String> names = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseBinderAdapter) ranking.getAdapter()).getData()) {
            if (item instanceof QAFromFirstListBean) {
                for (QAFromFirstBean top : ((QAFromFirstListBean) item).getQaFromFirstBeanList()) {
                    names.add(top.getName());
                }
            } else {
                names.add(((QAFromFirstBean) item).getName());
            }
        }
        return names;
    }

    /**
     * Success adds the server's reply and an error adds the exception's text, so each finished
     * call adds one entry; a cancelled call adds none.
     */
    private static Callback.CommonCallback<String> done(List<String> answered) {
        return new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                answered.add(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                answered.add(String.valueOf(ex));
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        };
    }
}
