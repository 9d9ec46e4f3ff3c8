/*
 * Checks the narrow rules the quiz journeys rest on, with the same helpers and test server. The
 * parser cases need no screens. The answering cases open QADetailActivity straight from
 * newInstance, skipping home, form and rules, and walk its pages with the next and previous
 * buttons. They check labels, the choice limit, choices restored from QuestionDao, marking and the
 * result dialog. The DAO case works on the app's xUtils database directly and clears it, since
 * that database outlives single tests.
 */
package com.tj.tjquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.tj.tjbase.TJBase;
import com.tj.tjquestions.binders.QADetailBean;
import com.tj.tjquestions.db.QuestionDao;
import com.tj.tjquestions.http.QuestionJsonParse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.xutils.DbManager;
import org.xutils.x;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the quiz jobs rest on: parsing bad answers, keeping the choices of each question,
 * the buttons, marking, the countdown's end and a one-question bank.
 */
public class QuizRulesTest extends QuizTestBase {

    /**
     * Signing in with a unit avoids the form; the helper returns once the first question page is
     * attached.
     */
    private static QADetailActivity openBank(int bankId, String title) {
        signIn(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QADetailActivity.newInstance(host, bankId, title);
        QADetailActivity quiz = follow(QADetailActivity.class);
        waitFor(() -> pageFragment(quiz) != null);
        return quiz;
    }

    /**
     * Clicks a button on the page on show and idles so the next page is attached.
     */
    private static void tap(QADetailActivity quiz, int button) {
        click(page(quiz).findViewById(button));
    }

    /**
     * Reads the isSelect flags from the adapter's data, giving the selected titles in list order.
     */
    private static List<String> chosen(QADetailActivity quiz) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = page(quiz).findViewById(R.id.rv_list);
        for (Object option : ((BaseBinderAdapter) list.getAdapter()).getData()) {
            if (((QADetailBean) option).isSelect()) {
                titles.add(((QADetailBean) option).getTitle());
            }
        }
        return titles;
    }

    /**
     * Same sequence as in the journey: 300 ms for the submit to start, then wait for the dialog in
     * the page's child manager.
     */
    private static View result(QADetailActivity quiz) {
        idleFor(300);
        waitFor(() -> pageFragment(quiz).getChildFragmentManager().findFragmentByTag("QAErrorDialog") != null);
        idle();
        return ((DialogFragment) pageFragment(quiz).getChildFragmentManager().findFragmentByTag("QAErrorDialog")).requireView();
    }

    @Test
    public void parsersGiveEmptyOrPartialResultsForBadAnswers() {
        // Null, empty or "null" input gives null data or an empty list rather than an exception.
        assertNull(QuestionJsonParse.parseQuestionsHomeData(null).getData());
        assertNull(QuestionJsonParse.parseSaveAnswerResponse("").getData());
        assertNull(QuestionJsonParse.parseAnswersMemberScoreInfo("null"));
        assertTrue(QuestionJsonParse.parseListQuestionsByCategoryId(null).isEmpty());
        assertTrue(QuestionJsonParse.parseListQuestionsByCategoryId("{\"suc\":1,\"data\":{}}").isEmpty());
        // an entry without its id ends the list there
        assertEquals(1, QuestionJsonParse.parseListQuestionsByCategoryId("{\"suc\":1,\"data\":{\"questionsList\":["
                + "{\"id\":1,\"name\":\"a\",\"smallPictureUrl\":\"\"},{\"name\":\"b\"},{\"id\":3,\"name\":\"c\"}]}}").size());
    }

