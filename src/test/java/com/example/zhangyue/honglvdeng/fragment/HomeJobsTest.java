/*
 * Opens MainActivity's home tab for a newly registered user, then follows each entry it offers:
 * banner, scrolling notices, growth news, the message badge and the video grid. Each test checks
 * list sizes, paging and the screen each entry opens. The home loads finish asynchronously, so the
 * class counts QidongEvent posts on the default EventBus and waits for a given count instead of
 * sleeping. JUnit makes a new instance for each test, so the count starts at zero every time.
 */
package com.example.zhangyue.honglvdeng.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.zhangyue.honglvdeng.AppTestBase;
import com.example.zhangyue.honglvdeng.MainActivity;
import com.example.zhangyue.honglvdeng.R;
import com.example.zhangyue.honglvdeng.activity.ChengZhangZiXunActivity;
import com.example.zhangyue.honglvdeng.activity.GameWebActivity;
import com.example.zhangyue.honglvdeng.activity.GonggaoDetailActivity;
import com.example.zhangyue.honglvdeng.activity.MessageActivity;
import com.example.zhangyue.honglvdeng.activity.MessageDetailActivity;
import com.example.zhangyue.honglvdeng.activity.NocationActivity;
import com.example.zhangyue.honglvdeng.activity.NocationDetailActivity;
import com.example.zhangyue.honglvdeng.activity.VideoPlayActivity;
import com.example.zhangyue.honglvdeng.event.QidongEvent;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The home feed and what it opens, from MainActivity against the backend stand-in. */
public class HomeJobsTest extends AppTestBase {
    /**
     * QidongEvents seen by this test instance. Each home load that finishes adds one.
     */
    private int qidong;

    @Subscribe
    public void onEvent(QidongEvent event) {
        // EventBus calls this on the posting thread, so the count is read by waitFor only after
        // the event was sent.
        qidong++;
    }

    @Before
    public void listen() {
        // Registered before Main opens, so the first home events are counted.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // Without this, the default bus would keep earlier test instances subscribed.
        EventBus.getDefault().unregister(this);
    }

    /** A new user logged in on the home tab, once the home chain has ended (its second QidongEvent). */
    private MainActivity openHome() {
        MainActivity main = openMain(registerUser("123456"));
        waitFor(() -> qidong == 2);
        return main;
    }

    private static View home(MainActivity main) {
        // The fragment tagged shop holds the home feed.
        return main.getSupportFragmentManager().findFragmentByTag("shop").getView();
    }

