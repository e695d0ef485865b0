/*
 * Binds rows of replies to the user: avatar, replier name, time, the reply text after a colored
 * "回复：" label, and the article title after "原文：". The label color comes from the app color once,
 * when the constructor fills the {appColor} placeholder of the HTML template. Each row then parses
 * that prefix plus the reply text with Html.fromHtml.
 */
package com.ixsafen.dznews.mvp.ui.user.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.config.GlideApp;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.ColorUtil;
import com.ixsafen.dznews.mvp.model.entity.user.ReplyItemData;

public class ReplayListAdapter extends BaseQuickAdapter<ReplyItemData, BaseViewHolder> {

    /**
     * Template whose placeholder is replaced in the constructor; after that it holds the fixed
     * color, so an app color change is only seen by a new adapter.
     */
    private String HTML = "<font color='{appColor}'>回复：</font>";

    public ReplayListAdapter(Context context) {
        super(R.layout.list_item_message_reply_layout);
        String appColor = ColorUtil.getStringColorByInt(DUtils.getAppColor(context));
        HTML = HTML.replace("{appColor}", appColor);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyItemData item) {
        TextView tvReplyName = helper.getView(R.id.replyName);
        TextView tvRveplyTime = helper.getView(R.id.replyTime);
        TextView tvReplyContent = helper.getView(R.id.replyContent);
        TextView tvReplySourceTxt = helper.getView(R.id.replySourceTxt);
        ImageView ivReplyAvatar = helper.getView(R.id.replyAvatar);

        // Unlike the comment adapter, this one reads the avatar signature on every bind, so rows
        // bound after a signature change use the new key; disk caching is off.
        GlideApp.with(mContext)
                .load(item.getUserHead())
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(DUtils.getUserHeadImageSignature(mContext)))
                .placeholder(R.mipmap.user_head_default)
                .into(ivReplyAvatar);

        tvReplyName.setText(item.getUserName());
        tvRveplyTime.setText(item.getReplyTime());
        // The comment text is HTML-encoded before being appended to the HTML prefix, so it is
        // shown as written.
        tvReplyContent.setText(Html.fromHtml(HTML+TextUtils.htmlEncode(String.valueOf(item.getCommentText()))));
        // The title is shown as plain text behind the "原文：" label and is not parsed as HTML.
        tvReplySourceTxt.setText("原文："+item.getTitle());

    }
}
