/*
 * Stand-in for the app's backend, which can't be had: the read side of its services (config, columns,
 * lists, details of every template, departments, local editions, push history, search), computed from
 * the data files and the stored state. Replies are {Status, Message, Data} with Status "1" on success.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stubs.server.BackendServer.Reply;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Route;

final class Api {

    private final Store store;
    private final Data data;

    Api(Store store) {
        this.store = store;
        this.data = store.data;
    }

    void register(Map<String, Route> routes) {
        put(routes, "MainSvr.svc/init", this::init);
        put(routes, "MainSvr.svc/GetVersion", this::version);
        put(routes, "IndexSvr.svc/getFooter", this::footer);
        put(routes, "MainSvr.svc/getSplash", r -> splash());
        put(routes, "MainSvr.svc/GetLoginConfigs", r -> ok("OK", shapes(Data.arr(data.config, "LoginConfigs"), "Id# LoginType#")));
        put(routes, "MainSvr.svc/GetUserConfigs", r -> ok("OK", shapes(Data.arr(data.config, "UserConfigs"),
                "ImgUrl IsMine# ModilarId# ModilarLinkUrl ModilarTitle Template")));
        put(routes, "IndexSvr.svc/GetNavigation", this::navigation);
        put(routes, "ContentSvr.svc/GetModilarNavigation", this::modilarNavigation);
        put(routes, "ContentSvr.svc/GetContentAtlas", this::atlas);
        put(routes, "MainSvr.svc/LocalInit", this::localInit);
        put(routes, "MainSvr.svc/GetLocal", this::locals);
        put(routes, "MainSvr.svc/GetLocalAuto", this::localAuto);
        put(routes, "MainSvr.svc/GetLocalSearch", this::localSearch);
        put(routes, "DepartmentSvr.svc/GetDepList", this::depList);
        put(routes, "ContentSvr.svc/GetContentByIsHot", this::hot);
        put(routes, "MainSvr.svc/GetPushMessage", this::pushMessage);
        put(routes, "MainSvr.svc/GetPushList", r -> ok("OK", shapes(Data.page(list(data.push), r.page(), 10),
                "ObjId# ObjType# PushContent PushId# PushTime PushUrl")));
        put(routes, "IndexSvr.svc/GetIndexPage", this::indexPage);
        put(routes, "ContentSvr.svc/GetContentList", r -> contentList(r, true));
        put(routes, "ContentSvr.svc/GetContentListBase", r -> contentList(r, false));
        put(routes, "ContentSvr.svc/GetContentDetail", this::detail);
        put(routes, "ContentSvr.svc/GetContentComment", this::comments);
        put(routes, "ContentSvr.svc/GetContentTheme", this::theme);
        put(routes, "ContentSvr.svc/GetThemeByContent", this::themeMore);
        put(routes, "ContentSvr.svc/GetModilarList", this::modilarList);
        put(routes, "ContentSvr.svc/GetContentDetailByVideo", this::video);
        put(routes, "ContentSvr.svc/GetContentDetailByPlaybill", this::playbill);
        put(routes, "ContentSvr.svc/GetUploadContent", this::upload);
        put(routes, "ContentSvr.svc/GetUploadContentList", this::uploadList);
        put(routes, "DepartmentSvr.svc/GetUploadContentList", this::depUploadList);
        put(routes, "DepartmentSvr.svc/GetDepModelsById", this::depFields);
        put(routes, "DepartmentSvr.svc/GetDepModilarData", r -> depGroups());
        put(routes, "MainSvr.svc/GetModelsByDatatype", this::questionTypes);
        put(routes, "DepartmentSvr.svc/GetDepUploadDetail", this::depDetail);
        put(routes, "ContentSvr.svc/GetHotWords", r -> ok("OK", Data.arr(data.config, "HotWords")));
        put(routes, "ContentSvr.svc/GetSearchList", this::search);
    }

    static void put(Map<String, Route> routes, String path, Route route) {
        routes.put(("Service/" + path).toLowerCase(), route);
    }

    // ---- replies ----

    static JsonObject result(String status, String message, JsonElement data) {
        JsonObject result = new JsonObject();
        result.addProperty("Status", status);
        result.addProperty("Message", message);
        result.add("Data", data == null ? JsonNull.INSTANCE : data);
        return result;
    }

    static Reply ok(String message, JsonElement data) {
        return Reply.json(result("1", message, data));
    }

    static Reply fail(String message, JsonElement data) {
        return Reply.json(result("0", message, data));
    }

    static JsonArray shapes(List<JsonObject> items, String spec) {
        JsonArray array = new JsonArray();
        items.forEach(item -> array.add(Data.shape(item, spec)));
        return array;
    }

    static JsonArray shapes(JsonArray items, String spec) {
        return shapes(list(items), spec);
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- shaping shared with Accounts ----

    Store.User user(Req req) {
        return req.token().isEmpty() ? null : store.userForToken(req.token());
    }

    /** Who casts a vote or comment: the user when logged in, else the device token. */
    String voter(Req req) {
        Store.User user = user(req);
        return user != null ? "user:" + user.id : "token:" + req.token();
    }

    int commentCount(long contentId) {
        int n = 0;
        for (Store.Comment comment : store.comments) {
            n += comment.contentId == contentId ? 1 : 0;
        }
        return n;
    }

    /** A content as SimpleNews, with its page addresses and live counters. */
    JsonObject news(JsonObject content) {
        JsonObject news = Data.shape(content, Data.SIMPLE_NEWS);
        long id = Data.num(content, "Id");
        String page = data.origin + "/news/" + id + ".html";
        for (String key : new String[]{"LinkUrl", "DetailUrl", "ShareUrl"}) {
            if (Data.str(news, key).isEmpty()) {
                news.addProperty(key, page);
            }
        }
        news.addProperty("Likes", Data.num(content, "Likes") + store.votes(1, 1, id));
        news.addProperty("Hates", Data.num(content, "Hates") + store.votes(1, 2, id));
        news.addProperty("Comments", Data.num(content, "Comments") + commentCount(id));
        news.addProperty("Reads", Data.num(content, "Reads") + store.reads.getOrDefault(id, 0L));
        return news;
    }

    JsonArray newsList(List<JsonObject> contents) {
        JsonArray array = new JsonArray();
        contents.forEach(c -> array.add(news(c)));
        return array;
    }

    /** Any item by id as SimpleNews: a content, a user upload (TUPL003) or a department question (TUPL101). */
    JsonObject anyNews(long id) {
        if (data.contents.containsKey(id)) {
            return news(data.contents.get(id));
        }
        JsonObject upload = find(store.submissions, id);
        if (upload != null) {
            JsonObject item = uploadItem(upload);
            JsonObject news = Data.shape(item, Data.SIMPLE_NEWS);
            news.addProperty("Template", "TUPL003");
            news.addProperty("Meno", Data.str(item, "UploadContent"));
            news.addProperty("IssueTime", Data.str(item, "UploadTime"));
            news.addProperty("Source", Data.str(item, "UserName"));
            news.addProperty("LinkUrl", Data.str(item, "DetailUrl"));
            news.addProperty("ShareUrl", Data.str(item, "DetailShareUrl"));
            news.addProperty("CanComment", 1);
            return news;
        }
        JsonObject question = find(store.depSubmissions, id);
        if (question != null) {
            JsonObject item = depItem(question);
            JsonObject news = Data.shape(item, Data.SIMPLE_NEWS);
            news.addProperty("Template", "TUPL101");
            news.addProperty("Meno", Data.str(item, "DepContent"));
            news.addProperty("IssueTime", Data.str(item, "CreateTime"));
            news.addProperty("LinkUrl", Data.str(item, "DetailUrl"));
            news.addProperty("Comments", Data.num(item, "CommentNum"));
            news.addProperty("CanComment", 1);
            return news;
        }
        return null;
    }

    static JsonObject find(List<JsonObject> items, long id) {
        for (JsonObject item : items) {
            if (Data.num(item, "Id") == id) {
                return item;
            }
        }
        return null;
    }

    /** A column as CarouselNews, with its sub-columns as ModilarSub and its newest content. */
    JsonObject column(long id) {
        JsonObject src = data.columns.get(id);
        JsonObject column = carousel(src);
        JsonArray sub = new JsonArray();
        for (long child : Data.ids(src, "Children")) {
            sub.add(Data.shape(data.columns.get(child), Data.SERVICE_RESULT));
        }
        column.add("ModilarSub", sub);
        if (Data.num(src, "SubModilars") == 0) {
            column.addProperty("SubModilars", sub.size());
        }
        List<JsonObject> contents = data.contentsOf(id);
        if (!contents.isEmpty()) {
            column.addProperty("LastContentTitle", Data.str(contents.get(0), "Title"));
            column.addProperty("LastContentImg", Data.str(contents.get(0), "ImgUrl"));
        }
        return column;
    }

    static JsonObject carousel(JsonObject src) {
        JsonObject carousel = Data.shape(src, Data.CAROUSEL_NEWS);
        if (src == null || !src.has("IsMine")) {
            carousel.addProperty("IsMine", 2);
        }
        return carousel;
    }

    JsonArray columns(List<Long> ids) {
        JsonArray array = new JsonArray();
        ids.stream().filter(data.columns::containsKey).forEach(id -> array.add(column(id)));
        return array;
    }

    /** Focus, rolling and recommend entries: content ids give the content, column ids the column. */
    JsonArray refs(JsonObject src, String key) {
        JsonArray array = new JsonArray();
        for (long id : Data.ids(src, key)) {
            if (data.contents.containsKey(id)) {
                array.add(carousel(news(data.contents.get(id))));
            } else if (data.columns.containsKey(id)) {
                array.add(column(id));
            }
        }
        return array;
    }

    JsonObject advertBox(JsonObject column, boolean first) {
        JsonObject box = first && column != null && column.has("AdvertBox") ? column.getAsJsonObject("AdvertBox") : null;
        JsonObject adverts = new JsonObject();
        adverts.add("SuspendBox", Data.shape(box == null ? null : box.getAsJsonObject("SuspendBox"), Data.SUSPEND));
        adverts.add("PopupBox", Data.shape(box == null ? null : box.getAsJsonObject("PopupBox"), Data.SUSPEND));
        return adverts;
    }

    JsonObject uploadItem(JsonObject src) {
        JsonObject item = Data.shape(src, Data.UPLOAD_ITEM);
        long id = Data.num(src, "Id");
        item.addProperty("Comments", Data.num(src, "Comments") + commentCount(id));
        String page = data.origin + "/ugc/" + id + ".html";
        if (Data.str(item, "DetailUrl").isEmpty()) {
            item.addProperty("DetailUrl", page);
        }
        if (Data.str(item, "DetailShareUrl").isEmpty()) {
            item.addProperty("DetailShareUrl", page);
        }
        if (Data.num(src, "CommentType") == 0) {
            item.addProperty("CommentType", 4);
        }
        return item;
    }

    JsonObject depItem(JsonObject src) {
        JsonObject item = Data.shape(src, Data.DEP_UPLOAD);
        long id = Data.num(src, "Id");
        item.addProperty("CommentNum", Data.num(src, "CommentNum") + commentCount(id));
        item.addProperty("IsReply", src.has("Reply") && !src.get("Reply").isJsonNull() ? 1 : 0);
        String page = data.origin + "/dep/" + id + ".html";
        item.addProperty("DetailUrl", page);
        item.addProperty("ShareUrl", page);
        item.addProperty("CommentType", 32);
        return item;
    }

    // ---- config ----

    private Reply init(Req req) {
        String token = req.token().isEmpty() ? newToken() : req.token();
        JsonObject device = new JsonObject();
        req.params.forEach(device::add);
        store.devices.put(token, device);
        return ok("Initialised", appInit(req, token, data.config.getAsJsonObject("Init"), data.defaultStyle));
    }

    private JsonObject appInit(Req req, String token, JsonObject src, long style) {
        JsonObject init = src.deepCopy();
        JsonObject appConfig = Data.shape(src.getAsJsonObject("AppConfigData"), Data.APP_CONFIG);
        appConfig.entrySet().forEach(e -> init.add(e.getKey(), e.getValue()));
        init.addProperty("Token", token);
        init.addProperty("UrlApi", data.origin);
        init.addProperty("IndexStyleId", style);
        String latest = Data.str(data.config.getAsJsonObject("Version"), "Version");
        String installed = req.str("appVersion");
        init.addProperty("HasNewVer", !installed.isEmpty() && !installed.equals(latest) ? 1 : 0);
        JsonObject out = Data.shape(init, Data.APP_INIT);
        out.add("AppConfigData", appConfig);
        out.add("ContentTemplate", Data.shape(src.getAsJsonObject("ContentTemplate"), "IsHas# ResourceUrl Version"));
        out.add("Font", Data.shape(src.getAsJsonObject("Font"), "IsDefault# FontUrl FontName"));
        return out;
    }

    private Reply version(Req req) {
        JsonObject version = Data.shape(data.config.getAsJsonObject("Version"), "AppId# UpdateContent UpdateType# UrlPackage Version");
        String installed = req.str("appVersion", "versionName", "version");
        JsonObject device = store.devices.get(req.token());
        if (installed.isEmpty() && device != null && device.has("appVersion")) {
            installed = device.get("appVersion").getAsString();
        }
        if (installed.equals(Data.str(version, "Version"))) {
            version.addProperty("UpdateType", 1);
            return ok("This is the latest version", version);
        }
        return ok("Version " + Data.str(version, "Version") + " is available", version);
    }

    private Reply splash() {
        JsonObject src = data.config.getAsJsonObject("Splash");
        JsonObject splash = Data.shape(src, "Id# AppId# Img Countdown# Link ActiveTime# DisplayMode ContentId# Template ExtendList[]");
        splash.add("ExtendList", shapes(Data.arr(src, "ExtendList"), "Img LinkUrl Template ContentId#"));
        return ok("OK", splash);
    }

    private JsonObject footerFile(Req req) {
        JsonObject footers = data.footerStyles.get(req.num("styleId"));
        return footers != null ? footers : data.footerStyles.get(data.defaultStyle);
    }

    private Reply footer(Req req) {
        JsonArray footers = new JsonArray();
        Data.arr(footerFile(req), "Footers").forEach(f -> footers.add(carousel(f.getAsJsonObject())));
        return ok("OK", footers);
    }

    private Reply navigation(Req req) {
        JsonObject footers = footerFile(req);
        JsonObject nav = footers.has("Navigation") ? footers.getAsJsonObject("Navigation") : data.navigation;
        JsonObject out = new JsonObject();
        out.add("Fixeds", columns(Data.ids(nav, "Fixeds")));
        out.add("Modilars", columns(Data.ids(nav, "Modilars")));
        return ok("OK", out);
    }

    private Reply modilarNavigation(Req req) {
        JsonObject column = data.columns.get(req.num("modilarId", "id"));
        if (column == null) {
            return fail("No such column", new JsonArray());
        }
        return ok("OK", columns(Data.ids(column, "Children")));
    }

    // ---- local editions ----

    private List<JsonObject> localApps() {
        List<JsonObject> apps = new ArrayList<>();
        for (JsonObject area : list(data.locals)) {
            apps.addAll(list(Data.arr(area, "LocalApps")));
        }
        return apps;
    }

    private Reply localInit(Req req) {
        long appId = req.num("appId");
        JsonObject main = data.config.getAsJsonObject("Init");
        String token = req.token().isEmpty() ? newToken() : req.token();
        if (appId == Data.num(main, "AppId")) {
            return ok("Initialised", appInit(req, token, main, data.defaultStyle));
        }
        JsonObject app = find(localApps(), appId);
        if (app == null) {
            return fail("No such local edition", null);
        }
        JsonObject local = main.deepCopy();
        local.addProperty("AppId", appId);
        local.addProperty("AppKey", Data.str(app, "AppKey"));
        local.addProperty("Title", Data.str(app, "Title"));
        local.addProperty("UrlIndex", Data.str(app, "UrlIndex"));
        long style = Data.num(app, "StyleId");
        return ok("Switched to " + Data.str(app, "Title"), appInit(req, token, local, style != 0 ? style : data.defaultStyle));
    }

    private Reply locals(Req req) {
        JsonArray areas = new JsonArray();
        for (JsonObject area : list(data.locals)) {
            JsonObject parent = Data.shape(area, "Id# AreaName Title");
            parent.add("LocalApps", shapes(Data.arr(area, "LocalApps"), Data.LOCAL_ITEM));
            areas.add(parent);
        }
        return ok("OK", areas);
    }

    private Reply localAuto(Req req) {
        String code = req.str("areaCode");
        String name = req.str("areaName");
        for (JsonObject app : localApps()) {
            if (!code.isEmpty() && code.equals(Data.str(app, "AreaCode"))
                    || !name.isEmpty() && name.equalsIgnoreCase(Data.str(app, "AreaName"))) {
                return ok("OK", Data.shape(app, Data.LOCAL_ITEM));
            }
        }
        return fail("No local edition for this area", null);
    }

    private Reply localSearch(Req req) {
        String key = req.str("key").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject app : localApps()) {
            if ((Data.str(app, "Title") + " " + Data.str(app, "AreaName")).toLowerCase(Locale.ROOT).contains(key)) {
                found.add(app);
            }
        }
        return found.isEmpty() ? fail("No local edition matches \"" + key + "\"", new JsonArray())
                : ok("OK", shapes(found, Data.LOCAL_ITEM));
    }

    // ---- lists ----

    private JsonObject columnFor(Req req) {
        long id = req.num("modilarId", "id");
        return data.columns.get(id == 0 ? Data.num(data.config, "HomeModilarId") : id);
    }

    private Reply indexPage(Req req) {
        JsonObject column = columnFor(req);
        boolean first = req.page() == 1;
        JsonObject page = new JsonObject();
        page.addProperty("RecommendOrdinal", Data.num(column, "RecommendOrdinal"));
        page.addProperty("RollingOrdinal", Data.num(column, "RollingOrdinal"));
        page.add("Focus", first ? refs(column, "Focus") : new JsonArray());
        page.add("Rolling", first ? refs(column, "Rolling") : new JsonArray());
        page.add("Recommend", first ? refs(column, "Recommend") : new JsonArray());
        page.add("AdvertBoxData", advertBox(column, first));
        if (column == null) {
            page.add("IndexContent", new JsonArray());
            return fail("No such column", page);
        }
        long id = Data.num(column, "Id");
        page.add("IndexContent", newsList(Data.page(data.contentsOf(id), req.page(), data.pageSize(id))));
        return ok("OK", page);
    }

    private Reply contentList(Req req, boolean blocks) {
        JsonObject column = data.columns.get(req.num("modilarId", "id"));
        boolean first = req.page() == 1;
        JsonObject list = new JsonObject();
        JsonArray modilars = new JsonArray();
        if (blocks && first) {
            for (long block : Data.ids(column, "Blocks")) {
                JsonObject item = Data.shape(data.columns.get(block), "Id# Title");
                item.add("ContentList", newsList(Data.page(data.contentsOf(block), 1, data.pageSize(block))));
                modilars.add(item);
            }
        }
        list.add("ModilarData", modilars);
        list.add("AdvertBoxData", advertBox(column, first));
        list.add("Focus", first ? refs(column, "Focus") : new JsonArray());
        list.add("Recommend", blocks && first ? refs(column, "Recommend") : new JsonArray());
        if (column == null) {
            list.add("Contents", new JsonArray());
            return fail("No such column", list);
        }
        long id = Data.num(column, "Id");
        list.add("Contents", newsList(Data.page(data.contentsOf(id), req.page(), data.pageSize(id))));
        return ok("OK", list);
    }

    private Reply hot(Req req) {
        List<JsonObject> hot = new ArrayList<>();
        data.contents.values().stream().filter(c -> Data.num(c, "IsHot") == 1).forEach(hot::add);
        return ok("OK", newsList(Data.page(hot, req.page(), 10)));
    }

    private Reply modilarList(Req req) {
        JsonObject column = data.columns.get(req.num("modilarId", "id"));
        JsonObject list = new JsonObject();
        boolean first = req.page() == 1;
        list.add("Fixeds", first ? columns(Data.ids(column, "Fixeds")) : new JsonArray());
        list.add("Focus", first ? refs(column, "Focus") : new JsonArray());
        list.add("Modilars", columns(Data.page(Data.ids(column, "Children"), req.page(), 20)));
        return column == null ? fail("No such column", list) : ok("OK", list);
    }

    private Reply pushMessage(Req req) {
        JsonObject push = null;
        for (JsonObject item : list(data.push)) {
            if (Data.num(item, "PushId") == req.num("pushId", "id")) {
                push = item;
            }
        }
        return push == null ? fail("No such push message", null)
                : ok("OK", Data.shape(push, "ObjId# ObjType# PushContent PushId# PushTime PushUrl"));
    }

    // ---- details ----

    private Reply detail(Req req) {
        long id = req.num("contentId", "id");
        JsonObject news = anyNews(id);
        if (news == null) {
            return fail("No such content", null);
        }
        store.reads.merge(id, 1L, Long::sum);
        news.addProperty("Reads", Data.num(news, "Reads") + 1);
        return ok("OK", news);
    }

    private Reply comments(Req req) {
        long id = req.num("contentId", "id");
        List<Store.Comment> found = new ArrayList<>();
        for (Store.Comment comment : store.comments) {
            if (comment.contentId == id) {
                found.add(0, comment);
            }
        }
        JsonArray array = new JsonArray();
        Data.page(found, req.page(), 10).forEach(c -> array.add(commentItem(c)));
        return ok("OK", array);
    }

    JsonObject commentItem(Store.Comment c) {
        Store.User user = store.user(c.userId);
        JsonObject item = new JsonObject();
        item.addProperty("CommentText", c.text);
        item.addProperty("CommentTime", c.time);
        item.addProperty("ContentId", c.contentId);
        item.addProperty("Id", c.id);
        item.addProperty("Likes", store.votes(2, 1, c.id));
        item.addProperty("ReplyId", c.replyId);
        item.addProperty("ReplyUserId", c.replyUserId);
        item.addProperty("ReplyUserName", c.replyUserName);
        item.addProperty("UserHead", user == null ? "" : user.avatar);
        item.addProperty("UserId", c.userId);
        item.addProperty("UserName", user == null ? "Guest" : user.userName);
        return item;
    }

    private Reply atlas(Req req) {
        JsonObject content = data.contents.get(req.num("contentId", "id"));
        if (content == null) {
            return fail("No such content", null);
        }
        JsonObject atlas = Data.shape(news(content), "DisplayMode Template CanComment# Comments# ContentType# Hates# Id# ImgCount# ImgUrl "
                + "IssueTime Likes# LinkUrl Meno Reads# ShareUrl SoundUrl Source Tags ThemeId# Title VodUrl ContentImage[] ImgUrls[]");
        JsonArray pictures = Data.arr(content, "Atlas");
        if (pictures.size() == 0) {
            Data.arr(content, "ImgUrls").forEach(url -> {
                JsonObject picture = new JsonObject();
                picture.add("ImgUrl", url);
                pictures.add(picture);
            });
        }
        JsonArray images = shapes(pictures, "ImgUrl Meno");
        JsonArray urls = new JsonArray();
        images.forEach(p -> urls.add(p.getAsJsonObject().get("ImgUrl")));
        atlas.add("ContentImage", images);
        atlas.add("ImgUrls", urls);
        atlas.addProperty("ImgCount", images.size());
        return ok("OK", atlas);
    }

    private Reply theme(Req req) {
        JsonObject content = data.contents.get(req.num("contentId", "id"));
        if (content == null || !content.has("Theme")) {
            return fail("No such topic", null);
        }
        JsonObject theme = content.getAsJsonObject("Theme");
        JsonObject info = Data.shape(news(content), "Title DisplayMode Template CanComment# Comments# LinkUrl ImgUrl ImgUrls[] ContentType# "
                + "Meno ShareUrl VodUrl SoundUrl ImgCount# Source Hates# Reads# Id# IssueTime Likes# TagsColor Tags");
        String carousel = Data.str(theme, "CarouselUrl");
        info.addProperty("CarouselUrl", carousel.isEmpty() ? Data.str(content, "ImgUrl") : carousel);
        info.addProperty("ThemeId", Data.num(content, "Id"));
        boolean first = req.page() == 1;
        JsonArray sections = new JsonArray();
        for (long section : first ? Data.ids(theme, "Sections") : new ArrayList<Long>()) {
            JsonObject item = Data.shape(data.columns.get(section), "Id# Title");
            item.add("ContentList", newsList(Data.page(data.contentsOf(section), 1, data.pageSize(section))));
            sections.add(item);
        }
        info.add("ThemeData", sections);
        info.add("FocusData", first ? refs(theme, "Focus") : new JsonArray());
        List<JsonObject> contents = new ArrayList<>();
        Data.ids(theme, "Contents").forEach(id -> contents.add(data.contents.get(id)));
        info.add("ContentList", newsList(Data.page(contents, req.page(), 10)));
        return ok("OK", info);
    }

    private Reply themeMore(Req req) {
        long id = req.num("typeId", "id");
        JsonObject section = data.columns.get(id);
        JsonObject more = new JsonObject();
        more.add("Focus", req.page() == 1 ? refs(section, "Focus") : new JsonArray());
        more.add("Contents", newsList(Data.page(data.contentsOf(id), req.page(), data.pageSize(id))));
        return section == null ? fail("No such topic section", more) : ok("OK", more);
    }

    private Reply video(Req req) {
        JsonObject content = data.contents.get(req.num("contentId", "id"));
        if (content == null) {
            return fail("No such video", null);
        }
        JsonObject video = content.has("Video") ? content.getAsJsonObject("Video") : new JsonObject();
        long id = Data.num(content, "Id");
        List<JsonObject> related = new ArrayList<>();
        Data.ids(video, "Relateds").forEach(r -> related.add(data.contents.get(r)));
        if (related.isEmpty()) {
            List<Long> columns = Data.ids(content, "Columns");
            for (JsonObject other : columns.isEmpty() ? related : data.contentsOf(columns.get(0))) {
                if (Data.num(other, "Id") != id && related.size() < 5) {
                    related.add(other);
                }
            }
        }
        JsonArray videos = shapes(Data.arr(video, "Videos"), "Title VideoFile");
        if (videos.size() == 0) {
            JsonObject single = new JsonObject();
            single.addProperty("Title", Data.str(content, "Title"));
            single.addProperty("VideoFile", Data.str(content, "VodUrl"));
            videos.add(single);
        }
        JsonObject entity = new JsonObject();
        entity.add("Detail", news(content));
        entity.add("Relateds", newsList(related));
        entity.add("Videos", videos);
        return ok("OK", entity);
    }

    private Reply playbill(Req req) {
        JsonObject content = data.contents.get(req.num("contentId", "id"));
        if (content == null) {
            return fail("No such programme", null);
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setLenient(false);
        String today = day.format(new Date());
        String date = req.str("date").isEmpty() ? today : req.str("date");
        try {
            day.parse(date);
        } catch (ParseException e) {
            return fail("Bad date: " + date, null);
        }
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        JsonArray programmes = new JsonArray();
        for (JsonObject programme : list(Data.arr(content, "Playbill"))) {
            JsonObject bean = Data.shape(programme, "Date Time EndTime IsNow# Title VideoUrl");
            bean.addProperty("Date", date);
            String start = Data.str(programme, "Time");
            String end = Data.str(programme, "EndTime");
            bean.addProperty("IsNow", date.equals(today) && now.compareTo(start) >= 0 && now.compareTo(end) < 0 ? 1 : 0);
            programmes.add(bean);
        }
        JsonObject entity = new JsonObject();
        entity.add("Detail", news(content));
        entity.add("PlaybillList", programmes);
        return ok("OK", entity);
    }

    // ---- user uploads and departments ----

    private Reply upload(Req req) {
        JsonObject upload = find(store.submissions, req.num("contentId", "id"));
        return upload == null ? fail("No such upload", null) : ok("OK", uploadItem(upload));
    }

    private Reply uploadList(Req req) {
        long column = req.num("modilarId", "id");
        Store.User user = user(req);
        boolean mine = req.num("isMine") == 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject upload : store.submissions) {
            if ((column == 0 || Data.num(upload, "ModilarId") == column)
                    && (!mine || user != null && Data.num(upload, "UserId") == user.id)) {
                found.add(uploadItem(upload));
            }
        }
        return ok("OK", Data.array(Data.page(found, req.page(), 10)));
    }

    /** The department ids a list id covers: the id and, for a department, its sub-departments. */
    private List<Long> depIds(long id) {
        List<Long> ids = new ArrayList<>();
        ids.add(id);
        for (JsonObject dep : list(Data.arr(data.departments, "Departments"))) {
            if (Data.num(dep, "Id") == id) {
                Data.arr(dep, "SubDepData_2").forEach(sub -> ids.add(Data.id(sub)));
            }
        }
        return ids;
    }

    private Reply depUploadList(Req req) {
        List<Long> ids = depIds(req.num("id", "depId"));
        Store.User user = user(req);
        boolean mine = req.num("isMine") == 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject question : store.depSubmissions) {
            if (ids.contains(Data.num(question, "DepId")) && (!mine || user != null && Data.num(question, "UserId") == user.id)) {
                found.add(depItem(question));
            }
        }
        return ok("OK", Data.array(Data.page(found, req.page(), 10)));
    }

    private Reply depList(Req req) {
        JsonArray deps = new JsonArray();
        for (JsonObject dep : list(Data.arr(data.departments, "Departments"))) {
            JsonObject item = Data.shape(dep, "Id# Title Meno ImageFile ReplyNum# AddNum# SubDepData_2[]");
            item.add("SubDepData_2", shapes(Data.arr(dep, "SubDepData_2"), "Id# Title ImageFile Modilar"));
            List<Long> ids = depIds(Data.num(dep, "Id"));
            int added = 0;
            int replied = 0;
            for (JsonObject question : store.depSubmissions) {
                if (ids.contains(Data.num(question, "DepId"))) {
                    added++;
                    replied += depItem(question).get("IsReply").getAsInt();
                }
            }
            item.addProperty("AddNum", added);
            item.addProperty("ReplyNum", replied);
            deps.add(item);
        }
        return ok("OK", deps);
    }

    private Reply depFields(Req req) {
        JsonObject fields = data.departments.getAsJsonObject("Fields");
        String id = String.valueOf(req.num("depID", "depId", "id"));
        return ok("OK", shapes(Data.arr(fields, fields.has(id) ? id : "*"), "Id# Title ImageFile Modilar"));
    }

    private Reply depGroups() {
        JsonArray groups = new JsonArray();
        for (JsonObject group : list(Data.arr(data.departments, "Groups"))) {
            JsonObject item = new JsonObject();
            item.addProperty("Title", Data.str(group, "Title"));
            item.add("DepList", shapes(Data.arr(group, "DepList"), "Id# Title ImageFile Modilar"));
            groups.add(item);
        }
        return ok("OK", groups);
    }

    private Reply questionTypes(Req req) {
        JsonObject types = data.departments.getAsJsonObject("QuestionTypes");
        String key = req.str("dataType");
        return ok("OK", shapes(Data.arr(types, types.has(key) ? key : "*"), "DataKey DataValue"));
    }

    /** A department's or field's title by id. */
    String depTitle(long id) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject dep : list(Data.arr(data.departments, "Departments"))) {
            all.add(dep);
            all.addAll(list(Data.arr(dep, "SubDepData_2")));
        }
        for (JsonObject group : list(Data.arr(data.departments, "Groups"))) {
            all.addAll(list(Data.arr(group, "DepList")));
        }
        data.departments.getAsJsonObject("Fields").entrySet().forEach(e -> all.addAll(list(e.getValue().getAsJsonArray())));
        JsonObject found = find(all, id);
        return found == null ? "" : Data.str(found, "Title");
    }

    private Reply depDetail(Req req) {
        JsonObject question = find(store.depSubmissions, req.num("id", "contentId"));
        if (question == null) {
            return fail("No such question", null);
        }
        JsonObject item = depItem(question);
        JsonObject detail = Data.shape(item, Data.DEP_DETAIL);
        detail.addProperty("DepTitle", depTitle(Data.num(item, "DepId")));
        detail.addProperty("FieldTitle", depTitle(Data.num(item, "FieldId")));
        detail.addProperty("Comments", Data.num(item, "CommentNum"));
        detail.addProperty("SharUrl", Data.str(item, "ShareUrl"));
        JsonElement reply = question.get("Reply");
        detail.add("ReplyData", Data.shape(reply != null && reply.isJsonObject() ? reply.getAsJsonObject() : null,
                "Id# Content ReplyTime DepTitle UserName"));
        return ok("OK", detail);
    }

    // ---- search ----

    private Reply search(Req req) {
        String key = req.str("key").trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return fail("Please enter a search word", new JsonArray());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject content : data.contents.values()) {
            if ((Data.str(content, "Title") + "\n" + Data.str(content, "Meno")).toLowerCase(Locale.ROOT).contains(key)) {
                found.add(content);
            }
        }
        return ok(found.isEmpty() ? "Nothing found for \"" + key + "\"" : "OK", newsList(Data.page(found, req.page(), 10)));
    }
}
