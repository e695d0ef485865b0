package com.ixsafen.dznews.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.dravator.xinhuasdk.base.HBaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.util.DConstant;
import com.ixsafen.dznews.mvp.model.data.db.DBDataManager;
import com.ixsafen.dznews.mvp.model.data.db.table.CollectionDB;
import com.ixsafen.dznews.mvp.model.entity.config.AppConfigData;
import com.ixsafen.dznews.mvp.model.entity.config.AppInitData;
import com.ixsafen.dznews.mvp.model.entity.config.LoginConfigData;
import com.ixsafen.dznews.mvp.model.entity.core.NavigationData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.model.entity.user.UserConfig;
import com.ixsafen.dznews.mvp.ui.welcome.splash.SplashPicture;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import timber.log.Timber;

/**
 * The app-wide state: what the start saves from the backend (init data, footers, splash, login and
 * user configs, navigation), the user's settings, the device's ids and location, and the local
 * read/like/hate/collection records (through DBDataManager). Every getter reads the key its setter
 * writes; objects are kept as JSON. The methods without a Context use the application.
 */
public final class DUtils {

    private static final String SP_NAME = "dznews_config";

    private static final String KEY_FOOTERS = "D_KEY_FOOTERS";
    private static final String KEY_LOGIN_CONFIG = "D_KEY_LOGIN_CONFIG";
    private static final String KEY_USER_CONFIGS = "D_KEY_USER_CONFIGS";
    private static final String KEY_LOCAL_APP_INIT = "D_KEY_LOCAL_APP_INIT";
    private static final String KEY_USER = "D_KEY_USER";

    /**
     * The app id InitParam announces; it stands until init has stored the server's.
     */
    private static final String DEFAULT_APP_ID = "110112";
    /**
     * Font size index 1, "中" in the font size settings.
     */
    private static final int DEFAULT_FONT_SIZE = 1;

    private static final Gson GSON = new Gson();

    private DUtils() {
    }

    // ---- init data and the configs it carries ----

    /**
     * Null removes the stored init data (a failed init leaves none).
     */
    public static void setAppInitData(Context context, AppInitData appInitData) {
        putJson(context, DConstant.KEY_APP_INIT, appInitData);
    }

    /**
     * Null until an init has succeeded.
     */
    public static AppInitData getAppInitData(Context context) {
        return getJson(context, DConstant.KEY_APP_INIT, AppInitData.class);
    }

    /**
     * The init data of the local edition chosen last; null removes it.
     */
    public static void setLocalAppInitData(AppInitData appInitData) {
        putJson(app(), KEY_LOCAL_APP_INIT, appInitData);
    }

    /**
     * The backend address init gave (UrlApi), or "" without init data.
     */
    public static String getAppDomainUri(Context context) {
        AppInitData initData = getAppInitData(context);
        return initData == null ? "" : emptyIfNull(initData.getUrlApi());
    }

    /**
     * The token init gave, sent as the "token" header; "" without init data.
     */
    public static String getAppToken(Context context) {
        AppInitData initData = getAppInitData(context);
        return initData == null ? "" : emptyIfNull(initData.getToken());
    }

    public static String getAppId(Context context) {
        AppInitData initData = getAppInitData(context);
        return initData == null || initData.getAppId() == 0 ? DEFAULT_APP_ID : String.valueOf(initData.getAppId());
    }

    public static String getAppKey(Context context) {
        AppInitData initData = getAppInitData(context);
        return initData == null ? "" : emptyIfNull(initData.getAppKey());
    }

    /**
     * The style the footers and navigation are asked for with; 0 without init data.
     */
    public static long getIndexStyleId(Context context) {
        AppInitData initData = getAppInitData(context);
        return initData == null ? 0 : initData.getIndexStyleId();
    }

    public static AppConfigData getAppConfigData(Context context) {
        AppInitData initData = getAppInitData(context);
        return initData == null ? null : initData.getAppConfigData();
    }

