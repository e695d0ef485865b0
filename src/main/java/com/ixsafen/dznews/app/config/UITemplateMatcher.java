/*
 * Resolves server-sent template ids to the UI that shows them. A single lazily created instance
 * builds two lookup tables in its constructor. One maps footer ids to FooterTabItem entries, each
 * pairing a tab fragment class with label, icon and text-colour resources. The other maps
 * column/navigator ids to fragment class names. getFooterItem returns null for an id it does not
 * know, while getNavigatorTemplate falls back to UnsupportFragment, so unknown navigator ids still
 * yield a class name. Several ids share one fragment, and the centre-page ids appear in both
 * tables. The public string constants are the ids shared with the rest of the app.
 */
package com.ixsafen.dznews.app.config;

import android.text.TextUtils;

import com.dravator.xinhuasdk.model.FooterTabItem;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorBurstFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorEditorFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorLinkFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListAFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockMoreFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBlockMoreOpenFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListBrilliantFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListCFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListFFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListInfoFlowFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListScrollFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorListWeiXinFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorPokeFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoDoubleFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.NavigatorVideoFragment;
import com.ixsafen.dznews.mvp.ui.main.navigatorTemplate.UnsupportFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabBrilliantFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabCloudFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabDepFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabInfoFlowFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLearnFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLeftHomeFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLinkFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabLiveFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMediaFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMixHomeFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNewsFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNineGridFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabNmMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSdMyFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabSearchFragment;
import com.ixsafen.dznews.mvp.ui.main.tabTemplate.TabServiceFragment;

import java.util.HashMap;

/**
 * Both maps are filled only in the private constructor and are not changed afterwards by any code
 * here, so every lookup after getInstance reads a fixed table.
 */
public class UITemplateMatcher {

    /**
     * Static instance
     */
    private static volatile UITemplateMatcher mInstance;

    /**
     * Footer match map
     */
    private HashMap<String, FooterTabItem> mFooterTabMatcher = new HashMap<>();

    /**
     * Navigator class match map
     */
    private HashMap<String, String> mNavigatorTabMatcher = new HashMap<>();

    /******Footer*****/
    public static final String T_FOOTER_HOME_1 = "TIND001"; // 传统首页

    /**
     * HOME_1 through HOME_5 each select a different home fragment, except HOME_4 uses its own
     * label. The others all reuse the news label and news icons.
     */
    public static final String T_FOOTER_HOME_2 = "TIND002"; // 九宫格

    public static final String T_FOOTER_HOME_3 = "TIND003"; // 混合首页

    public static final String T_FOOTER_HOME_4 = "TIND004"; // 左右抽屉式

    public static final String T_FOOTER_HOME_5 = "TIND005"; // 信息流

    public static final String T_FOOTER_SEARCH = "TSEA001"; // 搜索

    /**
     * The three centre-page ids are registered in both maps, each resolving to its own fragment
     * class (TabNmMyFragment, TabSdMyFragment, TabMyFragment) in either table.
     */
    public static final String T_FOOTER_CENTER_NM = "TMIN001"; // 中心页

    public static final String T_FOOTER_CENTER_SD = "TMIN002"; // 中心页

    public static final String T_FOOTER_CENTER = "TMIN003"; // 中心页

    /**
     * No footer entry is registered for this id, so getFooterItem returns null for it.
     */
    public static final String T_FOOTER_LOCATION = "TLCA001"; // 场景定位

    public static final String T_FOOTER_DEP = "TUPL101"; // 部门

    /**
     * This footer id and the navigator id T_NAVIGATOR_ITEM_SERVICE both lead to
     * TabServiceFragment, one through each map.
     */
    public static final String T_FOOTER_SERVICE = "TCOM008"; // 服务

    public static final String T_FOOTER_CLOUD = "TCOM001"; // 全媒体云

    public static final String T_FOOTER_MEDIA = "TCOM007"; // 自媒体

    public static final String T_FOOTER_LINK = "TCOM002"; // 场景联动

    public static final String T_FOOTER_LIVE = "TCOM009"; // 直播

    public static final String T_FOOTER_LEARN = "TCOM004"; // 学习

    public static final String T_FOOTER_BRILLIANT = "TCOM006"; // 精彩时刻

    /******Navigator列表栏目******/

    public static final String T_NAVIGATOR_ITEM_LIST_FOCUS = "TCOL001"; // 普通聚焦