    @Test
    public void homeFeedShowsBannersNoticesVideosAndVip() {
        MainActivity main = openHome();
        View home = home(main);
        // Once the chain ends, the loading dialog is closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The splash image is hidden by then.
        assertEquals(View.GONE, main.findViewById(R.id.iv_qidongye).getVisibility());
        ViewPager pages = (ViewPager) ((Banner) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("成长红绿灯平台正式上线", text(home, R.id.scroll_text));
        // Advancing the main looper three seconds moves the scrolling notice on from the first
        // title to the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("小演员招募活动开始报名", text(home, R.id.scroll_text));
        ImageView vip = home.findViewById(R.id.iv_vip);
        assertEquals(View.VISIBLE, vip.getVisibility());
        // the VIP image, sized to the view, in place of the zixunjiazai placeholder (also the error image)
        int placeholder = main.getResources().getDrawable(R.mipmap.zixunjiazai).getIntrinsicWidth();
        waitFor(() -> vip.getDrawable() != null && vip.getDrawable().getIntrinsicWidth() != placeholder);

        AdapterView<?> grid = home.findViewById(R.id.lv_list);
        // The first page holds 10 videos.
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals("我会交朋友", text(row(grid, 0), R.id.tv_title));
        PullToRefreshLayout refresh = home.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        // Each load that finishes posts one more event, so 3 marks the end of the load-more.
        waitFor(() -> qidong == 3);
        // Page 2 added 2 videos, 12 in all.
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals("放学路上要小心", text(row(grid, 11), R.id.tv_title));
        refresh.autoRefresh();
        waitFor(() -> qidong == 4);
        // The refresh reloads page 1 only, leaving 10 rows again.
        assertEquals(10, grid.getAdapter().getCount());

        clickItem(grid, 1);
        Intent play = next(main);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The id of the tapped video goes to VideoPlayActivity as the videoId extra.
        assertEquals("11", play.getStringExtra("videoId"));
    }

    @Test
    public void bannerOpensItsPage() {
        MainActivity main = openHome();
        ViewPager pages = (ViewPager) ((Banner) home(main).findViewById(R.id.banner)).getChildAt(0);
        click(pages.getChildAt(1));
        GameWebActivity web = open(GameWebActivity.class, next(main));
        // The banner's link is opened in the web view as a URL under HOST.
        assertEquals(HOST + "/files/banner2.png",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void noticesOpenFromScrollText() {
        MainActivity main = openHome();
        click(home(main).findViewById(R.id.scroll_text));
        NocationActivity notices = open(NocationActivity.class, next(main));
        AdapterView<?> list = notices.findViewById(R.id.lv_nocation_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("小演员招募活动开始报名", text(row(list, 1), R.id.tv_title));

        clickItem(list, 2);
        GonggaoDetailActivity detail = open(GonggaoDetailActivity.class, next(notices));
        // The notice detail is filled from the list row, not from a fetch, so its text is asserted
        // at once.
        assertEquals("五一假期客服时间调整", text(detail.getWindow().getDecorView(), R.id.tv_message_title));
        assertEquals("2019-04-28 09:00:00", text(detail.getWindow().getDecorView(), R.id.tv_message_date));
        // The notice body is HTML, loaded with loadDataWithBaseURL rather than as a URL.
        assertEquals("<p>假期期间客服热线服务时间为10:00-16:00。</p>",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void growthNewsListAndArticle() {
        MainActivity main = openHome();
        click(home(main).findViewById(R.id.iv_chengzhang));
        ChengZhangZiXunActivity news = open(ChengZhangZiXunActivity.class, next(main));
        AdapterView<?> list = news.findViewById(R.id.lv_nocation_list);
        waitFor(() -> list.getAdapter() != null);
        // The news list holds fewer than a page, 4 articles.
        assertEquals(4, list.getAdapter().getCount());
        ((PullToRefreshLayout) news.findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Page 2 is empty, so a load-more leaves the 4 rows in place.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("如何培养孩子的规则意识", text(row(list, 3), R.id.tv_title));
        // the rows stay while a pull-down waits for page 1
        ((PullToRefreshLayout) news.findViewById(R.id.refresh)).autoRefresh();
        assertEquals(4, list.getAdapter().getCount());
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, list.getAdapter().getCount());

        // a row ignores a tap within 1 s of the one that opened the screen
        betweenTaps();
        clickItem(list, 3);
        Intent intent = next(news);
        // The news id goes to the detail as the id extra.
        assertEquals("1", intent.getStringExtra("id"));
        NocationDetailActivity detail = open(NocationDetailActivity.class, intent);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> !text(root, R.id.tv_message_title).isEmpty());
        assertEquals("如何培养孩子的规则意识", text(root, R.id.tv_message_title));
        assertEquals("2019-05-02 08:00:00", text(root, R.id.tv_message_date));
        assertTrue(text(root, R.id.tv_message_content).startsWith("规则意识要从小培养，家长要以身作则。"));
        String html = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // Images in the article's HTML are given a max-width style, so they fit the screen.
        assertTrue(html, html.contains("<img style=\"max-width:100%;height:auto\" src=\"" + HOST + "/files/news1.png\">"));
    }

    @Test
    public void messagesFromTheBadge() {
        MainActivity main = openHome();
        // The badge shows the unread count the server reports, here 2.
        assertEquals("2", text(main.getWindow().getDecorView(), R.id.tv_car_number));
        click(main.findViewById(R.id.rl_car));
        MessageActivity messages = open(MessageActivity.class, next(main));
        AdapterView<?> list = messages.findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("新片上线", text(row(list, 0), R.id.tv_title));
        // pulled to refresh while the rows are shown
        pullToRefresh(list);
        drain();
        // The refresh keeps the two rows rather than blanking the list.
        assertEquals(2, list.getAdapter().getCount());
        ((PullToRefreshLayout) messages.findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Page 2 is empty, so loading more leaves the same 2 rows.
        assertEquals(2, list.getAdapter().getCount());

        clickItem(list, 1);
        Intent intent = next(messages);
        assertEquals("4", intent.getStringExtra("id"));
        // Opening a message hides its unread dot in the list right away.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.view_unread).getVisibility());
        MessageDetailActivity detail = open(MessageDetailActivity.class, intent);
        View root = detail.getWindow().getDecorView();
        waitFor(() -> !text(root, R.id.tv_message_title).isEmpty());
        assertEquals("未成年人保护法知识问答", text(root, R.id.tv_message_title));
        assertEquals("2019-05-14 08:00:00", text(root, R.id.tv_message_date));

        // Row 0 points at a video, so the tap opens the player instead of a detail screen.
        clickItem(list, 0);
        Intent play = next(messages);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("12", play.getStringExtra("videoId"));
    }
}
