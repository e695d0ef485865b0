package com.ixsafen.dznews.app;

/**
 * <p>模块页面路径统一管理</p>
 */
public interface ARouterPaths {

	/**欢迎页面**/
	String WELCOME_ACTIVITY = "/welcome/WelcomeActivity";

	/**引导页面**/
	String GUIDE_ACTIVITY = "/welcome/GuideActivity";

	/**登录页面**/
	String PHONE_LOGIN_ACTIVITY = "/login/PhoneLoginActivity";

	/**注册页面**/
	String REGISTER_ACTIVITY = "/login/RegisterActivity";

	/**找回密码页面**/
	String FIND_PWD_ACTIVITY = "/login/FindPwdActivity";

	/**首页**/
	String MAIN_ACTIVITY = "/main/mainActivity";

	/**栏目编辑**/
	String COLUMN_EDIT_ACTIVITY = "/main/ColumnEditActivity";

	/**导航内容列表**/
	String NAVIGATOR_CONTENT_ACTIVITY = "/main/NavigatorContentActivity";

	/**导航爆料页面**/
	String SUBMIT_CONTACT_ACTIVITY = "/main/SubmitContactActivity";

	/**导航爆料页面-图片**/
	String SUBMIT_PHOTO_ACTIVITY = "/main/SubmitPhotoActivity";

	/**服务页面-更多**/
	String SERVICE_MORE_ACTIVITY = "/main/MoreServiceActivity";

	/**导航广告**/
	String AVERT_ACTIVITY = "/main/AdvertActivity";

	/**服务模块-民声速递列表**/
	String DEP_LIST_F_ACTIVITY = "/main/DepListFActivity";

	/**服务模块-民声速递-问政**/
	String DEP_QUIZ_ACTIVITY = "/main/DepQuizActivity";

	/**服务模块-民声速递-发布**/
	String DEP_UPLOAD_ACTIVITY = "/main/DepUploadActivity";

	/**服务模块-地区中心**/
	String AREA_CENTER_ACTIVITY = "/main/AreaCenterActivity";

	/**查询地区中心**/
	String SEARCH_AREA_ACTIVITY = "/main/SearchAreaCenterActivity";

	/**服务模块-今日红包**/
	String BRILLIANT_ACTIVITY = "/main/BrilliantActivity";

	/**服务模块-总编信箱**/
	String EDITOR_DETAIL_ACTIVITY = "/main/EditorDetailActivity";

	/**服务模块-媒体记者详情**/
	String POKE_DETAIL_ACTIVITY = "/main/PokeDetailActivity";

	/**首页-更多分组列表**/
	String BLOCK_TOP_MORE_LIST_ACTIVITY = "/main/BlockTopMoreListActivity";


	/**新闻-新闻列表**/
	String NEWS_LIST_ACTIVITY = "/main/NewsListActivity";

	/**新闻-滚动新闻列表**/
	String ROLLING_NEWS_LIST_ACTIVITY = "/main/RollingNewsListActivity";

	/**新闻-新闻详情**/
	String NEWS_DETAIL_ACTIVITY = "/news/NewsDetailActivity";

	/**新闻-网页详情**/
	String WAP_DETAIL_ACTIVITY = "/news/WapDetailActivity";

	/**新闻-视频详情**/
	String VIDEO_DETAIL_ACTIVITY = "/news/VideoDetailActivity";

	/**新闻-专题详情**/
	String THEME_DETAIL_ACTIVITY = "/news/ThemeDetailActivity";

	/**新闻-专题详情**/
	String THEME_DETAIL_STYLE_BOTTOM_LOAD_ACTIVITY = "/news/ThemeDetailStyleBottomLoadActivity";

	/**新闻-专题详情-时间列表**/
	String THEME_DETAIL_TIME_NEWS_ACTIVITY = "/news/ThemeDetailTimeNewsActivity";

	/**新闻-专题详情**/
	String THEME_DETAIL_UNLOAD_ACTIVITY = "/news/ThemeDetailUnLoadActivity";

	/***新闻-专题-更多**/
	String THEME_MORE_ACTIVITY = "/news/ThemeMoreNewsListActivity";

	/**用户-资料中心**/
	String USER_INFO_ACTIVITY = "/user/UserInfoActivity";

	/**用户-设置**/
	String SETTING_ACTIVITY = "/user/SettingActivity";

	/**用户-修改用户名**/
	String MODIFY_USERNAME_ACTIVITY = "/user/ModifyUserNameActivity";

	/**用户-修改手机号**/
	String MODIFY_PHONE_ACTIVITY = "/user/ModifyPhoneActivity";

	/**用户-修改密码**/
	String MODIFY_PWD_ACTIVITY = "/user/ModifyPwdActivity";

	/**用户-我的消息**/
	String MINE_MESSAGE_ACTIVITY = "/user/MineMessageActivity";

	/**用户-意见反馈**/
	String FEEDBACK_ACTIVITY = "/user/FeedbackActivity";

	/**用户-我的收藏**/
	String MINE_COLLECTION_ACTIVITY = "/user/UserSaveActivity";

	/**用户-我的评论**/
	String MINE_COMMENT_ACTIVITY = "/user/MineCommentActivity";

	/**用户-字体大小设置页面**/
	String FONT_SIZE_SETTING_ACTIVITY = "/user/FontSizeSettingActivity";

	/**搜索-列表**/
	String SEARCH_ACTIVITY = "/search/SearchActivity";

	/**搜索-结果**/
	String SEARCH_RESULT_ACTIVITY = "/search/SearchResultActivity";

	/**新闻-评论详情**/
	String DETAIL_COMMENTS_ACTIVITY = "/news/DetailCommentsActivity";

	/**图集**/
	String PHOTO_BROW_ACTIVITY = "/news/PhotoBrowActivity";

	/**直播**/
	String LIVE_DETAIL_ACTIVITY = "/news/LiveDetailActivity";

	/**直播目录**/
	String LIVE_MENU_DETAIL_ACTIVITY = "/news/LiveMenuDetailActivity";

}
