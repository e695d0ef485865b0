/*
 * Stand-in for the app's backend, which can't be had: what it serves besides the JSON services. The OSS
 * PutObject request of the OSS SDK (path style, PUT /<bucket>/<key>) stores the bytes and answers as OSS
 * does; stored objects and avatars are served back. Images are small solid-colour PNGs made from their
 * name; article, upload, question and setting pages are HTML made from the data; media and the update
 * APK are small files.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import stubs.server.BackendServer.Reply;
import stubs.server.BackendServer.Req;

final class Files {

    private static final int[] PALETTE = {0xE53935, 0x1E88E5, 0x43A047, 0xFB8C00, 0x8E24AA, 0x00ACC1, 0x6D4C41, 0x546E7A};

    private final Store store;
    private final Data data;
    private final Api api;
    private final String bucket;

    Files(Store store) {
        this.store = store;
        this.data = store.data;
        this.api = new Api(store);
        this.bucket = Data.str(data.config.getAsJsonObject("Init"), "UploadBucket");
    }

    Reply handle(Req req) throws Exception {
        String path = req.path;
        String name = path.substring(path.lastIndexOf('/') + 1);
        String stem = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
        if ("PUT".equals(req.method)) {
            return putObject(req, path.startsWith(bucket + "/") ? path : bucket + "/" + path);
        }
        if (store.files.containsKey("/" + path)) {
            return new Reply(type(name), store.files.get("/" + path));
        }
        if (path.startsWith("img/")) {
            return new Reply("image/png", png(PALETTE[Math.abs(stem.hashCode()) % PALETTE.length], 64, 48));
        }
        if (path.startsWith("news/") && data.contents.containsKey(number(stem))) {
            JsonObject news = api.news(data.contents.get(number(stem)));
            String body = Data.str(data.contents.get(number(stem)), "Body");
            return html(Data.str(news, "Title"), Data.str(news, "Source") + " " + Data.str(news, "IssueTime"),
                    body.isEmpty() ? "<p>" + escape(Data.str(news, "Meno")) + "</p>" : body, number(stem));
        }
        if (path.startsWith("ugc/") && Api.find(store.submissions, number(stem)) != null) {
            JsonObject item = api.uploadItem(Api.find(store.submissions, number(stem)));
            StringBuilder body = new StringBuilder("<p>" + escape(Data.str(item, "UploadContent")) + "</p>");
            Data.arr(item, "ImgUrls").forEach(url -> body.append("<img src=\"").append(url.getAsString()).append("\" width=\"100%\">"));
            return html(Data.str(item, "Title"), Data.str(item, "UserName") + " " + Data.str(item, "UploadTime"), body.toString(), number(stem));
        }
        if (path.startsWith("dep/") && Api.find(store.depSubmissions, number(stem)) != null) {
            JsonObject question = Api.find(store.depSubmissions, number(stem));
            JsonObject reply = question.has("Reply") && question.get("Reply").isJsonObject() ? question.getAsJsonObject("Reply") : null;
            String body = "<p>" + escape(Data.str(question, "DepContent")) + "</p><h2>Reply</h2><p>"
                    + (reply == null ? "Waiting for the department's reply." : escape(Data.str(reply, "DepTitle") + ": " + Data.str(reply, "Content")))
                    + "</p>";
            return html(Data.str(question, "Title"), Data.str(question, "UserName") + " " + Data.str(question, "CreateTime"), body, number(stem));
        }
        if (path.startsWith("page/") && data.config.getAsJsonObject("Pages").has(stem)) {
            JsonObject page = data.config.getAsJsonObject("Pages").getAsJsonObject(stem);
            return html(Data.str(page, "Title"), "", Data.str(page, "Body"), 0);
        }
        if (path.startsWith("media/")) {
            return new Reply(type(name), ("stand-in media " + name).getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("download/") && name.endsWith(".apk")) {
            // An empty zip archive: the end-of-central-directory record alone.
            byte[] apk = new byte[22];
            apk[0] = 'P';
            apk[1] = 'K';
            apk[2] = 5;
            apk[3] = 6;
            return new Reply("application/vnd.android.package-archive", apk);
        }
        return Reply.notFound(path);
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * PutObject, path style (PUT /bucket/key, an IP endpoint) or custom-domain style (PUT /key, the bucket
     * implied): stores the bytes under /bucket/key and answers with the headers the OSS SDK reads.
     */
    private Reply putObject(Req req, String path) throws Exception {
        // The stub stores the bytes without checking the request's Authorization signature or a
        // Content-MD5 header, whereas OSS rejects a PutObject whose signature does not match and
        // answers a Content-MD5 that differs from the body's digest with an InvalidDigest error.
        store.files.put("/" + path, req.body);
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(req.body)) {
            md5.append(String.format("%02X", b));
        }
        Reply reply = new Reply("application/xml", new byte[0]);
        reply.headers.put("ETag", "\"" + md5 + "\"");
        reply.headers.put("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
        reply.headers.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(req.body)));
        reply.headers.put("Server", "AliyunOSS");
        return reply;
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, all bits set at start and end). */
    static long crc64(byte[] bytes) {
        long crc = -1L;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }

    private static String type(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "mp4":
                return "video/mp4";
            case "mp3":
                return "audio/mpeg";
            default:
                return "application/octet-stream";
        }
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A page with the functions that the app calls in it. getComment lists the comments of the item. */
    private Reply html(String title, String meta, String body, long id) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + escape(title) + "</title>"
                + "<style>body{font-family:sans-serif;font-size:16px;margin:12px}.meta{color:#888;font-size:12px}</style><script>"
                + "function fontSize(n){document.body.style.fontSize=(14+2*n)+'px';}"
                + "function stopAudio(){}function closeMediaPlayer(){}"
                + "function getClientMsg(msg){window.clientMsg=msg;}"
                + "function getComment(appId,projectId,appKey,newsId){var x=new XMLHttpRequest();"
                + "x.open('GET','" + data.origin + "/Service/ContentSvr.svc/GetContentComment?contentId='+newsId);"
                + "x.onload=function(){var r=JSON.parse(x.responseText),h='<h3>Comments ('+r.Data.length+')</h3>';"
                + "r.Data.forEach(function(c){h+='<p><b>'+c.UserName+'</b>: '+c.CommentText.replace(/</g,'&lt;')+'</p>';});"
                + "document.getElementById('comments').innerHTML=h;};x.send();}"
                + "</script></head><body data-id=\"" + id + "\"><h1>" + escape(title) + "</h1><p class=\"meta\">" + escape(meta) + "</p>"
                + "<div id=\"content\">" + body + "</div><div id=\"comments\"></div></body></html>";
        return Reply.text(200, "text/html; charset=utf-8", page);
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int rgb, int width, int height) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                deflate.write(0);
                for (int x = 0; x < width; x++) {
                    deflate.write(rgb >> 16);
                    deflate.write(rgb >> 8);
                    deflate.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(body.length);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        d.write(name);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }
}