    /**
     * Older backends send the config fields flat in the init data instead of an AppConfigData
     * block; this gathers them into one. IsHate has no flat copy and stays 0.
     */
    public static AppConfigData getConfigDataByOldVersion(AppInitData initData) {
        AppConfigData configData = new AppConfigData();
        configData.setAppColor(initData.getAppColor());
        configData.setContentMeno(initData.getContentMeno());
        configData.setIsEntryComment(initData.getIsEntryComment());
        configData.setIsUser(initData.getIsUser());
        configData.setIsLocal(initData.getIsLocal());
        configData.setIsSearch(initData.getIsSearch());
        configData.setTemplateUser(initData.getTemplateUser());
        configData.setTemplateLocal(initData.getTemplateLocal());
        configData.setTemplateSearch(initData.getTemplateSearch());
        configData.setSearchWords(initData.getSearchWords());
        return configData;
    }

    /**
     * The app's theme colour from the config (e.g. "#e00000"); colorPrimary when there is none or
     * it does not parse.
     */
    public static int getAppColor(Context context) {
        AppConfigData configData = getAppConfigData(context);
        if (configData != null && !TextUtils.isEmpty(configData.getAppColor())) {
            try {
                return Color.parseColor(configData.getAppColor());
            } catch (IllegalArgumentException e) {
                Timber.w("App colour %s does not parse", configData.getAppColor());
            }
        }
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }

    /**
     * IsEntryComment 1: commenting needs a signed-in user.
     */
    public static boolean getAppCommentIsNeedLogin(Context context) {
        AppConfigData configData = getAppConfigData(context);
        return configData != null && configData.getIsEntryComment() == 1;
    }

    /**
     * IsHate 1: the dislike button is shown.
     */
    public static boolean getAppHateIsShow(Context context) {
        AppConfigData configData = getAppConfigData(context);
        return configData != null && configData.getIsHate() == 1;
    }

    /**
     * Whether the app keeps the system font; true unless init asked for the app's own font.
     */
    public static boolean getAppFontIsDefault(Context context) {
        AppInitData initData = getAppInitData(context);
        return initData == null || initData.getFont() == null || initData.getFont().isUseDefaultFont();
    }