    /**
     * TCOL001, TCOL002 and TCOL800 all resolve to NavigatorListFragment, so these three columns
     * differ only in data, not in fragment.
     */
    public static final String T_NAVIGATOR_ITEM_LIST = "TCOL002"; // 普通列表

    public static final String T_NAVIGATOR_ITEM_LIST_BRILLIANT = "TCOL004"; // 精彩时刻栏目

    /**
     * This id and the detail id T_LIST_ITEM_WEB both map to NavigatorLinkFragment.
     */
    public static final String T_NAVIGATOR_ITEM_LINK_INAPP = "TCOL003"; // 场景联动应用内页面栏目

    public static final String T_NAVIGATOR_ITEM_LIST_A = "TCOL005"; // 模板A

    public static final String T_NAVIGATOR_ITEM_LIST_B = "TCOL009"; // 模板B

    public static final String T_NAVIGATOR_ITEM_LIST_BLOCK = "TCOL006"; // 模板区块

    public static final String T_NAVIGATOR_ITEM_LIST_WEIXIN = "TCOL014"; // 模板微信

    public static final String T_NAVIGATOR_ITEM_LIST_BLOCK_MORE = "TCOL015"; // 模板区块更多

    public static final String T_NAVIGATOR_ITEM_LIST_BLOCK_MORE_OPEN = "TCOL016"; // 模板区块展开更多

    public static final String T_NAVIGATOR_ITEM_LIST_C = "TCOL007"; // 模板C

    public static final String T_NAVIGATOR_ITEM_LIST_F = "TCOL017"; // 模板F

    public static final String T_NAVIGATOR_ITEM_LIST_SCROLL = "TCOL008"; // 模板滚动

    public static final String T_NAVIGATOR_ITEM_HOME = "TCOL800"; // 传统首页

    public static final String T_NAVIGATOR_ITEM_HOME_1 = "TCOL801"; // 信息流首页

    /**
     * Each of the three TUPL navigator ids maps to its own fragment: Poke, Editor and Burst.
     */
    public static final String T_NAVIGATOR_ITEM_POKE = "TUPL001"; // 原创卡片的微热点

    public static final String T_NAVIGATOR_ITEM_EDITOR = "TUPL002"; // 编辑器图文混排的微热点

    public static final String T_NAVIGATOR_ITEM_BURST = "TUPL003"; // 多图朋友圈形式的微热点

    /**
     * The long-video column maps to NavigatorVideoDoubleFragment, while both live ids below share
     * NavigatorVideoFragment.
     */
    public static final String T_NAVIGATOR_ITEM_LIST_VIDEO = "TCOL501"; // 模板长视频

    public static final String T_NAVIGATOR_ITEM_ZHIBO = "TCOL502"; // 直播

    public static final String T_NAVIGATOR_ITEM_ZHIBO_NORMAL = "TCOL503"; // 直播中间状态

    public static final String T_NAVIGATOR_ITEM_SERVICE = "TCOL700"; // 服务首页

    /******App样式******/
    public static final String T_APP_STYLE_1 = "TAPP001";

    /**
     * The app-style, list-item and detail ids are keys of neither map here. Passing one to
     * getFooterItem gives null, and passing one to getNavigatorTemplate gives UnsupportFragment,
     * except T_LIST_ITEM_WEB.
     */
    public static final String T_APP_STYLE_2 = "TAPP002"; // 直播平台

    public static final String T_APP_STYLE_3 = "TAPP003"; // 融媒热线

    /*****Linklist列表样式*******/
    public static final String XFG_LISTITEM_RECOMMEND = "xfg_recommend"; // 高区块列表

    /**
     * These list-style ids are plain lowercase strings, unlike the coded ids above. Neither lookup
     * table here uses them as keys.
     */
    public static final String XFG_LISTITEM_DOUBLE = "xfg_double_model"; // 双列列表

    public static final String XFG_LISTITEM_BLOCK_TITLE = "xfg_block_title_001"; // 高区块列表(标题)

    public static final String XFG_LISTITEM_BLOCK_RECOMMEND = "xfg_block_recommend_001"; // 高区块列表(推荐)

    public static final String XFG_LISTITEM_BLOCK_LOADMORE = "xfg_block_loadmore"; // 高区块列表(加载更多)

