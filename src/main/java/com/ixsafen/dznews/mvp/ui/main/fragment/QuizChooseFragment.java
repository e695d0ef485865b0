/*
 * Shows departments to choose from, grouped under sticky headers, and reports the chosen id to the
 * host DepQuizActivity. On the first onResume it asks the activity to load the department groups.
 * handleDepModilarList then flattens those groups into three parallel lists, where index i gives
 * one department's name, group label and id, and fills the adapter with the names. Selecting a row
 * stores that department's id and updates the activity's button. getChooseContent passes the
 * stored id back to the activity.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.dravator.xinhuasdk.base.fragment.HBaseRecyclerViewFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.RecyclerMode;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.mvp.model.entity.core.DepModilarData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.ui.main.activity.DepQuizActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.QuizDepListAdapter;
import com.ixsafen.dznews.mvp.ui.main.widget.decoration.GroupListener;
import com.ixsafen.dznews.mvp.ui.main.widget.decoration.StickyDecoration;

import java.util.ArrayList;
import java.util.List;


public class QuizChooseFragment extends HBaseRecyclerViewFragment{

    /**
     * These three lists are only ever appended together, so one position points to the same
     * department in each. The adapter, the decoration and the selection listener all rely on that.
     */
    private List<String> list_depName = new ArrayList<>();
    private List<String> list_depModilar = new ArrayList<>();
    private List<Long> list_depId = new ArrayList<>();
    /**
     * Set in initData by casting the host activity, so this fragment works only inside
     * DepQuizActivity.
     */
    private DepQuizActivity quizActivity;
    /**
     * Makes the department load happen only on the first onResume, not each time the fragment
     * resumes.
     */
    private boolean isFirst = true;

    @Override
    protected void setRecylerMode(RecyclerMode mMode) {
        // Ignores the requested mode and always uses NONE.
        super.setRecylerMode(RecyclerMode.NONE);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }


    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new QuizDepListAdapter(mContext);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The header text for each row comes from groupListener. Heights, text size and margin are
        // converted from dp to pixels.
        return StickyDecoration.Builder
                .init(groupListener)
                .setGroupBackground(Color.parseColor("#F2F2F2"))
                .setGroupHeight(DensityUtil.dp2px(30))
                .setDivideColor(Color.parseColor("#F2F2F2"))
                .setDivideHeight(DensityUtil.dp2px(1))
                .setGroupTextColor(ContextCompat.getColor(mContext, R.color.text_black))
                .setGroupTextSize(DensityUtil.dp2px(15))
                .setTextSideMargin(DensityUtil.dp2px(10))
                .isAlignLeft(true)
                .build();
    }

    /**
     * Stays 0 until a row is selected, so calling getChooseContent before any selection passes 0.
     */
    private long DepId = 0;

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mEmptyLayout.setVisibility(View.VISIBLE);
        ((QuizDepListAdapter) mAdapter).setOnSelectListener(new QuizDepListAdapter.OnSelectListener() {
            @Override
            public void onSelect(int pos) {
                // pos indexes list_depId, which lines up with the adapter's names because both
                // were filled in the same loop.
                DepId = list_depId.get(pos);
                quizActivity.setButtonBackgroundNormal();
                quizActivity.setCommitItem();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initData has to run before onResume and onSelect, since both use quizActivity.
        quizActivity = (DepQuizActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isFirst) {
            isFirst = false;
            quizActivity.getDepModilarList();
        }
    }

    public void handleDepModilarList(List<DepModilarData> ret) {

        // For two groups with three and two departments, each list ends up with five entries, and
        // each group label is repeated once per department.
        for (DepModilarData depModilarData : ret) {
            for (SubDepData subDepData : depModilarData.getDepList()) {
                list_depName.add(subDepData.getTitle());
                list_depModilar.add(subDepData.getModilar());
                list_depId.add(subDepData.getId());
            }
        }

        // Error type 4 is set first. It changes to 5 only on a refresh where the name list and the
        // adapter are both empty.
        mEmptyLayout.setErrorType(4);

        if (list_depName == null || list_depName.size() == 0) {
            if (isRefresh) {
                if (mAdapter.getItemCount() == 0) {
                    mEmptyLayout.setErrorType(5);
                }
            } else {
                // Outside a refresh, an empty result shows a no-more-data toast instead.
                DZToastUtil.showShort(R.string.no_more_data);
            }

            return;
        }

        // A refresh replaces the adapter rows with the full name list; otherwise the whole name
        // list is appended.
        if (isRefresh) {
            mAdapter.replaceData(list_depName);
        } else {
            mAdapter.addData(list_depName);
        }
    }

    private GroupListener groupListener = new GroupListener() {
        @Override
        public String getGroupName(int position) {
            // Looks up the group label by adapter position in the parallel list.
            return list_depModilar.get(position);
        }


    };

    public void getChooseContent() {
        // Hands over the last selected id, or 0 if nothing has been selected.
        quizActivity.setChooseContent(DepId);
    }
}
