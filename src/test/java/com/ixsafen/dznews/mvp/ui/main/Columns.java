package com.ixsafen.dznews.mvp.ui.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.testing.Harness;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a column of the stand-in the way a tapped column item does (NavigatorContentActivity with
 * the column under "CarouselNews"), and reads its list.
 */
public final class Columns {

    private Columns() {
    }

    /** A column as the navigation and list replies describe it. */
    public static CarouselNews column(long id, String title, String template) {
        CarouselNews column = new CarouselNews();
        column.setId(id);
        column.setTitle(title);
        column.setTemplate(template);
        return column;
    }

    public static Activity open(CarouselNews column) {
        NavigatorContentActivity.skipToSelf(RuntimeEnvironment.getApplication(), column);
        return Harness.start(Harness.nextStartedActivity());
    }

    public static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.h_recycler_view);
    }

    /** Taps the back arrow of the screen's title bar. */
    public static void tapBack(Activity activity) {
        ViewGroup titleBar = activity.findViewById(R.id.h_title_bar);
        for (int i = 0; i < titleBar.getChildCount(); i++) {
            if (titleBar.getChildAt(i) instanceof ImageView) {
                titleBar.getChildAt(i).performClick();
                Harness.idle();
                return;
            }
        }
        throw new AssertionError("The title bar has no back arrow");
    }

    /** The titles of the list's news items (its header not counted). */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            if (item instanceof SimpleNews) {
                titles.add(((SimpleNews) item).getTitle());
            }
        }
        return titles;
    }

    /** How many items the list holds (its header not counted). */
    public static int count(RecyclerView list) {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }
}
