/*
 * Follows one member from the quiz home to the raffle, opening each screen from the Intent the
 * previous screen started and checking it against the test server's data. The member signs in with
 * no real name or unit, so opening a bank goes through the name-and-unit form before the rules
 * page. The name saved there is kept in the User singleton that later screens read. Each step
 * waits for async loads with waitFor and runs posted work by idling the main looper. The result
 * dialog opened after submitting is then used both for the wrong-answer review and for the raffle.
 */
package com.tj.tjquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.bean.CompanyEvent;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.route.tjquestions.TJQuestionsProviderImplWrap;
import com.tj.tjquestions.binders.QAErrorBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Quiz home, categories, name/unit form, rules, answering with countdown, submit and score,
 * wrong answers, raffle - from the provider wrapper, against the server stand-in.
 */
public class QuizJobTest extends QuizTestBase {

    @Test
    public void memberAnswersABankAndReviewsTheWrongAnswer() throws Exception {
        // false leaves out the real name and unit, which is what sends the first bank to the form
        // below.
        signIn(false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The wrapper starts QAHomeActivity from the host; follow() builds it from that Intent.
        TJQuestionsProviderImplWrap.getInstance().launchQuestionHome(host);

        // home: the member's score and answers, the server's tiles and the two fixed ones
        QAHomeActivity home = follow(QAHomeActivity.class);
        RecyclerView tiles = home.findViewById(R.id.rv_list);
        // 5 tiles = 3 from the server + the 2 fixed ones noted above; the list fills
        // asynchronously, hence waitFor.
        waitFor(() -> size(tiles) == 5);
        assertEquals("0", text(home.getWindow().getDecorView(), R.id.tv_integral));
        // Position 0 is the first server category, which opens its list of banks.
        clickItem(tiles, 0);

        // the category's banks; the member has no name and unit yet, so the form comes first
        QuestionSpecialActivity category = follow(QuestionSpecialActivity.class);
        RecyclerView banks = category.findViewById(com.tj.tjbase.R.id.custom_smart_recycler_view);
        waitFor(() -> size(banks) == 2);
        clickItem(banks, 0);
        // follow() checks the class name of the started activity, so reaching the form here shows
        // that the missing name and unit sent the member there.
        QaCompanyActivity form = follow(QaCompanyActivity.class);
        ((android.widget.EditText) form.findViewById(R.id.edt_name)).setText("张三");
        CompanyBean unit = new CompanyBean();
        unit.setUnitId(101);
        unit.setUnitType("机关企事业单位");
        unit.setUnitCounty("川汇区");
        unit.setUnitName("川汇区人民政府");
        // The unit arrives the way the unit picker sends it, as a SELECT_COMPANY event on the bus;
        // the form joins type, county and name with hyphens.
        LiveEventBus.get(CompanyEvent.SELECT_COMPANY, CompanyEvent.class).post(new CompanyEvent(unit));
        idle();
        assertEquals("机关企事业单位-川汇区-川汇区人民政府", text(form.getWindow().getDecorView(), R.id.tv_company));
        click(form.findViewById(com.tj.tjbase.R.id.tjbase_toolbar_right_text));
        // The form's save is async; the member's real name in User changes only after the server
        // answers, and the 200 ms idle lets the form move on to the rules page.
        waitFor(() -> "张三".equals(User.getInstance().getRealName()));
        idleFor(200);

        // the rules: the page gets the bank's rules through the bridge
        QuestionRuleActivity rules = follow(QuestionRuleActivity.class);
        // The WebView is created later and kept in a private field, so it is read by reflection
        // once it exists.
        waitFor(() -> ReflectionHelpers.getField(rules, "web") != null);
        WebView web = ReflectionHelpers.getField(rules, "web");
        assertEquals("file:///android_asset/vote_rules.html", shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so page-finished is fired by hand; the activity
        // then attaches the view to ll_web and calls setBody through a javascript: URL.
        shadowOf(web).getWebViewClient().onPageFinished(web, "file:///android_asset/vote_rules.html");
        idle();
        assertSame(web, ((ViewGroup) rules.findViewById(R.id.ll_web)).getChildAt(0));
        assertEquals("javascript:setBody('')", shadowOf(web).getLastLoadedUrl());
        // The bridge registered under "java" serves the bank's JSON, and the asset's script reads
        // it with window.java.getBody(); the duration of 300 seconds is the 5 minute countdown.
        String body = ((QuestionRuleActivity.JSBridgeInterface) shadowOf(web).getJavascriptInterface("java")).getBody();
        assertTrue(body, body.contains("党史知识测试（一）") && body.contains("\"duration\":300"));
        String page = new String(rules.getAssets().open("vote_rules.html").readAllBytes(), "UTF-8");
        assertTrue(page.contains("function setBody()") && page.contains("window.java.getBody()"));
        click(rules.findViewById(R.id.ll_start));

        // three questions against a 5 minute countdown; the multiple choice is half right
        QADetailActivity quiz = follow(QADetailActivity.class);
        waitFor(() -> pageFragment(quiz) != null);
        // After 5000 ms the countdown reads 300 − 5 = 295 s, i.e. 04:55, so only its prefix is
        // checked.
        idleFor(5000);
        assertTrue(text(quiz.getWindow().getDecorView(), R.id.tv_countdown).startsWith("04:5"));
        choose(quiz, "1921年");
        click(page(quiz).findViewById(R.id.tv_next_question));
        // Only one of the two right places is picked, which makes this the wrong answer.
        choose(quiz, "上海");
        click(page(quiz).findViewById(R.id.tv_next_question));
        choose(quiz, "正确");
        // On the last question the next button reads 完成 and submits.
        assertEquals("完成", text(page(quiz), R.id.tv_next_question));
        click(page(quiz).findViewById(R.id.tv_next_question));
        idleFor(300);

        // the result: rate, time, errors, score
        waitFor(() -> pageFragment(quiz).getChildFragmentManager().findFragmentByTag("QAErrorDialog") != null);
        idle();
        View result = ((DialogFragment) pageFragment(quiz).getChildFragmentManager().findFragmentByTag("QAErrorDialog")).requireView();
        assertEquals("2", text(result, R.id.tv_right_number));
        List<String> tilesShown = new ArrayList<>();
        for (Object tile : ((BaseBinderAdapter) ((RecyclerView) result.findViewById(R.id.rv_list)).getAdapter()).getData()) {
            tilesShown.add(((QAErrorBean) tile).getSubTitle() + " " + ((QAErrorBean) tile).getTitle());
        }
        // 2 of 3 right rounds to 67%; the 5 s idled above shows as 00:05; the score 4 matches 2
        // points per right answer, as in the report test where 3 right gives +6.
        assertEquals("[正确率 67%, 时长 00:05, 错题数 1, 积分 4]", tilesShown.toString());

        // the wrong answer with the right one
        click(result.findViewById(R.id.tv_look_error));
        QAErrorActivity review = follow(QAErrorActivity.class);
        View wrong = page(review);
        assertEquals("下列哪些是中共一大的召开地点？", text(wrong, R.id.tv_title));
        assertEquals("上海", text(wrong, R.id.tv_your_answer));
        // The review shows the member's answer and the right answer, its options joined with 、.
        assertEquals("上海、嘉兴南湖", text(wrong, R.id.tv_answer));

        // the raffle chance this bank gives
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_luck).getVisibility());
        click(result.findViewById(R.id.ll_luck));
        // The server counts one raffle use today under this bank's key, so the draw reached it.
        waitFor(() -> server.state().usedToday("raffle:12:1") == 1);
    }
}
