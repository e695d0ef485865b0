/*
 * Stand-in for the app's backend, which can't be had: the state that the stand-in server keeps while it
 * runs (users, sessions, captchas, comments, votes, collections, shares, feedback, submissions, uploaded
 * files, live likes and comments). Tests read it through the public accessors, which return copies.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

    public static final class User {
        public final long id;
        public final String userName;
        public final String mobile;
        /** The password as the client sent it: the MD5 hex of the typed one. */
        public final String password;
        public final String avatar;
        /** 0 phone/e-mail, 1 WeChat, 2 QQ, 4 Sina. */
        public final int accountType;
        public final String openId;

        User(long id, String userName, String mobile, String password, String avatar, int accountType, String openId) {
            this.id = id;
            this.userName = userName;
            this.mobile = mobile;
            this.password = password;
            this.avatar = avatar;
            this.accountType = accountType;
            this.openId = openId;
        }

        User with(String userName, String mobile, String password, String avatar) {
            return new User(id, userName, mobile, password, avatar, accountType, openId);
        }
    }

    public static final class Captcha {
        public final String mobile;
        /** 1 register, 2 reset password, 4 change mobile and department phone check. */
        public final int type;
        public final String code;
        public final long time;

        Captcha(String mobile, int type, String code, long time) {
            this.mobile = mobile;
            this.type = type;
            this.code = code;
            this.time = time;
        }
    }

    public static final class Comment {
        public final long id;
        public final long contentId;
        /** 0 article, 4 user upload (TUPL003), 32 department question (TUPL101). */
        public final long type;
        /** 0 for a guest. */
        public final long userId;
        public final String text;
        public final String time;
        public final long replyId;
        public final long replyUserId;
        public final String replyUserName;
        final String voter;
        final long at;

        Comment(long id, long contentId, long type, User user, String voter, String text, long replyId, long replyUserId, String replyUserName,
                String time) {
            this.id = id;
            this.contentId = contentId;
            this.type = type;
            this.userId = user == null ? 0 : user.id;
            this.voter = voter;
            this.text = text;
            this.at = System.currentTimeMillis();
            this.time = time.isEmpty() ? now() : time;
            this.replyId = replyId;
            this.replyUserId = replyUserId;
            this.replyUserName = replyUserName;
        }
    }

    /** A like (operType 1) or dislike (2) of a content (objType 1) or a comment (objType 2). */
    public static final class Vote {
        public final int objType;
        public final int operType;
        public final long id;
        /** "user:<id>" when logged in, else "token:<token>". */
        public final String voter;

        Vote(int objType, int operType, long id, String voter) {
            this.objType = objType;
            this.operType = operType;
            this.id = id;
            this.voter = voter;
        }
    }

    public static final class Share {
        public final long contentId;
        /** 1 Sina, 2 moments, 4 WeChat, 8 SMS, 16 QQ, 32 QZone, 64 mail. */
        public final int channel;
        public final String voter;

        Share(long contentId, int channel, String voter) {
            this.contentId = contentId;
            this.channel = channel;
            this.voter = voter;
        }
    }

    public static final class Collection {
        public final long contentId;
        public final String voter;

        Collection(long contentId, String voter) {
            this.contentId = contentId;
            this.voter = voter;
        }
    }

    public static final class Feedback {
        public final long userId;
        public final String content;
        public final String contact;
        public final String time;

        Feedback(long userId, String content, String contact) {
            this.userId = userId;
            this.content = content;
            this.contact = contact;
            this.time = now();
        }
    }

    public static final class LiveLike {
        public final long reportId;
        public final String userId;
        public final String reviewer;

        LiveLike(long reportId, String userId, String reviewer) {
            this.reportId = reportId;
            this.userId = userId;
            this.reviewer = reviewer;
        }
    }

    public static final class LiveComment {
        public final long liveId;
        public final long reportId;
        public final String content;
        public final String reviewer;
        public final String userId;
        /** Shown at once when the room's commentApproveType is 2; otherwise waiting for approval. */
        public final boolean approved;
        final long at = System.currentTimeMillis();

        LiveComment(long liveId, long reportId, String content, String reviewer, String userId, boolean approved) {
            this.liveId = liveId;
            this.reportId = reportId;
            this.content = content;
            this.reviewer = reviewer;
            this.userId = userId;
            this.approved = approved;
        }
    }

    final Data data;
    final List<User> users = new ArrayList<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, Captcha> captchas = new LinkedHashMap<>();
    final Set<String> verifiedPhones = new HashSet<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Vote> votes = new ArrayList<>();
    final List<Share> shares = new ArrayList<>();
    final List<Collection> collections = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    /** User uploads (UploadContentItemData shape plus "ModilarId"), newest first; seeded from uploads.json. */
    final List<JsonObject> submissions = new ArrayList<>();
    /** Department questions (DepUploadData shape plus "Reply"), newest first; seeded from departments.json. */
    final List<JsonObject> depSubmissions = new ArrayList<>();
    /** Uploaded files by the path they are served at: avatars under /upload/, OSS objects under /<bucket>/. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<Long, Long> reads = new HashMap<>();
    final List<LiveLike> liveLikes = new ArrayList<>();
    final List<LiveComment> liveComments = new ArrayList<>();
    final Map<Long, Set<String>> liveViewers = new HashMap<>();
    private long nextId = 100000;

    Store(Data data) {
        this.data = data;
        for (JsonElement e : data.users) {
            JsonObject u = e.getAsJsonObject();
            users.add(new User(Data.num(u, "Id"), Data.str(u, "UserName"), Data.str(u, "Mobile"), Data.str(u, "Password"),
                    Data.str(u, "Avatar"), (int) Data.num(u, "AccountType"), Data.str(u, "OpenId")));
        }
        for (JsonElement e : data.comments) {
            JsonObject c = e.getAsJsonObject();
            User user = user(Data.num(c, "UserId"));
            comments.add(new Comment(Data.num(c, "Id"), Data.num(c, "ContentId"), Data.num(c, "Type"), user, "user:" + user.id,
                    Data.str(c, "CommentText"), Data.num(c, "ReplyId"), Data.num(c, "ReplyUserId"), Data.str(c, "ReplyUserName"),
                    Data.str(c, "CommentTime")));
        }
        data.uploads.forEach(e -> submissions.add(e.getAsJsonObject().deepCopy()));
        Data.arr(data.departments, "Uploads").forEach(e -> depSubmissions.add(e.getAsJsonObject().deepCopy()));
    }

    long nextId() {
        return ++nextId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- accessors for tests (copies) ----

    public synchronized List<User> users() {
        return new ArrayList<>(users);
    }

    public synchronized User user(long id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The user that login or register tied to this token, or null. */
    public synchronized User userForToken(String token) {
        Long id = sessions.get(token);
        return id == null ? null : user(id);
    }

    /** The tokens that init issued or kept, each with the InitParam body it came with. */
    public synchronized Map<String, JsonObject> devices() {
        return new LinkedHashMap<>(devices);
    }

    /** The last code issued for this phone and type (1, 2 or 4), or null. */
    public synchronized String captcha(String mobile, int type) {
        Captcha captcha = captchas.get(mobile + "/" + type);
        return captcha == null ? null : captcha.code;
    }

    public synchronized List<Captcha> captchas() {
        return new ArrayList<>(captchas.values());
    }

    public synchronized Set<String> verifiedPhones() {
        return new HashSet<>(verifiedPhones);
    }

    public synchronized List<Comment> comments() {
        return new ArrayList<>(comments);
    }

    public synchronized List<Vote> votes() {
        return new ArrayList<>(votes);
    }

    /** Likes (operType 1) or dislikes (2) counted for a content (objType 1) or comment (objType 2). */
    public synchronized int votes(int objType, int operType, long id) {
        int n = 0;
        for (Vote vote : votes) {
            if (vote.objType == objType && vote.operType == operType && vote.id == id) {
                n++;
            }
        }
        return n;
    }

    public synchronized List<Share> shares() {
        return new ArrayList<>(shares);
    }

    public synchronized List<Collection> collections() {
        return new ArrayList<>(collections);
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<JsonObject> submissions() {
        List<JsonObject> copies = new ArrayList<>();
        submissions.forEach(s -> copies.add(s.deepCopy()));
        return copies;
    }

    public synchronized List<JsonObject> depSubmissions() {
        List<JsonObject> copies = new ArrayList<>();
        depSubmissions.forEach(s -> copies.add(s.deepCopy()));
        return copies;
    }

    /** Uploaded files by the path the server serves them at. */
    public synchronized Map<String, byte[]> files() {
        return new LinkedHashMap<>(files);
    }

    public synchronized List<LiveLike> liveLikes() {
        return new ArrayList<>(liveLikes);
    }

    public synchronized List<LiveComment> liveComments() {
        return new ArrayList<>(liveComments);
    }
}
