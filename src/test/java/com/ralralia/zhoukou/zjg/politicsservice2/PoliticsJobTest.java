package com.ralralia.zhoukou.zjg.politicsservice2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.MediaSteps.row;
import static server.MediaSteps.text;
import static server.ServicesSteps.currentPage;
import static server.ServicesSteps.started;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.find.AppFindServiceListActivity;
import com.ralralia.zhoukou.ui.find.AppFindServiceSearchActivity;
import com.ralralia.zhoukou.ui.news.NewsDetailTemplateActivity;
import com.ralralia.zhoukou.ui.scan.ScanActivity;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjweb.WebActivity;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.AppStart;
import server.ServerTestBase;

/**
 * The politics tab from the start: its hot services, banner, notices and hall cards load and
 * open what they name; search and scan open theirs; a hall card opens the service list with the
 * all-services dialog at its category, and a service tapped there opens.
 */
public class PoliticsJobTest extends ServerTestBase {

    @Test
    public void politicsTabLoadsAndOpensItsServices() {
        MainActivity main = AppStart.toMain();
        AppStart.tab(main, 0);
        PoliticsFragment page = AppStart.page(main, PoliticsFragment.class);
        RecyclerView list = ((SmartRefreshView) page.getView().findViewById(R.id.srv_refresh)).getRecyclerView();
        // header (banner and hot services), notices, the hall's title, its cards
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        View header = row(list, 0);
        RecyclerView hot = header.findViewById(R.id.rv_list);
        assertEquals(5, hot.getAdapter().getItemCount());
        assertEquals("违章查询", text(row(hot, 1), R.id.tv_title));
        BannerViewPager<?> banner = header.findViewById(R.id.banner_view);

        // a hot service: its detail, then its page (a plain link)
        row(hot, 1).performClick();
        Intent web = started(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "services/weizhang.html", web.getDataString());

        // the banner's first page: the bank page, after the bank's parameters
        currentPage(banner).performClick();
        web = started(main);
        assertTrue(web.getDataString(), web.getDataString().startsWith(server.url() + "ccb.html?Tprt_Parm="));

        // a notice opens its content
        ViewGroup notices = row(list, 1).findViewById(R.id.vf_notice);
        assertEquals(3, notices.getChildCount());
        assertEquals("置顶：关于清明节假期安排的通知", text(notices.getChildAt(0), R.id.tv_title));
        notices.getChildAt(0).performClick();
        Intent content = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailTemplateActivity.class.getName(), content.getComponent().getClassName());

        // search and scan
        page.getView().findViewById(R.id.ll_search).performClick();
        assertEquals(AppFindServiceSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.getView().findViewById(R.id.iv_scan).performClick();
        Dialog remind = ShadowDialog.getLatestDialog();
        remind.findViewById(com.tj.tjbase.R.id.tv_confirm).performClick();
        assertEquals(ScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a hall card: the service list at that category, in the all-services dialog
        assertEquals("服务大厅", text(row(list, 2), R.id.tv_section_name));
        RecyclerView cards = row(list, 3).findViewById(R.id.rv_list);
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals("交通出行", text(row(cards, 1), R.id.ttv_title));
        row(cards, 1).performClick();
        AppFindServiceListActivity hall = (AppFindServiceListActivity) AppStart.follow(main, 1000);
        waitFor(() -> hall.getSupportFragmentManager().findFragmentByTag("PoliticsMoreDialogFragment") != null);
        AppStart.idle();
        PoliticsMoreDialogFragment more = (PoliticsMoreDialogFragment) hall.getSupportFragmentManager().findFragmentByTag("PoliticsMoreDialogFragment");
        RecyclerView tags = more.getView().findViewById(R.id.rv_tag_list);
        assertEquals(5, tags.getAdapter().getItemCount());
        assertEquals("交通出行", text(row(tags, 1), R.id.tv_list));
        assertTrue(row(tags, 1).findViewById(R.id.tv_list).isSelected());
        RecyclerView grid = more.getView().findViewById(R.id.rv_politics_services);
        // 社保医保: its heading and 2 services; 交通出行's heading at 3, then 违章查询
        assertEquals("交通出行", text(row(grid, 3), R.id.tv_section_name));
        assertEquals("违章查询", text(row(grid, 4), R.id.tv_politics_title));
        row(grid, 4).performClick();
        web = started(hall);
        assertEquals(server.url() + "services/weizhang.html", web.getDataString());
    }
}
