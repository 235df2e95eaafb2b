/*
 * Exercises the video screens against the server: the films tab on the main screen, search,
 * playback, the cast profile and the collection list. Helpers at the top read server state and the
 * UI. data and collected query the server, rows gathers one text view from every list row, and
 * toast clicks and waits for the answer's toast. Tests seed likes, comments or collections through
 * post with the session token before opening a screen. They then wait with waitFor for each
 * asynchronous page or answer before asserting, since list contents and toasts arrive after the
 * click returns.
 */
package com.example.zhangyue.honglvdeng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.example.zhangyue.honglvdeng.AppTestBase;
import com.example.zhangyue.honglvdeng.MainActivity;
import com.example.zhangyue.honglvdeng.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** Films, search, watching, cast and my collection against the backend stand-in. */
public class VideoJobsTest extends AppTestBase {

    /** The data the backend answers the logged-in user. */
    private static JsonObject data(String path) {
        // Parses the whole response body and returns only its data member. Gson returns null there
        // when the member is absent.
        return new JsonParser().parse(body(path)).getAsJsonObject().getAsJsonObject("data");
    }

    /** The video ids in this user's collection on the server. */
    private static List<String> collected(String phone) {
        List<String> ids = new ArrayList<>();
        // Collection rows are matched on the user's server id, so the phone is first resolved
        // through server.user. The ids come back in the order where returns them.
        for (JsonObject row : where("collections", "userId", server.user(phone).get("id").getAsString())) {
            ids.add(row.get("videoId").getAsString());
        }
        return ids;
    }

