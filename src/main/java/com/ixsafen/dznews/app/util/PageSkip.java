/*
 * Static helpers that turn a news item into a screen launch, either by ARouter route paths or by
 * an external browser link. The SimpleNews version of skipNewsDetailPage first marks the item
 * read, then maps its template code to an index and the index to a route path. The CarouselNews
 * version sends a fixed set of templates to NavigatorContentActivity and copies every other item
 * into a SimpleNews to reuse the first version. skipContentActivityForAllTemplate sends any
 * carousel item that has a template to that container. The boolean results report whether an item
 * was taken up, not whether a screen actually opened.
 */
package com.ixsafen.dznews.app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.ui.main.activity.NavigatorContentActivity;
import com.ixsafen.dznews.mvp.ui.news.activity.WapDetailActivity;

public class PageSkip {

    public static final String NEED_BAR_BUNDLE_KEY = "NeedTitleBar";
    public static final String NEWS_TEMPLATE_KEY = "SimpleNewsTemplate";
    public static final String NEWS_LINK_URL_KEY = "SimpleNewsLinkUrl";
    public static final String NEWS_ID_KEY = "SimpleNewsID";
    public static final String NEWS_TITLE_KEY = "SimpleNewsTitle";
    /**
     * The whole SimpleNews is stored under this key as a Serializable, so destination pages must
     * read it back with the same key.
     */
    public static final String NEWS_DATA_KEY = "SimpleNewsData";
    public static final String BUNDLE_KEY_CAROUCEL_NEWS_KEY = "CarouselNews";

    /**
     * 按路由路径打开页面
     */
    public static void startActivity(Context mContext, String path, Bundle bundle){
        // A null context or path makes the call a silent no-op instead of failing.
        if (mContext != null && path != null) {
            ARouter.getInstance().build(path).with(bundle).navigation(mContext);
        }
    }

    public static void startActivityForResult(Activity activity, String path, Bundle bundle, int requestCode){
        // This needs an Activity rather than a Context because ARouter delivers the requestCode
        // result back to that activity.
        if (activity != null && path != null) {
            ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
        }
    }



