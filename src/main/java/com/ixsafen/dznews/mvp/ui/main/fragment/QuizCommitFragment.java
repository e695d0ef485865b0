/*
 * Runs the final step of a question submission: it collects a real name and, when offered, one
 * chosen field and one chosen type, each shown as a four-column grid. The host DepQuizActivity
 * pushes the option lists in through handleDepModelsById and handleModelsByDatatype. Those methods
 * refill parallel title and id lists, show or hide each section, and record whether it is shown.
 * Each name edit or grid tap updates a flag and then calls changeNextButtonRes, which tells the
 * activity whether its button looks enabled. The activity later calls checkCommitData for prompts,
 * getCommitContent to receive the chosen ids and name, and setCommitItem to clear the selections.
 */
package com.ixsafen.dznews.mvp.ui.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dravator.xinhuasdk.base.fragment.HBaseFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.mvp.model.entity.core.DepQuizTypeData;
import com.ixsafen.dznews.mvp.model.entity.core.SubDepData;
import com.ixsafen.dznews.mvp.tools.CantScrollGridLayoutManager;
import com.ixsafen.dznews.mvp.ui.main.activity.DepQuizActivity;
import com.ixsafen.dznews.mvp.ui.main.adapter.QuizDepCommitAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交界面
 */
public class QuizCommitFragment extends HBaseFragment {

    @BindView(R.id.quiz_commit_name)
    EditText editText_name;
    @BindView(R.id.quiz_commit_name_txt)
    TextView textView_name;
    @BindView(R.id.quiz_commit_v1)
    View vField;
    @BindView(R.id.quiz_commit_v2)
    View vType;
    @BindView(R.id.quiz_commit_field)
    RecyclerView mFieldList;
    @BindView(R.id.quiz_commit_type)
    RecyclerView mTypeList;

    @BindView(R.id.areaLinearLayout)
    LinearLayout areaLinearLayout;

    @BindView(R.id.classifyLinearLayout)
    LinearLayout classifyLinearLayout;

    private CantScrollGridLayoutManager gridLayoutManager_feild;

    /**
     * Cast from getActivity() in initWidget, so a host of any other type throws ClassCastException
     * there. Every button update goes through this field, so initWidget must run before any list
     * arrives or any flag changes.
     */
    private DepQuizActivity quizActivity;
    private CantScrollGridLayoutManager gridLayoutManager_type;
    private QuizDepCommitAdapter mFeildAdapter;
    private QuizDepCommitAdapter mTypeAdapter;

    /**
     * Holds the id of the tapped field. It stays 0 until a field is picked, and setCommitItem does
     * not reset it.
     */
    private long FieldId;
    /**
     * Holds the value of the tapped type. It is null until a type is picked.
     */
    private String mSelectTypeid;
    /**
     * Read once in initWidget and used only to tint the two divider views.
     */
    private int appColor;

