/*
 * Holds one selectable tag as a serializable bean. It carries an id and title, a checked flag with
 * its position, and resource ids for a background and left and right images, each read and written
 * through plain getters and setters.
 */
package com.ixsafen.dznews.mvp.ui.widget.tag.model;

import java.io.Serializable;

public class Tag implements Serializable {
    /**
     * A fixed version id keeps serialized tags readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 2684657309332033242L;
    private int id;
    //选中状态
    private boolean isChecked;
    //标题内容
    private String title;
    //背景图
    private int backgroundResId;
    //左边图片
    private int leftDrawableResId;
    //右边图片
    private int rightDrawableResId;
    //选中状态对应position
    private int position;

    public Tag() {
    }

    /**
     * Sets only id and title. The checked flag stays false, and the resource ids and position stay
     * 0 until their setters run.
     */
    public Tag(int id, String title) {
        super();
        this.id = id;
        this.title = title;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getId() {
        return id;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeftDrawableResId(int leftDrawableResId) {
        this.leftDrawableResId = leftDrawableResId;
    }

    public void setRightDrawableResId(int rightDrawableResId) {
        this.rightDrawableResId = rightDrawableResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
