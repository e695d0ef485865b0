/*
 * Opens video item 1006 and checks its title, description, parts count and list, related videos,
 * autoplay on opening, and the jump to a related video's own screen. The test waits for the
 * related list to have rows, then reads the other labels.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.SubVideoEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A video item (TNWS501), opened as a list opens it, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        Harness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Harness.stopServer();
    }

    @Before
    public void startApp() {
        Items.startApp();
    }

    @After
    public void destroyActivities() {
        Harness.destroyActivities();
    }

    private static String text(Activity video, int id) {
        return ((TextView) video.findViewById(id)).getText().toString();
    }

    @Test
    public void aVideoShowsItsTitleItsPartsAndTheRelatedVideos() {
        Activity video = Items.open(Items.news(1006));
        // getData holds only the list's items and no header rows, so the ids read from it start at
        // the first related video.
        BaseQuickAdapter related = (BaseQuickAdapter) ((RecyclerView) video.findViewById(R.id.recyclerView)).getAdapter();
        Harness.waitFor("the video's detail", () -> related.getData().size() > 0);

        assertEquals("Video: dragon boat training on the river", text(video, R.id.ui_video_describe_title));
        assertEquals("Crews train every evening before the race.", text(video, R.id.ui_video_describe_meno));
        // the whole video and its two parts
        assertEquals("3", text(video, R.id.tvLookNum));
        // Collects the titles from the parts list's adapter in the order it holds them.
        List<String> parts = new ArrayList<>();
        for (Object part : ((BaseQuickAdapter) ((RecyclerView) video.findViewById(R.id.lookList)).getAdapter()).getData()) {
            parts.add(((SubVideoEntity) part).getTitle());
        }
        assertEquals(List.of("Part 1: the crews", "Part 2: the race"), parts);
        List<Long> relatedIds = new ArrayList<>();
        for (Object item : related.getData()) {
            relatedIds.add(((SimpleNews) item).getId());
        }
        assertEquals(List.of(1040L, 1041L, 1042L), relatedIds);
        // the video starts on opening
        assertSame(video.findViewById(R.id.videoDetailPlayer), GSYVideoManager.instance().listener());
        // The screen's own player must be GSYVideoManager's listener and already playing without
        // any tap.
        assertEquals(LiveGSYVideoPlayer.CURRENT_STATE_PLAYING,
                ((LiveGSYVideoPlayer) video.findViewById(R.id.videoDetailPlayer)).getCurrentState());

        // a related video opens its own page
        Items.row(video.findViewById(R.id.recyclerView), related.getHeaderLayoutCount()).performClick();
        // The clicked position is offset by the adapter's header count, so it lands on the first
        // related item, 1040, which is passed on as a serialized SimpleNews extra.
        Intent next = Harness.nextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1040, ((SimpleNews) next.getSerializableExtra("SimpleNewsData")).getId());
    }
}
