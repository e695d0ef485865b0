/*
 * Holds one splash page entry. PictureSplashFragment hands the list of entries to its pager
 * adapter, and when a page is tapped it passes the tapped entry and its position unchanged to
 * PictureSplashEvent.handleSplashClick.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import java.io.Serializable;

/**
 * *注意注意注意注意注意注意注意注意注意注意注意注意注意注意注意
 * 变量名称不能随便变化,防止反序列化出错
 */
public class SplashExtendList implements Serializable {

	private String Img;
	private String LinkUrl;
	private String Template;
	private long ContentId;

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}

	public String getLinkUrl() {
		return LinkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		LinkUrl = linkUrl;
	}

	public String getTemplate() {
		return Template;
	}

	public void setTemplate(String template) {
		Template = template;
	}

	public long getContentId() {
		return ContentId;
	}

	public void setContentId(long contentId) {
		ContentId = contentId;
	}
}
