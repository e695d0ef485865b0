/*
 * Builds the Bundle of extras that a route is opened with, filling it from JSON files under
 * stubs/server/data/. extras chooses by route. Most news routes carry a SimpleNews parsed from the
 * content entry with a given template, and the column routes carry a CarouselNews built from a
 * column entry. The remaining routes take single ids, titles or flags read from the departments,
 * uploads, config, live or columns files. Every read parses its file afresh after putting the
 * origin given at construction in place of each "{host}" token. Content, column and upload lookups
 * that find no match throw IllegalStateException.
 */
package com.ixsafen.dznews.start;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixsafen.dznews.mvp.model.entity.core.DepData;
import com.ixsafen.dznews.mvp.model.entity.main.CarouselNews;
import com.ixsafen.dznews.mvp.model.entity.main.SimpleNews;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The extras each route is opened with, as the program's callers build them, filled from the
 * stand-in's data (the items a reader would have tapped).
 */
final class Screens {

    /**
     * A relative path, so it resolves against the process's working directory.
     */
    private static final String DATA = "stubs/server/data/";
    private static final Gson GSON = new Gson();

    /**
     * The text that read puts in place of every "{host}" token before parsing, so links in the
     * extras lead to the server at this origin.
     */
    private final String origin;

    Screens(String origin) {
        this.origin = origin;
    }

    /**
     * Each call fills a fresh Bundle. A route with no case gets an empty Bundle rather than null,
     * so the result can go straight to ARouter's with.
     */
    Bundle extras(String route) {
        Bundle extras = new Bundle();
        switch (route) {
            // PageSkip.skipNewsDetailPage: the item under "SimpleNewsData", by its template
            case "/news/NewsDetailActivity":
                return news("TNWS001");
            case "/news/PhotoBrowActivity":
                return news("TNWS002");
            case "/news/ThemeDetailActivity":
                return news("TNWS003");
            case "/news/ThemeDetailStyleBottomLoadActivity":
                return news("TNWS005");
            case "/news/ThemeDetailUnLoadActivity":
                return news("TNWS006");
            case "/news/ThemeDetailTimeNewsActivity":
                return news("TNWS007");
            case "/news/VideoDetailActivity":
                return news("TNWS501");
            case "/news/LiveMenuDetailActivity":
                return news("TNWS502");
            case "/news/WapDetailActivity": {
                // WapDetailActivity.openWapLink(Context, SimpleNews)
                SimpleNews news = (SimpleNews) news("TNWS004").getSerializable("SimpleNewsData");
                extras.putLong("newsId", news.getId());
                extras.putString("template", news.getTemplate());
                extras.putString("wapUrl", news.getLinkUrl());
                extras.putString("wapTitle", news.getTitle());
                extras.putString("shareImage", news.getImgUrl());
                // True only when IsShare is exactly 1; 0 or any other value gives false.
                extras.putBoolean("isShare", news.getIsShare() == 1L);
                extras.putBoolean("isNeedBottomView", false);
                extras.putBoolean("mShowTopRefresh", true);
                return extras;
            }
            case "/news/DetailCommentsActivity":
                // DetailCommentsActivity.openDetailCommentPage from the comment bar
                extras.putLong("SimpleNewsID", content("TNWS001").get("Id").getAsLong());
                extras.putLong("commentType", 0L);
                return extras;
            case "/news/ThemeMoreNewsListActivity": {
                JsonObject theme = content("TNWS003");
                extras.putLong("themeId", theme.get("Id").getAsLong());
                extras.putString("themeName", theme.get("Title").getAsString());
                return extras;
            }
            case "/news/LiveDetailActivity":
                // TabLiveFragment.onListItemClick
                extras.putLong("key_live_id", read("live.json").getAsJsonObject().getAsJsonArray("Rooms")
                        .get(0).getAsJsonObject().get("id").getAsLong());
                return extras;
            // the column containers, with the column tapped ("-Dcolumn=<id>" picks another)
            case "/main/NavigatorContentActivity":
                // Long.getLong reads the "column" system property and falls back to 102 when it is
                // absent or not a number. For example, -Dcolumn=110 opens this route on column
                // 110. The same property overrides the default of every column case below.
                extras.putParcelable("CarouselNews", column(Long.getLong("column", 102)));
                return extras;
            case "/main/MoreServiceActivity":
            case "/main/BrilliantActivity":
                extras.putParcelable("CarouselNews", column(Long.getLong("column", 110)));
                return extras;
            case "/main/SubmitPhotoActivity":
                extras.putParcelable("CarouselNews", column(Long.getLong("column", 121)));
                return extras;
            case "/main/SubmitContactActivity":
                extras.putParcelable("CarouselNews", column(Long.getLong("column", 122)));
                return extras;
            case "/main/ColumnEditActivity":
                extras.putBoolean("dataFormNetWork", true);
                return extras;
            case "/main/BlockTopMoreListActivity": {
                JsonObject theme = content("TNWS003");
                extras.putLong("KEY_CONTENT_ID", theme.get("Id").getAsLong());
                extras.putString("KEY_CONTENT_TITLE", theme.get("Title").getAsString());
                return extras;
            }
            case "/main/RollingNewsListActivity":
                // RollingNewsView
                extras.putString("SimpleNewsTitle", "今日推荐");
                return extras;
            case "/main/AdvertActivity": {
                // AdvertActivity.openAdvertDialog with a column's pop-up box
                JsonObject popup = null;
                // Columns are scanned in file order, and the first one that has an AdvertBox
                // supplies the pop-up; break stops the scan there.
                for (JsonElement column : read("columns.json").getAsJsonArray()) {
                    if (column.getAsJsonObject().has("AdvertBox")) {
                        popup = column.getAsJsonObject().getAsJsonObject("AdvertBox").getAsJsonObject("PopupBox");
                        break;
                    }
                }
                extras.putString("imgurl", popup.get("ImgUrl").getAsString());
                extras.putString("linkurl", popup.get("LinkUrl").getAsString());
                extras.putString("title", popup.get("Title").getAsString());
                extras.putLong("IsShare", popup.get("IsShare").getAsLong());
                return extras;
            }
            case "/main/DepListFActivity":
                // TabDepFragment.onItemClick
                extras.putParcelable("KEY_DEP_DATA", GSON.fromJson(read("departments.json").getAsJsonObject()
                        .getAsJsonArray("Departments").get(0), DepData.class));
                return extras;
            case "/main/DepUploadActivity": {
                // DepListFActivity.onItemClick: a department of the list
                JsonObject department = read("departments.json").getAsJsonObject().getAsJsonArray("Departments")
                        .get(0).getAsJsonObject().getAsJsonArray("SubDepData_2").get(0).getAsJsonObject();
                CarouselNews carouselNews = new CarouselNews();
                carouselNews.setId(department.get("Id").getAsLong());
                carouselNews.setTitle(department.get("Title").getAsString());
                extras.putParcelable("KEY_DEP_SUB_DATA", carouselNews);
                return extras;
            }
            case "/main/PokeDetailActivity":
            case "/main/EditorDetailActivity": {
                // Both routes share one loop, and only the template differs: TUPL001 for the poke
                // detail, TUPL002 for the editor detail.
                String template = route.equals("/main/PokeDetailActivity") ? "TUPL001" : "TUPL002";
                for (JsonElement upload : read("uploads.json").getAsJsonArray()) {
                    if (template.equals(upload.getAsJsonObject().get("Template").getAsString())) {
                        extras.putLong("KEY_CONTENT_ID", upload.getAsJsonObject().get("Id").getAsLong());
                        extras.putString("KEY_CONTENT_TITLE", upload.getAsJsonObject().get("Title").getAsString());
                        return extras;
                    }
                }
                // Reached only after every upload has been checked and none has this template.
                throw new IllegalStateException("No " + template + " upload in the stand-in's data");
            }
            case "/search/SearchResultActivity":
                extras.putString("KeyWord", read("config.json").getAsJsonObject().getAsJsonArray("HotWords").get(0).getAsString());
                return extras;
            case "/main/SearchAreaCenterActivity":
                extras.putString("SEARCH_KEY", "");
                return extras;
            case "/user/SettingActivity":
                // TabMyFragment's menu
                extras.putBoolean("hasLogin", false);
                return extras;
            default:
                // every other route is opened without extras
                return extras;
        }
    }