    /**
     * 结束当前Activity
     */
    public static void finishActivity(Activity mContext){
        if(mContext != null){
            mContext.finish();
        }
    }
    /**
     * Returns true once the item has a non-empty template and a display mode other than DNWS011,
     * even if the later launch does nothing. It returns false for a null context, a null item, an
     * empty template or DNWS011, and none of those cases launch anything.
     */
    public static boolean skipNewsDetailPage(Context context,SimpleNews mSimpleNews){

        boolean isDetail = false;
        if (context != null) {

            if (mSimpleNews != null  &&  !TextUtils.isEmpty(mSimpleNews.getTemplate())
                    && (TextUtils.isEmpty(mSimpleNews.getDisplayMode()) || !TextUtils.equals(mSimpleNews.getDisplayMode(), "DNWS011"))) {
                // The item is marked read before any launch, so its read state is recorded even if
                // navigation later fails.
                DUtils.readNews(context, mSimpleNews.getId());
                int index = -1;
                isDetail = true;
                //传递信息
                Bundle mNewsBundle = new Bundle();
                mNewsBundle.putSerializable(PageSkip.NEWS_DATA_KEY, mSimpleNews);
                // When IsInLing is true the item opens inside the app by its template; otherwise
                // its link URL goes to the system.
                if (mSimpleNews.IsInLing()) {
                    // The template string is non-empty here because of the guard above, so
                    // switching on it cannot throw. Each code maps to an index that the next
                    // switch turns into a route. For example, TNWS006 gives 8, which opens
                    // ThemeDetailUnLoadActivity.
                    switch (mSimpleNews.getTemplate()) {
                        case "TNWS001":
                            index = 0;
                            break;
                        case "TNWS006":
                            index = 8;
                            break;
                        case "TNWS003":
                            index = 5;
                            break;
                        case "TNWS007":
                            index = 9;
                            break;
                        case "TNWS004":
                            index = 4;
                            break;
                        case "TNWS002":
                            index = 3;
                            break;
                        case "TNWS005":
                            index = 7;
                            break;
                        case "TNWS008":
                            index = 6;
                            break;
                        case "TUPL101":
                            index = 2;
                            break;
                        case "TUPL003":
                            index = 1;
                            break;
                        case "TNWS501":
                            index = 10;
                            break;
                        case "TNWS502":
                            index = 11;
                            break;
                        // An unknown template keeps -1, so it falls to the default branch below
                        // and opens as a wap link.
                        default:
                            index = -1;
                            break;
                    }
                    switch (index) {
                        // Indexes 0 to 2 come from TNWS001, TUPL003 and TUPL101, and all three
                        // share NewsDetailActivity.
                        case 0:
                        case 1:
                        case 2:
                            PageSkip.startActivity(context, "/news/NewsDetailActivity", mNewsBundle);
                            break;
                        case 3://图片列表
                            PageSkip.startActivity(context, "/news/PhotoBrowActivity", mNewsBundle);
                            break;
                        // TNWS004 (index 4) opens as a wap link, which is the same path as an
                        // unknown template.
                        case 4:
                            WapDetailActivity.openWapLink(context, mSimpleNews);
                            break;
                        case 5: //专题页
                        // TNWS003 (5) and TNWS008 (6) open the same theme page.
                        case 6:
                            PageSkip.startActivity(context, "/news/ThemeDetailActivity", mNewsBundle);
                            break;
                        case 7:
                            PageSkip.startActivity(context, "/news/ThemeDetailStyleBottomLoadActivity", mNewsBundle);
                            break;
                        case 8:
                            PageSkip.startActivity(context, "/news/ThemeDetailUnLoadActivity", mNewsBundle);
                            break;
                        case 9:
                            PageSkip.startActivity(context, "/news/ThemeDetailTimeNewsActivity", mNewsBundle);
                            break;
                        case 10:
                            PageSkip.startActivity(context, "/news/VideoDetailActivity", mNewsBundle);
                            break;
                        case 11:
                            PageSkip.startActivity(context, "/news/LiveMenuDetailActivity", mNewsBundle);
                            break;
                        default:
                            WapDetailActivity.openWapLink(context, mSimpleNews);

                            break;
                    }

                }else{
                    // 外链：交给系统浏览器打开
                    String uri = mSimpleNews.getLinkUrl();
                    // With an empty link nothing launches, but the method still returns true.
                    if(!TextUtils.isEmpty(uri)){
                        if (uri.startsWith("www")) {
                            uri = "http://" + uri;
                        }
                        Uri url = Uri.parse(uri);
                        Intent intent = new Intent(Intent.ACTION_VIEW, url);
                        // If no installed app handles the link, the exception is only printed, and
                        // the result stays true.
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                }


            }
        }
        return  isDetail;
    }

    /**
     * 处理轮播新闻：部分模板交给 NavigatorContentActivity，其余转换成 SimpleNews 后处理
     */
    public static boolean skipNewsDetailPage(Context context, CarouselNews mCarouselNews) {

        // A null item, a null template or an id of 0 returns false without launching anything.
        boolean isSkipNewsDetailHandled = false;
        if (mCarouselNews != null && mCarouselNews.getTemplate() != null && mCarouselNews.getId() != 0) {
            // Matching is exact and case-sensitive. TUPL003 is listed here, so a carousel item
            // with TUPL003 goes to the container and never reaches the NewsDetailActivity branch
            // of the SimpleNews version.
            if (mCarouselNews.getTemplate().equals("TUPL002")
                    || mCarouselNews.getTemplate().equals("TCOL008")
                    || mCarouselNews.getTemplate().equals("TCOL004")
                    || mCarouselNews.getTemplate().equals("TCOL005") ||
                    mCarouselNews.getTemplate().equals("TCOL009") || mCarouselNews.getTemplate().equals("TCOL007") || mCarouselNews.getTemplate().equals("TCOL006")
                    || mCarouselNews.getTemplate().equals("TCOL501")
                    || mCarouselNews.getTemplate().equals("TCOL015")
                    || mCarouselNews.getTemplate().equals("TCOL016") || mCarouselNews.getTemplate().equals("TUPL001")
                    || mCarouselNews.getTemplate().equals("TCOL503") || mCarouselNews.getTemplate().equals("TCOL502") || mCarouselNews.getTemplate().equals("TCOL014")
                    || mCarouselNews.getTemplate().equals("TUPL003")
                    ||mCarouselNews.getTemplate().equals("TCOL002")
                    || mCarouselNews.getTemplate().equals("TCOL017")
                    || mCarouselNews.getTemplate().equals("TCOL700")
                    ) {

                NavigatorContentActivity.skipToSelf(context, mCarouselNews);
                isSkipNewsDetailHandled = true;

            } else {

                // mCarouselNews转换成SimpleNews类型
                SimpleNews mSimpleNews = getSimpleNews(mCarouselNews);

                // The result of the SimpleNews version becomes this method's result, including its
                // false cases such as a null context.
                isSkipNewsDetailHandled = skipNewsDetailPage(context, mSimpleNews);
            }
        }
        return isSkipNewsDetailHandled;
    }

    @NonNull
    private static SimpleNews getSimpleNews(CarouselNews mCarouselNews) {
        SimpleNews mSimpleNews = new SimpleNews();
        mSimpleNews.setDisplayMode(mCarouselNews.getDisplayMode());
        mSimpleNews.setTemplate(mCarouselNews.getTemplate());
        mSimpleNews.setCanComment(mCarouselNews.getCanComment());
        mSimpleNews.setContentType(mCarouselNews.getContentType());
        mSimpleNews.setId(mCarouselNews.getId());
        mSimpleNews.setImgUrl(mCarouselNews.getImgUrl());
        mSimpleNews.setIssueTime(mCarouselNews.getIssueTime());
        mSimpleNews.setLinkUrl(mCarouselNews.getLinkUrl());
        mSimpleNews.setMeno(mCarouselNews.getMeno());
        mSimpleNews.setShareUrl(mCarouselNews.getShareUrl());
        mSimpleNews.setSoundUrl(mCarouselNews.getSoundUrl());
        mSimpleNews.setSource(mCarouselNews.getSource());
        mSimpleNews.setTags(mCarouselNews.getTags());
        mSimpleNews.setTagsColor(mCarouselNews.getTagsColor());
        mSimpleNews.setTitle(mCarouselNews.getTitle());
        mSimpleNews.setVodUrl(mCarouselNews.getVodUrl());
        mSimpleNews.setIsShare(mCarouselNews.getIsShare());
        return mSimpleNews;
    }

    /**
     * 处理所有的跳转，这里全放到统一的页面容器里面去显示
     */
    public static boolean skipContentActivityForAllTemplate(Context context, CarouselNews mCarouselNews) {
        // Unlike the CarouselNews version of skipNewsDetailPage, only the template is checked, so
        // an id of 0 is still sent on. The context is passed through without a null check.
        boolean isTemplateHandled = false;
        if (mCarouselNews != null && mCarouselNews.getTemplate() != null) {
            NavigatorContentActivity.skipToSelf(context, mCarouselNews);
            isTemplateHandled = true;
        }
        return isTemplateHandled;
    }


}
