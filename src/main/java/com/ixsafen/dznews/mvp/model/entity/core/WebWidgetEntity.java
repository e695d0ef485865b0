package com.ixsafen.dznews.mvp.model.entity.core;

/**
 * The place of a native widget laid over a web page: its width and height and its left and top,
 * as the page reports them.
 */
public class WebWidgetEntity {

    private int w;
    private int h;
    private int x;
    private int y;

    public WebWidgetEntity(int w, int h, int x, int y) {
        this.w = w;
        this.h = h;
        this.x = x;
        this.y = y;
    }

    public WebWidgetEntity() {
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
