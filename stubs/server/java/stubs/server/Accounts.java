/*
 * Stand-in for the app's backend, which can't be had: users, sessions and captchas (a code per phone
 * and type, stored and logged, never sent), the profile updates, and the actions that change state:
 * comments and replies, likes and dislikes, collections, shares, feedback, user uploads and department
 * questions, the avatar upload.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubs.server.BackendServer.Part;
import stubs.server.BackendServer.Reply;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Route;

import static stubs.server.Api.fail;
import static stubs.server.Api.ok;

final class Accounts {

    private static final long CAPTCHA_LIFE = 10 * 60 * 1000L;
    private static final long REPEAT_WINDOW = 10 * 1000L;

    private final Store store;
    private final Data data;
    private final Api api;
    private final Random random = new Random();

    Accounts(Store store) {
        this.store = store;
        this.data = store.data;
        this.api = new Api(store);
    }

    void register(Map<String, Route> routes) {
        Api.put(routes, "UserSvr.svc/register", this::register);
        Api.put(routes, "UserSvr.svc/login", this::login);
        Api.put(routes, "UserSvr.svc/Logout", this::logout);
        Api.put(routes, "UserSvr.svc/LoginUserData", this::userData);
        Api.put(routes, "UserSvr.svc/requirecaptcha", this::captcha);
        Api.put(routes, "UserSvr.svc/VerifyCaptcha", this::verifyCaptcha);
        Api.put(routes, "UserSvr.svc/UpdateUserMobile", this::updateMobile);
        Api.put(routes, "UserSvr.svc/UpdateUserPassword", this::updatePassword);
        Api.put(routes, "UserSvr.svc/UpdateUserName", this::updateName);
        Api.put(routes, "UserSvr.svc/UpdateUserHead", this::updateHead);
        Api.put(routes, "UserSvr.svc/ResetUserPassword", this::resetPassword);
        Api.put(routes, "UserSvr.svc/UserFeedBack", this::feedback);
        Api.put(routes, "UserSvr.svc/GetUserComment", this::userComments);
        Api.put(routes, "ContentSvr.svc/GetContentReplyListByUserId", this::replies);
        Api.put(routes, "UserSvr.svc/Comment", this::comment);
        Api.put(routes, "UserSvr.svc/Praise", r -> praise(r, true));
        Api.put(routes, "UserSvr.svc/PraiseCancal", r -> praise(r, false));
        Api.put(routes, "UserSvr.svc/Collection", this::collect);
        Api.put(routes, "UserSvr.svc/Share", this::share);
        Api.put(routes, "UserSvr.svc/UploadByBase", this::uploadContent);
        Api.put(routes, "DepartmentSvr.svc/SaveDepUpload", this::saveDepUpload);
        routes.put("app/upload/savefile.ashx", this::saveFile);
    }

    private static Reply needLogin(JsonElement data) {
        return fail("Please log in first", data);
    }

    // ---- users and sessions ----

    /** Ties the user to the request's token (a new one when it has none) and answers LoginData. */
    private Reply bind(Req req, Store.User user, String message) {
        String token = req.token().isEmpty() ? Api.newToken() : req.token();
        store.sessions.put(token, user.id);
        JsonObject login = new JsonObject();
        login.addProperty("Token", token);
        login.addProperty("UserId", user.id);
        return ok(message, login);
    }

    private Store.User create(String userName, String mobile, String password, int type, String openId) {
        long id = store.users.stream().mapToLong(u -> u.id).max().orElse(0) + 1;
        String name = userName.isEmpty() ? "Reader" + id : userName;
        Store.User user = new Store.User(id, name, mobile, password, data.origin + "/img/avatar-" + id + ".png", type, openId);
        store.users.add(user);
        return user;
    }

    private void replace(Store.User old, Store.User updated) {
        store.users.set(store.users.indexOf(old), updated);
    }

    private Store.User byOpenId(int type, String openId) {
        for (Store.User user : store.users) {
            if (user.accountType == type && user.openId.equals(openId)) {
                return user;
            }
        }
        return null;
    }

    private Reply register(Req req) {
        int type = (int) req.num("accountType");
        String userName = req.str("userName").trim();
        if (type != 0) {
            String openId = req.str("openId");
            if (openId.isEmpty()) {
                return fail("The sign-in gave no account id", null);
            }
            if (byOpenId(type, openId) != null) {
                return Reply.json(Api.result("-10", "This account already exists", null));
            }
            return bind(req, create(userName, "", "", type, openId), "Registered");
        }
        String mobile = req.str("mobile").trim();
        String password = req.str("password");
        if (mobile.isEmpty() || password.isEmpty()) {
            return fail("Please enter your phone number and a password", null);
        }
        if (!checkCaptcha(mobile, 1, req.str("captcha"))) {
            return fail("The verification code is wrong or has expired", null);
        }
        if (store.userByMobile(mobile) != null) {
            return fail("This phone number is already registered", null);
        }
        store.captchas.remove(mobile + "/1");
        return bind(req, create(userName, mobile, password, 0, ""), "Registered");
    }

    private Reply login(Req req) {
        int type = (int) req.num("accountType");
        Store.User user;
        if (type == 0) {
            String account = req.str("account").trim();
            user = null;
            for (Store.User u : store.users) {
                if (u.accountType == 0 && !account.isEmpty() && (account.equals(u.mobile) || account.equalsIgnoreCase(u.userName))
                        && u.password.equalsIgnoreCase(req.str("password"))) {
                    user = u;
                }
            }
            if (user == null) {
                return fail("Wrong account or password", null);
            }
        } else {
            user = byOpenId(type, req.str("openId"));
            if (user == null) {
                return fail("No account for this sign-in yet", null);
            }
        }
        return bind(req, user, "Logged in");
    }

    private Reply logout(Req req) {
        if (api.user(req) == null) {
            return needLogin(null);
        }
        store.sessions.remove(req.token());
        return ok("Logged out", null);
    }

    private Reply userData(Req req) {
        Store.User user = api.user(req);
        if (user == null) {
            return needLogin(null);
        }
        JsonObject out = new JsonObject();
        for (String key : new String[]{"Id", "UserId", "id", "userId"}) {
            out.addProperty(key, user.id);
        }
        for (String key : new String[]{"Username", "UserName", "username", "userName", "NickName", "nickName"}) {
            out.addProperty(key, user.userName);
        }
        for (String key : new String[]{"Avatar", "avatar", "UserHead", "userHead"}) {
            out.addProperty(key, user.avatar);
        }
        for (String key : new String[]{"Mobile", "mobile"}) {
            out.addProperty(key, user.mobile);
        }
        return ok("OK", out);
    }

    // ---- captchas ----

    private boolean checkCaptcha(String mobile, int type, String code) {
        Store.Captcha captcha = store.captchas.get(mobile + "/" + type);
        return captcha != null && !code.isEmpty() && captcha.code.equals(code.trim())
                && System.currentTimeMillis() - captcha.time < CAPTCHA_LIFE;
    }

    private Reply captcha(Req req) {
        String mobile = req.str("mobile").trim();
        int type = (int) req.num("captchaType");
        if (!mobile.matches("\\d{5,15}")) {
            return fail("Please enter a valid phone number", new JsonPrimitive(""));
        }
        if (type != 1 && type != 2 && type != 4) {
            return fail("Unknown code type " + type, new JsonPrimitive(""));
        }
        if (type == 1 && store.userByMobile(mobile) != null) {
            return fail("This phone number is already registered", new JsonPrimitive(""));
        }
        if (type == 2 && store.userByMobile(mobile) == null) {
            return fail("No account uses this phone number", new JsonPrimitive(""));
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.captchas.put(mobile + "/" + type, new Store.Captcha(mobile, type, code, System.currentTimeMillis()));
        System.out.println("Backend stand-in: captcha for +" + req.str("countryCode") + " " + mobile + " (type " + type + "): " + code);
        return ok("The code has been sent to " + mobile, new JsonPrimitive(""));
    }

    private Reply verifyCaptcha(Req req) {
        String mobile = req.str("mobile").trim();
        if (!checkCaptcha(mobile, 4, req.str("captcha"))) {
            return fail("The verification code is wrong or has expired", null);
        }
        store.verifiedPhones.add(mobile);
        return ok("Phone number verified", null);
    }

    // ---- profile ----

    private Reply updateMobile(Req req) {
        Store.User user = api.user(req);
        String mobile = req.str("mobile").trim();
        if (user == null) {
            return needLogin(null);
        }
        if (!checkCaptcha(mobile, 4, req.str("captcha"))) {
            return fail("The verification code is wrong or has expired", null);
        }
        Store.User other = store.userByMobile(mobile);
        if (other != null && other.id != user.id) {
            return fail("This phone number belongs to another account", null);
        }
        store.captchas.remove(mobile + "/4");
        replace(user, user.with(user.userName, mobile, user.password, user.avatar));
        return ok("Phone number changed", null);
    }

    private Reply updatePassword(Req req) {
        Store.User user = api.user(req);
        if (user == null) {
            return needLogin(null);
        }
        if (req.str("password").isEmpty()) {
            return fail("Please enter a new password", null);
        }
        replace(user, user.with(user.userName, user.mobile, req.str("password"), user.avatar));
        return ok("Password changed", null);
    }

    private Reply updateName(Req req) {
        Store.User user = api.user(req);
        String name = req.str("userName", "nickName", "name").trim();
        if (user == null) {
            return needLogin(null);
        }
        if (name.isEmpty()) {
            return fail("Please enter a nickname", null);
        }
        replace(user, user.with(name, user.mobile, user.password, user.avatar));
        return ok("Nickname changed", null);
    }

    private Reply updateHead(Req req) {
        Store.User user = api.user(req);
        String avatar = req.str("avatar", "userHead", "headUrl", "head", "imgUrl", "url").trim();
        if (user == null) {
            return needLogin(null);
        }
        if (avatar.isEmpty()) {
            return fail("No avatar given", null);
        }
        replace(user, user.with(user.userName, user.mobile, user.password, avatar));
        return ok("Avatar changed", null);
    }

    private Reply saveFile(Req req) {
        Store.User user = api.user(req);
        if (user == null) {
            return needLogin(new JsonPrimitive(""));
        }
        Part part = req.parts.containsKey("Data") ? req.parts.get("Data") : req.parts.values().stream().findFirst().orElse(null);
        if (part == null || part.content.length == 0) {
            return fail("No file in the upload", new JsonPrimitive(""));
        }
        String name = part.filename == null ? "" : part.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".jpg";
        String path = "/upload/head/" + user.id + "-" + store.nextId() + ext;
        store.files.put(path, part.content);
        return ok("Uploaded", new JsonPrimitive(data.origin + path));
    }

    private Reply resetPassword(Req req) {
        String mobile = req.str("mobile").trim();
        Store.User user = store.userByMobile(mobile);
        if (!checkCaptcha(mobile, 2, req.str("captcha"))) {
            return fail("The verification code is wrong or has expired", null);
        }
        if (user == null || req.str("password").isEmpty()) {
            return fail(user == null ? "No account uses this phone number" : "Please enter a new password", null);
        }
        store.captchas.remove(mobile + "/2");
        replace(user, user.with(user.userName, user.mobile, req.str("password"), user.avatar));
        return ok("Password reset; please log in", null);
    }

    private Reply feedback(Req req) {
        Store.User user = api.user(req);
        String content = req.str("uploadContent", "content", "feedback").trim();
        if (user == null) {
            return needLogin(null);
        }
        if (content.isEmpty()) {
            return fail("Please write your feedback", null);
        }
        Store.Feedback last = store.feedback.isEmpty() ? null : store.feedback.get(store.feedback.size() - 1);
        if (last == null || last.userId != user.id || !last.content.equals(content)) {
            store.feedback.add(new Store.Feedback(user.id, content, req.str("contact", "mobile", "email")));
        }
        return ok("Thank you for your feedback", null);
    }

    // ---- comments ----

    private Reply userComments(Req req) {
        Store.User user = api.user(req);
        if (user == null) {
            return needLogin(new JsonArray());
        }
        List<Store.Comment> mine = new ArrayList<>();
        store.comments.stream().filter(c -> c.userId == user.id).forEach(c -> mine.add(0, c));
        JsonArray array = new JsonArray();
        Data.page(mine, req.page(), 10).forEach(c -> array.add(api.commentItem(c)));
        return ok("OK", array);
    }

    private Reply replies(Req req) {
        Store.User user = api.user(req);
        if (user == null) {
            return needLogin(new JsonArray());
        }
        List<Store.Comment> toMe = new ArrayList<>();
        store.comments.stream().filter(c -> c.replyUserId == user.id && c.userId != user.id).forEach(c -> toMe.add(0, c));
        JsonArray array = new JsonArray();
        for (Store.Comment c : Data.page(toMe, req.page(), 10)) {
            JsonObject news = api.anyNews(c.contentId);
            JsonObject from = api.commentItem(c);
            JsonObject item = new JsonObject();
            item.addProperty("CommentText", c.text);
            item.addProperty("ContentId", c.contentId);
            item.addProperty("LinkUrl", Data.str(news, "LinkUrl"));
            item.addProperty("ReplyTime", c.time);
            item.addProperty("ShareUrl", Data.str(news, "ShareUrl"));
            item.addProperty("Template", news == null ? "TNWS001" : Data.str(news, "Template"));
            item.addProperty("Title", Data.str(news, "Title"));
            item.add("UserHead", from.get("UserHead"));
            item.addProperty("UserId", c.userId);
            item.add("UserName", from.get("UserName"));
            array.add(item);
        }
        return ok("OK", array);
    }

    private Reply comment(Req req) {
        Store.User user = api.user(req);
        boolean loginNeeded = Data.num(data.config.getAsJsonObject("Init").getAsJsonObject("AppConfigData"), "IsEntryComment") == 1;
        if (user == null && loginNeeded) {
            return needLogin(null);
        }
        long contentId = req.num("contentId", "id");
        String text = req.str("contentText", "content", "commentText").trim();
        if (text.isEmpty()) {
            return fail("Please write a comment", null);
        }
        if (api.anyNews(contentId) == null) {
            return fail("No such content", null);
        }
        String voter = api.voter(req);
        for (Store.Comment c : store.comments) {
            if (c.voter.equals(voter) && c.contentId == contentId && c.text.equals(text) && System.currentTimeMillis() - c.at < REPEAT_WINDOW) {
                return ok("Comment posted", null);
            }
        }
        long replyUserId = req.num("replyUserId");
        long replyId = 0;
        String replyUserName = "";
        if (replyUserId > 0) {
            replyId = req.num("replyId");
            Store.User replied = store.user(replyUserId);
            replyUserName = !req.str("replyUserName").isEmpty() ? req.str("replyUserName") : replied == null ? "Guest" : replied.userName;
        }
        store.comments.add(new Store.Comment(store.nextId(), contentId, req.num("type"), user, voter, text, replyId, replyUserId, replyUserName, ""));
        return ok("Comment posted", null);
    }

    // ---- votes, collections, shares ----

    private Reply praise(Req req, boolean add) {
        int objType = (int) req.num("objType");
        int operType = (int) req.num("operType");
        long id = req.num("contentId", "id");
        if (objType != 1 && objType != 2 || operType != 1 && operType != 2) {
            return fail("Unknown vote " + objType + "/" + operType, null);
        }
        String voter = api.voter(req);
        boolean had = store.votes.removeIf(v -> v.objType == objType && v.id == id && v.voter.equals(voter)
                && (v.operType == operType || add));
        if (!add) {
            return ok(had ? "Cancelled" : "Nothing to cancel", null);
        }
        store.votes.add(new Store.Vote(objType, operType, id, voter));
        return ok(operType == 1 ? "Liked" : "Disliked", null);
    }

    private Reply collect(Req req) {
        long id = req.num("id", "contentId");
        if (id == 0) {
            return fail("Nothing to collect", null);
        }
        String voter = api.voter(req);
        if (store.collections.stream().noneMatch(c -> c.contentId == id && c.voter.equals(voter))) {
            store.collections.add(new Store.Collection(id, voter));
        }
        return ok("Collected", null);
    }

    private Reply share(Req req) {
        store.shares.add(new Store.Share(req.num("contentId", "id"), (int) req.num("channel"), api.voter(req)));
        return ok("Shared", null);
    }

    // ---- user uploads and department questions ----

    /** An uploaded file's address: OSS keys ("/upload/...") are served under the bucket. */
    private String fileUrl(String path) {
        if (path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        String bucket = Data.str(data.config.getAsJsonObject("Init"), "UploadBucket");
        return data.origin + "/" + bucket + (path.startsWith("/") ? path : "/" + path);
    }

    private List<String> images(Req req, String... names) {
        List<String> urls = new ArrayList<>();
        for (String name : names) {
            JsonElement value = req.elem(name);
            if (value != null && value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    String path = item.isJsonObject() ? Data.str(item.getAsJsonObject(), "src") : item.getAsString();
                    urls.add(fileUrl(path));
                }
            } else if (value != null && value.isJsonPrimitive()) {
                for (String path : value.getAsString().split("\\|")) {
                    if (!path.trim().isEmpty()) {
                        urls.add(fileUrl(path.trim()));
                    }
                }
            }
            if (!urls.isEmpty()) {
                break;
            }
        }
        return urls;
    }

    private Reply uploadContent(Req req) {
        Store.User user = api.user(req);
        if (user == null) {
            return needLogin(null);
        }
        String title = req.str("title").trim();
        String content = req.str("uploadContent", "content").trim();
        if (title.isEmpty() && content.isEmpty()) {
            return fail("Please write something", null);
        }
        long column = req.num("modilarId", "id");
        for (JsonObject s : store.submissions) {
            if (Data.num(s, "UserId") == user.id && Data.str(s, "Title").equals(title) && Data.str(s, "UploadContent").equals(content)
                    && System.currentTimeMillis() - Data.num(s, "At") < REPEAT_WINDOW) {
                return ok("Submitted", null);
            }
        }
        List<String> urls = images(req, "imgUrl", "imgUrlList");
        String template = Data.str(data.columns.get(column), "Template");
        JsonObject item = new JsonObject();
        long id = store.nextId();
        item.addProperty("Id", id);
        item.addProperty("ModilarId", column);
        item.addProperty("Title", title);
        item.addProperty("UploadContent", content);
        item.addProperty("ImgUrl", urls.isEmpty() ? "" : urls.get(0));
        item.add("ImgUrls", Data.strings(urls.toArray(new String[0])));
        JsonArray pictures = new JsonArray();
        for (String url : urls) {
            JsonObject picture = new JsonObject();
            picture.addProperty("ImgUrl", url);
            picture.addProperty("Meno", "");
            pictures.add(picture);
        }
        item.add("ContentImage", pictures);
        item.addProperty("VodUrl", fileUrl(req.str("vodUrl").trim()));
        item.addProperty("Template", template.startsWith("TUPL") ? template : "TUPL003");
        item.addProperty("VerifyState", 1);
        item.addProperty("UserId", user.id);
        item.addProperty("UserName", user.userName);
        item.addProperty("UserAvatar", user.avatar);
        item.addProperty("UploadTime", Store.now());
        item.addProperty("At", System.currentTimeMillis());
        store.submissions.add(0, item);
        return ok("Submitted; thank you", null);
    }

    private Reply saveDepUpload(Req req) {
        Store.User user = api.user(req);
        if (user == null) {
            return needLogin(null);
        }
        long depId = req.num("depId", "depID");
        String title = req.str("title").trim();
        String content = req.str("content", "depContent", "uploadContent").trim();
        String phone = req.str("phone", "userPhone", "mobile").trim();
        if (depId == 0) {
            return fail("Please choose a department", null);
        }
        if (title.isEmpty() || content.isEmpty()) {
            return fail("Please write a title and your question", null);
        }
        if (!phone.isEmpty() && !store.verifiedPhones.contains(phone)) {
            return fail("Please verify your phone number first", null);
        }
        for (JsonObject q : store.depSubmissions) {
            if (Data.num(q, "UserId") == user.id && Data.str(q, "Title").equals(title) && Data.str(q, "DepContent").equals(content)
                    && System.currentTimeMillis() - Data.num(q, "At") < REPEAT_WINDOW) {
                return ok("Your question has been sent", null);
            }
        }
        String name = req.str("name", "userName").trim();
        JsonObject item = new JsonObject();
        item.addProperty("Id", store.nextId());
        item.addProperty("Title", title);
        item.addProperty("DepContent", content);
        item.addProperty("DepId", depId);
        item.addProperty("FieldId", req.num("fieldId"));
        item.addProperty("ClassId", req.num("classId", "typeId"));
        item.addProperty("ImageFile", String.join("|", images(req, "images", "imageFile", "imgUrl", "imgUrls", "pictures")));
        item.addProperty("UserName", name.isEmpty() ? user.userName : name);
        item.addProperty("UserId", user.id);
        item.addProperty("UserPhone", phone.isEmpty() ? user.mobile : phone);
        item.addProperty("States", 1);
        item.addProperty("CreateTime", Store.now());
        item.addProperty("UpdateTime", Store.now());
        item.addProperty("UserHead", user.avatar);
        item.addProperty("At", System.currentTimeMillis());
        store.depSubmissions.add(0, item);
        return ok("Your question has been sent", null);
    }
}