    public static final String XFG_LISTITEM_BLOCK_LOADMORE_OPEN = "xfg_block_loadmore_open"; // 高区块展开列表(加载完成)

    public static final String XFG_LISTITEM_WEIXIN_TITLE = "xfg_weixin_title_001"; // 微信带标题

    public static final String XFG_LISTITEM_TOPIC_LOADMORE = "xfg_topic_loadmore"; // 兼容旧版本的标题

    public static final String XFG_LISTITEM_ROLLING = "xfg_rolling"; //入选滚动列表

    /******列表样式******/

    // 列表样式一: 首图(左),标题,来源时间
    public static final String D_LISTITEM_1 = "DNWS001";

    // 列表样式二: 主图(右),标题,来源时间
    public static final String D_LISTITEM_2 = "DNWS002";

    // 列表样式三: 主图(左),标题,内容,来源时间
    public static final String D_LISTITEM_3 = "DNWS003";

    // 列表样式四: 主图(右),标题,内容,来源时间
    public static final String D_LISTITEM_4 = "DNWS004";

    // 列表样式五: 主图(居中),标题,来源时间
    public static final String D_LISTITEM_5 = "DNWS005";

    // 列表样式六: 主图(居中),标题,内容,来源时间
    public static final String D_LISTITEM_6 = "DNWS006";

    // 列表样式七: 标题,首图,首图,首图
    public static final String D_LISTITEM_7 = "DNWS007";

    // 列表样式八: 标题,视频,来源时间
    public static final String D_LISTITEM_8 = "DNWS008";

    // 列表样式九: 标题,首图,来源时间
    public static final String D_LISTITEM_9 = "DNWS009";

    // 列表样式十: 首图(左),标题,内容
    public static final String D_LISTITEM_10 = "DNWS010";

    // 列表样式十一: 首图(左),标题,时间
    public static final String D_LISTITEM_11 = "DNWS011";

    // 列表样式十二: 主图(居中),标题
    public static final String D_LISTITEM_12 = "DNWS012";

    // 列表样式十三: 主图(居中),标题,分享次数,相关新闻数,来源时间
    public static final String D_LISTITEM_13 = "DNWS013";

    // 列表样式十四: 标题,首图
    public static final String D_LISTITEM_14 = "DNWS014";

    // 列表样式十五: 标题,分享次数,相关新闻数,来源时间
    public static final String D_LISTIREM_15 = "DNWS016";

    // 列表样式十七: 主图(视频)
    public static final String D_LISTIREM_17 = "DNWS017";

    // 列表样式十八: 主图(视频、右)
    public static final String D_LISTIREM_18 = "DNWS018";

    // 列表样式十九: 主图(视频、大)
    public static final String D_LISTIREM_19 = "DNWS019";

    // 列表样式三百零一： 左图，标题，来源
    public static final String D_LISTIREM_301 = "DNWS301";

    //列表样式五百零一： 直播视频
    public static final String D_LISTIREM_501 = "DNWS501";

    public static final String D_LISTIREM_502 = "DNWS502";

    /******列表详情页面******/

    // 列表网页详情
    public static final String T_LIST_ITEM_WEB = "TNWS004";

    // 列表长视频
    public static final String T_LIST_ITEM_VIDEO_DETAIL = "TNWS501";

    // 直播
    public static final String T_LIST_ITEM_LIVE_DETAIL = "TNWS502";

    // 列表连接详情
    public static final String T_LIST_ITEM_LINK_DETAIL = "TNWS001";

    // 列表图片详情
    public static final String T_LIST_ITEM_PICTURE_DETAIL = "TNWS002";

    // 列表专题详情(时间轴)
    public static final String T_LIST_ITEM_TOPIC_SUBLOAD = "TNWS005";

    // 列表专题详情(平板)
    public static final String T_LIST_ITEM_TOPIC_SUBUNLOAD = "TNWS006";

    // 列表专题详情(时间轴2)
    public static final String T_LIST_ITEM_TOPIC_TIME = "TNWS007";

    // 列表专题详情
    public static final String T_LIST_ITEM_TOPIC_DETAIL = "TNWS003";

    // 列表专题极微时空详情
    public static final String T_LIST_ITEM_TOPIC_DETAIL_JIWEI = "TNWS008";


