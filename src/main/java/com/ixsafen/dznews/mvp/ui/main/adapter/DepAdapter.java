/*
 * Shows each DepData as a row with an image (launcher icon as placeholder), a title, a short intro
 * and a "新增 | 回复" line. Both counts on that line are shortened by getInfoNums before they are
 * displayed.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;

public class DepAdapter extends BaseQuickAdapter<DepData, BaseViewHolder> {


    public DepAdapter() {
        super(R.layout.list_item_dep);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepData item) {
        //头像
        ImageView img = helper.getView(R.id.dep_item_img);
        ImageLoader.with(mContext).placeHolder(R.mipmap.ic_launcher)
                .load(item.getImageFile())
                .into(img);
        //标题
        TextView title = helper.getView(R.id.dep_item_title);
        title.setText(item.getTitle());
        //简介
        TextView content = helper.getView(R.id.dep_item_content);
        content.setText(item.getMeno());
        //新增数与回复数
        TextView nums = helper.getView(R.id.dep_item_info);
        String newInfoNums = getInfoNums(item.getAddNum());
        String replyNums = getInfoNums(item.getReplyNum());
        nums.setText("新增：" + newInfoNums + " | "+"回复："+replyNums);

    }

    /**
     * Abbreviates a count to units of ten thousand. Below 10000 the number is printed as is. From
     * 10000 up to 99999999 the last four digits are dropped and "w+" is appended, for example
     * 123456 gives "12w+". Anything larger is capped as "9999w+", and negative numbers fall into
     * the first branch.
     */
    private String getInfoNums(long num) {
        String newInfoNums;
        if (num < 10000) {
            newInfoNums = String.valueOf(num);
        } else if (num >= 10000 && num < 100000000) {
            String s = String.valueOf(num);
            int length = s.length();
            newInfoNums = s.substring(0, length - 4) + "w+";
        } else {
            newInfoNums = "9999w+";
        }
        return newInfoNums;
    }
}
