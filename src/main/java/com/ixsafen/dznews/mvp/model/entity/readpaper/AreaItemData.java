/*
 * Carries one item of a paper-reading area: text, links, counts and a points string, each with a
 * plain accessor. getPoints(String) is the one method with logic: it turns a coordinate string
 * into a list of two-float arrays. It parses only its argument and never reads the points field,
 * so a caller that wants the stored value passes getPoints() in.
 */
package com.ixsafen.dznews.mvp.model.entity.readpaper;

import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class AreaItemData {
    private int commentCount;
    private int commentStatus;
    private String datadate;
    private String detialurl;
    private int doctype;
    private String newsid;
    /**
     * Raw coordinate text, kept as received; getPoints(String) is what parses it.
     */
    private String points;
    private String shareurl;
    private String thumb;
    private String title;
    private String topid;
    private String type;

    /**
     * Splits the input on ';' into pairs, then splits each pair on ','. Both halves are parsed
     * with the default locale's percent format, so under an English locale "10%,20%;30%,40%"
     * yields [0.1, 0.2] and [0.3, 0.4]. Null or empty input returns an empty list.
     */
    public List<float[]> getPoints(String pointsStr) {
        List<float[]> list = new ArrayList();
        if (!TextUtils.isEmpty(pointsStr)) {
            String[] split = pointsStr.split(";");
            for (String pair : split) {
                String[] coords = pair.split(",");
                float[] point = new float[2];
                // Pairs without exactly two parts, such as "10%" or "1%,2%,3%", are dropped
                // without any message.
                if (coords.length == 2) {
                    try {
                        point[0] = NumberFormat.getPercentInstance().parse(coords[0]).floatValue();
                        point[1] = NumberFormat.getPercentInstance().parse(coords[1]).floatValue();
                        // The point is added only after both halves parse, so a failure on the
                        // second half leaves no half-filled entry in the list.
                        list.add(point);
                    } catch (ParseException e) {
                        // A ParseException, for example on text that does not match the percent
                        // pattern, is printed and that pair is skipped. The loop goes on with the
                        // next pair.
                        ThrowableExtension.printStackTrace(e);
                    }
                }
            }
        }
        return list;
    }

    public String getNewsid() {
        return this.newsid;
    }

    public void setNewsid(String newsid) {
        this.newsid = newsid;
    }

    public String getPoints() {
        return this.points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getThumb() {
        return this.thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTopid() {
        return this.topid;
    }

    public void setTopid(String topid) {
        this.topid = topid;
    }

    public int getDoctype() {
        return this.doctype;
    }

    public void setDoctype(int doctype) {
        this.doctype = doctype;
    }

    public String getDetialurl() {
        return this.detialurl;
    }

    public void setDetialurl(String detialurl) {
        this.detialurl = detialurl;
    }

    public String getDatadate() {
        return this.datadate;
    }

    public void setDatadate(String datadate) {
        this.datadate = datadate;
    }

    public int getCommentStatus() {
        return this.commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getShareurl() {
        return this.shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
