/*
 * Shows a header bar above a video list: a horizontal strip of sub-video items plus a button that
 * selects the complete main video. replaceData picks one of two modes. If the main news has no
 * video URL, the first list entry is pre-selected and the button is hidden. Otherwise the button
 * is shown and nothing in the list is selected. Tapping an item or the button updates selection in
 * the shared VideoSubListAdapter, swaps the button icon and reports to the optional
 * OnVideoBarClickListener, using POSITION_COMPLETE (-1) for the button.
 */
package com.ixsafen.dznews.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.core.SubVideoEntity;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.news.adapter.VideoSubListAdapter;

import java.util.List;

public class VideoListBarHeadView extends RelativeLayout implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Sentinel passed to the adapter and the listener when the button rather than a list item is
     * chosen; list positions start at 0, so -1 cannot clash with an item.
     */
    public static final int POSITION_COMPLETE = -1;
    private View vBlockColor;
    private TextView tvLookTitle;
    private TextView tvLookNum;
    private ImageView ivLookAll;
    private RecyclerView mVideoRecyclerView;
    private VideoSubListAdapter mAdapter;
    private LinearLayout llLookWrapper;
    /**
     * Set only by replaceData: 0 when the first entry is pre-selected, POSITION_COMPLETE
     * otherwise; it decides whether the first video gets its select flag.
     */
    private int currentSelectPosition = -1;
    private Context context;
    private OnVideoBarClickListener onVideoBarClickListener;

    public VideoListBarHeadView(Context context) {
        this(context, null);
    }

    public VideoListBarHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoListBarHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Attaches to this view (attachToRoot true), so the returned view is this layout and every
        // id below must exist in list_head_view_video_bar.
        View view = LayoutInflater.from(context).inflate(R.layout.list_head_view_video_bar, this, true);
        vBlockColor = view.findViewById(R.id.vBlockColor);
        tvLookTitle = (TextView) view.findViewById(R.id.tvLookTitle);
        tvLookNum = (TextView) view.findViewById(R.id.tvLookNum);
        ivLookAll = (ImageView) view.findViewById(R.id.ivLookAll);
        mVideoRecyclerView = (RecyclerView) view.findViewById(R.id.lookList);
        mVideoRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new VideoSubListAdapter(context);
        mVideoRecyclerView.setAdapter(mAdapter);
        llLookWrapper = (LinearLayout) view.findViewById(R.id.llLookWrapper);
        // Item taps in the strip come back to onItemClick below.
        mAdapter.setOnItemClickListener(this);
        ivLookAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ivLookAll.setImageResource(R.mipmap.video_detail_look_wan);
                // reSetSelect(-1) clears the list selection, and the listener receives no entity
                // together with POSITION_COMPLETE.
                mAdapter.reSetSelect(POSITION_COMPLETE);
                if (onVideoBarClickListener != null) {
                    onVideoBarClickListener.onVideoBarClick(null, POSITION_COMPLETE);
                }
            }


        });
        vBlockColor.setBackgroundColor(DUtils.getAppColor(context));
    }

    /**
     * Hides the bar only when both arguments are null. Example: news with an empty vod URL and 3
     * videos gives the 选集 title, a hidden button and the first video selected. News with a URL and
     * 3 videos gives 看点, the visible button and a count of "4".
     */
    public void replaceData(SimpleNews mSimpleNews, List<SubVideoEntity> videos) {
        if (mSimpleNews == null && videos == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // 第一视频为空，则不显示看完按钮
            if (mSimpleNews != null && TextUtils.isEmpty(mSimpleNews.getVodUrl())) {
                tvLookTitle.setText("选集");
                ivLookAll.setVisibility(GONE);
                currentSelectPosition = 0;
            } else {
                tvLookTitle.setText("看点");
                ivLookAll.setImageResource(R.mipmap.video_detail_look_wan);
                ivLookAll.setVisibility(VISIBLE);
                // The count includes the main video: 3 videos show "4", and a null list shows "1".
                tvLookNum.setText(String.valueOf(videos == null ? 1 : videos.size() + 1));
                currentSelectPosition = POSITION_COMPLETE;
            }
            // A null list leaves the adapter's current items as they are.
            if (videos != null) {
                if (videos.size() > 0) {
                    // Only in the 选集 mode; the flag is set on the caller's entity before the
                    // adapter receives the list, so the caller's objects are changed.
                    if (currentSelectPosition != POSITION_COMPLETE) {
                        videos.get(0).setSelect(true);
                    }
                }
                mAdapter.replaceData(videos);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The local variable shadows the field; taps only arrive from mAdapter, where this
        // listener was registered.
        VideoSubListAdapter mAdapter = (VideoSubListAdapter) adapter;
        mAdapter.reSetSelect(position);
        // While a list item is chosen the button shows its _black icon; the button's own tap and
        // replaceData restore the other icon.
        ivLookAll.setImageResource(R.mipmap.video_detail_look_wan_black);
        if (onVideoBarClickListener != null) {
            onVideoBarClickListener.onVideoBarClick(mAdapter.getItem(position), position);
        }
    }

    /**
     * subVideo is null exactly when position is POSITION_COMPLETE, i.e. the button was tapped.
     */
    public interface OnVideoBarClickListener {
        void onVideoBarClick(SubVideoEntity subVideo, int position);
    }


    public OnVideoBarClickListener getOnVideoBarClickListener() {
        return onVideoBarClickListener;
    }

    public void setOnVideoBarClickListener(OnVideoBarClickListener onVideoBarClickListener) {
        this.onVideoBarClickListener = onVideoBarClickListener;
    }
}
