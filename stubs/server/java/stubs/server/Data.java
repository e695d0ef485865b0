/*
 * Stand-in for the app's backend, which can't be had: loads the data files of stubs/server/data (with
 * "{host}" replaced by the server's own origin), and gives the entity shapes the client parses, so
 * that every field is sent, with "" , 0 or [] where the data has none.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Data {

    /** Field lists of the client's entities: a plain name is a string, # a number, [] a list, {} an object. */
    static final String SIMPLE_NEWS = "Template ContentType# Hates# Id# ImgUrl ImgUrls[] ImgCount# IssueTime Timeaxis Likes# Reads# "
            + "LinkUrl DetailUrl Source Tags TagsColor ThemeId# Title Meno ShareUrl VodUrl SoundUrl DisplayMode CanComment# Comments# "
            + "IsInLink# IsShare# IconColor Icon";
    static final String SERVICE_RESULT = "DisplayMode Template CanComment# Fixed# Id# ImgUrl VodUrl SoundUrl IsDefault# LinkUrl IsInLink# "
            + "Meno Title UpdateTimeStamp# ActionColor CompanyName CompanyIcon ImgUrlAction ContentType# IsShare# Sorts# SubModilars# "
            + "BackGroundUrl ShareUrl";
    static final String CAROUSEL_NEWS = "DisplayMode Template CanComment# Fixed# Id# ImgUrl VodUrl SoundUrl IsDefault# LinkUrl Meno Title "
            + "UpdateTimeStamp# ActionColor CompanyName CompanyIcon IsMine# ImgUrlAction ContentType# IsShare# Sorts# SubModilars# "
            + "BackGroundUrl ShareUrl IssueTime IssueTimeText ModilarSub[] IsIndex# Source Tags TagsColor LastContentTitle LastContentImg";
    static final String APP_INIT = "AccessId AccessKey UploadBucket UploadRoot AppId# AppKey IndexStyleId# AppConfigData{} "
            + "ContentTemplate{} Font{} DisplayMode Template Title Token UrlAbout UrlApi UrlIndex UrlRegProtocol UrlMyScore HasNewVer# "
            + "Version AppColor ContentMeno IsEntryComment# IsUser# IsLocal# IsSearch# TemplateUser TemplateLocal TemplateSearch SearchWords";
    static final String APP_CONFIG = "IsSearch# SearchWords IsHate# AppColor ContentMeno IsEntryComment# IsUser# IsLocal# TemplateUser "
            + "TemplateLocal TemplateSearch";
    static final String UPLOAD_ITEM = "CommentType# Id# Title UploadContent ImgUrl VodUrl Template DisplayMode VerifyState# ReplyContent "
            + "ReplyUser# ReplyUserName ReplyUserAvatar ReplyTime ReplyState# UserId# UserName UserAvatar UploadTime ContentImage[] "
            + "DetailUrl DetailShareUrl Comments# ImgUrls[]";
    static final String DEP_UPLOAD = "Id# Title DepContent DepId# FieldId# ClassId# ImageFile UserName UserId# UserPhone IsReply# States# "
            + "CreateTime UpdateTime DepType# UserHead CommentNum# ShareUrl DetailUrl CommentType#";
    static final String DEP_DETAIL = "Id# Title DepContent DepId# DepTitle FieldId# FieldTitle ClassId# ImageFile UserName UserId# UserPhone "
            + "IsReply# States# CreateTime UpdateTime DepType# UserHead Comments# SharUrl DetailUrl ReplyData{}";
    static final String SUSPEND = "Id# ImgUrl IsClose# IsShare# LinkUrl Title";
    static final String LOCAL_ITEM = "AreaName ParentId# AppKey UrlIndex Id# Title UrlAndroid UrlIos";

    final File dir;
    final String origin;
    final JsonObject config;
    final JsonObject navigation;
    final JsonObject departments;
    final JsonObject live;
    final JsonArray users;
    final JsonArray comments;
    final JsonArray uploads;
    final JsonArray push;
    final JsonArray locals;
    final Map<Long, JsonObject> footerStyles = new LinkedHashMap<>();
    final long defaultStyle;
    final Map<Long, JsonObject> columns = new LinkedHashMap<>();
    final Map<Long, JsonObject> contents = new LinkedHashMap<>();

    Data(File dir, String footerFile, String origin) {
        this.dir = dir;
        this.origin = origin;
        config = read("config.json").getAsJsonObject();
        navigation = read("navigation.json").getAsJsonObject();
        departments = read("departments.json").getAsJsonObject();
        live = read("live.json").getAsJsonObject();
        users = read("users.json").getAsJsonArray();
        comments = read("comments.json").getAsJsonArray();
        uploads = read("uploads.json").getAsJsonArray();
        push = read("push.json").getAsJsonArray();
        locals = read("locals.json").getAsJsonArray();
        for (JsonElement column : read("columns.json").getAsJsonArray()) {
            columns.put(id(column), column.getAsJsonObject());
        }
        for (JsonElement content : read("contents.json").getAsJsonArray()) {
            contents.put(id(content), content.getAsJsonObject());
        }
        String[] names = dir.list((d, name) -> name.startsWith("footers") && name.endsWith(".json"));
        Arrays.sort(names);
        for (String name : names) {
            JsonObject footers = read(name).getAsJsonObject();
            footerStyles.put(footers.get("StyleId").getAsLong(), footers);
        }
        defaultStyle = read(footerFile == null ? "footers.json" : footerFile).getAsJsonObject().get("StyleId").getAsLong();
    }

    private JsonElement read(String name) {
        try {
            String text = new String(java.nio.file.Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
            return JsonParser.parseString(text.replace("{host}", origin));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static long id(JsonElement item) {
        return num(item.getAsJsonObject(), "Id");
    }

    static long num(JsonObject item, String key) {
        JsonElement value = item == null ? null : item.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    static String str(JsonObject item, String key) {
        JsonElement value = item == null ? null : item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static JsonArray arr(JsonObject item, String key) {
        JsonElement value = item == null ? null : item.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    static List<Long> ids(JsonObject item, String key) {
        List<Long> ids = new ArrayList<>();
        arr(item, key).forEach(e -> ids.add(e.getAsLong()));
        return ids;
    }

    /** A copy of src with exactly the fields of spec, each one present. */
    static JsonObject shape(JsonObject src, String spec) {
        JsonObject out = new JsonObject();
        for (String field : spec.split(" ")) {
            String name = field.replaceAll("[#\\[\\]{}]", "");
            JsonElement value = src == null ? null : src.get(name);
            if (value != null && !value.isJsonNull()) {
                out.add(name, value.deepCopy());
            } else if (field.endsWith("#")) {
                out.addProperty(name, 0);
            } else if (field.endsWith("[]")) {
                out.add(name, new JsonArray());
            } else if (field.endsWith("{}")) {
                out.add(name, JsonNull.INSTANCE);
            } else {
                out.addProperty(name, "");
            }
        }
        return out;
    }

    /** The contents that the data puts in a column, in file order. */
    List<JsonObject> contentsOf(long columnId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject content : contents.values()) {
            if (ids(content, "Columns").contains(columnId)) {
                list.add(content);
            }
        }
        return list;
    }

    int pageSize(long columnId) {
        long size = num(columns.get(columnId), "PageSize");
        return size > 0 ? (int) size : 10;
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = (page - 1) * size;
        return from >= list.size() ? Collections.emptyList() : list.subList(from, Math.min(list.size(), from + size));
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    static JsonArray strings(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(new JsonPrimitive(value));
        }
        return array;
    }
}