    private Bundle news(String template) {
        Bundle extras = new Bundle();
        // Gson maps the trimmed JSON onto SimpleNews. Fields with no matching key keep their
        // defaults.
        extras.putSerializable("SimpleNewsData", GSON.fromJson(content(template), SimpleNews.class));
        return extras;
    }

    private JsonObject content(String template) {
        // Entries are matched on their Template value, and the first match wins. contents.json is
        // read and parsed again on every call.
        for (JsonElement content : read("contents.json").getAsJsonArray()) {
            if (template.equals(content.getAsJsonObject().get("Template").getAsString())) {
                // Removing keys from the copy leaves the parsed array as it was.
                JsonObject news = content.getAsJsonObject().deepCopy();
                // only the fields of a list item
                news.remove("Columns");
                news.remove("Body");
                return news;
            }
        }
        throw new IllegalStateException("No " + template + " content in the stand-in's data");
    }

    private CarouselNews column(long id) {
        for (JsonElement element : read("columns.json").getAsJsonArray()) {
            JsonObject column = element.getAsJsonObject();
            if (column.get("Id").getAsLong() == id) {
                JsonObject item = new JsonObject();
                // Only these keys are carried over, and each only if the column has it. A field
                // absent from the column stays out of the item, so CarouselNews keeps its default
                // there.
                for (String field : new String[]{"Id", "Title", "Template", "ImgUrl", "LinkUrl", "Meno", "Fixed"}) {
                    if (column.has(field)) {
                        item.add(field, column.get(field));
                    }
                }
                // The item holds only the listed keys, so any other fields of the column entry
                // never reach the CarouselNews.
                return GSON.fromJson(item, CarouselNews.class);
            }
        }
        throw new IllegalStateException("No column " + id + " in the stand-in's data");
    }

    private JsonElement read(String name) {
        try {
            // Reads the whole file at once and decodes it as UTF-8.
            String text = new String(Files.readAllBytes(new File(DATA + name).toPath()), StandardCharsets.UTF_8);
            // The substitution is textual and happens before parsing, so "{host}" is replaced
            // wherever it appears in the file. The origin's characters land in the JSON text as
            // they are.
            return JsonParser.parseString(text.replace("{host}", origin));
        } catch (IOException e) {
            // An unreadable or missing file surfaces as an unchecked exception naming the file,
            // with the IOException as its cause.
            throw new IllegalStateException("Cannot read the stand-in's " + name, e);
        }
    }
}
