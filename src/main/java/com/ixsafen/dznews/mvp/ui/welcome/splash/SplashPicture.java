/*
 * Describes one splash campaign: its own image and link fields plus a list of pages in ExtendList.
 * The picture fragment reads only Countdown and ExtendList from it.
 */
package com.ixsafen.dznews.mvp.ui.welcome.splash;

import java.io.Serializable;
import java.util.List;

/**
 * *注意注意注意注意注意注意注意注意注意注意注意注意注意注意注意
 * 变量名称不能随便变化,防止反序列化出错
 */
public class SplashPicture implements Serializable {

	private long Id;
	private long AppId;
	private String Img;
	/**
	 * Seconds each page stays up; the fragment's label starts at Countdown times the page count,
	 * and a Countdown of 0 gives each page one second.
	 */
	private int Countdown;
	private String Link;
	private long ActiveTime;
	private String DisplayMode;
	private long ContentId;
	private String Template;
	private List<SplashExtendList> ExtendList;

	/**
	 * Leaves ExtendList null; the fragment checks for null or empty and substitutes its own
	 * fallback.
	 */
	public SplashPicture() {
	}

	/**
	 * Used by the fragment's fallback with 3 seconds and an empty list.
	 */
	public SplashPicture(int countdown, List<SplashExtendList> extendList) {
		Countdown = countdown;
		this.ExtendList = extendList;
	}

	public List<SplashExtendList> getExtendList() {
		return ExtendList;
	}

	public void setExtendList(List<SplashExtendList> extendList) {
		this.ExtendList = extendList;
	}

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		this.Id = id;
	}

	public long getAppId() {
		return AppId;
	}

	public void setAppId(long appId) {
		this.AppId = appId;
	}

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		this.Img = img;
	}

	public int getCountdown() {
		return Countdown;
	}

	public void setCountdown(int countdown) {
		this.Countdown = countdown;
	}

	public String getLink() {
		return Link;
	}

	public void setLink(String link) {
		this.Link = link;
	}

	public long getActiveTime() {
		return ActiveTime;
	}

	public void setActiveTime(long activeTime) {
		this.ActiveTime = activeTime;
	}

	public String getDisplayMode() {
		return DisplayMode;
	}

	public void setDisplayMode(String displayMode) {
		this.DisplayMode = displayMode;
	}

	public long getContentId() {
		return ContentId;
	}

	public void setContentId(long contentId) {
		ContentId = contentId;
	}

	public String getTemplate() {
		return Template;
	}

	public void setTemplate(String template) {
		Template = template;
	}


}
