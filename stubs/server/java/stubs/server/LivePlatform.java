/*
 * Stand-in for the app's backend, which can't be had: the live platform's h5 endpoints under /v200
 * (live rooms by company, a room's details, its reports, likes and comments on a report). Replies are
 * {"success": bool, "errMsg": String, "data": ...}; rooms and reports come from live.json, viewers,
 * likes and comments from the requests.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import stubs.server.BackendServer.Reply;
import stubs.server.BackendServer.Req;

final class LivePlatform {

    private final Store store;
    private final Data data;
    private final Api api;

    LivePlatform(Store store) {
        this.store = store;
        this.data = store.data;
        this.api = new Api(store);
    }

    static Reply reply(boolean success, String errMsg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("success", success);
        body.addProperty("errMsg", errMsg);
        body.add("data", data);
        return Reply.json(body);
    }

    Reply handle(Req req) {
        switch (req.path.substring("v200/".length())) {
            case "h5/live/getListByCompany.json":
                return list(req);
            case "h5/live/getInfo.json":
                return info(req);
            case "h5/report/getById.json":
                return reports(req);
            case "h5/comment/addLike.json":
                return like(req);
            case "h5/comment/addComment.json":
                return comment(req);
            default:
                return Reply.notFound(req.path);
        }
    }

    private List<JsonObject> rooms() {
        return Api.list(Data.arr(data.live, "Rooms"));
    }

    private JsonObject room(long id) {
        return find(rooms(), id);
    }

    private JsonObject report(long id) {
        return find(Api.list(Data.arr(data.live, "Reports")), id);
    }

    private static JsonObject find(List<JsonObject> items, long id) {
        for (JsonObject item : items) {
            if (Data.num(item, "id") == id) {
                return item;
            }
        }
        return null;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private JsonObject entity(JsonObject room) {
        JsonObject live = Data.shape(room, "id# companyId# cover topic remark state# type showPlayView# showState playStreamUrl "
                + "commentApproveType# appShortUrl gmtCreate# jjrbGmtGreate numOfPartake#");
        long id = Data.num(room, "id");
        long people = Data.num(room, "numOfPartake") + store.liveViewers.getOrDefault(id, new HashSet<>()).size();
        live.addProperty("numOfPartake", people);
        live.addProperty("numOfPartakeString", String.valueOf(people));
        live.addProperty("jjrbGmtGreate", time(Data.num(room, "gmtCreate")));
        return live;
    }

    private Reply list(Req req) {
        long company = req.num("companyId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject room : rooms()) {
            if (company == -1 || company == 0 || Data.num(room, "companyId") == company) {
                found.add(entity(room));
            }
        }
        return reply(true, "", Data.array(Data.page(found, req.page(), 10)));
    }

    private Reply info(Req req) {
        JsonObject room = room(req.num("id", "liveId"));
        if (room == null) {
            return reply(false, "This live event does not exist", null);
        }
        store.liveViewers.computeIfAbsent(Data.num(room, "id"), k -> new HashSet<>()).add(api.voter(req));
        return reply(true, "", entity(room));
    }

    private Reply reports(Req req) {
        long live = req.num("id", "liveId");
        if (room(live) == null) {
            return reply(false, "This live event does not exist", new JsonArray());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject report : Api.list(Data.arr(data.live, "Reports"))) {
            if (Data.num(report, "liveId") == live) {
                found.add(reportEntity(report));
            }
        }
        return reply(true, "", Data.array(Data.page(found, req.page(), 10)));
    }

    private JsonObject reportEntity(JsonObject report) {
        JsonObject entity = Data.shape(report, "id# liveId# state# reportId# gmtCreate# jjrbGmtGreate liker reporter head topic content "
                + "pictures picturesThumb thumbnail artworkMaster cover audio duration# video type#");
        long id = Data.num(report, "id");
        entity.addProperty("reportId", id);
        entity.addProperty("jjrbGmtGreate", time(Data.num(report, "gmtCreate")));
        List<String> likers = new ArrayList<>();
        for (Store.LiveLike like : store.liveLikes) {
            if (like.reportId == id) {
                likers.add(like.reviewer);
            }
        }
        entity.addProperty("liker", String.join("，", likers));
        JsonArray comments = new JsonArray();
        for (Store.LiveComment comment : store.liveComments) {
            if (comment.reportId == id && comment.approved) {
                JsonObject item = new JsonObject();
                item.addProperty("reviewer", comment.reviewer);
                item.addProperty("ccontent", comment.content);
                item.addProperty("userId", comment.userId);
                comments.add(item);
            }
        }
        entity.add("comments", comments);
        return entity;
    }

    private Reply like(Req req) {
        long reportId = req.num("reportId");
        String userId = req.str("userId");
        if (report(reportId) == null) {
            return reply(false, "This report does not exist", null);
        }
        if (userId.isEmpty()) {
            return reply(false, "Please log in first", null);
        }
        for (Store.LiveLike like : store.liveLikes) {
            if (like.reportId == reportId && like.userId.equals(userId)) {
                return reply(false, "You have already liked this", null);
            }
        }
        store.liveLikes.add(new Store.LiveLike(reportId, userId, req.str("reviewer")));
        return reply(true, "", null);
    }

    private Reply comment(Req req) {
        long reportId = req.num("reportId");
        String userId = req.str("userId");
        String content = req.str("content").trim();
        JsonObject room = room(req.num("liveId"));
        if (room == null || report(reportId) == null) {
            return reply(false, "This report does not exist", null);
        }
        if (userId.isEmpty()) {
            return reply(false, "Please log in first", null);
        }
        if (content.isEmpty()) {
            return reply(false, "Please write a comment", null);
        }
        for (Store.LiveComment c : store.liveComments) {
            if (c.reportId == reportId && c.userId.equals(userId) && c.content.equals(content) && System.currentTimeMillis() - c.at < 10000) {
                return reply(true, "", null);
            }
        }
        boolean approved = Data.num(room, "commentApproveType") == 2;
        store.liveComments.add(new Store.LiveComment(Data.num(room, "id"), reportId, content, req.str("reviewer"), userId, approved));
        return reply(true, "", null);
    }
}
