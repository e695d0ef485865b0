/*
 * Binds a feed of SimpleNews items into a RecyclerView with many row layouts. The constructor
 * computes shared pixel widths from the screen width and registers one layout per item-type code.
 * convert then sends each item to the binder method for its code, and that method fills the row's
 * views. Taps on rows open detail pages through PageSkip. Like and hate taps update a per-row
 * LikeHateBean and call a LikeHatePresenter that is created on first use. Topic load-more rows
 * keep a page counter for each theme and report clicks to the listeners that were registered.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.dravator.gsyplayer.LiveGSYVideoPlayer;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration;
import com.dravator.xinhuasdk.utils.DataHelper;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.dravator.xinhuasdk.widget.text.TagTextView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.EDApp;
import com.ixsafen.dznews.app.util.PageSkip;
import com.ixsafen.dznews.mvp.model.api.NewsService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.param.PraiseParam;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.presenter.news.LikeHatePresenter;
import com.ixsafen.dznews.mvp.ui.main.widget.RollingNewsView;
import com.ixsafen.dznews.mvp.ui.widget.AspectRatioImageView;
import com.ixsafen.dznews.mvp.ui.widget.horizontalblock.HorizontalBlockView;
import com.ixsafen.dznews.mvp.ui.widget.tag.TagLinearView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Multi-type adapter whose rows are chosen by SimpleNews.getItemType(). The base adapter is given
 * null as initial data, so items are supplied later through the base adapter's data methods.
 */
public class NewsListAdapter extends BaseMultiItemQuickAdapter<SimpleNews, BaseViewHolder> {

    /**
     * Screen width in pixels, read once in the constructor. Each derived width below starts from
     * it, so later size changes do not reach these fields.
     */
    protected float screenWidth;
    /**
     * Width of each of three equal images in one row: the screen width minus the item padding on
     * both sides minus two 5dp gaps, divided by 3. For example, a 1080 px screen with 30 px
     * padding and 15 px per gap gives (1080 - 60 - 30) / 3 = 330 px.
     */
    protected float atlasWidth;
    /**
     * Content width between the item paddings. The inline player takes it as its width with half
     * of it as its height, and the single-video image takes it as its width with a 16:9 height.
     */
    protected float videoWidth;
    /**
     * Same value as videoWidth. initT_ListItem_ImageNews_Ox splits it between one large image and
     * two stacked ones.
     */
    protected float thirdWidth;
    //标签的宽度和圆角
    private int tagStrokeWidth;
    /**
     * Tag corner radius, twice the stroke width. At a density where 1dp is 3 px, the stroke is 3
     * px and the radius is 6 px.
     */
    private int tagRadius;
    /**
     * App color from DUtils. A value of 0 makes the horse row skip recoloring its border.
     */
    protected int appColor;

    /**
     * Gets the theme id, the requested page number and the data index when a topic load-more row
     * is clicked in load mode.
     */
    private OnGetSubListDataListener onGetSubListDataListener;
    /**
     * Second load-more listener. It gets only the data index and is called after
     * onGetSubListDataListener.
     */
    private OnThemeLoadMoreClick mOnThemeLoadMoreClick;

    /**
     * presenter
     */
    protected LikeHatePresenter presenter;
    /**
     * Play tag given to every inline video player built here. It stays null until getListPalyTag
     * fills it or setListPalyTag sets it.
     */
    private String mListPlayTag;

    /**
     * Every width is fixed here from ctx. A rotation or resize after construction is not reflected
     * until a new adapter is built.
     */
    public NewsListAdapter(Context ctx) {
        super(null);
        screenWidth = UiUtils.getScreenWidth(ctx);
        // Dimension values come back in pixels, so the padding, the dip2px gaps and the screen
        // width are all in the same unit before dividing by 3.0f.
        atlasWidth = (screenWidth - ctx.getResources().getDimension(R.dimen.listitem_padding) * 2
                - UiUtils.dip2px(ctx, 5) * 2) / 3.0f;
        videoWidth = screenWidth - ctx.getResources().getDimension(R.dimen.listitem_padding) * 2;
        thirdWidth = screenWidth - ctx.getResources().getDimension(R.dimen.listitem_padding) * 2;

        //标签的宽度和圆角
        tagStrokeWidth = DensityUtil.dp2px(1);
        // dp2px(1) turns one density-independent pixel into pixels. The radius is derived from it,
        // so both scale together on every screen.
        tagRadius = tagStrokeWidth * 2;
        appColor = DUtils.getAppColor(ctx);

        // The type registry has to be filled before the RecyclerView creates any view holder,
        // because the base adapter looks up the layout by type code when it inflates a row.
        addItemType();
    }

    /**
     * Maps type codes to layouts. Codes 4 and 7 share one layout and, in convert, one binder. The
     * calls are not in numeric order (13 comes before 12); this has no effect because each code is
     * stored under its own key.
     */
    private void addItemType() {
        addItemType(0, R.layout.t_listitem_basenews_rat);
        addItemType(1, R.layout.t_listitem_basenews_ox);
        addItemType(2, R.layout.t_listitem_imagenews_rat);
        addItemType(3, R.layout.t_listitem_imagenews_ox);
        addItemType(4, R.layout.t_listitem_imagenews_tiget);
        addItemType(5, R.layout.t_listitem_videonews_rat);
        addItemType(6, R.layout.t_listitem_videonews_ox);
        addItemType(7, R.layout.t_listitem_imagenews_tiget);
        addItemType(8, R.layout.t_listitem_basenews_dragon);
        addItemType(9, R.layout.t_listitem_textnews_rat);
        addItemType(10, R.layout.t_listitem_textnews_ox);
        addItemType(11, R.layout.t_listitem_basenews_rabbit);
        addItemType(13, R.layout.t_listitem_basenews_horse);
        addItemType(12, R.layout.t_listitem_basenews_snake);
        addItemType(14, R.layout.t_listitem_block_recommend);
        addItemType(15, R.layout.t_listitem_block_title);
        addItemType(16, R.layout.t_listitem_topic_loadmore);
        addItemType(17, R.layout.t_listitem_double);
        addItemType(18, R.layout.t_listitem_basenews_detail);
        addItemType(19, R.layout.t_listitem_video_single);
        addItemType(20, R.layout.t_listitem_newslive_rat);
        addItemType(21, R.layout.t_listitem_weixin_title);//标题
        addItemType(24, R.layout.t_listitem_recommend); // 推荐阅读
        addItemType(25, R.layout.t_listitem_rolling);
        addItemType(26, R.layout.t_listitem_basenews_rat_16_9);
        addItemType(27, R.layout.t_listitem_basenews_rabbit_16_9);
        addItemType(28, R.layout.t_listitem_advertise_j);

    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleNews simpleNews) {
        // Turns the holder's layout position into an index into the data list by removing header
        // views. For example, with one header, layout position 5 becomes data index 4. Only the
        // type-16 binder uses it, passing it to MoreClick for getItem.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // Dispatches on the same codes that were registered in addItemType. A code without a case
        // leaves the row as it was inflated, or with the content of whatever item it last showed.
        switch (simpleNews.getItemType()) {
            case 0:
                initT_ListItem_BaseNews_Rat(helper, simpleNews);

                break;
            case 1:
                initT_ListItem_BaseNews_Ox(helper, simpleNews);

                break;
            case 2:
                initT_ListItem_ImageNews_Rat(helper, simpleNews);

                break;
            case 3:
                initT_ListItem_ImageNews_Ox(helper, simpleNews);

                break;
            case 4:
                initT_ListItem_ImageNews_Tiger(helper, simpleNews);
                break;
            case 5:
                initT_ListItem_VideoNews_Rat(helper, simpleNews);

                break;
            case 6:
                initT_ListItem_VideoNews_Ox(helper, simpleNews);

                break;
            case 7:
                initT_ListItem_ImageNews_Tiger(helper, simpleNews);

                break;
            case 8:
                initT_ListItem_BaseNews_Dragon(helper, simpleNews);

                break;
            case 9:
                initT_ListItem_Textnews_Rat(helper, simpleNews);

                break;
            case 10:
                initT_ListItem_Textnews_Ox(helper, simpleNews);

                break;
            case 11:
                initT_ListItem_BaseNews_Rabbit(helper, simpleNews);

                break;
            case 12:
                initT_ListItem_BaseNews_Snake(helper, simpleNews);

                break;
            case 13:
                initT_ListItem_BaseNews_Horse(helper, simpleNews);

                break;
            case 14:
                initT_ListItem_Block_Recommend(helper, simpleNews);
                break;
            case 15:
                initT_ListItem_Block_Title(helper, simpleNews);
                break;
            case 16:
                initT_ListItem_Topic_LoadMore(helper, simpleNews, position);
                break;
            case 17:
                initT_ListItem_BaseNews_Double(helper, simpleNews);

                break;
            case 18:
                initT_ListItem_BaseNews_Detail(helper, simpleNews);
                break;
            case 19:
                initT_ListItem_VideoSingel_Rat(helper, simpleNews);
                break;
            case 20:
                initT_ListItem_NewsLive_Rat(helper, simpleNews);
                break;
            case 21:
                initT_ListItem_BaseNews_WeiXin_Title(helper, simpleNews);
                break;
            case 24:
                initT_listitem_Recommend(helper, simpleNews);
                break;
            case 25:
                initT_listitem_Rolling(helper, simpleNews);
                break;
            case 26:
                initT_ListItem_BaseNews_Rat_16_9(helper, simpleNews);
                break;
            case 27:
                initT_ListItem_BaseNews_Rabbit_16_9(helper, simpleNews);
                break;
            case 28:
                initT_ListItem_Adertise_News_J(helper, simpleNews);
                break;
        }
    }

