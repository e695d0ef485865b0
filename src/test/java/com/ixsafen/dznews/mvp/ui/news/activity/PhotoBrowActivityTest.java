/*
 * Checks the gallery screen for item 1003: its pager, page counter, captions and save button.
 * openGallery waits for the counter to read 1/4 as the sign that the four pictures are in.
 * pictures fetches the same atlas JSON, so captions and image URLs can be compared with their
 * source. Each page change is made on the ViewPager directly and followed by Harness.idle, so the
 * labels have updated before they are read.
 */
package com.ixsafen.dznews.mvp.ui.news.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dravator.xinhuasdk.utils.FileUtils;
import com.dravator.xinhuasdk.utils.MD5;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.news.Items;
import com.ixsafen.dznews.testing.Harness;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * A gallery (TNWS002), opened as a list opens it, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoBrowActivityTest {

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

    private static String text(Activity gallery, int id) {
        return ((TextView) gallery.findViewById(id)).getText().toString();
    }

    /** The gallery's pictures in the stand-in, with their captions. */
    private static JsonArray pictures() {
        // The tests read each element's Meno and ImgUrl fields.
        return JsonParser.parseString(Items.get(Harness.server().origin() + "/Service/ContentSvr.svc/GetContentAtlas?contentId=1003"))
                .getAsJsonObject().getAsJsonObject("Data").getAsJsonArray("ContentImage");
    }

    private static Activity openGallery() {
        Activity gallery = Items.open(Items.news(1003));
        Harness.waitFor("the gallery", () -> "1/4".equals(text(gallery, R.id.tvPageNum)));
        return gallery;
    }

    @Test
    public void aGalleryShowsItsPicturesAndPagesThroughThem() {
        Activity gallery = openGallery();
        JsonArray pictures = pictures();
        ViewPager pager = gallery.findViewById(R.id.photoViewPager);
        // The pager's page count must match the four pictures, which is also the counter's
        // denominator.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Photos: the old town at night", text(gallery, R.id.tvImgTitle));
        assertEquals(pictures.get(0).getAsJsonObject().get("Meno").getAsString(), text(gallery, R.id.tvImgContent));
        assertEquals("评论", text(gallery, R.id.tvRightComment));

        // Pager items count from zero, so item 1 shows as 2/4 and item 3 as 4/4.
        pager.setCurrentItem(1);
        Harness.idle();
        assertEquals("2/4", text(gallery, R.id.tvPageNum));
        assertEquals("Lanterns over Silk Lane.", text(gallery, R.id.tvImgContent));
        pager.setCurrentItem(3);
        Harness.idle();
        assertEquals("4/4", text(gallery, R.id.tvPageNum));
        assertEquals(pictures.get(3).getAsJsonObject().get("Meno").getAsString(), text(gallery, R.id.tvImgContent));
    }

    @Test
    public void saveKeepsThePictureOnScreen() throws Exception {
        Activity gallery = openGallery();
        ((ViewPager) gallery.findViewById(R.id.photoViewPager)).setCurrentItem(2);
        // Idling lets the move to picture index 2 settle before the save button is pressed.
        Harness.idle();
        gallery.findViewById(R.id.ibtnDonwload).performClick();

        // The expected file name is the MD5 of the picture URL plus .jpg, under the app's SD root.
        // The test downloads the same URL to know which bytes to expect.
        String url = pictures().get(2).getAsJsonObject().get("ImgUrl").getAsString();
        byte[] picture;
        try (InputStream served = new URL(url).openStream()) {
            picture = served.readAllBytes();
        }
        File saved = new File(FileUtils.getAppSDRoot(gallery, true), MD5.getMD5(url) + ".jpg");
        // Waits on the file's length rather than on its existence, so a partly written file is
        // never compared.
        Harness.waitFor("the picture to be saved", () -> saved.length() == picture.length);
        assertArrayEquals(picture, Files.readAllBytes(saved.toPath()));
    }
}
