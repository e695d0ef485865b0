/*
 * Binds comment rows, giving each one a circular avatar, a name, a time and the comment text, and
 * it hides the like view when the list holds the user's own comments. A reply gets a "回复 name: "
 * prefix, with the name and the separator after it colored. The avatar is loaded with disk caching
 * off and with the signature read once for the adapter as part of its cache key. As a result,
 * every row built by one adapter uses the same key part.
 */
package com.ixsafen.dznews.mvp.ui.user.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.ixsafen.dznews.mvp.model.entity.user.CommentItemData;

public class CommentListAdapter extends BaseQuickAdapter<CommentItemData, BaseViewHolder> {


    /**
     * When true, the like view is hidden on every row; when false, it is shown on every row.
     */
    private boolean isMyComment;
    /**
     * Avatar signature read only in the constructor, so a later signature change is picked up only
     * by a new adapter.
     */
    private long sign;

    public CommentListAdapter(Context context, boolean isMyComment) {
        super(R.layout.list_item_comment);
        this.isMyComment = isMyComment;
        sign = DUtils.getUserHeadImageSignature(context);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentItemData item) {
        ImageView ivUserHeader = holder.getView(R.id.userHeader);
        TextView tvNickName = holder.getView(R.id.tvNickName);
        TextView tvCommentTime = holder.getView(R.id.tvCommentTime);
        TextView tvCommentUp = holder.getView(R.id.tvCommentUp);
        TextView tvComent = holder.getView(R.id.tvComent);

        //加载用户头像
        GlideApp.with(mContext)
                .load(item.getUserHead())
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(sign))
                .placeholder(R.mipmap.usermine_head_default)
                .into(ivUserHeader);

        tvNickName.setText(item.getUserName());
        tvCommentTime.setText(item.getCommentTime());

        // A positive reply id marks the comment as a reply; zero or a negative id shows the text
        // alone.
        if(item.getReplyId()>0L) {
            String text = "回复 "+item.getReplyUserName() + ": " +item.getCommentText();
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // The span starts at index 3, just past the three characters "回复 ", and ends at 3 + 2
            // + name length, so it covers the name plus ": ". For the name "Li" the text is "回复
            // Li: ok", and characters 3 to 6 ("Li: ") are colored. Flag 34 is
            // SPAN_EXCLUSIVE_INCLUSIVE.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#237cd9")),
                    3, 3 + 2 + item.getReplyUserName().length(),
                    34);
            tvComent.setText(style);
        }else {
            tvComent.setText(item.getCommentText());
        }

        //显示点赞
        if (isMyComment)
            tvCommentUp.setVisibility(View.GONE);
        else
            tvCommentUp.setVisibility(View.VISIBLE);
    }
}