    /**
     * The title lists and id lists run in parallel: index i of list_field matches index i of
     * list_fieldId, and the same holds for the type lists. This lets an adapter position pick the
     * id directly.
     */
    private List<String> list_field = new ArrayList<>();   //领域
    private List<String> list_type = new ArrayList<>();    //分类
    private List<Long> list_fieldId = new ArrayList<>();
    private List<String> list_typeId = new ArrayList<>();
    /**
     * The selection flags are set only by the adapter callbacks and cleared by setCommitItem. The
     * show flags tell whether the last list that arrived was non-empty.
     */
    private boolean mSelectedField = false;
    private boolean mSelectedType = false;
    private boolean mWriteName = false;
    private boolean mShowField = false;
    private boolean mShowType = false;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quiz_commit;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        quizActivity = (DepQuizActivity) getActivity();
        appColor = DUtils.getAppColor(mContext);
        init();
    }

    private void init() {
        vField.setBackgroundColor(appColor);
        vType.setBackgroundColor(appColor);

        // Html.fromHtml renders the leading asterisk in red, which marks the name as required.
        textView_name.setText(Html.fromHtml("<font color='#FF0000'>*</font> 真实姓名："));
        editText_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is measured after trimming, so a name made only of spaces leaves
                // mWriteName false.
                int len = s.toString().trim().length();
                mWriteName = len != 0;
                // The toast appears on every change while the trimmed name is 20 characters or
                // longer. The text is not cut here.
                if (len >= 20) {
                    DZToastUtil.showShort(R.string.dep_commit_true_name);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after onTextChanged has updated mWriteName, so the button reflects the new
                // name state.
                changeNextButtonRes();
            }
        });

        // Sets four columns per row. With scrolling off here and nested scrolling disabled below,
        // the grids do not scroll on their own.
        gridLayoutManager_feild = new CantScrollGridLayoutManager(
                mContext, 4);
        gridLayoutManager_feild.setScrollEnabled(false);
        gridLayoutManager_type = new CantScrollGridLayoutManager(
                mContext, 4);
        gridLayoutManager_type.setScrollEnabled(false);
        mFieldList.setLayoutManager(gridLayoutManager_feild);
        mTypeList.setLayoutManager(gridLayoutManager_type);
        mFeildAdapter = new QuizDepCommitAdapter(mContext);
        mFeildAdapter.setOnSelectListener(new QuizDepCommitAdapter.OnSelectListener() {
            @Override
            public void onSelect(int pos) {
                // pos indexes list_fieldId, which is filled in step with the titles given to the
                // adapter. For example, with titles [A, B] and ids [7, 9], tapping B (pos 1) sets
                // FieldId to 9.
                FieldId = list_fieldId.get(pos);
                mSelectedField = true;
                changeNextButtonRes();
            }
        });
        mFieldList.setAdapter(mFeildAdapter);

        mTypeAdapter = new QuizDepCommitAdapter(mContext);
        mTypeAdapter.setOnSelectListener(new QuizDepCommitAdapter.OnSelectListener() {
            @Override
            public void onSelect(int pos) {
                // Uses the same index pairing as the field grid, but the stored value is the
                // type's dataValue string.
                mSelectTypeid = list_typeId.get(pos);
                mSelectedType = true;
                changeNextButtonRes();
            }
        });
        mTypeList.setAdapter(mTypeAdapter);

        mFieldList.setNestedScrollingEnabled(false);
        mTypeList.setNestedScrollingEnabled(false);
    }

    /**
     * Checks the field, then the type, then the name, and returns after the toast for the first
     * one missing. A section whose list is empty skips its check. For example, with no field list,
     * a non-empty type list, no type picked and a name typed, only the type prompt shows. The
     * method returns nothing and changes no state.
     */
    public void checkCommitData() {
        if (list_field.size() > 0 && !mSelectedField) {
            DZToastUtil.showShort("请选择问题领域");
            return;
        }
        if (list_type.size() > 0 && !mSelectedType) {
            DZToastUtil.showShort("请选择问题类型");
            return;
        }
        if (!mWriteName) {
            DZToastUtil.showShort("请填写真实姓名");
            return;
        }
    }


    /**
     * The button gets its normal look only when the name is non-blank and every visible section
     * has a selection; hidden sections are ignored. For example, with a name typed and fields
     * shown but none picked, the button is set to non-click.
     */
    public void changeNextButtonRes() {
        if (mWriteName) {
            if (mShowField) {
                if (!mSelectedField) {
                    quizActivity.setButtonBackgroundNonClick();
                    return;
                }
            }
            if (mShowType) {
                if (!mSelectedType) {
                    quizActivity.setButtonBackgroundNonClick();
                    return;
                }
            }
            quizActivity.setButtonBackgroundNormal();
        } else {
            quizActivity.setButtonBackgroundNonClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //领域
    public void handleDepModelsById(List<SubDepData> ret) {
        // A non-empty list replaces both the titles and the ids and hands the titles to the
        // adapter. A null or empty list hides the section and empties both lists. Neither branch
        // resets mSelectedField or calls changeNextButtonRes, so a selection made earlier keeps
        // counting until setCommitItem runs.
        if (ret != null && ret.size() > 0) {
            mShowField = true;
            areaLinearLayout.setVisibility(View.VISIBLE);
            list_field.clear();
            list_fieldId.clear();
            for (SubDepData subDepData : ret) {
                list_field.add(subDepData.getTitle());
                list_fieldId.add(Long.valueOf(subDepData.getId()));
            }
            mFeildAdapter.replaceData(list_field);
        } else {
            mShowField = false;
            areaLinearLayout.setVisibility(View.GONE);
            if (!list_field.isEmpty()) {
                list_field.clear();
                list_fieldId.clear();
            }
            mFeildAdapter.notifyDataSetChanged();
        }
    }

    //问题分类
    public void handleModelsByDatatype(List<DepQuizTypeData> ret) {
        // Works like the field handler: dataKey becomes the grid label and dataValue the id.
        if (ret != null && ret.size() > 0) {
            classifyLinearLayout.setVisibility(View.VISIBLE);
            mShowType = true;
            list_type.clear();
            list_typeId.clear();
            for (DepQuizTypeData depQuizTypeData : ret) {
                list_type.add(depQuizTypeData.getDataKey());
                list_typeId.add(depQuizTypeData.getDataValue());
            }
            mTypeAdapter.replaceData(list_type);
        } else {
            mShowType = false;
            classifyLinearLayout.setVisibility(View.GONE);
            if (!list_type.isEmpty()) {
                list_type.clear();
                list_typeId.clear();
            }
            mTypeAdapter.notifyDataSetChanged();
        }
    }

    public void getCommitContent() {
        // Sends the current FieldId, mSelectTypeid and trimmed name to the activity. A section
        // never picked contributes 0 or null, and a value picked earlier stays here even after
        // setCommitItem.
        quizActivity.setCommitContent(FieldId, mSelectTypeid, editText_name.getText().toString().trim());
    }

    /**
     * Clears only the two selection flags. The stored ids and the button look are left as they
     * are, so changeNextButtonRes must run again for the button to reflect the cleared state.
     */
    public void setCommitItem() {
        mSelectedField = false;
        mSelectedType = false;
    }
}