    /**
     * Makes the app's own font (assets/fonts/FZBYST.ttf) the default typeface of every text view,
     * unless the system font is to be kept. Without the font file the system font stays.
     */
    public static void setAppFontTypeFace(Context context, boolean isDefault) {
        if (isDefault) {
            return;
        }
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), DConstant.FONT_PATH_LOCAL);
            Method setDefault = Typeface.class.getDeclaredMethod("setDefault", Typeface.class);
            setDefault.setAccessible(true);
            setDefault.invoke(null, typeface);
        } catch (Exception e) {
            Timber.w(e, "The app font is not applied");
        }
    }

    // ---- what the start saves besides the init data ----

    /**
     * The splash ad shown on the next launch; null removes it.
     */
    public static void setSplashData(Context context, SplashPicture splashPicture) {
        putJson(context, DConstant.KEY_SPLASH_DATA, splashPicture);
    }

    public static SplashPicture getSplashData(Context context) {
        return getJson(context, DConstant.KEY_SPLASH_DATA, SplashPicture.class);
    }

    /**
     * The footer tabs of the main screen; null removes them.
     */
    public static void setMainAppFootDatas(List<CarouselNews> footDatas) {
        putJson(app(), KEY_FOOTERS, footDatas);
    }

    public static List<CarouselNews> getMainAppFootDatas() {
        return getJson(app(), KEY_FOOTERS, new TypeToken<List<CarouselNews>>() {
        }.getType());
    }

    public static void setLoginConfigData(LoginConfigData loginConfigData) {
        putJson(app(), KEY_LOGIN_CONFIG, loginConfigData);
    }

    public static LoginConfigData getLoginConfigData() {
        return getJson(app(), KEY_LOGIN_CONFIG, LoginConfigData.class);
    }

    /**
     * The user centre's menu; null removes it.
     */
    public static void setUerConfigs(ArrayList<UserConfig> userConfigs) {
        putJson(app(), KEY_USER_CONFIGS, userConfigs);
    }

    /**
     * The signed-in user as LoginUserData gave it last.
     */
    public static void setUser(DUser user) {
        putJson(app(), KEY_USER, user);
    }

    // ---- navigation ----

    public static void setNavigationHandledData(Context context, NavigationData navigationData) {
        putJson(context, DConstant.KEY_NAVIGATIONS, navigationData);
    }

    /**
     * The columns as last shown: Fixeds the active ones in the user's order, Modilars the rest.
     * Null before any navigation was saved.
     */
    public static NavigationData getNavigationHandledData(Context context) {
        return getJson(context, DConstant.KEY_NAVIGATIONS, NavigationData.class);
    }

    /**
     * Merges the navigation the server sent with the saved one: the columns the server still
     * sends keep the user's side (active or not) and order, in the server's current version;
     * columns the server no longer sends are dropped; new columns join the side the server puts
     * them on, at its end. A saved column whose IsDefault the server changed counts as new, unless
     * it is marked edited (CarouselNews.equals). Nothing is saved here.
     */
    public static NavigationData handleNetWorkNavigations(Context context, NavigationData netNavigations) {
        NavigationData saved = getNavigationHandledData(context);
        if (netNavigations == null || saved == null) {
            return netNavigations == null ? saved : netNavigations;
        }
        List<CarouselNews> netColumns = new ArrayList<>();
        addAll(netColumns, netNavigations.getFixeds());
        addAll(netColumns, netNavigations.getModilars());

        Set<Long> placed = new HashSet<>();
        List<CarouselNews> active = keptColumns(saved.getFixeds(), netColumns, placed);
        List<CarouselNews> inactive = keptColumns(saved.getModilars(), netColumns, placed);
        addNew(active, netNavigations.getFixeds(), placed);
        addNew(inactive, netNavigations.getModilars(), placed);

        NavigationData merged = new NavigationData();
        merged.setFixeds(active);
        merged.setModilars(inactive);
        return merged;
    }

    private static List<CarouselNews> keptColumns(List<CarouselNews> savedColumns, List<CarouselNews> netColumns, Set<Long> placed) {
        List<CarouselNews> kept = new ArrayList<>();
        if (savedColumns != null) {
            for (CarouselNews savedColumn : savedColumns) {
                for (CarouselNews netColumn : netColumns) {
                    if (netColumn.equals(savedColumn) && placed.add(netColumn.getId())) {
                        kept.add(netColumn);
                        break;
                    }
                }
            }
        }
        return kept;
    }

    private static void addNew(List<CarouselNews> side, List<CarouselNews> netColumns, Set<Long> placed) {
        if (netColumns != null) {
            for (CarouselNews netColumn : netColumns) {
                if (placed.add(netColumn.getId())) {
                    side.add(netColumn);
                }
            }
        }
    }

    private static void addAll(List<CarouselNews> to, List<CarouselNews> from) {
        if (from != null) {
            to.addAll(from);
        }
    }

    // ---- user settings and flags ----

    public static boolean getIsFirstEnter(Context context) {
        return sp(context).getBoolean(DConstant.KEY_FIRST_ENTER, true);
    }

    public static void setFirstEnter(Context context, boolean firstEnter) {
        sp(context).edit().putBoolean(DConstant.KEY_FIRST_ENTER, firstEnter).apply();
    }

    /**
     * The font size index of the detail pages, 0 (small) to 5.
     */
    public static int getFontSize(Context context) {
        return sp(context).getInt(DConstant.KEY_FONT_SIZE, DEFAULT_FONT_SIZE);
    }

    public static void setFontSize(Context context, int fontSize) {
        sp(context).edit().putInt(DConstant.KEY_FONT_SIZE, fontSize).apply();
    }

    /**
     * The label of the chosen font size.
     */
    public static void setFontSizeKey(Context context, String fontSizeKey) {
        sp(context).edit().putString(DConstant.KEY_FONT_SIZE_KEY, fontSizeKey).apply();
    }

    /**
     * How many questions the user sent since the list last showed the count.
     */
    public static int getAddQuestionCount(Context context) {
        return sp(context).getInt(DConstant.KEY_ADD_DATA_COUNT, 0);
    }

    public static void setAddQuestionCount(Context context, int count) {
        sp(context).edit().putInt(DConstant.KEY_ADD_DATA_COUNT, count).apply();
    }

    /**
     * Changes whenever the user's avatar changes, so that image caches load the new one.
     */
    public static long getUserHeadImageSignature(Context context) {
        return sp(context).getLong(DConstant.KEY_USER_HEAD_SIGNATURE, 0);
    }

    public static void setUserHeadImageSignature(Context context) {
        sp(context).edit().putLong(DConstant.KEY_USER_HEAD_SIGNATURE, System.currentTimeMillis()).apply();
    }

    // ---- device ----

    /**
     * A stable id of this installation: the system's Android id, or a random one, kept once made.
     */
    public static String getIMEI(Context context) {
        String id = sp(context).getString(DConstant.KEY_IMEI_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
            }
            sp(context).edit().putString(DConstant.KEY_IMEI_ID, id).apply();
        }
        return id;
    }

    /**
     * The push client id; the last one known while the push service has not registered yet, ""
     * before it ever has.
     */
    public static String getClientToken(Context context) {
        String clientId = PushManager.getInstance().getClientid(context);
        if (!TextUtils.isEmpty(clientId)) {
            sp(context).edit().putString(DConstant.KEY_PUSH_ID, clientId).apply();
            return clientId;
        }
        return sp(context).getString(DConstant.KEY_PUSH_ID, "");
    }

    /**
     * The location the start saved last; an empty one (0/0, no names) before any.
     */
    public static LocationInfo getLocationInfo(Context context) {
        LocationInfo locationInfo = getJson(context, DConstant.KEY_LOCATION_INFO, LocationInfo.class);
        return locationInfo == null ? new LocationInfo() : locationInfo;
    }

    public static void setLocationInfo(Context context, LocationInfo locationInfo) {
        putJson(context, DConstant.KEY_LOCATION_INFO, locationInfo);
    }

    // ---- local records ----

    public static boolean hasReadNews(Context context, long newsId) {
        return DBDataManager.getInstance(context).hasReadNews(newsId);
    }

    public static void readNews(Context context, long newsId) {
        DBDataManager.getInstance(context).readNews(newsId);
    }

    public static boolean checkLiked(Context context, long newsId) {
        return DBDataManager.getInstance(context).hasLike(newsId);
    }

    public static boolean checkHated(Context context, long newsId) {
        return DBDataManager.getInstance(context).hasHate(newsId);
    }

    public static void doNewsLiked(Context context, long newsId, boolean isLike) {
        DBDataManager.getInstance(context).likeNews(newsId, isLike);
    }

    public static void doNewsHate(Context context, long newsId, boolean isHate) {
        DBDataManager.getInstance(context).hateNews(newsId, isHate);
    }

    public static boolean checkCollection(Context context, long newsId) {
        return DBDataManager.getInstance(context).checkNewsCollection(newsId);
    }

    public static void doCollectNews(Context context, SimpleNews simpleNews) {
        DBDataManager.getInstance(context).doCollectNews(simpleNews);
    }

    public static void cancelCollectNews(Context context, long newsId) {
        DBDataManager.getInstance(context).cancelCollectNews(newsId);
    }

    public static List<CollectionDB> getCollectionNews(Context context) {
        return DBDataManager.getInstance(context).getCollectionNews();
    }

    // ---- storage ----

    private static Context app() {
        return HBaseApplication.getInstance();
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static void putJson(Context context, String key, Object value) {
        if (value == null) {
            sp(context).edit().remove(key).apply();
        } else {
            sp(context).edit().putString(key, GSON.toJson(value)).apply();
        }
    }

    private static <T> T getJson(Context context, String key, Type type) {
        String json = sp(context).getString(key, null);
        return TextUtils.isEmpty(json) ? null : GSON.<T>fromJson(json, type);
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