    /**
     * 广告
     */
    private void initT_ListItem_Adertise_News_J(BaseViewHolder helper, SimpleNews simpleNews) {
        // Ad row: only the image is bound, and there is no branch for an empty URL.
        ImageView img = helper.getView(R.id.t_listitem_advertise_img);
        ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(img);
    }

    /**
     * Same steps as initT_ListItem_BaseNews_Rabbit, but against the 16:9 rabbit layout, whose view
     * ids are the same.
     */
    private void initT_ListItem_BaseNews_Rabbit_16_9(BaseViewHolder helper, SimpleNews simpleNews) {
        TextView title = helper.getView(R.id.t_listitem_basenews_rabbit_title);
        title.setText(simpleNews.getTitle());
        // Read state comes from DUtils for this item id. Read items get the normal tab text color
        // and unread items get the list title color. Both branches set a color, so a recycled row
        // never keeps the previous item's color.
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }

        helper.setText(R.id.t_listitem_basenews_rabbit_from, simpleNews.getIssueTime());

        ImageView dv = helper.getView(R.id.t_listitem_basenews_rabbit_image);
        // An empty URL clears the drawable, so a recycled row does not keep showing the image of
        // the item it last displayed.
        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(dv);
        } else {
            dv.setImageDrawable(null);
        }

        //标签
        TagTextView tagView = helper.getView(R.id.t_listitem_basenews_rabbit_tag);
        // getView finds the view by id, so a layout that lacks the tag view skips tag styling
        // instead of failing.
        if (tagView != null) {
            if (TextUtils.isEmpty(simpleNews.getTags())) {
                // INVISIBLE rather than GONE keeps the tag's space, so rows with and without tags
                // line up the same.
                tagView.setVisibility(View.INVISIBLE);
            } else {
                tagView.setText(simpleNews.getTags());
                if (TextUtils.isEmpty(simpleNews.getTagsColor())) {
                    // The fallback color is written back into the item, so the next bind of this
                    // item finds a non-empty tagsColor.
                    simpleNews.setTagsColor("#ffff0000");
                }
                // Color.parseColor throws IllegalArgumentException on text it cannot parse, so a
                // malformed tagsColor from the data ends this bind with an exception.
                int color = Color.parseColor(simpleNews.getTagsColor());//解析#数值
                // The setters only store values; update() applies text color, stroke color, radius
                // and stroke width to the view in one step.
                tagView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Same steps as initT_ListItem_BaseNews_Rat, against the 16:9 rat layout.
     */
    private void initT_ListItem_BaseNews_Rat_16_9(BaseViewHolder helper, SimpleNews simpleNews) {
        TextView title = helper.getView(R.id.t_listitem_basenews_rat_title);
        title.setText(simpleNews.getTitle());
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }


        // The "from" view shows the issue time, not a source name.
        helper.setText(R.id.t_listitem_basenews_rat_from, simpleNews.getIssueTime());

        ImageView dv = helper.getView(R.id.t_listitem_basenews_rat_image);
        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(dv);
        } else {
            dv.setImageDrawable(null);
        }

        //标签
        TagTextView tagView = helper.getView(R.id.t_listitem_basenews_rat_tag);
        if (tagView != null) {
            if (TextUtils.isEmpty(simpleNews.getTags())) {
                tagView.setVisibility(View.INVISIBLE);
            } else {
                tagView.setText(simpleNews.getTags());
                if (TextUtils.isEmpty(simpleNews.getTagsColor())) {
                    simpleNews.setTagsColor("#ffff0000");
                }
                int color = Color.parseColor(simpleNews.getTagsColor());//解析#数值
                tagView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 轮播 ,滚动新闻
     */
    private void initT_listitem_Rolling(BaseViewHolder helper, SimpleNews simpleNews) {
        // Rolling-news row: itemData is expected to hold the list of CarouselNews that the view
        // cycles through.
        RollingNewsView rollingNewsView = helper.getView(R.id.rollingNewsView);
        //外边距,使用屏幕百分比
        rollingNewsView.setTxtMarginPersent(180);
        // Unchecked cast. For code 25, itemData must be a List of CarouselNews, or this line
        // throws ClassCastException.
        List<CarouselNews> rollingData = (List<CarouselNews>) simpleNews.getItemData();
        // A null or empty list skips setRollingData, so a recycled view keeps whatever data it had
        // before.
        if (rollingData != null && rollingData.size() > 0) {
            rollingNewsView.setRollingData(rollingData);
        }
    }

    /**
     * 推荐阅读
     */
    private void initT_listitem_Recommend(BaseViewHolder helper, SimpleNews simpleNews) {
        // The recommend RecyclerView is nested inside this row and scrolls horizontally.
        RecyclerView recommendList = helper.getView(R.id.recommend_list);
        // Remembers the most recently bound recommend list for scrollRecommendList. When several
        // recommend rows exist, only the last one bound is kept.
        this.recommendList = recommendList;
        // For code 24, itemData must be a List of CarouselNews.
        List<CarouselNews> recommendData = (List<CarouselNews>) simpleNews.getItemData();
        if (recommendData != null && recommendData.size() > 0) {
            // The layout manager, adapter and divider are each set up only once per RecyclerView.
            // The data is replaced on every bind, so a recycled row shows the list of its new item.
            if (recommendList.getLayoutManager() == null) {
                // A horizontal LinearLayoutManager, despite the variable name.
                LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                recommendList.setLayoutManager(gridLayoutManager);
            }
            if (recommendList.getAdapter() == null) {
                RecommendNewsAdapter adapter = new RecommendNewsAdapter(mContext);
                // The click reads the item from the inner adapter at click time, so it follows the
                // data that replaceData last set.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CarouselNews carouselNews = (CarouselNews) adapter.getItem(position);
                        if (carouselNews != null) {
                            PageSkip.skipNewsDetailPage(mContext, carouselNews);
                        }
                    }
                });
                recommendList.setAdapter(adapter);
            }
            ((BaseQuickAdapter) recommendList.getAdapter()).replaceData(recommendData);
            // The count check stops a divider from being added on every rebind; each added
            // decoration would widen the gaps again.
            if (recommendList.getItemDecorationCount() == 0) {
                recommendList.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                        .sizeResId(R.dimen.size_10)
                        .colorResId(R.color.white)
                        .showFirstDivider().showLastDivider().build());
            }

        }

    }

    /**
     * 新闻详情
     */
    private void initT_ListItem_BaseNews_Detail(BaseViewHolder helper, SimpleNews simpleNews) {
        // Detail-style row: image, title, optional summary, issue time and tag.
        AspectRatioImageView ivDetailImg = helper.getView(R.id.ivDetailImg);
        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(ivDetailImg);
        } else {
            ivDetailImg.setImageDrawable(null);
        }

        helper.setText(R.id.tvDetailTitle, simpleNews.getTitle());

        //摘要
        TextView meno = helper.getView(R.id.tvDetailMeno);
        // GONE collapses the summary when it is empty so no blank line remains. A non-empty
        // summary makes it visible again on a recycled row.
        if (TextUtils.isEmpty(simpleNews.getMeno())) {
            meno.setVisibility(View.GONE);
        } else {
            meno.setVisibility(View.VISIBLE);
            meno.setText(simpleNews.getMeno());
        }
        //号数
        helper.setText(R.id.tvDetailFrom, simpleNews.getIssueTime());

        //标签
        TagTextView tagView = helper.getView(R.id.tvDetailTag);
        if (tagView != null) {
            if (TextUtils.isEmpty(simpleNews.getTags())) {
                tagView.setVisibility(View.INVISIBLE);
            } else {
                tagView.setText(simpleNews.getTags());
                if (TextUtils.isEmpty(simpleNews.getTagsColor())) {
                    simpleNews.setTagsColor("#ffff0000");
                }
                int color = Color.parseColor(simpleNews.getTagsColor());//解析#数值
                tagView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * One row holds two stories: the item itself fills the first slot and the SimpleNews in
     * itemData fills the second.
     */
    private void initT_ListItem_BaseNews_Double(BaseViewHolder helper, SimpleNews simpleNews) {
        helper.setText(R.id.tvTitleOne, simpleNews.getTitle());
        helper.setText(R.id.tvTimeOne, simpleNews.getIssueTime());
        //设置标签
        helper.setText(R.id.tvTagOne, simpleNews.getTags());

        // When itemData is null, the second slot's text views are not set on this bind.
        if (simpleNews.getItemData() != null) {
            // Unchecked cast. For code 17, itemData must be a SimpleNews when present.
            SimpleNews child = (SimpleNews) simpleNews.getItemData();
            helper.setText(R.id.tvTitleTwo, child.getTitle());
            helper.setText(R.id.tvTimeTwo, child.getIssueTime());
            //设置标签
            helper.setText(R.id.tvTagTwo, child.getTags());
        }

        // The listeners are set again on every bind, and each lambda captures this bind's
        // simpleNews, so a recycled row opens the item it shows now.
        helper.getView(R.id.rlDoubleOne).setOnClickListener(v -> {
            PageSkip.skipNewsDetailPage(mContext, simpleNews);
        });
        helper.getView(R.id.rlDoubleTwo).setOnClickListener(v -> {
            // itemData is checked again at click time before casting, so a row without a second
            // story ignores taps on that slot.
            if (simpleNews.getItemData() != null) {
                SimpleNews child1 = (SimpleNews) simpleNews.getItemData();
                PageSkip.skipNewsDetailPage(mContext, child1);
            }
        });
    }

    /**
     * Base rat row: title with read color, issue time, single image and an optional outlined tag.
     */
    private void initT_ListItem_BaseNews_Rat(BaseViewHolder helper, SimpleNews simpleNews) {
        TextView title = helper.getView(R.id.t_listitem_basenews_rat_title);
        title.setText(simpleNews.getTitle());
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }


        helper.setText(R.id.t_listitem_basenews_rat_from, simpleNews.getIssueTime());

        ImageView dv = helper.getView(R.id.t_listitem_basenews_rat_image);
        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(dv);
        } else {
            dv.setImageDrawable(null);
        }

        //标签
        TagTextView tagView = helper.getView(R.id.t_listitem_basenews_rat_tag);
        if (tagView != null) {
            if (TextUtils.isEmpty(simpleNews.getTags())) {
                tagView.setVisibility(View.INVISIBLE);
            } else {
                tagView.setText(simpleNews.getTags());
                if (TextUtils.isEmpty(simpleNews.getTagsColor())) {
                    simpleNews.setTagsColor("#ffff0000");
                }
                int color = Color.parseColor(simpleNews.getTagsColor());//解析#数值
                tagView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagView.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
        资讯直播
     */
    private void initT_ListItem_NewsLive_Rat(BaseViewHolder helper, SimpleNews simpleNews) {
        // The live row layout uses the basenews_rat view ids, and there is no tag or date.
        TextView tvTitle = helper.getView(R.id.t_listitem_basenews_rat_title);
        tvTitle.setText(simpleNews.getTitle());

        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }

        // 摘要
        TextView tvMeno = helper.getView(R.id.t_listitem_basenews_rat_memo);
        // The summary is set even when empty, so the view always shows this item's text.
        tvMeno.setText(simpleNews.getMeno());

        // 适配高度
        if (TextUtils.isEmpty(simpleNews.getMeno())) {
            tvTitle.setMaxLines(2);
        } else {
            tvTitle.setMaxLines(1);
        }

        // Image handling is the same as the other single-image rows: load when the URL is present,
        // otherwise clear.
        ImageView dv = helper.getView(R.id.t_listitem_basenews_rat_image);
        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(dv);
        } else {
            dv.setImageDrawable(null);
        }
    }

    /**
     * Base rabbit row; its steps match the rat row against the rabbit view ids.
     */
    private void initT_ListItem_BaseNews_Rabbit(BaseViewHolder helper, SimpleNews simpleNews) {
        TextView title = helper.getView(R.id.t_listitem_basenews_rabbit_title);
        title.setText(simpleNews.getTitle());
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }

        helper.setText(R.id.t_listitem_basenews_rabbit_from, simpleNews.getIssueTime());

        ImageView dv = helper.getView(R.id.t_listitem_basenews_rabbit_image);
        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(dv);
        } else {
            dv.setImageDrawable(null);
        }

        //标签
        TagTextView tagView = helper.getView(R.id.t_listitem_basenews_rabbit_tag);
        if (tagView != null) {
            if (TextUtils.isEmpty(simpleNews.getTags())) {
                tagView.setVisibility(View.INVISIBLE);
            } else {
                tagView.setText(simpleNews.getTags());
                if (TextUtils.isEmpty(simpleNews.getTagsColor())) {
                    simpleNews.setTagsColor("#ffff0000");
                }
                int color = Color.parseColor(simpleNews.getTagsColor());//解析#数值
                tagView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 点赞事件
     */
    private void initT_ListItem_BaseNews_Snake(BaseViewHolder helper, SimpleNews simpleNews) {

        // Row with a one-time like button and a count line. Liked state is kept in shared
        // preferences rather than in the item.
        TextView title = helper.getView(R.id.t_listitem_basenews_snake_title);
        title.setText(simpleNews.getTitle());
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }

        //摘要信息为空时，直接隐藏
        TextView meno = helper.getView(R.id.t_listitem_basenews_snake_meno);
        // The summary is hidden when empty and shown again otherwise, so recycled rows do not keep
        // a stale visibility.
        if (TextUtils.isEmpty(simpleNews.getMeno())) {
            meno.setVisibility(View.GONE);
        } else {
            meno.setVisibility(View.VISIBLE);
            meno.setText(simpleNews.getMeno());
        }

        //图片
        AspectRatioImageView dv = helper.getView(R.id.t_listitem_basenews_snake_image);
        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(dv);
        } else {
            dv.setImageDrawable(null);
        }

        // The like icon is looked up with getView and null-checked, so layouts without it still
        // bind the rest of the row.
        ImageView ivSnakeUp = helper.getView(R.id.ivSnakeUp);
        // The key is "newsId" followed by the item id; for id 42 the key is "newsId42". A stored
        // value of -1 is treated as not yet liked.
        long id = DataHelper.getLongSF(mContext, "newsId" + simpleNews.getId());
        // Not yet liked: the icon can be tapped and gets a click listener.
        if (ivSnakeUp != null && id == -1) {
            ivSnakeUp.setImageResource(R.drawable.up_news_icon_select);
            ivSnakeUp.setOnClickListener((v) -> {
                // Storing the item id under the key makes the next bind read a value other than -1
                // and show the pressed icon with no listener.
                DataHelper.setLongSF(mContext, "newsId" + simpleNews.getId(), simpleNews.getId());
                // The count is raised locally before the request is sent, so the row shows the new
                // count at once.
                simpleNews.setLikes(simpleNews.getLikes() + 1);
                // Rebinding the row refreshes both the count text and the icon. The layout
                // position includes headers, matching the positions the RecyclerView itself uses.
                notifyItemChanged(helper.getLayoutPosition());
                // Sends the like to the server after the local state has been updated.
                praiseNews(simpleNews);
            });
        } else if (ivSnakeUp != null) {
            // Already liked: the listener is removed so a recycled row cannot reuse a listener
            // from an item that was not liked.
            ivSnakeUp.setOnClickListener(null);
            ivSnakeUp.setImageResource(R.mipmap.list_item_snack_press);
        }

        //点赞次数
        long num = simpleNews.getLikes();
        TextView tvNum = helper.getView(R.id.t_listitem_basenews_snake_num);
        // Html.fromHtml renders the number in bold red inside the surrounding sentence.
        tvNum.setText(Html.fromHtml("当前已有<b><font color= '#FF0000'><tt>" + num + "</tt></font></b>人献出爱心"));
    }

    /**
     * 新闻首页推荐 （Horizontal）
     */

    private void initT_ListItem_Block_Recommend(BaseViewHolder helper, SimpleNews simpleNews) {
        // Horizontal block row: the list in itemData is handed straight to
        // HorizontalBlockView.setData without a null check here.
        HorizontalBlockView view = helper.getView(R.id.horizBlock);
        List<CarouselNews> data = (List<CarouselNews>) simpleNews.getItemData();
        view.setData(data);
    }

    /**
     * 专题标题
     */
    private void initT_ListItem_Block_Title(BaseViewHolder helper, SimpleNews simpleNews) {
        // Topic title row: tapping the title opens the SimpleNews stored in itemData, if there is
        // one.
        TextView tvTitle = helper.getView(R.id.tvBlockTitle);
        tvTitle.setText(simpleNews.getTitle());
        tvTitle.setOnClickListener(v -> {
            // instanceof is false for null and for any other type, so only a SimpleNews in
            // itemData leads to navigation.
            if (simpleNews.getItemData() != null && simpleNews.getItemData() instanceof SimpleNews) {
                PageSkip.skipNewsDetailPage(mContext, (SimpleNews) simpleNews.getItemData());
            }
        });
    }

    /**
     * 微信进入的标题
     */
    private void initT_ListItem_BaseNews_WeiXin_Title(BaseViewHolder helper, SimpleNews simpleNews) {
        // Reuses the tvBlockTitle id in its own layout; this title sets no click listener.
        TextView tvTitle = helper.getView(R.id.tvBlockTitle);
        tvTitle.setText(simpleNews.getTitle());
    }

    /**
     * 专题加载更多
     */
    private void initT_ListItem_Topic_LoadMore(BaseViewHolder helper, SimpleNews item, int position) {
        // The label text doubles as state: MoreClick checks it to ignore taps while loading. Each
        // bind writes one of two labels here, which clears any in-progress label left on the row.
        TextView view = helper.getView(R.id.tvLoaderTitle);
        // Display mode "xfg_block_loadmore_open" picks the open label and the open-activity path
        // in MoreClick; any other mode, including null, picks the load label.
        if ("xfg_block_loadmore_open".equals(item.getDisplayMode())) {
            view.setText("点击打开更多");
        } else {
            view.setText("点击加载更多");
        }

        // A new MoreClick is created on each bind with the holder and the data index computed in
        // convert.
        view.setOnClickListener(new MoreClick(helper, position));
    }

    private void initT_ListItem_BaseNews_Dragon(BaseViewHolder helper, SimpleNews simpleNews) {
        // Banner-style row: only an image, shaped by a fixed ratio.
        AspectRatioImageView dv = helper.getView(R.id.t_listitem_basenews_dragon_image);
        //宽度比是3：1
        dv.setWidthRatio(3);
        // Width ratio 3 and height ratio 1 are set before loading, so the image view has a 3:1
        // shape whatever the image's own size.
        dv.setHeightRatio(1);
        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(dv);
        } else {
            dv.setImageDrawable(null);
        }
    }

    /**
     * Text-only rat row: issue time, title with read color, optional summary and tag.
     */
    private void initT_ListItem_Textnews_Rat(BaseViewHolder helper, SimpleNews simpleNews) {
        //设置了日期
        helper.setText(R.id.t_listitem_textnews_rat_from, simpleNews.getIssueTime());
        TextView title = helper.getView(R.id.t_listitem_textnews_rat_title);
        title.setText(simpleNews.getTitle());
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }

        //摘要信息为空时，直接隐藏
        TextView meno = helper.getView(R.id.t_listitem_textnews_rat_meno);
        // An empty summary gives the title two lines and hides the summary. Otherwise the title
        // gets one line and the summary is shown.
        if (TextUtils.isEmpty(simpleNews.getMeno())) {
            title.setMaxLines(2);
            meno.setVisibility(View.GONE);
        } else {
            title.setMaxLines(1);
            meno.setVisibility(View.VISIBLE);
            meno.setText(simpleNews.getMeno());
        }

        TagTextView tagView = helper.getView(R.id.t_listitem_textnews_rat_tag);
        if (tagView != null) {
            if (TextUtils.isEmpty(simpleNews.getTags())) {
                tagView.setVisibility(View.INVISIBLE);
            } else {
                tagView.setText(simpleNews.getTags());
                if (TextUtils.isEmpty(simpleNews.getTagsColor())) {
                    simpleNews.setTagsColor("#ffff0000");
                }
                int color = Color.parseColor(simpleNews.getTagsColor());//解析#数值
                tagView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Text-only ox row: issue time, title, tag and a text flag.
     */
    private void initT_ListItem_Textnews_Ox(BaseViewHolder helper, SimpleNews simpleNews) {
        //设置了日期
        helper.setText(R.id.t_listitem_textnews_ox_from, simpleNews.getIssueTime());
        TextView title = helper.getView(R.id.t_listitem_textnews_ox_title);
        title.setText(simpleNews.getTitle());
        TagTextView tagView = helper.getView(R.id.t_listitem_textnews_ox_tag);
        if (tagView != null) {
            if (TextUtils.isEmpty(simpleNews.getTags())) {
                tagView.setVisibility(View.INVISIBLE);
            } else {
                tagView.setText(simpleNews.getTags());
                if (TextUtils.isEmpty(simpleNews.getTagsColor())) {
                    simpleNews.setTagsColor("#ffff0000");
                }
                int color = Color.parseColor(simpleNews.getTagsColor());//解析#数值
                tagView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagView.setVisibility(View.VISIBLE);
            }
        }

        // The flag shows the item's icon text.
        TextView flag = helper.getView(R.id.t_listitem_textnews_ox_flag);
        flag.setText(simpleNews.getIcon());
        // The flag color is set only when iconColor is non-empty; otherwise the view keeps the
        // color it already had. A malformed value makes parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(simpleNews.getIconColor())) {
            flag.setTextColor(Color.parseColor(simpleNews.getIconColor()));
        }
    }

    /**
     * Horse row: title with read color, image, a filled tag and an app-colored border.
     */
    private void initT_ListItem_BaseNews_Horse(BaseViewHolder helper, SimpleNews simpleNews) {
        TextView title = helper.getView(R.id.t_listitem_basenews_horse_title);
        title.setText(simpleNews.getTitle());
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }

        // The image is cleared when there is no URL, as in the other single-image rows.
        AspectRatioImageView dv = helper.getView(R.id.t_listitem_basenews_horse_image);
        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(dv);
        } else {
            dv.setImageDrawable(null);
        }

        //标签
        TagTextView tagView = helper.getView(R.id.t_listitem_basenews_horse_tag);
        if (tagView != null) {
            if (TextUtils.isEmpty(simpleNews.getTags())) {
                tagView.setVisibility(View.INVISIBLE);
            } else {
                tagView.setText(simpleNews.getTags());
                if (TextUtils.isEmpty(simpleNews.getTagsColor())) {
                    simpleNews.setTagsColor("#ffff0000");
                }
                int color = Color.parseColor(simpleNews.getTagsColor());//解析#数值
                // Unlike the other rows, this tag is filled: white text on a solid background in
                // the tag color, instead of colored text with a colored outline.
                tagView.textColor(mContext.getResources().getColor(R.color.white)).solidColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagView.setVisibility(View.VISIBLE);
            }
        }

        // A zero appColor leaves the border as the layout defines it.
        if (appColor != 0) {
            // The border view in the horse layout carries the id t_listitem_basenews_ox.
            TagLinearView linearView = helper.getView(R.id.t_listitem_basenews_ox);
            linearView.strokeColor(appColor);
            linearView.update();
        }
    }

    /**
     * Base ox row: title with read color, issue time, image and an outlined tag.
     */
    private void initT_ListItem_BaseNews_Ox(BaseViewHolder helper, SimpleNews simpleNews) {
        TextView title = helper.getView(R.id.t_listitem_basenews_ox_title);
        title.setText(simpleNews.getTitle());
        //文章是否已经读过了
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }

        //设置了日期
        helper.setText(R.id.t_listitem_basenews_ox_from, simpleNews.getIssueTime());

        //显示图片
        AspectRatioImageView dv = helper.getView(R.id.t_listitem_basenews_ox_image);
        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(dv);
        } else {
            dv.setImageDrawable(null);
        }

        //设置标签
        TagTextView tagView = helper.getView(R.id.t_listitem_basenews_ox_tag);
        if (tagView != null) {
            if (TextUtils.isEmpty(simpleNews.getTags())) {
                tagView.setVisibility(View.INVISIBLE);
            } else {
                tagView.setText(simpleNews.getTags());
                if (TextUtils.isEmpty(simpleNews.getTagsColor())) {
                    simpleNews.setTagsColor("#ffff0000");
                }
                int color = Color.parseColor(simpleNews.getTagsColor());//解析#数值
                tagView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Three-image row. It uses the imagenews_tiger view ids, and each image is given the width of
     * one third.
     */
    private void initT_ListItem_ImageNews_Rat(BaseViewHolder helper, SimpleNews simpleNews) {
        AspectRatioImageView image1 = helper.getView(R.id.t_listitem_imagenews_tiger_image1);
        AspectRatioImageView image2 = helper.getView(R.id.t_listitem_imagenews_tiger_image2);
        AspectRatioImageView image3 = helper.getView(R.id.t_listitem_imagenews_tiger_image3);

        //三张图片等宽
        image1.getLayoutParams().width = (int) atlasWidth;
        // requestLayout makes the changed width take effect, since editing the LayoutParams alone
        // does not trigger a new layout.
        image1.requestLayout();
        image2.getLayoutParams().width = (int) atlasWidth;
        image2.requestLayout();
        image3.getLayoutParams().width = (int) atlasWidth;
        image3.requestLayout();

        // Each slot loads only when that index exists and its URL is non-empty; a slot without a
        // URL is left untouched on this bind.
        if (simpleNews.getImgUrls() != null) {
            if (simpleNews.getImgUrls().size() > 0 && !TextUtils.isEmpty(simpleNews.getImgUrls().get(0))) {
                ImageLoader.with(mContext).load(simpleNews.getImgUrls().get(0)).into(image1);
            }
            if (simpleNews.getImgUrls().size() > 1 && !TextUtils.isEmpty(simpleNews.getImgUrls().get(1))) {
                ImageLoader.with(mContext).load(simpleNews.getImgUrls().get(1)).into(image2);
            }
            if (simpleNews.getImgUrls().size() > 2 && !TextUtils.isEmpty(simpleNews.getImgUrls().get(2))) {
                ImageLoader.with(mContext).load(simpleNews.getImgUrls().get(2)).into(image3);
            }
        }


        //重设标签属性
        TagTextView tagView = helper.getView(R.id.t_listitem_imagenews_tiger_tag);
        // Tag handling matches the other outlined-tag rows, with the red fallback written back
        // into the item.
        if (tagView != null) {
            if (TextUtils.isEmpty(simpleNews.getTags())) {
                tagView.setVisibility(View.INVISIBLE);
            } else {
                tagView.setText(simpleNews.getTags());
                if (TextUtils.isEmpty(simpleNews.getTagsColor())) {
                    simpleNews.setTagsColor("#ffff0000");
                }
                int color = Color.parseColor(simpleNews.getTagsColor());//解析#数值
                tagView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagView.setVisibility(View.VISIBLE);
            }
        }

        // Issue time and title come after the images here; the order of these independent setters
        // does not matter.
        helper.setText(R.id.t_listitem_imagenews_tiger_from, simpleNews.getIssueTime());

        TextView title = helper.getView(R.id.t_listitem_imagenews_tiger_title);
        title.setText(simpleNews.getTitle());
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }
    }

    /**
     * 三张图片
     */
    private void initT_ListItem_ImageNews_Ox(BaseViewHolder helper, SimpleNews simpleNews) {
        // One large image beside two smaller images stacked in one column.
        ImageView image1 = helper.getView(R.id.t_listitem_imagenews_ox_image1);
        ImageView image2 = helper.getView(R.id.t_listitem_imagenews_ox_image2);
        ImageView image3 = helper.getView(R.id.t_listitem_imagenews_ox_image3);

        //计算比例
        image1.getLayoutParams().width = (int) (thirdWidth * 1.7) / 3;
        // The large image is 1.7/3 of the width, and its height is 1.2 times its width. For
        // example, with a thirdWidth of 1020 px: (int)(1020 * 1.7) = 1734, divided by 3 gives 578
        // px wide, and (int)(578 * 1.2) = 693 px high.
        image1.getLayoutParams().height = (int) (image1.getLayoutParams().width * 1.2);
        image1.requestLayout();
        // The two small images share the remaining width minus 10 px, and each is half the large
        // image's height. With the numbers above, each is 1020 - 578 - 10 = 432 px wide and 693 /
        // 2 = 346 px high.
        image2.getLayoutParams().width = (int) ((thirdWidth) - image1.getLayoutParams().width - 10);
        image2.getLayoutParams().height = image1.getLayoutParams().height / 2;
        image2.requestLayout();
        image3.getLayoutParams().width = (int) ((thirdWidth) - image1.getLayoutParams().width - 10);
        image3.getLayoutParams().height = image1.getLayoutParams().height / 2;
        image3.requestLayout();

        if (simpleNews.getImgUrls() != null) {
            // These slots check only for a null URL, not for an empty string.
            if (simpleNews.getImgUrls().size() > 0 && simpleNews.getImgUrls().get(0) != null) {
                ImageLoader.with(mContext).load(simpleNews.getImgUrls().get(0)).into(image1);
            }
            if (simpleNews.getImgUrls().size() > 1 && simpleNews.getImgUrls().get(1) != null) {
                ImageLoader.with(mContext).load(simpleNews.getImgUrls().get(1)).into(image2);
            }
            if (simpleNews.getImgUrls().size() > 2 && simpleNews.getImgUrls().get(2) != null) {
                ImageLoader.with(mContext).load(simpleNews.getImgUrls().get(2)).into(image3);
            }
        }

        //设置图片的个数
        helper.setText(R.id.t_listitem_imagenews_ox_imagecount, "" + simpleNews.getImgCount());

        // Title and read color are set as in the other rows.
        TextView title = helper.getView(R.id.t_listitem_imagenews_ox_title);
        title.setText(simpleNews.getTitle());
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }
    }

    /**
     * Used for codes 4 and 7: a single image plus the item's image count.
     */
    private void initT_ListItem_ImageNews_Tiger(BaseViewHolder helper, SimpleNews simpleNews) {
        //文章自身的图片数量
        helper.setText(R.id.t_listitem_imagenews_rat_imagecount, Integer.toString(simpleNews.getImgCount()));
        TextView title = helper.getView(R.id.t_listitem_imagenews_tiger_title);
        title.setText(simpleNews.getTitle());
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }

        // Load or clear the single image, as in the other rows.
        AspectRatioImageView dv = helper.getView(R.id.t_listitem_imagenews_rat_image1);
        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(dv);
        } else {
            dv.setImageDrawable(null);
        }
    }


    /**
     * 视频
     */
    private void initT_ListItem_VideoNews_Rat(BaseViewHolder helper, SimpleNews simpleNews) {
        // A null or empty vod URL becomes an empty string before it reaches the player builder.
        String playUrl;
        if (TextUtils.isEmpty(simpleNews.getVodUrl()))
            playUrl = "";
        else
            playUrl = simpleNews.getVodUrl();

        // A null title becomes an empty string, so the title view is always given text.
        String palyTitle;
        if (TextUtils.isEmpty(simpleNews.getTitle())) {
            palyTitle = "";
        } else {
            palyTitle = simpleNews.getTitle();
        }

        // The inline player lives in the row. Its setup below is skipped while it is playing.
        LiveGSYVideoPlayer player = helper.getView(R.id.gsy_item_player);

        //视频控件信息，正在播放时不重新设置
        boolean isPlaying = player.getCurrentPlayer().isInPlayingState();
        // Reconfiguring a player that is playing would replace its URL and cover, so a rebind
        // during playback only refreshes the title and like or hate parts.
        if (!isPlaying) {
            ViewGroup.LayoutParams layoutParams = player.getLayoutParams();
            layoutParams.width = (int) videoWidth;
            // The player height is half its width. With a videoWidth of 1020 px the player is 1020
            // by 510 px.
            layoutParams.height = layoutParams.width / 2;
            player.requestLayout();

            //*********************************************视频播放设置*********************************************

            //开始播放按钮
            View coverView = LayoutInflater.from(mContext).inflate(R.layout.video_player_cover_layout, null);
            // The cover layout is inflated fresh on each setup and carries the cover image and a
            // start button.
            ImageView ivCover = coverView.findViewById(R.id.video_player_cover_image);
            ImageView ivStart = coverView.findViewById(R.id.video_player_cover_start);
            ivStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The start button calls the player's own start method instead of a direct
                    // play call.
                    player.startPlayLogicJudgeWifi();

                }
            });
            // 加载封面图片
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(ivCover);



            // The URL, cover view, play tag and play position go to the player through the
            // builder. The tag and the row's layout position tie this player to this adapter and
            // row.
            GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
            gsyVideoOptionBuilder
                    .setIsTouchWiget(false)
                    .setUrl(playUrl)
                    .setThumbImageView(coverView)
                    .setSetUpLazy(true)
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag(getListPalyTag())
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setPlayPosition(helper.getLayoutPosition())
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPlayError(String url, Object... objects) {
                            // The library's own handling runs first, then the player leaves
                            // fullscreen if needed before all videos are released.
                            super.onPlayError(url, objects);
                            if (player.isIfCurrentIsFullscreen()) {
                                player.onBackFullscreen();
                            }

                            // releaseAllVideos returns every player managed by GSYVideoManager to
                            // idle, not only this row's player.
                            GSYVideoManager.releaseAllVideos();
                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            // Completion takes the same path as an error: leave fullscreen, then
                            // release all players.
                            super.onAutoComplete(url, objects);
                            if (player.isIfCurrentIsFullscreen()) {
                                player.onBackFullscreen();
                            }

                            GSYVideoManager.releaseAllVideos();
                        }
                    })
                    .build(player);
            // The back button is hidden in the list because the row is not fullscreen.
            player.getBackButton().setVisibility(View.GONE);
        }

        //*********************************************视频控件信息设置*********************************************
        TextView title = helper.getView(R.id.t_listitem_videonews_rat_title);
        title.setText(palyTitle);
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }

        // The liked and hated flags come from DUtils by item id, and the counts come from the
        // item. Together they seed a fresh bean on every bind.
        boolean isLike = DUtils.checkLiked(mContext, simpleNews.getId());
        boolean isHate = DUtils.checkHated(mContext, simpleNews.getId());
        long likeCounts = simpleNews.getLikes();
        long hateCounts = simpleNews.getHates();
        // One bean per bind holds the state that both click handlers change.
        LikeHateBean mLikeHateBean = new LikeHateBean(simpleNews.getId(), isLike, isHate, likeCounts, hateCounts);

        TextView upText = helper.getView(R.id.t_listitem_videonews_rat_up_count);
        ImageView upBtn = helper.getView(R.id.t_listitem_videonews_rat_up);
        upText.setText(String.valueOf(likeCounts));
        // The up icon and count color reflect the stored liked flag; the down side below does the
        // same for hated.
        if (isLike) {
            upText.setTextColor(mContext.getResources().getColor(R.color.tab_text_focus));
            upBtn.setImageResource(R.drawable.up_news_icon_focus);
        } else {
            upText.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
            upBtn.setImageResource(R.drawable.up_news_icon_select);
        }
        TextView downText = helper.getView(R.id.t_listitem_videonews_rat_down_count);
        ImageView downBtn = helper.getView(R.id.t_listitem_videonews_rat_down);
        downText.setText(String.valueOf(hateCounts));
        if (isHate) {
            downText.setTextColor(mContext.getResources().getColor(R.color.tab_text_focus));
            downBtn.setImageResource(R.drawable.down_news_icon_focus);
        } else {
            downText.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
            downBtn.setImageResource(R.drawable.down_news_icon_select);
        }


        // Both handlers share the same bean and the same four views. A like tap can therefore
        // clear a hate, and the down side updates in the same click.
        OnLikeHateClick onLikeClick = new OnLikeHateClick(upText, upBtn, downText, downBtn, mLikeHateBean, true, simpleNews);
        OnLikeHateClick onHateClick = new OnLikeHateClick(upText, upBtn, downText, downBtn, mLikeHateBean, false, simpleNews);
        LinearLayout upContainer = helper.getView(R.id.up_container);
        LinearLayout downContainer = helper.getView(R.id.down_container);
        upContainer.setOnClickListener(onLikeClick);
        downContainer.setOnClickListener(onHateClick);
        // A setting from DUtils controls the hate control. INVISIBLE keeps its space, so the like
        // control does not move.
        boolean IsHate = DUtils.getAppHateIsShow(mContext);
        if (IsHate) {
            downContainer.setVisibility(View.VISIBLE);
        } else {
            downContainer.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * 单独视频
     */
    private void initT_ListItem_VideoSingel_Rat(BaseViewHolder helper, SimpleNews simpleNews) {
        // Single video row: title, optional summary and a 16:9 preview image, with no player.
        TextView title = helper.getView(R.id.t_listitem_videonews_rat_title);
        title.setText(simpleNews.getTitle());
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }

        //摘要
        TextView memo = helper.getView(R.id.t_listitem_videonews_rat_meno);
        // An empty summary is hidden; otherwise it is shown with its text.
        if (TextUtils.isEmpty(simpleNews.getMeno())) {
            memo.setVisibility(View.GONE);
        } else {
            memo.setVisibility(View.VISIBLE);
            memo.setText(simpleNews.getMeno());
        }


        //图片
        ImageView img = helper.getView(R.id.t_listitem_videonews_img);
        //图片比例16:9
        img.getLayoutParams().width = (int) videoWidth;
        // A factor of 0.5625 is 9/16. A width of 1020 px gives (int) 573.75 = 573 px of height.
        img.getLayoutParams().height = (int) (videoWidth * 0.5625);
        img.requestLayout();

        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(img);
        } else {
            img.setImageDrawable(null);
        }
    }

    /**
     * Video ox row: issue time, image, outlined tag and title.
     */
    private void initT_ListItem_VideoNews_Ox(BaseViewHolder helper, SimpleNews simpleNews) {
        //日期
        helper.setText(R.id.t_listitem_videonews_ox_from, simpleNews.getIssueTime());

        //显示图片
        ImageView dv = helper.getView(R.id.t_listitem_videonews_ox_image);
        if (!TextUtils.isEmpty(simpleNews.getImgUrl())) {
            ImageLoader.with(mContext).load(simpleNews.getImgUrl()).into(dv);
        } else {
            dv.setImageDrawable(null);
        }

        //设置标签
        TagTextView tagView = helper.getView(R.id.t_listitem_videonews_ox_tag);
        // Tag handling matches the other outlined-tag rows.
        if (tagView != null) {
            if (TextUtils.isEmpty(simpleNews.getTags())) {
                tagView.setVisibility(View.INVISIBLE);
            } else {
                tagView.setText(simpleNews.getTags());
                if (TextUtils.isEmpty(simpleNews.getTagsColor())) {
                    simpleNews.setTagsColor("#ffff0000");
                }
                int color = Color.parseColor(simpleNews.getTagsColor());//解析#数值
                tagView.textColor(color).strokeColor(color).radius(tagRadius).strokeWidth(tagStrokeWidth).update();
                tagView.setVisibility(View.VISIBLE);
            }
        }

        //标题
        TextView title = helper.getView(R.id.t_listitem_videonews_ox_title);
        title.setText(simpleNews.getTitle());
        if (DUtils.hasReadNews(mContext, simpleNews.getId())) {
            title.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
        } else {
            title.setTextColor(mContext.getResources().getColor(R.color.listitem_title_color));
        }
    }


    /**
     * 专题点击更多
     */
    public void setOnThemeLoadMoreClick(OnThemeLoadMoreClick mOnThemeLoadMoreClick) {
        // Called after the load-more data listener, only when the title row is in load mode.
        this.mOnThemeLoadMoreClick = mOnThemeLoadMoreClick;
    }

    /**
     * The presenter is created on first use from mContext cast to Activity, so the adapter's
     * context must be an Activity; any other context throws ClassCastException here.
     */
    private void doLike(long newsId) {
        if (presenter == null) {
            presenter = new LikeHatePresenter((Activity) mContext);
        }
        presenter.likeNews(newsId);
    }

    /**
     * Same lazy creation as doLike, then sends a hate.
     */
    private void doHate(long newsId) {
        if (presenter == null) {
            presenter = new LikeHatePresenter((Activity) mContext);
        }
        presenter.hateNews(newsId);
    }

    /**
     * Same lazy creation, then withdraws a like.
     */
    private void cancelLikeNews(long newsId) {
        if (presenter == null) {
            presenter = new LikeHatePresenter((Activity) mContext);
        }
        presenter.cancelLikeNews(newsId);
    }

    /**
     * Same lazy creation, then withdraws a hate through the presenter's cancleHateNews method.
     */
    private void cancelHateNews(long newsId) {
        if (presenter == null) {
            presenter = new LikeHatePresenter((Activity) mContext);
        }
        presenter.cancleHateNews(newsId);
    }

    /**
     * Called from MoreClick in load mode, before the OnThemeLoadMoreClick listener.
     */
    public void setOnGetSubListDataListener(OnGetSubListDataListener onGetSubListDataListener) {
        this.onGetSubListDataListener = onGetSubListDataListener;
    }

    /*
        点赞
     */
    private void praiseNews(SimpleNews simpleNews) {

        // Builds a Retrofit call through the app component's repository manager; the PraiseParam
        // carries the context and the item id as its content id.
        Observable<DBaseResult> observable = EDApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(NewsService.class).likeHateNews(new PraiseParam(mContext).objType(1).contentId(simpleNews.getId()).operType(1));
        // RetryWithDelay resubscribes after an error, with its arguments setting the retry count
        // and the delay. The result is observed on the main thread, and both the success and error
        // consumers are empty, so the row keeps its local count whatever the server returns.
        observable.subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1)).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {

        }).subscribe(new Consumer<DBaseResult>() {
            @Override
            public void accept(DBaseResult dBaseResult) throws Exception {

            }
        }, throwable -> {
        });
    }


    /**
     * Click handler for a topic load-more row. It holds the holder and the data index from the
     * bind that created it.
     */
    public class MoreClick implements View.OnClickListener {
        private BaseViewHolder holder;
        private int position;

        MoreClick(BaseViewHolder holder, int position) {
            this.holder = holder;
            this.position = position;
        }

        public BaseViewHolder getHolder() {
            return holder;
        }

        public void setHolder(BaseViewHolder holder) {
            this.holder = holder;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The label is read from the holder at click time, so it sees any in-progress text
            // this handler already set.
            TextView title = holder.getView(R.id.tvLoaderTitle);
            // A null item ends the click without any change.
            SimpleNews item = getItem(position);
            if (item == null) {
                return;
            }
            // While the label shows the in-progress text set below, further taps are ignored. This
            // lasts until a rebind writes a normal label.
            if (TextUtils.equals(title.getText().toString(), "加载中...")) {
                return;
            }

            // Open mode starts a separate list activity with the theme id and title in its extras
            // and does not change the page counter.
            if (!TextUtils.isEmpty(item.getDisplayMode()) && item.getDisplayMode().equals("xfg_block_loadmore_open")) {
                Bundle extras = new Bundle();
                extras.putLong("KEY_CONTENT_ID", item.getThemeId());
                extras.putString("KEY_CONTENT_TITLE", item.getTitle());
                PageSkip.startActivity(mContext, "/main/BlockTopMoreListActivity", extras);
            } else {
                long themeId = item.getThemeId();

                // The page counter is kept for each theme id. The first click on a theme requests
                // page 2 and each later click adds one, so a theme clicked three times has
                // requested pages 2, 3 and 4.
                if (pageNoMap.containsKey(themeId)) {
                    int i = pageNoMap.get(themeId);
                    i++;
                    pageNoMap.put(themeId, i);
                } else {
                    pageNoMap.put(themeId, 2);
                }
                // The in-progress label is set before the listeners run, so a listener that
                // rebinds the row synchronously replaces it at once.
                title.setText("加载中...");

                if (onGetSubListDataListener != null) {
                    // Passes the page just stored in pageNoMap together with the data index, which
                    // a listener can use to place the new items.
                    onGetSubListDataListener.getSubListData(themeId, pageNoMap.get(themeId), position);
                }
                final int morePostion = position;
                if (null != mOnThemeLoadMoreClick) {
                    // The second listener gets the same data index.
                    mOnThemeLoadMoreClick.onThemeLoadMoreClick(morePostion);
                }

            }
        }
    }


    /**
     * Implemented by the screen that fetches more items for a theme.
     */
    public interface OnGetSubListDataListener {
        /**
         * pageNo starts at 2 for each theme id and rises by one on each load-mode click for that
         * theme.
         */
        void getSubListData(long themeId, int pageNo, int position);
    }

    /**
     * Tap handler for one side of a video row's like/hate pair. likeType true handles the up side,
     * false the down side.
     */
    public class OnLikeHateClick implements View.OnClickListener {
        TextView upText;
        ImageView upBtn;
        TextView downText;
        ImageView downBtn;
        LikeHateBean likeHateBean;
        boolean likeType;
        SimpleNews simpleNews;

        OnLikeHateClick(TextView upText, ImageView upBtn, TextView downText, ImageView downBtn, LikeHateBean likeHateBean, boolean likeType, SimpleNews simpleNews) {
            this.upText = upText;
            this.upBtn = upBtn;
            this.downText = downText;
            this.downBtn = downBtn;
            this.likeHateBean = likeHateBean;
            this.likeType = likeType;
            this.simpleNews = simpleNews;
        }

        @Override
        public void onClick(View view) {
            // Works on the shared bean, not the views. For example: liked false, hated true, 5
            // likes and 3 hates; a tap on like gives 6 likes, 2 hates, liked true and hated false.
            boolean isLike = likeHateBean.isLike();
            boolean isHate = likeHateBean.isHate();
            long newsId = likeHateBean.getNewsId();
            long likeCounts = likeHateBean.getLikeCounts();
            long hateCounts = likeHateBean.getHateCounts();
            if (likeType) {
                // Liking clears any hate and lowers the hate count, because the bean allows only
                // one of the two to be active.
                if (!isLike) {
                    likeCounts = likeCounts + 1;
                    simpleNews.setLikes(likeCounts);
                    if (isHate) {
                        hateCounts = hateCounts - 1;
                        simpleNews.setHates(hateCounts);
                    }
                    likeHateBean.setHate(false);
                    doLike(newsId);
                } else {
                    likeCounts = likeCounts - 1;
                    simpleNews.setLikes(likeCounts);
                    cancelLikeNews(newsId);
                }
                // The flag flips after the request is sent, and the new value is saved through
                // DUtils so the next bind reads it.
                isLike = !isLike;
                likeHateBean.setLike(isLike);
                DUtils.doNewsLiked(mContext, likeHateBean.getNewsId(), isLike);
            } else {
                // Hating mirrors liking: it clears an active like and lowers the like count.
                if (!isHate) {
                    hateCounts = hateCounts + 1;
                    simpleNews.setHates(hateCounts);
                    if (isLike) {
                        likeCounts = likeCounts - 1;
                        simpleNews.setLikes(likeCounts);
                    }
                    likeHateBean.setLike(false);
                    doHate(newsId);
                } else {
                    hateCounts = hateCounts - 1;
                    simpleNews.setHates(hateCounts);
                    cancelHateNews(newsId);
                }
                isHate = !isHate;
                likeHateBean.setHate(isHate);
                // The hate state is saved through DUtils, as the like state is above.
                DUtils.doNewsHate(mContext, likeHateBean.getNewsId(), isHate);
            }
            // Both counts are written back to the bean even if only one changed, because a tap can
            // change both.
            likeHateBean.setHateCounts(hateCounts);
            likeHateBean.setLikeCounts(likeCounts);
            // A count at or below zero is shown as 0. The bean and the item keep the exact value.
            upText.setText(String.valueOf((likeHateBean.getLikeCounts() <= 0) ? 0 : likeHateBean.getLikeCounts()));
            downText.setText(String.valueOf((likeHateBean.getHateCounts() <= 0) ? 0 : likeHateBean.getHateCounts()));
            // Both sides are restyled from the bean, so a like that cleared a hate also resets the
            // down icon.
            setUiLike(likeHateBean.isLike());
            setUiHate(likeHateBean.isHate());
        }

        /**
         * Focus color and icon when liked; normal color and selectable icon otherwise.
         */
        void setUiLike(boolean isLike) {
            if (isLike) {
                upText.setTextColor(mContext.getResources().getColor(R.color.tab_text_focus));
                upBtn.setImageResource(R.drawable.up_news_icon_focus);
            } else {
                upText.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
                upBtn.setImageResource(R.drawable.up_news_icon_select);
            }
        }

        /**
         * Same as setUiLike for the down side.
         */
        void setUiHate(boolean isHate) {
            if (isHate) {
                downText.setTextColor(mContext.getResources().getColor(R.color.tab_text_focus));
                downBtn.setImageResource(R.drawable.down_news_icon_focus);
            } else {
                downText.setTextColor(mContext.getResources().getColor(R.color.tab_text_normal));
                downBtn.setImageResource(R.drawable.down_news_icon_select);
            }
        }
    }

    /**
     * Next page for each theme id, filled by MoreClick. Nothing in this class clears it, so
     * counters keep rising for the adapter's whole life.
     */
    private HashMap<Long, Integer> pageNoMap = new HashMap<>();

    /**
     * Second load-more callback, used by callers that need only the clicked position.
     */
    public interface OnThemeLoadMoreClick {
        /**
         * 专题点击更多
         *
         * @param position 列表点击更多的位置
         */
        void onThemeLoadMoreClick(int position);
    }

    /**
     * Mutable like/hate state for one bound video row. A new bean is built on every bind from
     * DUtils and the item, so state outlives a bind only through those two stores.
     */
    public class LikeHateBean {
        private long newsId;
        private boolean isLike;
        private boolean isHate;
        private long likeCounts;    //点赞计数
        private long hateCounts;    //鄙视计数

        LikeHateBean(long newsId, boolean isLike, boolean isHate, long likeCounts, long hateCounts) {
            this.newsId = newsId;
            this.isLike = isLike;
            this.isHate = isHate;
            this.likeCounts = likeCounts;
            this.hateCounts = hateCounts;
        }

        public long getNewsId() {
            return newsId;
        }

        public void setNewsId(long newsId) {
            this.newsId = newsId;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setLike(boolean like) {
            isLike = like;
        }

        public boolean isHate() {
            return isHate;
        }

        public void setHate(boolean hate) {
            isHate = hate;
        }

        public long getLikeCounts() {
            return likeCounts;
        }

        public void setLikeCounts(long likeCounts) {
            this.likeCounts = likeCounts;
        }

        public long getHateCounts() {
            return hateCounts;
        }

        public void setHateCounts(long hateCounts) {
            this.hateCounts = hateCounts;
        }
    }

    /**
     * Last bound recommend RecyclerView, written by initT_listitem_Recommend and read by
     * scrollRecommendList.
     */
    private RecyclerView recommendList;

    /**
     * 视频播放tag
     */
    private String getListPalyTag() {
        // With no tag set, the tag becomes the runtime class's simple name, so a subclass gets its
        // own default tag. Once set, the value is reused.
        if (TextUtils.isEmpty(mListPlayTag)) {
            mListPlayTag = this.getClass().getSimpleName();
        }
        return mListPlayTag;
    }

    /**
     * Setting an empty string here makes getListPalyTag fall back to the class name again.
     */
    public void setListPalyTag(String mListPlayTag) {
        this.mListPlayTag = mListPlayTag;
    }

    /**
     * Scrolls the last bound recommend list sideways by x pixels. It does nothing when no
     * recommend row has been bound or its view is detached from the window.
     */
    public void scrollRecommendList(int x) {
        if (recommendList != null && recommendList.isAttachedToWindow()) {
            recommendList.scrollBy(x, 0);
        }
    }


}