    /**
     * Private so that getInstance is the only way to build the matcher. Both tables are complete
     * before the instance is published.
     */
    private UITemplateMatcher() {
        // Init footer match
        initFooterTabMatcher();

        // Init navigator match
        initNavigatorTabMatcher();

    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check stops a second thread that also saw null from building another instance. The volatile
     * field makes the fully built maps visible to other threads.
     */
    public static UITemplateMatcher getInstance() {
        if (mInstance == null) {
            synchronized (UITemplateMatcher.class) {
                if (mInstance == null) {
                    mInstance = new UITemplateMatcher();
                }
            }
        }

        return mInstance;
    }

    /**
     * Init footer match fragment
     */
    private void initFooterTabMatcher() {
        // Arguments in order: fragment class, label string, unselected icon, selected icon, normal
        // text colour and focused text colour.
        FooterTabItem tabNewsItem = new FooterTabItem(TabNewsFragment.class,
                R.string.home_tab_news,
                R.drawable.tab_news_unselect,
                R.drawable.tab_news_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus);
        mFooterTabMatcher.put(T_FOOTER_HOME_1, tabNewsItem);

        FooterTabItem leftItem = new FooterTabItem(TabLeftHomeFragment.class,
                R.string.home_tab_left_home,
                R.drawable.tab_news_unselect,
                R.drawable.tab_news_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus);
        // HOME_1 and HOME_4 share the news icons and colours but differ in label and fragment.
        mFooterTabMatcher.put(T_FOOTER_HOME_4, leftItem);

        mFooterTabMatcher.put(T_FOOTER_SEARCH, new FooterTabItem(TabSearchFragment.class,
                R.string.home_tab_search,
                R.drawable.tab_search_unselect,
                R.drawable.tab_search_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));

        mFooterTabMatcher.put(T_FOOTER_CLOUD, new FooterTabItem(TabCloudFragment.class,
                R.string.home_tab_cloud,
                R.drawable.tab_cloud_unselect,
                R.drawable.tab_cloud_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));

        // CENTER, CENTER_NM and CENTER_SD below share the same label and icons and differ only in
        // the fragment class.
        mFooterTabMatcher.put(T_FOOTER_CENTER, new FooterTabItem(TabMyFragment.class,
                R.string.home_tab_my,
                R.drawable.tab_mine_unselect,
                R.drawable.tab_mine_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));
        // This is the only footer entry whose focused text colour is not tab_text_focus; it uses
        // tab_brilliant_text_focus.
        mFooterTabMatcher.put(T_FOOTER_BRILLIANT, new FooterTabItem(TabBrilliantFragment.class,
                R.string.home_tab_brilliant,
                R.drawable.tab_brilliant_unselect,
                R.drawable.tab_brilliant_selected,
                R.color.tab_text_normal,
                R.color.tab_brilliant_text_focus));
        mFooterTabMatcher.put(T_FOOTER_CENTER_NM, new FooterTabItem(TabNmMyFragment.class,
                R.string.home_tab_my,
                R.drawable.tab_mine_unselect,
                R.drawable.tab_mine_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));

        mFooterTabMatcher.put(T_FOOTER_LINK, new FooterTabItem(TabLinkFragment.class,
                R.string.home_tab_scene,
                R.drawable.tab_location_unselect,
                R.drawable.tab_location_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));
        mFooterTabMatcher.put(T_FOOTER_CENTER_SD, new FooterTabItem(TabSdMyFragment.class,
                R.string.home_tab_my,
                R.drawable.tab_mine_unselect,
                R.drawable.tab_mine_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));

        mFooterTabMatcher.put(T_FOOTER_LEARN, new FooterTabItem(TabLearnFragment.class,
                R.string.home_tab_learn,
                R.drawable.tab_learn_unselect,
                R.drawable.tab_learn_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));

        mFooterTabMatcher.put(T_FOOTER_MEDIA, new FooterTabItem(TabMediaFragment.class,
                R.string.home_tab_media,
                R.drawable.tab_media_unselect,
                R.drawable.tab_media_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));

        mFooterTabMatcher.put(T_FOOTER_SERVICE, new FooterTabItem(TabServiceFragment.class,
                R.string.home_tab_service,
                R.drawable.tab_service_unselect,
                R.drawable.tab_service_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));

        // The department tab takes its label from home_tab_wenzheng and uses the communicate
        // icons, not names matching its own id constant.
        mFooterTabMatcher.put(T_FOOTER_DEP, new FooterTabItem(TabDepFragment.class,
                R.string.home_tab_wenzheng,
                R.drawable.tab_communicate_unselect,
                R.drawable.tab_communicate_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));

        // The nine-grid, mixed and info-flow home variants reuse the news label and icons, so only
        // the fragment class tells them apart.
        mFooterTabMatcher.put(T_FOOTER_HOME_2, new FooterTabItem(TabNineGridFragment.class,
                R.string.home_tab_news,
                R.drawable.tab_news_unselect,
                R.drawable.tab_news_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));

        mFooterTabMatcher.put(T_FOOTER_HOME_3, new FooterTabItem(TabMixHomeFragment.class,
                R.string.home_tab_news,
                R.drawable.tab_news_unselect,
                R.drawable.tab_news_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));

        mFooterTabMatcher.put(T_FOOTER_HOME_5, new FooterTabItem(TabInfoFlowFragment.class,
                R.string.home_tab_news,
                R.drawable.tab_news_unselect,
                R.drawable.tab_news_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));

        mFooterTabMatcher.put(T_FOOTER_LIVE, new FooterTabItem(TabLiveFragment.class,
                R.string.home_tab_live,
                R.drawable.tab_live_unselect,
                R.drawable.tab_live_selected,
                R.color.tab_text_normal,
                R.color.tab_text_focus));

    }

    /**
     * HashMap lookup: unknown ids, including T_FOOTER_LOCATION and null, return null, so callers
     * must handle a missing tab.
     */
    public FooterTabItem getFooterItem(String templeteId) {
        return mFooterTabMatcher.get(templeteId);
    }

    /**
     * Init navigator match fragment
     */
    private void initNavigatorTabMatcher() {
        // This table stores fully qualified class names as strings rather than Class objects. A
        // put with an existing key would replace the earlier entry, so each id must appear once.
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_FOCUS,
                NavigatorListFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST,
                NavigatorListFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_HOME,
                NavigatorListFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LINK_INAPP,
                NavigatorLinkFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_BRILLIANT,
                NavigatorListBrilliantFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_A,
                NavigatorListAFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_B,
                NavigatorListBFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_BLOCK,
                NavigatorListBlockFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_WEIXIN,
                NavigatorListWeiXinFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_BLOCK_MORE,
                NavigatorListBlockMoreFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_BLOCK_MORE_OPEN,
                NavigatorListBlockMoreOpenFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_C,
                NavigatorListCFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_F,
                NavigatorListFFragment.class.getName());

        // A detail-page id is also registered as a navigator id and resolves to the same link
        // fragment as T_NAVIGATOR_ITEM_LINK_INAPP.
        mNavigatorTabMatcher.put(T_LIST_ITEM_WEB,
                NavigatorLinkFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_SCROLL,
                NavigatorListScrollFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_POKE,
                NavigatorPokeFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_EDITOR,
                NavigatorEditorFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_LIST_VIDEO,
                NavigatorVideoDoubleFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_ZHIBO,
                NavigatorVideoFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_ZHIBO_NORMAL,
                NavigatorVideoFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_BURST,
                NavigatorBurstFragment.class.getName());

        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_HOME_1,
                NavigatorListInfoFlowFragment.class.getName());

        // Navigator ids can resolve to tab fragments too: the service page and the three centre
        // pages use the same classes as their footer entries.
        mNavigatorTabMatcher.put(T_NAVIGATOR_ITEM_SERVICE,
                TabServiceFragment.class.getName());

        mNavigatorTabMatcher.put(T_FOOTER_CENTER_NM,
                TabNmMyFragment.class.getName());

        mNavigatorTabMatcher.put(T_FOOTER_CENTER_SD,
                TabSdMyFragment.class.getName());

        mNavigatorTabMatcher.put(T_FOOTER_CENTER,
                TabMyFragment.class.getName());

    }

    /**
     * Returns a class name for any input, never null. Unknown ids yield UnsupportFragment's name.
     */
    public String getNavigatorTemplate(String navigatorId) {
        String name = mNavigatorTabMatcher.get(navigatorId);

        // isEmpty also covers the null that HashMap.get returns for an unknown or null id, so both
        // cases take the fallback.
        if (TextUtils.isEmpty(name)) {
            // If load unsupport template, load = UnsupportFragment
            name = UnsupportFragment.class.getName();
        }

        return name;
    }
}