    @Test
    public void choicesAreKeptPerQuestionAndSubmittedTogether() {
        QADetailActivity quiz = openBank(101, "党史知识测试（一）");
        // On the first of several questions the button reads 确定 and there is no previous button.
        assertEquals("确定", ((android.widget.TextView) page(quiz).findViewById(R.id.tv_next_question)).getText().toString());
        assertEquals(View.GONE, page(quiz).findViewById(R.id.tv_last_question).getVisibility());
        // nothing chosen: the question stays
        tap(quiz, R.id.tv_next_question);
        // With no choice made the next button does nothing, so the counter stays at 1.
        assertEquals("1", text(page(quiz), R.id.tv_current));
        choose(quiz, "1919年");
        tap(quiz, R.id.tv_next_question);

        // From the second question on, the label is 下一题.
        assertEquals("下一题", text(page(quiz), R.id.tv_next_question));
        choose(quiz, "上海");
        choose(quiz, "嘉兴南湖");
        choose(quiz, "北京");
        // The third pick on a two-choice question is refused with a toast, leaving the first two
        // selected.
        assertEquals("您最多选2项", ShadowToast.getTextOfLatestToast());
        tap(quiz, R.id.tv_last_question);

        // back on the first question its choice is restored, and can be changed
        assertEquals(Arrays.asList("1919年"), chosen(quiz));
        choose(quiz, "1921年");
        tap(quiz, R.id.tv_next_question);
        assertEquals(Arrays.asList("上海", "嘉兴南湖"), chosen(quiz));
        // The two choices for question 1002 are two rows in QuestionDao.
        assertEquals(2, new QuestionDao().getList(1002).size());
        tap(quiz, R.id.tv_next_question);

        // On the last question the label is 完成 and the previous button shows.
        assertEquals("完成", text(page(quiz), R.id.tv_next_question));
        assertEquals(View.VISIBLE, page(quiz).findViewById(R.id.tv_last_question).getVisibility());
        choose(quiz, "错误");
        tap(quiz, R.id.tv_next_question);
        View result = result(quiz);
        // 1921年 and both places are right, 错误 is wrong: 2 right, and with one wrong answer the
        // review link shows.
        assertEquals("2", text(result, R.id.tv_right_number));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tv_look_error).getVisibility());
    }

    @Test
    public void countdownEndClosesTheQuizAndClearsItsAnswers() {
        QADetailActivity quiz = openBank(101, "党史知识测试（一）");
        choose(quiz, "1921年");
        tap(quiz, R.id.tv_next_question);
        // Moving past the first question saves its one choice.
        assertEquals(1, new QuestionDao().getListAll().size());

        // 300000 ms is the bank's 300 second duration, so the countdown runs out.
        idleFor(300_000);
        // The time-up dialog is on the activity's own fragment manager, not the page's child
        // manager.
        DialogFragment timeUp = (DialogFragment) quiz.getSupportFragmentManager().findFragmentByTag("QACountDownFinishDialog");
        click(timeUp.requireView().findViewById(R.id.tv_ok));
        assertTrue(quiz.isFinishing());
        // Confirming time-up closes the quiz and deletes every saved choice.
        assertTrue(new QuestionDao().getListAll().isEmpty());
    }

    @Test
    public void aOneQuestionBankCanBeSubmitted() {
        QADetailActivity quiz = openBank(103, "每日一题");
        // With one question, the first page is also the last: 完成 at once and no previous button.
        assertEquals("完成", text(page(quiz), R.id.tv_next_question));
        assertEquals(View.GONE, page(quiz).findViewById(R.id.tv_last_question).getVisibility());
        choose(quiz, "正确");
        tap(quiz, R.id.tv_next_question);

        View result = result(quiz);
        assertEquals("1", text(result, R.id.tv_right_number));
        // No wrong answer hides the review link while the raffle stays on offer.
        assertEquals(View.GONE, result.findViewById(R.id.tv_look_error).getVisibility());
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_luck).getVisibility());
    }

    @Test
    public void questionDaoReplacesTheChoicesOfAQuestionInTheAppDatabase() throws Exception {
        QuestionDao dao = new QuestionDao();
        // xUtils keeps the first application of the JVM, and with it the database of earlier tests
        dao.deleteAll();
        dao.saveData(5, Arrays.asList(new QADetailBean(5, 11), new QADetailBean(5, 13)));
        dao.saveData(7, Arrays.asList(new QADetailBean(7, 20)));
        // Saving question 5 again replaces its two rows with one; question 7 is left alone, so 2
        // rows remain.
        dao.saveData(5, Arrays.asList(new QADetailBean(5, 12)));

        assertEquals(Arrays.asList(12), options(dao.getList(5)));
        assertEquals(2, dao.getListAll().size());
        DbManager db = x.getDb(TJBase.getInstance().getDaoConfig());
        // The DAO works in the app's own database and table, not in a database of its own.
        assertEquals("com.ralralia.zhoukou_db", db.getDaoConfig().getDbName());
        assertTrue(db.getTable(QADetailBean.class).getName().equals("qadetail") && db.getTable(QADetailBean.class).tableIsExists());
        dao.deleteAll();
        assertTrue(dao.getListAll().isEmpty());
    }

    /**
     * Maps rows to their option ids so the assert compares ids only.
     */
    private static List<Integer> options(List<QADetailBean> rows) {
        List<Integer> ids = new ArrayList<>();
        for (QADetailBean row : rows) {
            ids.add(row.getOptionId());
        }
        return ids;
    }
}
