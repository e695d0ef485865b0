/*
 * Shows one uploaded item in detail: the author's title, text, time, name and avatar, plus the
 * reply block when the item has been replied to. The content id and title come from the launch
 * bundle. initData and the empty-layout retry both ask the presenter for that id, and the answer
 * arrives in handleUploadContentData or, on failure, in showNoData. The shared presenter contract
 * also carries list, user and upload callbacks, which this screen leaves empty. The app color from
 * DUtils tints the title bar and both name labels.
 */
package com.ixsafen.dznews.mvp.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.xinhuasdk.base.activity.HBaseTitleActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;
import com.dravator.xinhuasdk.utils.Preconditions;
import com.dravator.xinhuasdk.utils.UiUtils;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.app.DUtils;
import com.ixsafen.dznews.app.util.DZToastUtil;
import com.ixsafen.dznews.di.component.main.DaggerUploadContentComponent;
import com.ixsafen.dznews.di.module.main.UploadContentModule;
import com.ixsafen.dznews.mvp.contract.main.UploadContentContract;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.core.UploadContentItemData;
import com.ixsafen.dznews.mvp.model.entity.user.DUser;
import com.ixsafen.dznews.mvp.presenter.main.UploadContentPresenter;

import java.util.List;

@Route(path = "/main/EditorDetailActivity")
public class EditorDetailActivity extends HBaseTitleActivity<UploadContentPresenter> implements UploadContentContract.View{

	@BindView(R.id.ivUserHead)
	ImageView ivUserHead;
	@BindView(R.id.tvUserName)
	TextView tvUserName;
	@BindView(R.id.tvUserTitle)
	TextView tvUserTitle;
	@BindView(R.id.tvUserContent)
	TextView tvUserContent;
	@BindView(R.id.tvUserTime)
	TextView tvUserTime;

	@BindView(R.id.ivReplyHead)
	ImageView ivReplyHead;
	@BindView(R.id.tvReplyName)
	TextView tvReplyName;
	@BindView(R.id.tvReplyTime)
	TextView tvReplyTime;
	@BindView(R.id.tvReplyContent)
	TextView tvReplyContent;

	@BindView(R.id.line)
	View line;
	@BindView(R.id.rlReplyContainer)
	RelativeLayout rlReplyContainer;

	/**
	 * When the bundle lacks the keys, contentId falls back to 0 and title to an empty string; a
	 * null bundle leaves them at the field defaults, 0 and null.
	 */
	private long contentId;
	private String title;


	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		DaggerUploadContentComponent//如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.uploadContentModule(new UploadContentModule(this))
				.build()
				.inject(this);
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_editor_detail;
	}

	@Override
	protected boolean initBundle(Bundle bundle) {
		if(bundle!=null){
			contentId = bundle.getLong("KEY_CONTENT_ID",0);
			title = bundle.getString("KEY_CONTENT_TITLE","");
		}
		return super.initBundle(bundle);
	}

	@Override
	protected String getTitleName() {
		return title;
	}

	@Override
	protected void initWidget(Bundle savedInstanceState) {
		super.initWidget(savedInstanceState);
		setTitleBar();
		int color = DUtils.getAppColor(this);
		tvUserName.setTextColor(color);
		tvReplyName.setTextColor(color);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		mPresenter.getUploadContent(contentId);
	}

	private void setTitleBar(){
		mTitleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
		mTitleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitleBar.setTitleColor(getResources().getColor(R.color.white));
		mTitleBar.setTitleBarBackgroundColor(DUtils.getAppColor(this));
		// The title is set directly here as well as being returned by getTitleName.
		mTitleBar.setTitle(title);
	}

	@Override
	protected void onClickEmptyLayout() {
		super.onClickEmptyLayout();
		// Retries the same request as initData with the stored contentId.
		mPresenter.getUploadContent(contentId);
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
		mEmptyLayout.setErrorType(4);
	}

	@Override
	public void showMessage(@NonNull String message) {
		DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
	}

	@Override
	public void launchActivity(@NonNull Intent intent) {
		Preconditions.checkNotNull(intent);
		UiUtils.startActivity(intent);
	}

	@Override
	public void killMyself() {
		finish();
	}


	@Override
	public void handleIndexPageData(List<UploadContentItemData> data) {//do nothing

	}

	@Override
	public void handleUserData(DBaseResult<DUser> data) {//do nothing

	}

	@Override
	public void handleUploadData(DBaseResult uploadResult) {//do nothing

	}

	@Override
	public void showNoData(String message) {
		// Only a message equal to the net_error string shows error type 1, with no toast; anything
		// else shows type 5 and a toast. A null message does not equal that string, so it takes
		// the second branch and toasts the net_error text.
		if(TextUtils.equals(message,getString(R.string.net_error))){
			mEmptyLayout.setErrorType(1);
		}else{
			mEmptyLayout.setErrorType(5);
			DZToastUtil.showShort(message == null ? getString(R.string.net_error) : message);
		}
	}

	@Override
	public void handleUploadContentData(UploadContentItemData data) {
		tvUserContent.setText(data.getUploadContent());
		tvUserTitle.setText(data.getTitle());
		tvUserTime.setText(data.getUploadTime());
		tvUserName.setText(data.getUserName());

		ImageLoader.with(this)
				.asCircle()
				.placeHolder(R.mipmap.user_head_default)
				.load(data.getUserAvatar())
				.into(ivUserHead);

		// Reply views are only ever made visible here; when isRelied is false nothing touches
		// them, so they keep the state the layout gives them.
		if(data.isRelied()){
			line.setVisibility(View.VISIBLE);
			rlReplyContainer.setVisibility(View.VISIBLE);
			if(!TextUtils.isEmpty(data.getReplyContent())){

				// The span over indices 0 to 3 colors exactly the three-character prefix "回复：".
				// For reply text "ok" the string is "回复：ok", and only the prefix gets the color.
				// Empty reply text leaves the view unchanged.
				String str = "回复："+data.getReplyContent();
				SpannableString sp = new SpannableString(str);
				sp.setSpan(new ForegroundColorSpan(Color.parseColor("#f26522")), 0, 3,
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				tvReplyContent.setText(sp);
			}
			tvReplyTime.setText(data.getReplyTime());
			tvReplyName.setText(data.getReplyUserName());

			ImageLoader.with(this)
					.asCircle()
					.placeHolder(R.mipmap.user_head_default)
					.load(data.getReplyUserAvatar())
					.into(ivReplyHead);
		}
	}
}
