package com.ixsafen.dznews.mvp.model.entity.core.param;

import android.content.Context;

import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;

/**
 * The detail of a content, with the template it is shown in.
 */
public class NewDetailParam extends DBaseCommParam {

    private String contentId;
    private String template;

    public NewDetailParam(Context context) {
        super(context);
    }

    public NewDetailParam contentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public NewDetailParam template(String template) {
        this.template = template;
        return this;
    }
}
