/*
 * Binds comment rows: author name, time, circular avatar, like count with an icon picked from a
 * set of liked comment ids, and the comment text, where a reply is prefixed with the colored name
 * it answers. Tapping the like count changes nothing locally; it posts a CommentLoveEvent on the
 * EventBus asking to like or unlike. The count only moves when updateLoveCount is called, and the
 * icon only changes once setLovedSet holds a set with the new state and the row is rebound.
 */
package com.ixsafen.dznews.mvp.ui.news.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.event.CommentLoveEvent;
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;

import java.util.HashSet;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class DetailCommentsAdapter extends BaseQuickAdapter<CommentItemData, BaseViewHolder> {
    /**
     * Shared by every row, so a tap on any row within 500 ms of the last accepted tap on any other
     * row is dropped.
     */
    private long mLastClick = 0;
    /**
     * Ids of comments shown as liked. setLovedSet replaces the reference, and the liked flag is
     * recomputed from it on every bind.
     */
    private Set<Long> lovedSet = new HashSet<>();

    public DetailCommentsAdapter() {
        super(R.layout.list_item_comment_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentItemData item) {
        ImageView ivUserHeader = helper.getView(R.id.userHeader);
        TextView tvComent = helper.getView(R.id.tvComent);
        TextView tvNickName = helper.getView(R.id.tvNickName);
        TextView tvCommentTime = helper.getView(R.id.tvCommentTime);
        final TextView tvCommentUp = helper.getView(R.id.tvCommentUp);
        tvCommentTime.setText(item.getCommentTime());
        tvNickName.setText(item.getUserName());
        // Overwrites whatever liked flag the item already had, so the set is the only source of
        // the icon state; the null check covers setLovedSet(null).
        item.setLiked(null != lovedSet && lovedSet.size() > 0 && lovedSet.contains(item.getId()));
        Drawable drawable;
        if(item.isLiked()){
            drawable = mContext.getResources().getDrawable(R.mipmap.comment_up_selected);
        }else{
            drawable = mContext.getResources().getDrawable(R.mipmap.comment_up_normal);
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its own minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCommentUp.setCompoundDrawables(drawable, null, null, null);
        tvCommentUp.setText(item.getLikes() + "");
        tvCommentUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: with the last accepted tap at 1000 ms and a new tap at 1300 ms, timeD
                // is 300, below 500, and no event is posted.
                long timeD = System.currentTimeMillis() - mLastClick;
                if (timeD >= 500) {
                    CommentLoveEvent event = new CommentLoveEvent();
                    event.setNewsId(item.getContentId());
                    event.setCommentId(item.getId());
                    // The request is the opposite of the state shown now: 1 asks to like a row
                    // that is not liked, 0 asks to unlike.
                    event.setIsLike(item.isLiked() ? 0 : 1);
                    EventBus.getDefault().post(event);
                    mLastClick = System.currentTimeMillis();
                }
            }
        });
        if (item.getReplyId() > 0) {
            String replyStr = "回复 " + item.getReplyUserName()+": "+ item.getCommentText();
            SpannableStringBuilder style = new SpannableStringBuilder(replyStr);
            // The span starts at 3, just after "回复 " (two characters and a space), and covers the
            // name plus ": ". For the name "Ann" it spans 3 to 8, which is "Ann: ".
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#237cd9")), 3, 3 + item.getReplyUserName().length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvComent.setText(style);
        } else {
            tvComent.setText(item.getCommentText());
        }
        // Disk caching is off, and the DUtils signature becomes part of the cache key, so a new
        // signature value makes Glide load the avatar again instead of reusing one in memory.
        GlideApp.with(mContext)
                .load(item.getUserHead())
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(DUtils.getUserHeadImageSignature(mContext)))
                .placeholder(R.mipmap.usermine_head_default)
                .into(ivUserHeader);
    }

    public void setLovedSet(Set<Long> lovedSet) {
        this.lovedSet = lovedSet;
    }

    /**
     * Adds or removes one like on every item with that id, clamping at zero: 0 likes with isLove
     * false gives -1, stored as 0. An id of 0 is ignored. All rows are rebound, but lovedSet is
     * left as it is.
     */
    public void updateLoveCount(boolean isLove, long commentId) {
        if (null != mData && commentId != 0) {
            for (CommentItemData item : mData) {
                if (commentId == item.getId()) {
                    long count = item.getLikes() + (isLove ? 1 : -1);
                    count = count < 0 ? 0 : count;
                    item.setLikes(count);
                }
            }
            notifyDataSetChanged();
        }
    }
}