    private static VideoPlayActivity openVideo(String videoId) {
        // The video id travels as a string extra. A non-empty title shows that the detail request
        // has answered.
        VideoPlayActivity play = open(VideoPlayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoPlayActivity.class).putExtra("videoId", videoId));
        waitFor(() -> !text(play, R.id.tv_title).isEmpty());
        return play;
    }

    /** Clicks and waits for the toast the answer shows. */
    private static String toast(View view) {
        // Resetting first ensures the toast waited for comes from this click and not an earlier
        // one.
        ShadowToast.reset();
        click(view);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return toast();
    }

    /** The texts of one view in every row of a list. */
    private static List<String> rows(AdapterView<?> list, int id) {
        List<String> texts = new ArrayList<>();
        // A null adapter yields an empty list instead of failing, so waitFor can poll before the
        // first page arrives.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** Opens the category popup under ll_fenlei and picks a row. */
    private static void pickCategory(View fenlei, int row) {
        click(fenlei);
        AdapterView<?> types = popup().findViewById(R.id.lv_list);
        // Row 0 is the all-categories entry, so row 2 picks the second real category.
        assertEquals(Arrays.asList("全部分类", "校园安全", "交通安全", "法律常识", "心理健康"), rows(types, R.id.tv_type_name));
        clickItem(types, row);
    }

    @Test
    public void growthFilmsTabByCategoryAndOrder() {
        MainActivity main = openMain(newUser());
        click(main.findViewById(R.id.ll_restaurant));
        // The films tab is the fragment tagged restaurant, reached through ll_restaurant.
        View films = main.getSupportFragmentManager().findFragmentByTag("restaurant").getView();
        AdapterView<?> grid = films.findViewById(R.id.lv_list);
        // The first page holds 10 films, and loading more brings the total to 12.
        waitFor(() -> rows(grid, R.id.tv_title).size() == 10);
        assertEquals("我会交朋友", rows(grid, R.id.tv_title).get(0));
        ((PullToRefreshLayout) films.findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> rows(grid, R.id.tv_title).size() == 12);

        pickCategory(films.findViewById(R.id.ll_fenlei), 2);
        // Category 2 narrows the grid to three films. tv_zuire then reorders the same three,
        // reversing them.
        waitFor(() -> rows(grid, R.id.tv_title).equals(Arrays.asList("骑车安全知识", "坐车系好安全带", "红灯停绿灯行")));
        assertEquals("交通安全", text(films, R.id.tv_type));
        click(films.findViewById(R.id.tv_zuire));
        waitFor(() -> rows(grid, R.id.tv_title).equals(Arrays.asList("红灯停绿灯行", "坐车系好安全带", "骑车安全知识")));
        // a tab tapped twice quickly shows its rows once, after both answers
        click(films.findViewById(R.id.tv_zuire));
        click(films.findViewById(R.id.tv_zuire));
        // drain runs both answers before the check, so the list must hold the three rows once, not
        // twice.
        drain();
        assertEquals(Arrays.asList("红灯停绿灯行", "坐车系好安全带", "骑车安全知识"), rows(grid, R.id.tv_title));

        clickItem(grid, 1);
        // Position 1 in this order launches the player with videoId 4.
        assertEquals("4", next(main).getStringExtra("videoId"));
    }

    @Test
    public void searchByTextCategoryAndOrder() {
        MainActivity main = openMain(newUser());
        click(main.findViewById(R.id.et_search_data));
        SearchActivity search = open(SearchActivity.class, next(main));
        AdapterView<?> grid = search.findViewById(R.id.lv_list);
        waitFor(() -> rows(grid, R.id.tv_title).size() == 10);

        type(search, R.id.et_search_data, "安全");
        // the grid keeps its rows until the search answers
        search.findViewById(R.id.rl_car).performClick();
        assertEquals(10, grid.getAdapter().getCount());
        waitFor(() -> rows(grid, R.id.tv_title).equals(Arrays.asList("骑车安全知识", "防溺水安全教育", "坐车系好安全带")));
        // The category and order then narrow and reorder within the text results, from three films
        // to two.
        pickCategory(search.findViewById(R.id.ll_fenlei), 2);
        waitFor(() -> rows(grid, R.id.tv_title).equals(Arrays.asList("骑车安全知识", "坐车系好安全带")));
        click(search.findViewById(R.id.tv_zuire));
        waitFor(() -> rows(grid, R.id.tv_title).equals(Arrays.asList("坐车系好安全带", "骑车安全知识")));

        clickItem(grid, 0);
        assertEquals("4", next(search).getStringExtra("videoId"));
    }

    @Test
    public void watchLikeCollectAndComment() {
        String phone = newUser();
        for (int i = 1; i <= 11; i++) {
            // Eleven comments are posted before opening, and the newest is listed first. The first
            // page of 10 therefore starts with comment 11, and loading more adds the eleventh row.
            post("video/commentOne", sessionToken(), "videoId", "7", "comment", "评论" + i);
        }
        VideoPlayActivity play = openVideo("7");
        assertEquals("学会和情绪做朋友", text(play, R.id.tv_title));
        assertEquals("心理健康", text(play, R.id.tv_type));
        assertEquals("2019-05-15", text(play, R.id.tv_time));
        // Play count is read from the server's row at assertion time rather than fixed.
        assertEquals(find("videos", "id", "7").get("playNumber").getAsString(), text(play, R.id.tv_bofangliang));
        assertEquals("07:40", text(play, R.id.tv_shichang));
        // The description is loaded into a WebView with loadDataWithBaseURL, so the raw HTML is
        // compared.
        assertEquals("<p>生气、难过的时候，可以怎么做？</p>",
                shadowOf((WebView) play.findViewById(R.id.tv_neirongjianjie)).getLastLoadDataWithBaseURL().data);
        JCVideoPlayerStandard player = play.findViewById(R.id.videoplayer);
        // The player URL is HOST joined with the server's file path.
        assertEquals(HOST + "/files/video7.mp4", player.url);
        waitFor(() -> player.thumbImageView.getDrawable() != null);

        AdapterView<?> comments = play.findViewById(R.id.lv_pinglun);
        waitFor(() -> rows(comments, R.id.tv_comment).size() == 10);
        assertEquals("评论11", text(play, R.id.tv_pinglun));
        assertEquals("评论11", rows(comments, R.id.tv_comment).get(0));
        ((PullToRefreshLayout) play.findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> rows(comments, R.id.tv_comment).size() == 11);

        // Each toggle is checked by its toast and on the server. tapStatus goes to 1 and back to
        // 0, and the collection gains and then loses video 7.
        assertEquals("点赞成功！", toast(play.findViewById(R.id.iv_dianzan)));
        assertEquals("1", data("video/getOne?videoId=7").get("tapStatus").getAsString());
        assertEquals("取消成功！", toast(play.findViewById(R.id.iv_dianzan)));
        assertEquals("0", data("video/getOne?videoId=7").get("tapStatus").getAsString());
        assertEquals("收藏成功！", toast(play.findViewById(R.id.iv_shoucang)));
        assertEquals(Arrays.asList("7"), collected(phone));
        assertEquals("取消成功！", toast(play.findViewById(R.id.iv_shoucang)));
        assertTrue(collected(phone).isEmpty());

        click(play.findViewById(R.id.tv_pinglun));
        // Tapping the comment line shows the rl_fabu input bar. Submitting it empty is refused
        // with a toast.
        assertEquals(View.VISIBLE, play.findViewById(R.id.rl_fabu).getVisibility());
        assertEquals("请输入评论内容！", toast(play.findViewById(R.id.tv_fabu)));
        type(play, R.id.et_fabu, "看完很有收获");
        // After posting, tv_pinglun shows the newest comment and the box is cleared.
        assertEquals("评论成功！", toast(play.findViewById(R.id.tv_fabu)));
        assertEquals("评论12", text(play, R.id.tv_pinglun));
        assertEquals("", text(play, R.id.et_fabu));
        waitFor(() -> rows(comments, R.id.tv_comment).indexOf("看完很有收获") == 0);
        // The list reloads page 1, so it holds 10 rows again rather than 11 or 12, with the new
        // comment first. The server count rises to 12.
        assertEquals(10, comments.getAdapter().getCount());
        assertEquals(12, data("video/getOne?videoId=7").get("commentNumber").getAsInt());
    }

    @Test
    public void castMemberProfile() {
        newUser();
        VideoPlayActivity play = openVideo("5");
        // The cast is a horizontal AdapterView. The member at position 2 has actorId 4, passed on
        // as a string extra.
        AdapterView<?> cast = play.findViewById(R.id.hor_yanyuanbiao);
        assertEquals(Arrays.asList("周明", "赵晓雨", "林小乐", "王朵朵"), rows(cast, R.id.tv_name));
        clickItem(cast, 2);
        Intent intent = next(play);
        assertEquals("4", intent.getStringExtra("actorId"));
        YanzhirenyuanjieshaoActivity actor = open(YanzhirenyuanjieshaoActivity.class, intent);
        waitFor(() -> !text(actor, R.id.tv_name).isEmpty());
        assertEquals("林小乐", text(actor, R.id.tv_name));
        assertEquals("演员", text(actor, R.id.tv_zhiwei));
        String html = shadowOf((WebView) actor.findViewById(R.id.tv_neirongjianjie)).getLastLoadDataWithBaseURL().data;
        // The bio HTML starts with the text paragraph, followed by images given a max-width style
        // so they fit the view.
        assertTrue(html, html.startsWith("<p>林小乐，十岁，小演员，曾参演多部普法短片。</p><p><img style=\"max-width:100%;height:auto\""));
        // the photo, sized to the view, in place of the zixunjiazai placeholder (also the error image)
        ImageView photo = actor.findViewById(R.id.iv_icon);
        // The placeholder is recognised by its intrinsic width. The wait ends when a drawable of
        // any other width is set.
        int placeholder = actor.getResources().getDrawable(R.mipmap.zixunjiazai).getIntrinsicWidth();
        waitFor(() -> photo.getDrawable() != null && photo.getDrawable().getIntrinsicWidth() != placeholder);
    }

    @Test
    public void myCollectionListEditAndDelete() {
        String phone = newUser();
        for (String videoId : new String[]{"1", "2", "3"}) {
            // Videos 1, 2 and 3 are collected through the API before the screen opens.
            post("video/collectOne", sessionToken(), "videoId", videoId);
        }
        MainActivity main = openMain(phone);
        click(drawer(main).findViewById(R.id.tv_wodeshoucang));
        CollectionActivity collection = open(CollectionActivity.class, next(main));
        AdapterView<?> list = collection.findViewById(R.id.lv_list);
        waitFor(() -> rows(list, R.id.tv_collection_name).size() == 3);
        assertEquals(Arrays.asList("红灯停绿灯行", "校园欺凌说不", "放学路上要小心"), rows(list, R.id.tv_collection_name));
        // the rows stay while a pull-down waits for page 1, and loading past the last page keeps them
        PullToRefreshLayout refresh = collection.findViewById(R.id.refresh);
        refresh.autoRefresh();
        assertEquals(3, list.getAdapter().getCount());
        // Each request's loading dialog is awaited until dismissed, marking that its answer has
        // been applied.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        refresh.autoLoadMore();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, rows(list, R.id.tv_collection_name).size());
        // With rows present, the empty view hides and the edit button shows.
        assertEquals(View.GONE, collection.findViewById(R.id.ll_kong).getVisibility());
        assertEquals(View.VISIBLE, collection.findViewById(R.id.title_right_tv).getVisibility());
        // a row ignores a tap within 1 s of the one that opened the screen
        betweenTaps();
        clickItem(list, 1);
        assertEquals("2", next(collection).getStringExtra("videoId"));

        // Edit mode renames the button and shows rl_editor. Deleting with nothing ticked only
        // toasts.
        click(collection.findViewById(R.id.title_right_tv));
        assertEquals("完成", text(collection, R.id.title_right_tv));
        assertEquals(View.VISIBLE, collection.findViewById(R.id.rl_editor).getVisibility());
        assertEquals("请选择需要删除的商品！", toast(collection.findViewById(R.id.tv_delete)));
        click(list.getChildAt(0).findViewById(R.id.cb_all_check));
        // Deleting the ticked row 0 leaves videos 1 and 2 on the server, so row 0 held video 3.
        // Edit mode then ends and the list reloads to two rows.
        assertEquals("删除成功！", toast(collection.findViewById(R.id.tv_delete)));
        assertEquals("编辑", text(collection, R.id.title_right_tv));
        waitFor(() -> rows(list, R.id.tv_collection_name).size() == 2);
        assertEquals(Arrays.asList("1", "2"), collected(phone));

        click(collection.findViewById(R.id.title_right_tv));
        // the reload ticks nothing
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_all_check)).isChecked());
        assertEquals("请选择需要删除的商品！", toast(collection.findViewById(R.id.tv_delete)));
        // the rows' boxes share the id: select-all is the one in rl_editor
        click(collection.findViewById(R.id.rl_editor).findViewById(R.id.cb_all_check));
        assertEquals("删除成功！", toast(collection.findViewById(R.id.tv_delete)));
        // Select-all followed by delete removes both remaining rows. The empty view shows, the
        // edit button hides, and the server collection is empty.
        waitFor(() -> collection.findViewById(R.id.ll_kong).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, collection.findViewById(R.id.title_right_tv).getVisibility());
        assertTrue(collected(phone).isEmpty());
    }
}
